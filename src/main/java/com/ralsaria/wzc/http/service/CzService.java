/*
 * Lazy singleton for booking-screen requests; each method forwards its argument to one OkHttpUtils
 * transport unchanged. The transport a method uses decides both the base URL and the encoding.
 * Moving an endpoint between a GET query and a JSON body therefore means changing both the call
 * here and how callers build the argument.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * Booking ("cz") endpoints: stations by region, booking fee, home navigation, hot addresses,
 * coupon bags and leads. Map arguments go as a GET query to baseUrl like XcxService
 * (OkHttpUtils.get); JSON strings and the /v1 map call go to baseUrl2.
 */
public class CzService {
    private static CzService instance;

    public static CzService getInstance() {
        if (instance == null) {
            instance = new CzService();
        }
        return instance;
    }

    private CzService() {
    }

    /**
     * Booking fee and nearest station for a point.
     */
    public void bookAmount(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.bookAmount, map, okhttpCallback);
    }

    /**
     * Home screen middle navigation entries.
     */
    public void functionalZone(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // This is the only requestGet in this class: it still takes a map, but is sent differently
        // from the get calls.
        OkHttpUtils.getInstance().requestGet(YwxUrls.functionalZone, map, okhttpCallback);
    }

    /**
     * JSON {cityId}.
     */
    public void getHotAddressList(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.hotAddressList, json, okhttpCallback);
    }

    /**
     * Coupon bag activities; the body is empty.
     */
    public void getYyCouponList(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.getYyCouponList, json, okhttpCallback);
    }

    /**
     * Claims a coupon bag; JSON {actId}.
     */
    public void giveYyCouponAction(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.giveYyCouponAction, json, okhttpCallback);
    }

    /**
     * Districts of cityId.
     */
    public void regionList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.regionList, map, okhttpCallback);
    }

    /**
     * Stations of a district (rId).
     */
    public void stationsByRid(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.stationsByRid, map, okhttpCallback);
    }

    /**
     * Business lead form.
     */
    public void submitClue(Map<String, Object> map, YwxOkhttpCallback okhttpCallback) {
        // This is the only postObject call here; the map values may be non-strings.
        OkHttpUtils.getInstance().postObject(YwxUrls.submitClue, map, okhttpCallback);
    }
}
