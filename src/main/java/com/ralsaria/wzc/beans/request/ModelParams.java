/*
 * Request bean that extends BaseParams, so it also carries the three YwxConstant fields. It adds
 * pickCar and backCar coordinates and dates, three int flags, a day count and a nested SearchBean.
 * Each value goes through a plain getter/setter pair with no checks, so whatever the caller sets
 * is what the bean holds.
 */
package com.ralsaria.wzc.beans.request;

public class ModelParams extends BaseParams{
    /**
     * String fields stay null until set, unlike OrderParams, whose constructor fills them with
     * empty strings.
     */
    private String cityId;
    /**
     * Coordinates are kept as String here, while OrderParams holds its pickCar/backCar coordinates
     * as double, so moving values between the two needs a conversion.
     */
    private String pickCarLongitude;
    private String pickCarLatitude;
    /**
     * The int fields read 0 when never set, and the setters enforce no range.
     */
    private int differentFlag;
    private String backCarLongitude;
    private String backCarLatitude;
    private int deliverFlag;
    private int dayNum;
    private String pickCarDate;
    private String backCarDate;
    /**
     * Null until setSearch is called; a SearchBean whose sortType was never assigned carries 0.
     */
    private SearchBean search;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPickCarLongitude() {
        return pickCarLongitude;
    }

    public void setPickCarLongitude(String pickCarLongitude) {
        this.pickCarLongitude = pickCarLongitude;
    }

    public String getPickCarLatitude() {
        return pickCarLatitude;
    }

    public void setPickCarLatitude(String pickCarLatitude) {
        this.pickCarLatitude = pickCarLatitude;
    }

    public int getDifferentFlag() {
        return differentFlag;
    }

    public void setDifferentFlag(int differentFlag) {
        this.differentFlag = differentFlag;
    }

    public String getBackCarLongitude() {
        return backCarLongitude;
    }

    public void setBackCarLongitude(String backCarLongitude) {
        this.backCarLongitude = backCarLongitude;
    }

    public String getBackCarLatitude() {
        return backCarLatitude;
    }

    public void setBackCarLatitude(String backCarLatitude) {
        this.backCarLatitude = backCarLatitude;
    }

    public int getDeliverFlag() {
        return deliverFlag;
    }

    public void setDeliverFlag(int deliverFlag) {
        this.deliverFlag = deliverFlag;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getPickCarDate() {
        return pickCarDate;
    }

    public void setPickCarDate(String pickCarDate) {
        this.pickCarDate = pickCarDate;
    }

    public String getBackCarDate() {
        return backCarDate;
    }

    public void setBackCarDate(String backCarDate) {
        this.backCarDate = backCarDate;
    }

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }
}
