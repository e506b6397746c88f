package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.List;

/**
 * Stand-in for the AMap location SDK's GeoFence: a round fence (centre and radius) or a polygon
 * fence (one ring of points, centred on their mean).
 */
public class GeoFence {

    public static final int ADDGEOFENCE_SUCCESS = 0;

    public static final int TYPE_ROUND = 0;
    public static final int TYPE_POLYGON = 1;
    public static final int TYPE_AMAPPOI = 2;
    public static final int TYPE_DISTRICT = 3;

    private final String fenceId;
    private final int type;
    private final DPoint center;
    private final float radius;
    private final List<List<DPoint>> pointList;

    GeoFence(String fenceId, int type, DPoint center, float radius, List<List<DPoint>> pointList) {
        this.fenceId = fenceId;
        this.type = type;
        this.center = center;
        this.radius = radius;
        this.pointList = pointList;
    }

    public String getFenceId() {
        return fenceId;
    }

    public int getType() {
        return type;
    }

    /**
     * In metres; 0 for a polygon fence.
     */
    public float getRadius() {
        return radius;
    }

    public DPoint getCenter() {
        return center;
    }

    /**
     * The polygon's rings; null for a round fence.
     */
    public List<List<DPoint>> getPointList() {
        return pointList;
    }
}
