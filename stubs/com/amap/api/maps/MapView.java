package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap map SDK's MapView: a plain view (no tiles are drawn) that holds the
 * {@link AMap} and shows its info windows. onCreate loads the map on the main looper; the camera
 * survives onSaveInstanceState/onCreate.
 */
public class MapView extends FrameLayout {

    private static final String CAMERA_KEY = "amap.camera";

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xEE));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xEE));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState != null ? savedInstanceState.getDoubleArray(CAMERA_KEY) : null;
        if (saved != null) {
            map.setCamera(new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3], (float) saved[4]));
        }
        // Map-loaded comes on the next main-looper turn; the SDK waits until the map has rendered.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                map.onMapLoaded();
            }
        });
    }

    /**
     * The stand-in renders nothing, so there is no rendering to resume.
     */
    public void onResume() {
    }

    /**
     * The stand-in renders nothing, so there is no rendering to pause.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(CAMERA_KEY, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    /**
     * After this the map calls no more listeners.
     */
    public void onDestroy() {
        map.destroy();
    }

    /**
     * The stand-in has no world map data to load.
     */
    public void loadWorldVectorMap(boolean load) {
    }
}
