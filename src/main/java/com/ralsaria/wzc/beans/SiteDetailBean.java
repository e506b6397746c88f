/*
 * All fields are read-only and come only from parsing the reply, so any string or list here may be
 * null. The station's name, address, hours and coordinates are plain strings, pictureList holds
 * one string per picture, and appEnclosureVoList holds its fences. Each fence has a type, a radius
 * and a list of lat/lng points that are already doubles.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /location/stationDetail: a station with its photos and its return fences
 * (type 2 = circle around the first point with radius metres, otherwise a polygon).
 */
public class SiteDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String stationName;
        private String address;
        /**
         * Hours are two plain strings, and nothing here checks their format or that opening comes
         * before closing.
         */
        private String openingHours;
        private String closingHours;
        /**
         * The station's own coordinates are strings, so they must be parsed to double before map
         * use, unlike the fence points below.
         */
        private String latitude;
        private String longitude;
        private List<String> pictureList;
        private List<AppEnclosureVoListBean> appEnclosureVoList;

        public String getStationName() {
            return stationName;
        }

        public String getAddress() {
            return address;
        }

        public String getOpeningHours() {
            return openingHours;
        }

        public String getClosingHours() {
            return closingHours;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public List<AppEnclosureVoListBean> getAppEnclosureVoList() {
            return appEnclosureVoList;
        }

        public static class AppEnclosureVoListBean {
            private int type;
            /**
             * The radius is used only with the circle type, because a polygon's shape comes wholly
             * from coordVOs. So a circle needs at least one point and a polygon at least three.
             */
            private double radius;
            private List<CoordVOsBean> coordVOs;

            public int getType() {
                return type;
            }

            public double getRadius() {
                return radius;
            }

            public List<CoordVOsBean> getCoordVOs() {
                return coordVOs;
            }

            public static class CoordVOsBean {
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }
    }
}
