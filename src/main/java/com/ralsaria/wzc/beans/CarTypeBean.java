/*
 * Car class id, name and start price with getters. The price stays a string, so any sorting or
 * arithmetic on it needs parsing first.
 */
package com.ralsaria.wzc.beans;

/**
 * A car class tab of the car model list with its lowest price.
 */
public class CarTypeBean {
    private int carClassId;
    private String carClassName;
    private String startPrice;

    public int getCarClassId() {
        return carClassId;
    }

    public String getCarClassName() {
        return carClassName;
    }

    public String getStartPrice() {
        return startPrice;
    }
}
