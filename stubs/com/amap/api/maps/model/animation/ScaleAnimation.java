package com.amap.api.maps.model.animation;

/**
 * Stand-in for the AMap map SDK's ScaleAnimation: scales a marker from (fromX, fromY) to (toX, toY).
 */
public class ScaleAnimation extends Animation {

    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }
}
