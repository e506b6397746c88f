/*
 * Wraps a reply whose data holds one city's id and name; with no setters, only reflection-based
 * parsing fills them, and data stays null when nothing sets it.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /location/cityInfo: the city of a point.
 */
public class CityInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cityId;
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
