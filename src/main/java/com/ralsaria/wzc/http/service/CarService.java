/*
 * Lazy singleton for car and station requests. Each method picks a URL constant and one of three
 * OkHttpUtils transports by argument type: a String map becomes a GET query, an Object map goes
 * through postObject, and a ready JSON string through requestPost. Only findCarsByStationIdv2
 * builds its own map; every other method forwards what it is given.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Car, station and car-model endpoints. Map arguments go as a GET query to baseUrl like XcxService
 * (OkHttpUtils.get); {@code Map<String, Object>} as postObject; JSON strings go to baseUrl2
 * (requestPost).
 */
public class CarService {
    private static CarService instance;

    public static CarService getInstance() {
        if (instance == null) {
            instance = new CarService();
        }
        return instance;
    }

    private CarService() {
    }

    public void newCarDetail(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.newCarDetail, map, okhttpCallback);
    }

    /**
     * Stations near latitude/longitude (optionally of cityId).
     */
    public void findCompanyStation(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.findCompanyStation, map, okhttpCallback);
    }

    /**
     * JSON {cityId, stationId}.
     */
    public void getCarsByStationId(String json, YwxOkhttpCallback okhttpCallback) {
        // The URL constant is carListByStationId, which does not follow this method's name; search
        // by the constant when tracing the request.
        OkHttpUtils.getInstance().requestPost(YwxUrls.carListByStationId, json, okhttpCallback);
    }

    /**
     * JSON {longitude, latitude, cityId}.
     */
    public void getStationList(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.stationList, json, okhttpCallback);
    }

    /**
     * JSON of ModelParams.
     */
    public void getCarModels(String json, YwxOkhttpCallback okhttpCallback) {
        // The caller serialises ModelParams to JSON before calling, so this method never sees the
        // object itself.
        OkHttpUtils.getInstance().requestPost(YwxUrls.getCarModels, json, okhttpCallback);
    }

    /**
     * JSON {carId, type}.
     */
    public void getCarTemplateDetails(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.carTemplateDetails, json, okhttpCallback);
    }

    /**
     * JSON {ptsId, dayNum, carId}; data.avgPrice.
     */
    public void getPriceCalendar(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.priceCalendar, json, okhttpCallback);
    }

    /**
     * JSON {cityId}.
     */
    public void getMonthlyRentCarModels(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.monthlyRentCarModels, json, okhttpCallback);
    }

    /**
     * Monthly rent request form.
     */
    public void submitMonthlyRentData(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.monthlyRentData, json, okhttpCallback);
    }

    /**
     * Takes Map<String, Object> so the values need not be strings; OkHttpUtils.postObject decides
     * how they are encoded.
     */
    public void getFilterParams(Map<String, Object> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().postObject(YwxUrls.getFilterParams, map, okhttpCallback);
    }

    /**
     * Car photos at pick-up/return (relative paths, comma joined).
     */
    public void newUpCarPic(Map<String, Object> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().postObject(YwxUrls.newUpCarPic, map, okhttpCallback);
    }

    /**
     * Damage report at handover: has no endpoint of its own; it goes with the car photos to
     * newUpCarPic (damageCarPics + description).
     */
    public void newUpDamagePic(Map<String, Object> map, YwxOkhttpCallback okhttpCallback) {
        // This shares its URL with newUpCarPic, so a change to that server contract affects both
        // requests.
        OkHttpUtils.getInstance().postObject(YwxUrls.newUpCarPic, map, okhttpCallback);
    }

    public void carFailure(Map<String, Object> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().postObject(YwxUrls.carFailure, map, okhttpCallback);
    }

    /**
     * Cars standing at a station.
     */
    public void findCarsByStationIdv2(String stationId, String businessType, String longitude, String latitude,
                                      YwxOkhttpCallback okhttpCallback) {
        // A fresh HashMap is built per call, so no parameters carry over between requests. A null
        // argument is still put, since HashMap allows null values.
        Map<String, String> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("businessType", businessType);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // Example: findCarsByStationIdv2("12", "1", "120.1", "30.2", cb) sends {stationId=12,
        // businessType=1, longitude=120.1, latitude=30.2}. The map iterates in HashMap order, not
        // in the order of the put calls.
        OkHttpUtils.getInstance().get(YwxUrls.findCarsByStationId, map, okhttpCallback);
    }
}
