package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationClientOption. By default the client keeps
 * locating every 2000 ms, as the SDK does.
 */
public class AMapLocationClientOption {

    /**
     * Device_Sensors, a mode of the SDK's enum, is missing here.
     */
    public enum AMapLocationMode {
        Battery_Saving,
        Hight_Accuracy
    }

    private boolean onceLocation = false;
    private long interval = 2000;

    /**
     * Every mode reports the same stand-in position.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /**
     * The stand-in reads no network, so no time-out applies.
     */
    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }
}
