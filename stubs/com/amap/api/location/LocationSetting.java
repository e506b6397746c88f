package com.amap.api.location;

/**
 * Stand-in helper (not part of the AMap SDK): the device position that the location, map and
 * geofence stand-ins report. It is read from the JVM system property {@code amap.location} =
 * "lat,lng[,city,cityCode,address]" at each fix, so a run can move the device between fixes;
 * the city code is accepted for the format but not used. Without the property the device is at
 * People's Square, Shanghai.
 */
public final class LocationSetting {

    public static final String PROPERTY = "amap.location";

    private static final String DEFAULT = "31.230416,121.473701,上海市,021,上海市黄浦区人民大道200号";

    public final double latitude;
    public final double longitude;
    public final String city;
    public final String address;

    private LocationSetting(double latitude, double longitude, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
    }

    /**
     * The position the setting gives now. Missing city or address fields are left empty.
     */
    public static LocationSetting current() {
        String[] parts = System.getProperty(PROPERTY, DEFAULT).split(",", 5);
        return new LocationSetting(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? parts[2].trim() : "", parts.length > 4 ? parts[4].trim() : "");
    }
}
