package com.amap.api.fence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap location SDK's GeoFenceClient. Each add builds one fence from the given
 * centre and radius or polygon and reports it to the listener on the main looper; invalid input
 * (a radius not above 0, fewer than 3 points) is reported with error code 1, as the SDK's
 * invalid-parameter code. Trigger broadcasts are not sent: they need createPendingIntent, which
 * the app never calls.
 */
public class GeoFenceClient {

    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private static final int ERROR_CODE_INVALID_PARAMETER = 1;
    private static int nextFenceId = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GeoFenceListener listener;

    public GeoFenceClient(Context context) {
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    /**
     * Without trigger broadcasts the actions change nothing here.
     */
    public void setActivateAction(int action) {
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        if (center == null || radius <= 0) {
            report(null, customId);
            return;
        }
        report(new GeoFence(newFenceId(), GeoFence.TYPE_ROUND, center, radius, null), customId);
    }

    public void addGeoFence(List<DPoint> points, String customId) {
        if (points == null || points.size() < 3) {
            report(null, customId);
            return;
        }
        double latitude = 0;
        double longitude = 0;
        for (DPoint point : points) {
            latitude += point.getLatitude();
            longitude += point.getLongitude();
        }
        DPoint center = new DPoint(latitude / points.size(), longitude / points.size());
        List<List<DPoint>> rings = new ArrayList<>();
        rings.add(new ArrayList<>(points));
        report(new GeoFence(newFenceId(), GeoFence.TYPE_POLYGON, center, 0, rings), customId);
    }

    /**
     * Fences here only exist in the listener's hands (no triggers run), so there is nothing to drop.
     */
    public void removeGeoFence() {
    }

    private static synchronized String newFenceId() {
        return String.valueOf(nextFenceId++);
    }

    private void report(final GeoFence fence, final String customId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fence == null) {
                    listener.onGeoFenceCreateFinished(new ArrayList<GeoFence>(), ERROR_CODE_INVALID_PARAMETER, customId);
                } else {
                    listener.onGeoFenceCreateFinished(new ArrayList<>(Collections.singletonList(fence)), GeoFence.ADDGEOFENCE_SUCCESS, customId);
                }
            }
        });
    }
}
