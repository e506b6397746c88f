/*
 * Wraps one data object with a count of free parking places as an int and a fee as text.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /location/availableParkingNum: free parking places and the extra fee of a station.
 */
public class ParkingNumBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive, so an absent count reads as 0, the same as none free.
         */
        private int availableParkingNum;
        private String parkExpenses;

        public int getAvailableParkingNum() {
            return availableParkingNum;
        }

        public String getParkExpenses() {
            return parkExpenses;
        }
    }
}
