/*
 * Pairs the BaseBean fields with a list of order rows in data. Each row in the nested DataBean
 * holds an order's identifiers, pick and return times and places, amount, and a selection flag.
 * Every accessor stores or returns its value unchanged except for the flag's default. Because
 * several fields are typed as Object and the numeric-looking values are strings, readers must
 * convert and null-check them themselves.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class InvoiceOrderBean extends BaseBean {
    /**
     * Null until set; an empty list and a missing list are different states to a reader.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row; all fields are plain values, and only isCheck has an initial value.
     */
    public static class DataBean {

        private String orderId;
        private String orderNumber;
        private String pickTime;
        private String returnTime;
        /**
         * The amount is kept as text, so totals computed from rows require parsing each string
         * first.
         */
        private String amount;
        private String businessType;
        private String pickCarAddress;
        private String returnCarAddress;
        /**
         * These Object-typed fields keep whatever runtime type they were given and must be cast
         * before use.
         */
        private Object taxpayerType;
        /**
         * Boxed Long, so it reads as null when unset, and unboxing it in arithmetic would then
         * throw.
         */
        private Long createTime;
        private String picTimeWeek;
        private String returnTimeWeek;
        private Object chargeTime;
        private Object description;
        /**
         * Starts as false, so an unset row reads as unselected instead of null.
         */
        private Boolean isCheck = false;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPickTime() {
            return pickTime;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getPickCarAddress() {
            return pickCarAddress;
        }

        public void setPickCarAddress(String pickCarAddress) {
            this.pickCarAddress = pickCarAddress;
        }

        public String getReturnCarAddress() {
            return returnCarAddress;
        }

        public void setReturnCarAddress(String returnCarAddress) {
            this.returnCarAddress = returnCarAddress;
        }

        public Object getTaxpayerType() {
            return taxpayerType;
        }

        public void setTaxpayerType(Object taxpayerType) {
            this.taxpayerType = taxpayerType;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getPicTimeWeek() {
            return picTimeWeek;
        }

        public void setPicTimeWeek(String picTimeWeek) {
            this.picTimeWeek = picTimeWeek;
        }

        public String getReturnTimeWeek() {
            return returnTimeWeek;
        }

        public void setReturnTimeWeek(String returnTimeWeek) {
            this.returnTimeWeek = returnTimeWeek;
        }

        public Object getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(Object chargeTime) {
            this.chargeTime = chargeTime;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        /**
         * The accessor pair is named check rather than isCheck, so code that looks up the property
         * must use that name.
         */
        public Boolean getCheck() {
            return isCheck;
        }

        /**
         * Accepts null, which replaces the false default, so a later unboxed read of getCheck
         * would throw NullPointerException.
         */
        public void setCheck(Boolean check) {
            isCheck = check;
        }
    }
}
