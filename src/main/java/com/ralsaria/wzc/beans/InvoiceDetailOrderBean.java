/*
 * Lists the orders behind an invoice, each with an amount, a business type, a creation time as
 * text and pick-up and return addresses. taxpayerType is a nullable Integer from the reply, while
 * taxpayerTypeText and businessTypeText are public and never set in this class, left for other
 * code to fill from the coded values.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /order/invoiceOrders: the orders of an invoice.
 */
public class InvoiceDetailOrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String businessType;
        private String createTimeStr;
        private String pickCarAddress;
        private String returnCarAddress;
        /**
         * Boxed Integer, so an absent value stays null; unboxing it directly into an int would
         * throw.
         */
        private Integer taxpayerType;
        public String taxpayerTypeText;
        public String businessTypeText;

        public String getAmount() {
            return amount;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getPickCarAddress() {
            return pickCarAddress;
        }

        public String getReturnCarAddress() {
            return returnCarAddress;
        }

        public Integer getTaxpayerType() {
            return taxpayerType;
        }
    }
}
