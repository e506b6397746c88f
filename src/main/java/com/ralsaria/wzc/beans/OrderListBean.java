/*
 * Holds a list of order summaries. OrderListBean extends BaseBean and carries a List of DataBean,
 * with accessor pairs that store and return values unchanged. Several fields, namely carInfo,
 * license, orderPayStatus and regionalId, are typed Object, so readers must test and cast them.
 * Each DataBean also has three public fields outside the accessor pairs, prTime, statusText and
 * statusColor, which start as "", "" and 0.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class OrderListBean extends BaseBean {


    /**
     * Null until setData is called, and the list reference is stored as given, so an unset list
     * and an empty one are different states for callers to check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an OrderListBean; most fields, including
     * amounts and dates, are Strings.
     */
    public static class DataBean {

        private String orderId;
        private String orderNumber;
        private String carTypeName;
        private String orderTime;
        private String pickCarDate;
        private String returnCarDate;
        private String pickCarAddress;
        private String returnCarAddress;
        private String status;
        /**
         * Typed Object, like license, orderPayStatus and regionalId below. The getters return the
         * value as is, so callers must check it with instanceof before casting.
         */
        private Object carInfo;
        private String carName;
        private Object license;
        private String businessType;
        private String calculated;
        private String orderAmount;
        private Object orderPayStatus;
        private String returnViolationStatus;
        private String peccancyStatus;
        /**
         * An Integer that reads null when unset, while OrderDetails holds orderChargeType as an
         * int, so copying it across needs a null check.
         */
        private Integer orderChargeType;
        private Object regionalId;
        /**
         * A String, so any numeric use needs parsing, and the caller must handle null.
         */
        private String totalRest;//总里程
        //处理的

        public String prTime = "";
        /**
         * Like prTime above, these fields start non-null ("" and 0), so reading them before
         * anything assigns them gives an empty text and zero rather than null. No method in this
         * class writes them.
         */
        public String statusText = "";
        public int statusColor = 0;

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

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPickCarDate() {
            return pickCarDate;
        }

        public void setPickCarDate(String pickCarDate) {
            this.pickCarDate = pickCarDate;
        }

        public String getReturnCarDate() {
            return returnCarDate;
        }

        public void setReturnCarDate(String returnCarDate) {
            this.returnCarDate = returnCarDate;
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

        public String getStatus() {
            return status;
        }

        /**
         * This is the only method here that assigns status, and getStatus returns whatever it
         * stored.
         */
        public void setStatusX(String status) {
            this.status = status;
        }

        public Object getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(Object carInfo) {
            this.carInfo = carInfo;
        }

        public Object getLicense() {
            return license;
        }

        public void setLicense(Object license) {
            this.license = license;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public Object getOrderPayStatus() {
            return orderPayStatus;
        }

        public void setOrderPayStatus(Object orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public String getReturnViolationStatus() {
            return returnViolationStatus;
        }

        public void setReturnViolationStatus(String returnViolationStatus) {
            this.returnViolationStatus = returnViolationStatus;
        }

        public String getTotalRest() {
            return totalRest;
        }

        public void setTotalRest(String totalRest) {
            this.totalRest = totalRest;
        }

        public String getPeccancyStatus() {
            return peccancyStatus;
        }

        public void setPeccancyStatus(String peccancyStatus) {
            this.peccancyStatus = peccancyStatus;
        }

        public Integer getOrderChargeType() {
            return orderChargeType;
        }

        public void setOrderChargeType(Integer orderChargeType) {
            this.orderChargeType = orderChargeType;
        }

        public Object getRegionalId() {
            return regionalId;
        }

        public void setRegionalId(Object regionalId) {
            this.regionalId = regionalId;
        }

        public String getCalculated() {
            return calculated;
        }

        public void setCalculated(String calculated) {
            this.calculated = calculated;
        }
    }
}
