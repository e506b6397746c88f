package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the AMap map SDK's BitmapDescriptorFactory.
 */
public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_AZURE = 210.0f;

    private static final int DEFAULT_MARKER_WIDTH = 24;
    private static final int DEFAULT_MARKER_HEIGHT = 36;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /**
     * Lays the view out at its wanted size and draws it into a bitmap, as the SDK does.
     */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    /**
     * A plain marker image in the colour of the hue (0-360).
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        // This stub fills a plain 24 by 36 rectangle with the hue's colour, whereas the SDK
        // returns its pin-shaped default marker icon tinted to that hue.
        Bitmap bitmap = Bitmap.createBitmap(DEFAULT_MARKER_WIDTH, DEFAULT_MARKER_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        return new BitmapDescriptor(bitmap);
    }
}
