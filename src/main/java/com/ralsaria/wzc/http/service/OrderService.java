/*
 * Gives the app one entry point for order calls. Each method picks one YwxUrls endpoint and passes
 * its arguments and callback unchanged to the shared OkHttpUtils instance, then returns at once;
 * the server's answer comes back only through the callback. The OkHttpUtils helper that a method
 * calls decides how its arguments travel: get and post take string maps, postObject takes an
 * Object-valued map, requestPost takes a ready JSON string and requestGet takes a path. Beyond the
 * single instance no state is kept, so the methods share nothing between calls.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * Order endpoints: lists, cost details, submit, renewals, cancel tags, overtime rules. Map
 * arguments go as a GET query to baseUrl like XcxService (OkHttpUtils.get); JSON strings go to
 * baseUrl2 (requestPost).
 */
public class OrderService {
    /**
     * Set by the first getInstance call and returned by every later one; with the constructor
     * private, getInstance is the only way to obtain the object.
     */
    private static OrderService instance;

    public static OrderService getInstance() {
        if (instance == null) {
            instance = new OrderService();
        }
        return instance;
    }

    private OrderService() {
    }

    public void getOrderList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.orderList, map, okhttpCallback);
    }

    /**
     * Submits a booking order; data holds orderId and the amounts.
     */
    public void czOrderSubmit(Map<String, Object> map, YwxOkhttpCallback okhttpCallback) {
        // The only order call whose map holds Object values rather than strings, which is why it
        // goes through postObject instead of get or post.
        OkHttpUtils.getInstance().postObject(YwxUrls.czOrderSubmit, map, okhttpCallback);
    }

    /**
     * Cost breakdown before ordering; JSON of OrderParams.
     */
    public void getCostDetails(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.orderCostDetails, json, okhttpCallback);
    }

    /**
     * JSON {orderId, couponId}.
     */
    public void getOrderDetails(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.orderDetails, json, okhttpCallback);
    }

    /**
     * Like getOrderList and getOverTimeRules, this forwards the caller's map through get
     * unchecked, so a missing id is caught only by the server.
     */
    public void advanceReturnCar(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.advanceReturnCar, map, okhttpCallback);
    }

    /**
     * Whether the car photos of the order were uploaded (status.success).
     */
    public void isUploadPic(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.isUploadPic, map, okhttpCallback);
    }

    /**
     * JSON {type}: 1 cancel reasons, 0 comment tags.
     */
    public void getCancelOrderTag(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.cancelOrderTag, json, okhttpCallback);
    }

    /**
     * Saves a cancellation reason (type 1) or a comment (type 0). Form POST: the text typed in may
     * hold & or #, which the unencoded GET query would cut.
     */
    public void saveCancelOrderTag(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().post(YwxUrls.saveCancelOrderTag, map, okhttpCallback);
    }

    public void getOverTimeRules(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.overTimeRules, map, okhttpCallback);
    }

    /**
     * Renewal price of a day-rent order.
     */
    public void rzOrderRenewal(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.rzOrderRenewal, map, okhttpCallback);
    }

    /**
     * JSON {orderId, dayNum}.
     */
    public void renewalCost(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.renewalCost, json, okhttpCallback);
    }

    /**
     * JSON {orderId, dayNum}.
     */
    public void addRenewal(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.addRenewal, json, okhttpCallback);
    }

    /**
     * Renewal order by id; the id is the last path segment.
     */
    public void getRenewalById(String renewId, YwxOkhttpCallback okhttpCallback) {
        // The id is joined to the path by plain concatenation, so YwxUrls.getRenewalById must
        // already end with the path separator; a null renewId would put the text "null" into the
        // path. No query map is sent.
        OkHttpUtils.getInstance().requestGet(YwxUrls.getRenewalById + renewId, null, okhttpCallback);
    }
}
