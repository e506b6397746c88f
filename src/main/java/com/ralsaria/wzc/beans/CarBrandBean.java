/*
 * Plain holder of a brand name, a logo image string and the brand's CarSeriesBean list; the
 * getters return the stored objects, including the list itself.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * A car brand of the model filter with its series.
 */
public class CarBrandBean {
    private String brandName;
    private String logoImg;
    private List<CarSeriesBean> cseriesList;

    public String getBrandName() {
        return brandName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public List<CarSeriesBean> getCseriesList() {
        return cseriesList;
    }
}
