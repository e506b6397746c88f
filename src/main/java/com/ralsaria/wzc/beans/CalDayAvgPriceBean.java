/*
 * Reply bean that adds an AveragePriceBean as its data to the inherited status.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of the price calendar: average day price and the price of each day.
 */
public class CalDayAvgPriceBean extends BaseBean {
    private AveragePriceBean data;

    public AveragePriceBean getData() {
        return data;
    }
}
