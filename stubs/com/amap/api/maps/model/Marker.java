package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

/**
 * Stand-in for the AMap map SDK's Marker: a point on the map with an attached object, a snippet
 * and an info window that the map shows through its InfoWindowAdapter.
 */
public class Marker {

    private final AMap map;
    private final List<Marker> owner;
    private LatLng position;
    private Point screenPosition;
    private Object object;
    private String snippet;
    private boolean visible = true;
    private boolean infoWindowShown;
    private float zIndex;
    private Animation animation;

    /**
     * Made by {@link AMap#addMarker}; owner is the map's marker list.
     */
    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        this.position = options.getPosition();
    }

    /**
     * A marker pinned by setPositionByPixels stands at the map point under that pixel.
     */
    public LatLng getPosition() {
        return screenPosition != null ? map.getProjection().fromScreenLocation(screenPosition) : position;
    }

    /**
     * Pins the marker to a pixel of the map view, so it keeps its place on screen as the camera moves.
     */
    public void setPositionByPixels(int x, int y) {
        screenPosition = new Point(x, y);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    /**
     * Markers with a higher z-index are drawn over lower ones.
     */
    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * The stand-in draws nothing, so the animation is over as soon as it starts; true when one was set.
     */
    public boolean startAnimation() {
        return animation != null;
    }

    public void showInfoWindow() {
        if (visible && owner.contains(this)) {
            map.showInfoWindow(this);
            infoWindowShown = true;
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            map.hideInfoWindow(this);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        hideInfoWindow();
        owner.remove(this);
    }
}
