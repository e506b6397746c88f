/*
 * Wraps a balance-breakdown response. Its data holds a DataBean with four Double amounts,
 * platform, campaign, normal and oil, each behind a getter and setter, and the sample shows oil 1
 * and the rest 0.
 */
package com.ralsaria.wzc.beans;

public class UserBalanceDetailBean extends BaseBean {

    /**
     * data : {"platform":0,"campaign":0,"normal":0,"oil":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the other DataBean classes, this one is a non-static inner class. Each instance
     * therefore belongs to an enclosing UserBalanceDetailBean, and code outside must create it as
     * outer.new DataBean().
     */
    public class DataBean {
        /**
         * platform : 0
         * campaign : 0
         * normal : 0
         * oil : 1
         */

        private Double platform;
        private Double campaign;
        private Double normal;
        private Double oil;

        public Double getCampaign() {
            return campaign;
        }

        public void setCampaign(Double campaign) {
            this.campaign = campaign;
        }

        public Double getNormal() {
            return normal;
        }

        public void setNormal(Double normal) {
            this.normal = normal;
        }

        public Double getOil() {
            return oil;
        }

        public void setOil(Double oil) {
            this.oil = oil;
        }

        public Double getPlatform() {
            return platform;
        }

        public void setPlatform(Double platform) {
            this.platform = platform;
        }
    }
}
