/*
 * Holds a list of expense records as a plain bean. The outer class adds a List of DataBean rows on
 * top of its BaseBean superclass, and each row is a set of fields whose getters and setters store
 * and return values as given. Most row fields are typed Object, so their runtime type depends on
 * whatever sets them.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Function: 消费明细bean
 *
 */
public class ExpenseDetailBean extends BaseBean {


    /**
     * Null until setData runs. The getter returns this same list, so edits made through it change
     * the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String consumptionMoney;
        /**
         * A boxed Long, so it can be null. Unboxing it into a long, as in long t =
         * getConsumerDate(), throws NullPointerException in that case.
         */
        private Long consumerDate;
        private String consumerType;
        /**
         * Fields typed Object give no compile-time type. A reader must check with instanceof and
         * cast, and a wrong cast throws ClassCastException.
         */
        private Object remarks;
        private Object operatorUserId;
        private Object operatorName;
        private Object operatingTime;
        private Object consumptionType;
        private Object consumptionDate;
        private Object id;
        private Object remainderMoney;
        private Object accountType;
        /**
         * The only constructor. It does nothing beyond the field initialisers, so every field
         * starts null except createTime, which is initialised to a non-null string and has no
         * getter or setter, so code reads and writes it directly.
         */
        public DataBean(){

        }
        public String getConsumptionMoney() {
            return consumptionMoney;
        }

        public void setConsumptionMoney(String consumptionMoney) {
            this.consumptionMoney = consumptionMoney;
        }

        public Long getConsumerDate() {
            return consumerDate;
        }

        public void setConsumerDate(Long consumerDate) {
            this.consumerDate = consumerDate;
        }

        public String getConsumerType() {
            return consumerType;
        }

        public void setConsumerType(String consumerType) {
            this.consumerType = consumerType;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getOperatorUserId() {
            return operatorUserId;
        }

        public void setOperatorUserId(Object operatorUserId) {
            this.operatorUserId = operatorUserId;
        }

        public Object getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(Object operatorName) {
            this.operatorName = operatorName;
        }

        public Object getOperatingTime() {
            return operatingTime;
        }

        public void setOperatingTime(Object operatingTime) {
            this.operatingTime = operatingTime;
        }

        public Object getConsumptionType() {
            return consumptionType;
        }

        public void setConsumptionType(Object consumptionType) {
            this.consumptionType = consumptionType;
        }

        public Object getConsumptionDate() {
            return consumptionDate;
        }

        public void setConsumptionDate(Object consumptionDate) {
            this.consumptionDate = consumptionDate;
        }

        public Object getRemainderMoney() {
            return remainderMoney;
        }

        public void setRemainderMoney(Object remainderMoney) {
            this.remainderMoney = remainderMoney;
        }

        public Object getAccountType() {
            return accountType;
        }

        public void setAccountType(Object accountType) {
            this.accountType = accountType;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }
        //扩展
        public String createTime="";
    }
   }
