package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.LocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (reverse geocoding only). The answer is built
 * from the point: the POIs are the stand-in places within the query radius, nearest first; the
 * city is that of the nearest place within 100 km, else the stand-in device's city; the formatted
 * address is the device's address when the point is the device's position, else the city with
 * the first POI's address, else the city with the coordinates. It reaches the listener on the
 * main looper with code 1000.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private static final double CITY_RANGE = 100000;
    private static final double SAME_SPOT = 50;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, regeocode(query));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        final double lat = query.getPoint().getLatitude();
        final double lng = query.getPoint().getLongitude();
        List<PlaceList.Place> near = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.all()) {
            if (PlaceList.distance(lat, lng, place.latitude, place.longitude) <= query.getRadius()) {
                near.add(place);
            }
        }
        near.sort((a, b) -> Double.compare(PlaceList.distance(lat, lng, a.latitude, a.longitude),
                PlaceList.distance(lat, lng, b.latitude, b.longitude)));
        List<PoiItem> pois = new ArrayList<>();
        for (PlaceList.Place place : near) {
            pois.add(new PoiItem(place.point(), place.name, place.address));
        }

        LocationSetting device = LocationSetting.current();
        PlaceList.Place nearest = PlaceList.nearest(lat, lng);
        String city = nearest != null && PlaceList.distance(lat, lng, nearest.latitude, nearest.longitude) <= CITY_RANGE
                ? nearest.city : device.city;
        String formatAddress;
        if (!device.address.isEmpty() && PlaceList.distance(lat, lng, device.latitude, device.longitude) <= SAME_SPOT) {
            formatAddress = device.address;
        } else if (!near.isEmpty()) {
            formatAddress = city + near.get(0).address;
        } else {
            formatAddress = city + String.format(Locale.US, "(%.6f,%.6f)", lat, lng);
        }
        return new RegeocodeAddress(formatAddress, city, pois);
    }
}
