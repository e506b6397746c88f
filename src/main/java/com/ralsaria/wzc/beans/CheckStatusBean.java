/*
 * Reply bean whose data holds four strings read through getters: type, orderId, violaionId and
 * businessType.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /user/checkStatus: the user's blocking state (type 0 none, 1 unpaid order, 2 violation).
 */
public class CheckStatusBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The blocking type arrives as a string, so a check for an unpaid order compares against
         * "1", not the int 1.
         */
        private String type;
        private String orderId;
        private String violaionId;
        private String businessType;

        public String getType() {
            return type;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getViolaionId() {
            return violaionId;
        }

        public String getBusinessType() {
            return businessType;
        }
    }
}
