package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's RegeocodeQuery: a point, a radius in metres for nearby POIs,
 * and the coordinate type (the stand-in takes every point as AMap's own).
 */
public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    float getRadius() {
        return radius;
    }
}
