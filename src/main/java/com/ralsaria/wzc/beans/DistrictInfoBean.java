/*
 * Wraps one data object holding a list of districts, each a name with a centre point as doubles.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /location/districtInfo: the districts of the located city with their centre points.
 */
public class DistrictInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DistrictsBean> districts;

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public static class DistrictsBean {
            private String districtName;
            /**
             * Primitive doubles, so a missing coordinate becomes 0.0 and cannot be told apart from
             * a real zero.
             */
            private double latitude;
            private double longitude;

            public String getDistrictName() {
                return districtName;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
