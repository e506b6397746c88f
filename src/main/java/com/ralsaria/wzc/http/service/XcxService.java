/*
 * Exposes order-related server endpoints under "/xcx/order/" as thin methods. Each method hands a
 * query map and a callback to the shared OkHttpUtils instance through its get call. The class
 * keeps no state beyond its lazily created singleton. The methods return nothing, so a caller sees
 * the response only through the callback it supplies.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;

import java.util.HashMap;
import java.util.Map;

public class XcxService {
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static XcxService instance;

    public static XcxService getInstance() {
        if (instance == null) {
            instance = new XcxService();
        }
        return instance;
    }

    private XcxService() {

    }


    /**
     * The only method that builds its own query map, holding the single businessType entry. The
     * other methods send the caller's map as given.
     */
    public void currentOrder(String businessType, YwxOkhttpCallback okhttpCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("businessType", businessType);
        OkHttpUtils.getInstance().get("/xcx/order/currentOrderV2", map, okhttpCallback);
    }


    /**
     * The caller owns the map and must already hold every parameter the endpoint expects, because
     * nothing is added here.
     */
    public void currentOrders(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get("/xcx/order/getCurrentOrders", map, okhttpCallback);
    }

    public void orderSubmit(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get("/xcx/order/newOrderSubmit", map, okhttpCallback);
    }


    public void newOrderSubmitOfPostpaid(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get("/xcx/order/newOrderSubmitOfPostpaid", map, okhttpCallback);
    }

    public void newRzOrderSubmit(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get("/xcx/order/newRzOrderSubmit", map, okhttpCallback);
    }

    public void cancelOrder(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // The path string is sent exactly as written, so changing its spelling changes which route
        // is requested.
        OkHttpUtils.getInstance().get("/xcx/order/cancleOrder", map, okhttpCallback);
    }

    /**
     * 获取实时余额
     * @param map
     * @param okhttpCallback
     */
    public void getRealTimeBalance(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get("/xcx/order/getRealTimeBalance", map, okhttpCallback);
    }
    /**
     * 查询订单透支信息
     * @param map
     * @param okhttpCallback
     */
    public void getAppOrderOverdraft(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get("/xcx/order/getAppOrderOverdraft", map, okhttpCallback);
    }

    /**
     * 查询订单信息
     * @param map
     * @param okhttpCallback
     */
    public void getOrderMsg(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get("/xcx/order/getOrderMsg", map, okhttpCallback);
    }
}
