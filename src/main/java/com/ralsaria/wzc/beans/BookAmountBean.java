/*
 * Reply bean whose data holds two strings, amount and stationId, as they arrive; the amount is not
 * parsed into a number here.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /cz/bookAmount: the delivery fee to a point and the station serving it.
 */
public class BookAmountBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String stationId;

        public String getAmount() {
            return amount;
        }

        public String getStationId() {
            return stationId;
        }
    }
}
