/*
 * Describes one rental package: id, name, duration, price, campaignSupport value and description,
 * each behind a getter and setter, plus a public selection flag. The comment sample lists
 * durationVal 3 and price 100.
 */
package com.ralsaria.wzc.beans;

public class PackageListBean {

    /**
     * pId : fbv0duokbnm
     * packageName : 折扣
     * durationVal : 3
     * price : 100

    "campaignSupport": 0,
    "description": "优惠券累计，不封顶..."

     */

    private String pId;
    private String packageName;
    private Integer durationVal;
    /**
     * Kept as a String even though the sample shows a number, so callers parse it before any
     * arithmetic.
     */
    private String price;
    private Integer campaignSupport;
    private String description;

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getDurationVal() {
        return durationVal;
    }

    public void setDurationVal(Integer durationVal) {
        this.durationVal = durationVal;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getCampaignSupport() {
        return campaignSupport;
    }

    public void setCampaignSupport(Integer campaignSupport) {
        this.campaignSupport = campaignSupport;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A public field that starts false and has no getter or setter. It is not in the sample data,
     * so callers set it directly.
     */
    public boolean isCheck = false;
}
