/*
 * Each data entry describes one refund against an order; with no setters the list stays null until
 * the reply is parsed, and it can be empty when there are no refunds.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /user/center/userRefundList.
 */
public class RefundRecordBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int refundId;
        private String orderId;
        private String orderNumber;
        private String consumerType;
        /**
         * The amount is kept as text, so parse it before any arithmetic.
         */
        private String totalRefund;

        public int getRefundId() {
            return refundId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getConsumerType() {
            return consumerType;
        }

        public String getTotalRefund() {
            return totalRefund;
        }
    }
}
