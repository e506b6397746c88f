/*
 * Wraps a list of activity coupons whose nested Coupon type is a separate class from the
 * Parcelable com.ralsaria.wzc.beans.Coupon, so code importing both must qualify one. Each entry
 * carries display titles, a label, a price with unit, remarks and a claim state, all read-only.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the coupon-bag activity list.
 */
public class CouponBean2 extends BaseBean {
    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public static class Coupon {
        private String actId;
        private String actName;
        private String labelName;
        private String price;
        private String unit;
        /** 1 = can still be claimed. */
        private int receiveType;
        private String remarks;
        private String titleOne;
        private String titleTwo;

        public String getActId() {
            return actId;
        }

        public String getActName() {
            return actName;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public int getReceiveType() {
            return receiveType;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTitleOne() {
            return titleOne;
        }

        public String getTitleTwo() {
            return titleTwo;
        }
    }
}
