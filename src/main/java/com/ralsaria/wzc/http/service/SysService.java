/*
 * Reads system-wide data: company settings and the region tree. Each method forwards its map
 * through OkHttpUtils.get and returns at once, with the reply delivered only through the callback.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * System data endpoints. Map arguments go as a GET query to baseUrl like XcxService
 * (OkHttpUtils.get).
 */
public class SysService {
    private static SysService instance;

    /**
     * The object is built on the first call only; later calls return that same instance.
     */
    public static SysService getInstance() {
        if (instance == null) {
            instance = new SysService();
        }
        return instance;
    }

    private SysService() {
    }

    /**
     * Company settings (face checks, pay ids, service URL...).
     */
    public void getComInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getComInfo, map, okhttpCallback);
    }

    /**
     * Provinces with their cities and districts.
     */
    public void geAllCityList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.allCityList, map, okhttpCallback);
    }
}
