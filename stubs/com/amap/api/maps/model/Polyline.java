package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap map SDK's Polyline: a line on the map until removed.
 */
public class Polyline {

    private final List<Polyline> owner;
    private final PolylineOptions options;

    /**
     * Made by AMap.addPolyline; owner is the map's line list.
     */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() {
        owner.remove(this);
    }
}
