/*
 * Most fields are read-only strings from the reply, so any arithmetic on amount or the quantities
 * needs parsing first.
 */
package com.ralsaria.wzc.beans;

/**
 * One fee line of an order; amountDes and check are filled by the adapters.
 */
public class PriceDetailBean {
    private String id;
    private String itemCode;
    private String chargeName;
    /**
     * Text, so summing lines needs parsing and a plan for null or malformed values.
     */
    private String amount;
    private String actualNum;
    private String rentalUnit;
    private String chargeNum;
    private String unit;
    private String remark;
    public String amountDes;
    public boolean check;

    public String getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getActualNum() {
        return actualNum;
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

    public String getRemark() {
        return remark;
    }
}
