/*
 * Carries a list of stations, each with id, name, a point as text, a free car count and a
 * distance, all read-only, so values come only from deserialization.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /car/findCompanyStation: the stations near a point.
 */
public class CompanyStationBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String stationId;
        private String stationName;
        private String baiduLatitude;
        private String baiduLongitude;
        /**
         * Primitive int, so a missing count reads as 0, which looks the same as no free cars.
         */
        private int avaliableCarNum;
        /** Metres from the asking point. */
        private double distance;

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getBaiduLatitude() {
            return baiduLatitude;
        }

        public String getBaiduLongitude() {
            return baiduLongitude;
        }

        public int getAvaliableCarNum() {
            return avaliableCarNum;
        }

        public double getDistance() {
            return distance;
        }
    }
}
