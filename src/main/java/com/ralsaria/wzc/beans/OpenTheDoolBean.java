/*
 * Wraps one data object with the car's position as latitude and longitude strings plus an address
 * line; callers parse the strings before any map use.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of the car commands (find car, whistle, open, close): status and where the car is.
 */
public class OpenTheDoolBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String latitude;
        private String longitude;
        private String address;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }
}
