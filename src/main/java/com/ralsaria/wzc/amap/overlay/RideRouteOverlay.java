/*
 * Map overlay built from one RidePath and its start and end points. addToMap flattens the steps'
 * point lists into a single polyline, adds markers, and keeps every map object it creates so
 * removeFromMap can delete them. zoomToSpan fits the camera to the same points. A second addToMap
 * overwrites the polyline field, so removeFromMap only removes the latest line.
 */
package com.ralsaria.wzc.amap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线图层: draws one riding path on the map as a line from the start through every step's
 * points to the end, with a green start marker, a red end marker and, unless switched off, a
 * marker at the beginning of each step. removeFromMap takes all of it away again.
 */
public class RideRouteOverlay {

    private static final int ROUTE_COLOR = Color.parseColor("#537EDC");
    private static final float ROUTE_WIDTH = 18f;
    /**
     * Space in pixels kept between the route and the map's edges by zoomToSpan.
     */
    private static final int SPAN_PADDING = 100;

    private final AMap aMap;
    private final RidePath ridePath;
    /**
     * Start and end are converted once, here in the constructor. The path's steps are read again
     * on every addToMap and zoomToSpan.
     */
    private final LatLng startPoint;
    private final LatLng endPoint;
    private boolean nodeIconVisible = true;

    /**
     * Every marker added, in the order added: step markers first, then start, then end.
     * removeFromMap empties it.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    /**
     * The context is not stored.
     */
    public RideRouteOverlay(Context context, AMap aMap, RidePath ridePath, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.ridePath = ridePath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    /**
     * 设置节点marker是否显示; takes effect at the next addToMap.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        for (RideStep step : ridePath.getSteps()) {
            List<LatLonPoint> stepPoints = step.getPolyline();
            // Only non-empty steps get a marker, placed at their first point. With no steps at
            // all, the line runs straight from start to end.
            if (nodeIconVisible && !stepPoints.isEmpty()) {
                addMarker(toLatLng(stepPoints.get(0)), BitmapDescriptorFactory.HUE_AZURE);
            }
            for (LatLonPoint point : stepPoints) {
                points.add(toLatLng(point));
            }
        }
        // The given end point is appended after the last step point, just as the start was put
        // before the first. This means the line always touches both given places.
        points.add(endPoint);
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(ROUTE_WIDTH).color(ROUTE_COLOR));
        addMarker(startPoint, BitmapDescriptorFactory.HUE_GREEN);
        addMarker(endPoint, BitmapDescriptorFactory.HUE_RED);
    }

    public void removeFromMap() {
        // The null check lets removeFromMap run before any addToMap, or twice in a row.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Moves the camera so that the whole route fits on the map.
     */
    public void zoomToSpan() {
        // The bounds cover start, end and every step point, the same points the line uses, so the
        // whole line fits in view.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        for (RideStep step : ridePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(toLatLng(point));
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    private void addMarker(LatLng position, float hue) {
        markers.add(aMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.defaultMarker(hue))));
    }

    /**
     * Copies latitude and longitude as they are, with no coordinate conversion.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
