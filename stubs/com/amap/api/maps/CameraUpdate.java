package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for the AMap map SDK's CameraUpdate: a change of the camera, made by
 * CameraUpdateFactory and applied by AMap.moveCamera.
 */
public final class CameraUpdate {

    interface Change {
        /**
         * The camera after the change, for a map view of the given size in pixels.
         */
        CameraPosition apply(CameraPosition camera, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
