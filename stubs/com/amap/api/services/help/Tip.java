package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's Tip: an input suggestion with its point, its district (here
 * the city) and its address within the district.
 */
public class Tip {

    private final LatLonPoint point;
    private final String name;
    private final String district;
    private final String address;

    Tip(LatLonPoint point, String name, String district, String address) {
        this.point = point;
        this.name = name;
        this.district = district;
        this.address = address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
