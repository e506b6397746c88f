/*
 * Models a response that carries a list of withdrawal records, each one a DataBean mapped by Gson
 * @SerializedName keys. Gson reads the JSON array under "data" into the list and each object's
 * keys into the matching DataBean fields. JSON keys with no matching field are ignored, and fields
 * whose key is absent stay null. Several fields are typed Object, so their runtime type depends on
 * the JSON value received.
 */
package com.ralsaria.wzc.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawalRecordBean extends BaseBean{

    /**
     * Null when the response has no data key or the key holds JSON null. An empty array gives an
     * empty list, so callers must check for both.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build it through the default no-arg constructor without an outer
     * instance.
     */
    public static class DataBean {

        /**
         * Each annotation repeats its field name, so the JSON key stays fixed even if the Java
         * field is renamed.
         */
        @SerializedName("accountSnapshotId")
        private Integer accountSnapshotId;
        @SerializedName("accountType")
        private String accountType;
        @SerializedName("appUserId")
        private String appUserId;
        @SerializedName("companyId")
        private String companyId;
        /**
         * Boxed Long: a missing or null value gives null, and unboxing that to a long throws
         * NullPointerException.
         */
        @SerializedName("createTime")
        private Long createTime;
        /**
         * Object-typed: Gson picks the Java type from the JSON value, by default a String for
         * text, a Double for any number, a Boolean, a List or a Map. A caller must test with
         * instanceof before casting; e.g. a JSON 5 arrives as the Double 5.0.
         */
        @SerializedName("endTime")
        private Object endTime;
        @SerializedName("id")
        private Integer id;
        @SerializedName("openId")
        private String openId;
        @SerializedName("outRefundNo")
        private Object outRefundNo;
        @SerializedName("outTradeNo")
        private Object outTradeNo;
        @SerializedName("partnerTradeNo")
        private String partnerTradeNo;
        @SerializedName("paymentNo")
        private String paymentNo;
        @SerializedName("paymentTime")
        private Object paymentTime;
        @SerializedName("refundId")
        private Object refundId;
        @SerializedName("refundTime")
        private Object refundTime;
        @SerializedName("remark")
        private String remark;
        /**
         * The JSON key is exactly "starTime", as the field is spelled; a payload using any other
         * spelling leaves this field null.
         */
        @SerializedName("starTime")
        private Object starTime;
        @SerializedName("transactionId")
        private Object transactionId;
        @SerializedName("updateTime")
        private Object updateTime;
        @SerializedName("userName")
        private Object userName;
        @SerializedName("userPhone")
        private Object userPhone;
        /**
         * Boxed Double, null when absent. It is binary floating point, so 0.1 is stored as the
         * nearest binary value and exact equality checks on sums can fail.
         */
        @SerializedName("withdrawalAmount")
        private Double withdrawalAmount;
        /**
         * Boxed Integer; this class gives no meaning to the codes. Comparing two Integer objects
         * with == tests identity, which only matches reliably inside the cached range -128..127.
         */
        @SerializedName("withdrawalStatus")
        private Integer withdrawalStatus;
        @SerializedName("withdrawalType")
        private String withdrawalType;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(String appUserId) {
            this.appUserId = appUserId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public Double getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(Double withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }

        public Integer getWithdrawalStatus() {
            return withdrawalStatus;
        }

        public void setWithdrawalStatus(Integer withdrawalStatus) {
            this.withdrawalStatus = withdrawalStatus;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns whatever runtime type Gson chose for the field, or null; see the note on
         * endTime.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(Object outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public Object getOutRefundNo() {
            return outRefundNo;
        }

        public void setOutRefundNo(Object outRefundNo) {
            this.outRefundNo = outRefundNo;
        }

        public Object getRefundId() {
            return refundId;
        }

        public void setRefundId(Object refundId) {
            this.refundId = refundId;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public Integer getAccountSnapshotId() {
            return accountSnapshotId;
        }

        public void setAccountSnapshotId(Integer accountSnapshotId) {
            this.accountSnapshotId = accountSnapshotId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(Object transactionId) {
            this.transactionId = transactionId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getPartnerTradeNo() {
            return partnerTradeNo;
        }

        public void setPartnerTradeNo(String partnerTradeNo) {
            this.partnerTradeNo = partnerTradeNo;
        }

        public String getPaymentNo() {
            return paymentNo;
        }

        public void setPaymentNo(String paymentNo) {
            this.paymentNo = paymentNo;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public Object getStarTime() {
            return starTime;
        }

        public void setStarTime(Object starTime) {
            this.starTime = starTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(Object userPhone) {
            this.userPhone = userPhone;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getWithdrawalType() {
            return withdrawalType;
        }

        public void setWithdrawalType(String withdrawalType) {
            this.withdrawalType = withdrawalType;
        }
    }
}
