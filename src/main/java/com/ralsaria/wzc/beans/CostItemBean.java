/*
 * Describes one fee line with read-only descriptive fields plus two writable ones: flag, toggled
 * through setFlag, and the public amountDes, which outside code assigns directly.
 */
package com.ralsaria.wzc.beans;

/**
 * One fee line of a quote; flag marks a chosen value-added service, amountDes is filled by the adapters.
 */
public class CostItemBean {
    private String id;
    private String customName;
    private String rentalUnit;
    private String chargeNum;
    private String unit;
    private String description;
    /**
     * Primitive, so false when the reply omits it; the accessor is getFlag, not isFlag.
     */
    private boolean flag;
    public String amountDes;

    public String getId() {
        return id;
    }

    public String getCustomName() {
        return customName;
    }

    public String getRentalUnit() {
        return rentalUnit;
    }

    public String getChargeNum() {
        return chargeNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescription() {
        return description;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
