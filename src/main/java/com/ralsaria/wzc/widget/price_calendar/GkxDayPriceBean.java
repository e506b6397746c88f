/*
 * Holds one calendar day as separate year, month and day numbers, with a numeric state and the
 * day's price kept as text rather than a number, filled and read only through plain getters and
 * setters.
 */
package com.ralsaria.wzc.widget.price_calendar;

/**
 * The price and state (1 = has a price) of one day of the price calendar.
 */
public class GkxDayPriceBean {
    private int year;
    private int month;
    private int day;
    private int state;
    /**
     * Kept as a String, so whatever formatting the price arrives with is passed on unchanged; it
     * may be null until setDayPrice is called.
     */
    private String dayPrice;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }
}
