/*
 * Groups addresses by type: each group has an int type, a display name and a list of addresses
 * with full and short text and a point as doubles. All fields are read-only, so a group's list
 * stays null unless the reply supplies one.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the hot-address list: groups of popular places of a city.
 */
public class HotAddressBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive int, so a missing type reads as 0.
         */
        private int type;
        private String typeName;
        private List<AddressVOListBean> addressVOList;

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<AddressVOListBean> getAddressVOList() {
            return addressVOList;
        }

        public static class AddressVOListBean {
            private String address;
            private String shortAddress;
            private double latitude;
            private double longitude;

            public String getAddress() {
                return address;
            }

            public String getShortAddress() {
                return shortAddress;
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
