/*
 * Each data entry is one district, keyed by districtId, with cityId naming the city it belongs to;
 * with no setters, data stays null until the reply is parsed.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /cz/regionList: the districts of a city.
 */
public class RegionListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cityId;
        private String districtId;
        private String districtName;

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
