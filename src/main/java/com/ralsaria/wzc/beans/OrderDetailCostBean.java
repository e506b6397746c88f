/*
 * Pairs a title with a list of PriceDetailBean lines; unlike the reply beans it has setters, and
 * isShow is a public flag that stays false until set.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * A titled group of fee lines built by the order detail screens.
 */
public class OrderDetailCostBean {
    private String title;
    private List<PriceDetailBean> costDetail;
    public boolean isShow;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PriceDetailBean> getCostDetail() {
        return costDetail;
    }

    public void setCostDetail(List<PriceDetailBean> costDetail) {
        this.costDetail = costDetail;
    }
}
