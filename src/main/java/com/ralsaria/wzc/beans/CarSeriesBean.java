/*
 * Series id and name with getters, plus a public isCheck flag that starts false and that UI code
 * can flip directly.
 */
package com.ralsaria.wzc.beans;

/**
 * A car series of a brand; isCheck is the filter selection.
 */
public class CarSeriesBean {
    private String seriesId;
    private String seriesName;
    public boolean isCheck;

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
