package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's Polygon: an area on the map.
 */
public class Polygon {

    private final PolygonOptions options;

    /**
     * Made by AMap.addPolygon.
     */
    public Polygon(PolygonOptions options) {
        this.options = options;
    }
}
