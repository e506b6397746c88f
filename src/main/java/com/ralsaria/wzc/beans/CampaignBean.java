/*
 * Reply bean whose data carries a description and a detailPictures string, both kept raw; nothing
 * here splits detailPictures into separate pictures.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /campaign/getCampaignById.
 */
public class CampaignBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String description;
        private String detailPictures;

        public String getDescription() {
            return description;
        }

        public String getDetailPictures() {
            return detailPictures;
        }
    }
}
