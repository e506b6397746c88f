/*
 * Wraps the running figures of an order: elapsed time as an int and the cost as text.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /xcx/order/getRealTimeBalance: the running cost and time of the current order.
 */
public class FeiyongygBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Minutes driven. */
        private int drivingTime;
        /**
         * Kept as a string, so formatting and any arithmetic are up to callers.
         */
        private String vehicleExpenses;

        public int getDrivingTime() {
            return drivingTime;
        }

        public String getVehicleExpenses() {
            return vehicleExpenses;
        }
    }
}
