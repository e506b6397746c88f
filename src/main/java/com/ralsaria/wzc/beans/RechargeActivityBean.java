/*
 * Wraps a campaign id and its list of recharge offers. Each offer has a type, a recharge amount
 * and a bonus as text, and a check flag; all four have setters, so code can build an extra offer,
 * such as a type 0 entry, or mark one as chosen.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /payment/getRechargePayType: the recharge offers.
 */
public class RechargeActivityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String campaignId;
        private List<CampaignListBean> campaignList;

        public String getCampaignId() {
            return campaignId;
        }

        public List<CampaignListBean> getCampaignList() {
            return campaignList;
        }

        public static class CampaignListBean {
            /** 2 = bonus money, 3 = coupons, 0 = own amount. */
            private Integer type;
            private String rechargeamount;
            private String bonusAmount;
            /**
             * Primitive, false by default; only setCheck changes it after parsing.
             */
            private boolean check;

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getRechargeamount() {
                return rechargeamount;
            }

            public void setRechargeamount(String rechargeamount) {
                this.rechargeamount = rechargeamount;
            }

            public String getBonusAmount() {
                return bonusAmount;
            }

            public void setBonusAmount(String bonusAmount) {
                this.bonusAmount = bonusAmount;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
