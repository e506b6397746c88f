/*
 * Lazy singleton for city, district and station lookups. Every method forwards a String map as a
 * GET query to its own URL, and only getStationDetail builds the map itself from one id. The
 * ByCityId variants use separate URL constants, so they are distinct requests, not filters applied
 * here.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Location and station endpoints. Map arguments go as a GET query to baseUrl like XcxService
 * (OkHttpUtils.get).
 */
public class LocationService {
    private static LocationService instance;

    public static LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    private LocationService() {
    }

    /**
     * Cities in service (cityId, cityName, initial, latitude, longitude).
     */
    public void cityList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.cityList, map, okhttpCallback);
    }

    /**
     * City of a point (longitude, latitude).
     */
    public void getCityInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getCityInfo, map, okhttpCallback);
    }

    /**
     * Districts around a point.
     */
    public void districtInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.districtInfo, map, okhttpCallback);
    }

    /**
     * Free parking places of stationId.
     */
    public void getavailableParkingNum(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.availableParkingNum, map, okhttpCallback);
    }

    /**
     * Changes the return station of orderId.
     */
    public void changeStation(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Unlike the other lookups, this changes order state on the server, even though it is sent
        // as a GET.
        OkHttpUtils.getInstance().get(YwxUrls.changeStation, map, okhttpCallback);
    }

    /**
     * Return stations for the map, paged.
     */
    public void returnCarStat(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Paging parameters come from the caller's map; this class keeps no page state.
        OkHttpUtils.getInstance().get(YwxUrls.returnCarStat, map, okhttpCallback);
    }

    /**
     * Goes to returnCarStatByCityId, a different URL from returnCarStat; this class adds no cityId
     * of its own.
     */
    public void getreturnCarStatByCityId(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.returnCarStatByCityId, map, okhttpCallback);
    }

    /**
     * Return stations grouped by district.
     */
    public void getReturnCarStatRegionList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.returnCarStatRegionList, map, okhttpCallback);
    }

    public void getreturnCarStatRegionListByCityId(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.returnCarStatRegionListByCityId, map, okhttpCallback);
    }

    /**
     * Station detail (name, position, pictures, return fences).
     */
    public void getStationDetail(String stationId, YwxOkhttpCallback okhttpCallback) {
        // Example: getStationDetail("8", cb) sends {stationId=8}. A null id is still put, as a
        // null value.
        Map<String, String> map = new HashMap<>();
        map.put("stationId", stationId);
        OkHttpUtils.getInstance().get(YwxUrls.stationDetail, map, okhttpCallback);
    }
}
