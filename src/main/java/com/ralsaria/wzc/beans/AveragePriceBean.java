/*
 * Carries a price summary as strings (a total and a per-day average) plus a list of per-day
 * entries. Nothing here parses or computes prices.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class AveragePriceBean {

    private String totalPrice;

    private String avgDayPrice;

    private List<DayPriceItemListBean> appOrderPriceCalendarItems;

    /**
     * The accessors are named avgPrice but read and write avgDayPrice, so matching by field name
     * and matching by accessor name use different keys.
     */
    public String getAvgPrice() {
        return avgDayPrice;
    }

    public void setAvgPrice(String avgDayPrice) {
        this.avgDayPrice = avgDayPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Named dayPriceItemList but backed by appOrderPriceCalendarItems; the list is kept by
     * reference and is null until set.
     */
    public List<DayPriceItemListBean> getDayPriceItemList() {
        return appOrderPriceCalendarItems;
    }

    public void setDayPriceItemList(List<DayPriceItemListBean> appOrderPriceCalendarItems) {
        this.appOrderPriceCalendarItems = appOrderPriceCalendarItems;
    }

    public static class DayPriceItemListBean {

        private String dayStr;
        private String dayPrice;
        /**
         * Boxed Integer, so state can be null and must be checked before unboxing.
         */
        private Integer state;

        public String getDayStr() {
            return dayStr;
        }

        public void setDayStr(String dayStr) {
            this.dayStr = dayStr;
        }

        public String getDayPrice() {
            return dayPrice;
        }

        public void setDayPrice(String dayPrice) {
            this.dayPrice = dayPrice;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }
    }

}
