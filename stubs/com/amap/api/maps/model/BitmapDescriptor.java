package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the AMap map SDK's BitmapDescriptor: the image of a marker or location icon (kept,
 * though the stand-in map draws nothing).
 */
public class BitmapDescriptor {

    /**
     * The SDK's getBitmap is absent here.
     */
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
