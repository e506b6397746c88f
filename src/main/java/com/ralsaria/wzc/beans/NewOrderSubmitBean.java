/*
 * Wraps the result of a submit as one data object holding ids, a business and an input type,
 * payment and discount amounts as text, and two long times. All fields are read-only; which of
 * them are set depends on the reply.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of the order submits: the new order, or the blocking order / violation on an error code.
 */
public class NewOrderSubmitBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String violaionId;
        private String businessType;
        private String inputType;
        private String needPay;
        private String preferentialAmount;
        /**
         * Primitive longs, so an absent time reads as 0.
         */
        private long payTime;
        private long serverTime;

        public String getOrderId() {
            return orderId;
        }

        public String getViolaionId() {
            return violaionId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getInputType() {
            return inputType;
        }

        public String getNeedPay() {
            return needPay;
        }

        public String getPreferentialAmount() {
            return preferentialAmount;
        }

        public long getPayTime() {
            return payTime;
        }

        public long getServerTime() {
            return serverTime;
        }
    }
}
