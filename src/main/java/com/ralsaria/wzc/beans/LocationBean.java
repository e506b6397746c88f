/*
 * Immutable value: the constructor sets all four fields once and they are only read afterwards.
 */
package com.ralsaria.wzc.beans;

/**
 * One POI search hit shown in the address lists: its point, title and address line.
 */
public class LocationBean {
    private double lon;
    private double lat;
    private String title;
    private String content;

    /**
     * Takes longitude before latitude, the reverse of the usual lat/lng order, so argument order
     * matters at call sites.
     */
    public LocationBean(double lon, double lat, String title, String content) {
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.content = content;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
