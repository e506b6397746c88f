/*
 * Wraps a list of menu entries, each a name, an image URL, a jump URL and a type string, all
 * read-only and filled only through deserialization.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the home feature menu (type "1".."5" picks the page).
 */
public class FunZoneBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String imgUrl;
        private String jumpUrl;
        /**
         * Text, so callers compare it as a string, for example "1", not the number 1.
         */
        private String type;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getType() {
            return type;
        }
    }
}
