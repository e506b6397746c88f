package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for the AMap map SDK's CameraUpdateFactory.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((camera, width, height) -> new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((camera, width, height) -> position);
    }

    /**
     * Moves the target and keeps zoom, tilt and bearing.
     */
    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate((camera, width, height) -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
    }

    /**
     * Centres the bounds and zooms so that they fill the map view less padding pixels on each
     * side; a view not yet laid out, or a single point, keeps the zoom.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((camera, width, height) -> {
            double west = Projection.worldX(bounds.southwest.longitude);
            double east = Projection.worldX(bounds.northeast.longitude);
            double north = Projection.worldY(bounds.northeast.latitude);
            double south = Projection.worldY(bounds.southwest.latitude);
            LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
            float zoom = camera.zoom;
            double fitWidth = width - 2.0 * padding;
            double fitHeight = height - 2.0 * padding;
            if (fitWidth > 0 && fitHeight > 0 && (east > west || south > north)) {
                double scale = Math.min(east > west ? fitWidth / (east - west) : Double.MAX_VALUE,
                        south > north ? fitHeight / (south - north) : Double.MAX_VALUE);
                zoom = (float) (Math.log(scale) / Math.log(2));
            }
            return new CameraPosition(center, zoom, camera.tilt, camera.bearing);
        });
    }
}
