/*
 * Holds one ad item's display values as typed fields, converting the value name to a String when
 * it is set.
 */
package com.ralsaria.wzc.beans;

public class AppAdBean {

    private String adiVal;

    private String adiPic;

    private String adiValName;

    /**
     * Primitive int, so it reads 0 until set, and passing a null Integer to setAdiType throws
     * NullPointerException on unboxing.
     */
    private int adiType;

    private Integer campaignType;

    public int getAdiType() {
        return adiType;
    }

    public void setAdiType(int adiType) {
        this.adiType = adiType;
    }

    public String getAdiVal() {
        return adiVal;
    }

    public void setAdiVal(String adiVal) {
        this.adiVal = adiVal;
    }

    public String getAdiPic() {
        return adiPic;
    }

    public void setAdiPic(String adiPic) {
        this.adiPic = adiPic;
    }

    public Integer getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(Integer campaignType) {
        this.campaignType = campaignType;
    }

    public String getAdiValName() {
        return adiValName;
    }

    /**
     * Null becomes an empty string and any other object becomes its String.valueOf text, e.g.
     * Integer 12 becomes "12"; if this is never called, the getter returns null.
     */
    public void setAdiValName(Object adiValName) {
        this.adiValName = adiValName != null ? String.valueOf(adiValName) : "";
    }
}
