/*
 * Maps a refund-details response with Gson. The data object carries order identifiers, a consumer
 * type, the overall refund status and total, and a list of DetailsBean entries, one per refund
 * record. Each DetailsBean also turns codes into Chinese display text: refundTypeText labels a
 * refund type, statusText a status and getRefundChannel a payment channel. These helpers work on
 * their arguments rather than on the bean's own fields, so callers pass in the value to label.
 */
package com.ralsaria.wzc.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundDetailsBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed Object, so Gson fills it with whatever the JSON holds, such as a String for text,
         * a Double for a number or a map for an object.
         */
        @SerializedName("carName")
        private Object carName;
        @SerializedName("consumerType")
        private String consumerType;
        @SerializedName("details")
        private List<DetailsBean> details;
        @SerializedName("orderId")
        private String orderId;
        public String getOrderId() {
            return orderId;
        }
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        @SerializedName("orderNumber")
        private String orderNumber;
        @SerializedName("refundStatus")
        private String refundStatus;
        /**
         * Totals and refund amounts stay as Strings, so callers parse them before doing
         * arithmetic.
         */
        @SerializedName("totalRefund")
        private String totalRefund;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Object getCarName() {
            return carName;
        }

        public void setCarName(Object carName) {
            this.carName = carName;
        }

        public String getTotalRefund() {
            return totalRefund;
        }

        public void setTotalRefund(String totalRefund) {
            this.totalRefund = totalRefund;
        }

        public String getConsumerType() {
            return consumerType;
        }

        public void setConsumerType(String consumerType) {
            this.consumerType = consumerType;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {

            @SerializedName("refundPrice")
            private String refundPrice;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("accountType")
            private String accountType;
            @SerializedName("failInfo")
            private Object failInfo;
            @SerializedName("successTime")
            private String successTime;
            /**
             * Defaults to "0", which Gson keeps when the key is absent because the class has a
             * no-arg constructor. In that case statusText("0") returns an empty string.
             */
            @SerializedName("refundStatus")
            private String refundStatus = "0";

            @SerializedName("remark")
            private String remark;

            /**
             * Defaults to 0 when the key is missing, and refundTypeText(0) then falls to the
             * default branch and returns an empty string.
             */
            @SerializedName("refundType")
            private Integer refundType = 0;

            public String getRefundPrice() {
                return refundPrice;
            }

            public void setRefundPrice(String refundPrice) {
                this.refundPrice = refundPrice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public Object getFailInfo() {
                return failInfo;
            }

            public void setFailInfo(Object failInfo) {
                this.failInfo = failInfo;
            }

            public String getSuccessTime() {
                return successTime;
            }

            public void setSuccessTime(String successTime) {
                this.successTime = successTime;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Integer getRefundType() {
                return refundType;
            }

            public void setRefundType(Integer refundType) {
                this.refundType = refundType;
            }

            /**
             * Builds a heading by putting a label inside full-width parentheses; for example, 3
             * gives 退款信息（保证金）. Codes 6 and 7 yield the same deposit label, and any code outside 3
             * to 8 returns an empty string.
             */
            public String refundTypeText(int refundType) {
                switch (refundType) {
                    case 3:
                        return String.format("退款信息（%s）", "保证金");
                    case 4:
                        return String.format("退款信息（%s）", "订单金额");
                    case 5:
                        return String.format("退款信息（%s）", "订单减免");
                    case 6:
                        return String.format("退款信息（%s）", "押金");
                    case 7:
                        return String.format("退款信息（%s）", "押金");
                    case 8:
                        return String.format("退款信息（%s）", "订单免单");
                    default:
                        return "";
                }

            }

            /**
             * Maps status codes "1" through "4" to pending, in progress, failed and succeeded. Any
             * other code, including the default "0", returns an empty string, and a null argument
             * throws NullPointerException because a switch on a String cannot take null.
             */
            public String statusText(String refundStatus) {

                switch (refundStatus) {
                    case "1":
                        return "待退款";
                    case "2":
                        return "退款中";
                    case "3":
                        return "退款失败";
                    case "4":
                        return "退款成功";
                }
                return "";
            }

            /**
             * Every code other than the two listed, including an empty string, maps to 余额
             * (balance), so the method never returns an empty result. A null argument throws
             * NullPointerException from the String switch.
             */
            public String getRefundChannel(String refundChannel) {
                String passWayType = refundChannel;//13微信//15支付宝
                String refundChannelTemp = "";
                switch (passWayType) {
                    case "13":
                        refundChannelTemp = "微信";
                        break;
                    case "15":
                        refundChannelTemp = "支付宝";
                        break;
                    default:
                        refundChannelTemp = "余额";
                }
                return refundChannelTemp;
            }

        }
    }
}
