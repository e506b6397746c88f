/*
 * Starts payments. Each method forwards its map through OkHttpUtils.get to one YwxUrls payment
 * endpoint and returns at once, and the outcome reaches the app only through the callback. What
 * the reply carries (the WeChat request fields, the Alipay order string or the auth string) is
 * what the app then hands on to the matching payment step.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * Payment endpoints; map carries consumType and the ids of what is paid. Map arguments go as a GET
 * query to baseUrl like XcxService (OkHttpUtils.get).
 */
public class PayService {
    /**
     * Created on the first getInstance call and reused afterwards; the class holds no other state,
     * so every caller shares this one object.
     */
    private static PayService instance;

    public static PayService getInstance() {
        if (instance == null) {
            instance = new PayService();
        }
        return instance;
    }

    private PayService() {
    }

    /**
     * Pays from the account balance.
     */
    public void balancePay(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.balancePay, map, okhttpCallback);
    }

    /**
     * Creates the WeChat Pay order; data holds the pay request fields.
     */
    public void wechatCreateOrderByApp(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.wechatCreateOrderByApp, map, okhttpCallback);
    }

    /**
     * Creates the Alipay order; data.orderSignInfo is the Alipay order string.
     */
    public void aliCreateOrderByApp(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.aliCreateOrderByApp, map, okhttpCallback);
    }

    /**
     * Creates the deposit freeze (pre-authorisation) order; data is the Alipay auth string.
     */
    public void createFreezeOrder(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.createFreezeOrder, map, okhttpCallback);
    }
}
