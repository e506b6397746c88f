package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's Circle: a circle on the map.
 */
public class Circle {

    private final CircleOptions options;

    /**
     * Made by AMap.addCircle.
     */
    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }
}
