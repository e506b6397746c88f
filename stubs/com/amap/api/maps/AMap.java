package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.location.LocationSetting;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AMap map SDK's AMap: the map controller of a MapView. It keeps the camera, the
 * markers and overlays and the listeners, and calls them as the map would: camera changes after
 * each move (on the main looper, one call for moves in a row), the map-loaded call once the view
 * is created, and a location fix from the stand-in device position ({@link LocationSetting}) each
 * time the location layer is switched on. Info windows come from the InfoWindowAdapter and sit in
 * the middle of the MapView. A run plays the user's taps with {@link #clickMarker} and
 * {@link #clickMap}, finding the markers through {@link #getMapScreenMarkers}.
 */
public class AMap {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();

    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private boolean cameraChangePending;
    private boolean loaded;
    private boolean destroyed;
    private int mapType = 1;
    private CustomMapStyleOptions customMapStyle;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        /**
         * True when the click is handled; false lets the map centre the marker and show its info window.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        /**
         * The whole info window, or null to use getInfoContents.
         */
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.change.apply(camera, mapView.getWidth(), mapView.getHeight());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (cameraChangePending) {
            return;
        }
        cameraChangePending = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cameraChangePending = false;
                if (!destroyed && cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    /**
     * The stand-in does not animate: the camera moves at once.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    // ---- markers and overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /**
     * The visible markers on the map, in the order they were added.
     */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        // Every visible marker counts, even one outside the camera's view; the SDK lists only
        // those on screen.
        for (Marker marker : markers) {
            if (marker.isVisible()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    /**
     * Removes every marker and overlay. The stand-in draws no location dot, so there is none to keep.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        if (infoWindowMarker != null) {
            infoWindowMarker.hideInfoWindow();
        }
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
    }

    // ---- info windows (called by Marker) ----

    /**
     * Shows the marker's info window from the adapter, in place of any other marker's.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) {
            infoWindowMarker.hideInfoWindow();
        }
        removeInfoWindowView();
        infoWindowMarker = marker;
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Placed in the centre of the view, not anchored above the marker as the SDK does.
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindowView = view;
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            removeInfoWindowView();
            infoWindowMarker = null;
        }
    }

    private void removeInfoWindowView() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            infoWindowView = null;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    // ---- the user's taps ----

    /**
     * Plays the user's tap on a marker: the click listener first; unless it handles the click, the
     * map centres the marker and shows its info window.
     */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }

    /**
     * Plays the user's tap on the map at a point: the open info window closes, then the click
     * listener is called.
     */
    public void clickMap(LatLng latLng) {
        if (infoWindowMarker != null) {
            infoWindowMarker.hideInfoWindow();
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    // ---- my location ----

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * Switching the layer on locates once: the fix is delivered on the main looper.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            // The SDK keeps locating at the style's interval; this stub gives a single fix per
            // switch-on.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    locate();
                }
            });
        }
    }

    /**
     * The last fix, or null before the first.
     */
    public Location getMyLocation() {
        return myLocation;
    }

    private void locate() {
        if (!myLocationEnabled || destroyed) {
            return;
        }
        LocationSetting device = LocationSetting.current();
        Location location = new Location("lbs");
        location.setLatitude(device.latitude);
        location.setLongitude(device.longitude);
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 0);
        extras.putString("errorInfo", "success");
        location.setExtras(extras);
        myLocation = location;
        // Types that follow the fix, such as LOCATION_TYPE_FOLLOW, move the camera in the SDK but
        // not here.
        if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(device.latitude, device.longitude)));
        }
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    // ---- look and settings ----

    public void setMapType(int type) {
        this.mapType = type;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- listeners ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    /**
     * A listener set after the map has loaded is not called.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    // ---- MapView lifecycle ----

    void onMapLoaded() {
        if (loaded || destroyed) {
            return;
        }
        loaded = true;
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void setCamera(CameraPosition camera) {
        this.camera = camera;
    }

    void destroy() {
        destroyed = true;
        myLocationEnabled = false;
        removeInfoWindowView();
    }
}
