/*
 * Lazy singleton with a single help-centre request, which forwards the caller's map unchanged as a
 * GET query.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * Help-centre endpoints. Map arguments go as a GET query to baseUrl like XcxService
 * (OkHttpUtils.get).
 */
public class HelpService {
    private static HelpService instance;

    public static HelpService getInstance() {
        if (instance == null) {
            instance = new HelpService();
        }
        return instance;
    }

    private HelpService() {
    }

    /**
     * The service phone number (data is the number).
     */
    public void getHelpPhone(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Nothing is cached here, so every call asks the server again.
        OkHttpUtils.getInstance().get(YwxUrls.getHelpPhone, map, okhttpCallback);
    }
}
