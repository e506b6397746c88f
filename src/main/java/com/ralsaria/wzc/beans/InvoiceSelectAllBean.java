/*
 * Pairs the BaseBean fields with a single DataBean summary in data. The nested DataBean mixes many
 * Object-typed order fields, which are stored as given, with typed summary fields: a text total,
 * lists of order ids and numbers, and matching joined strings. No method derives one of these from
 * another, so the lists, the joined strings and the total stay consistent only if whoever sets
 * them keeps them so. Every accessor is a plain store or return.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class InvoiceSelectAllBean extends BaseBean {
    /**
     * Null until set; readers must check it before touching any summary field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A summary across several orders. The typed fields carry aggregate values, and the Object
     * fields keep whatever runtime type they were given.
     */
    public static class DataBean {

        /**
         * Typed as Object, so callers must check the runtime type before converting it, for
         * example a number against a string.
         */
        private Object orderId;
        private Object orderNumber;
        private Object pickTime;
        private Object returnTime;
        private Object amount;
        private Object businessType;
        private Object pickCarAddress;
        private Object returnCarAddress;
        private Object taxpayerType;
        private Object createTime;
        private Object createTimeStr;
        private Object orderTime;
        /**
         * Kept as text, unlike the Integer total in IllegalDetails, so arithmetic on it needs
         * parsing first.
         */
        private String totalMoney;
        /**
         * Stored and returned as the same list reference the setter received.
         */
        private List<String> orderIds;
        private List<String> orderNumbers;
        /**
         * Set independently of orderIds; storing ["a","b"] in the list does not change this
         * string, so both setters must be called to keep them in step.
         */
        private String concatOrderIds;
        /**
         * Likewise independent of orderNumbers; nothing here joins or splits the list.
         */
        private String concatOrderNumbers;

        public List<String> getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }

        public List<String> getOrderNumbers() {
            return orderNumbers;
        }

        public void setOrderNumbers(List<String> orderNumbers) {
            this.orderNumbers = orderNumbers;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Returns the stored string unchanged, or null if it was never set.
         */
        public String getConcatOrderIds() {
            return concatOrderIds;
        }

        public void setConcatOrderIds(String concatOrderIds) {
            this.concatOrderIds = concatOrderIds;
        }

        public String getConcatOrderNumbers() {
            return concatOrderNumbers;
        }

        public void setConcatOrderNumbers(String concatOrderNumbers) {
            this.concatOrderNumbers = concatOrderNumbers;
        }
        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public Object getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(Object orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Object getPickTime() {
            return pickTime;
        }

        public void setPickTime(Object pickTime) {
            this.pickTime = pickTime;
        }

        public Object getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(Object returnTime) {
            this.returnTime = returnTime;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Object businessType) {
            this.businessType = businessType;
        }

        public Object getPickCarAddress() {
            return pickCarAddress;
        }

        public void setPickCarAddress(Object pickCarAddress) {
            this.pickCarAddress = pickCarAddress;
        }

        public Object getReturnCarAddress() {
            return returnCarAddress;
        }

        public void setReturnCarAddress(Object returnCarAddress) {
            this.returnCarAddress = returnCarAddress;
        }

        public Object getTaxpayerType() {
            return taxpayerType;
        }

        public void setTaxpayerType(Object taxpayerType) {
            this.taxpayerType = taxpayerType;
        }

        /**
         * Returns the stored object without conversion, so its type depends entirely on what was
         * set.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(Object createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public Object getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(Object orderTime) {
            this.orderTime = orderTime;
        }
    }
}
