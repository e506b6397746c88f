package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's AMapLocation: a fix with AMap's error code and city.
 */
public class AMapLocation extends Location {

    private final int errorCode;
    private final String city;

    AMapLocation(LocationSetting setting) {
        super("lbs");
        setLatitude(setting.latitude);
        setLongitude(setting.longitude);
        setTime(System.currentTimeMillis());
        // Never an error here, unlike the SDK's failed fixes.
        this.errorCode = 0;
        this.city = setting.city;
    }

    /**
     * 0 means a valid fix.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
