/*
 * Each data entry is one station placed on the map by its coordinates, with its category and two
 * parking counts; with no setters, data stays null until the reply is parsed.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the return-station search (map): stations with their parking counts.
 */
public class SearchMapBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String stationId;
        private String stationName;
        private int category;
        /**
         * Coordinates are doubles here, unlike SiteDetailBean, which keeps a station's coordinates
         * as strings.
         */
        private double latitude;
        private double longitude;
        /**
         * Counts are whole numbers, and a field absent from the reply leaves the default 0.
         */
        private int avaliableParkingNum;
        private int overtopParkingNum;

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public int getCategory() {
            return category;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getAvaliableParkingNum() {
            return avaliableParkingNum;
        }

        public int getOvertopParkingNum() {
            return overtopParkingNum;
        }
    }
}
