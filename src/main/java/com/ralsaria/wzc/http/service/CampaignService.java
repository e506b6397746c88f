/*
 * Thin lazy singleton: the first getInstance call creates the instance, later calls reuse it, and
 * no request state is kept between calls. Each method only picks a URL constant and a transport,
 * then passes the map or JSON and the callback straight to OkHttpUtils. All parsing happens in the
 * caller's callback.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * Campaign, advert and activity-coupon endpoints. Map arguments go as a GET query to baseUrl like
 * XcxService (OkHttpUtils.get); JSON strings go to baseUrl2 (requestPost).
 */
public class CampaignService {
    private static CampaignService instance;

    public static CampaignService getInstance() {
        if (instance == null) {
            instance = new CampaignService();
        }
        return instance;
    }

    private CampaignService() {
    }

    /**
     * Adverts of the given adKey(s) ("1,4,6,7"...) in cityId.
     */
    public void getAppAd(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getAppAd, map, okhttpCallback);
    }

    /**
     * The map is sent unchanged; this class adds no parameters to it.
     */
    public void getCampaignById(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getCampaignById, map, okhttpCallback);
    }

    /**
     * Claims the campaign's coupons; JSON {campaignId}.
     */
    public void giveAcCoupon(String json, YwxOkhttpCallback okhttpCallback) {
        // Unlike the map methods, this sends the JSON string as a POST body, so the caller must
        // serialise it first.
        OkHttpUtils.getInstance().requestPost(YwxUrls.giveAcCoupon, json, okhttpCallback);
    }

    /**
     * The campaign's coupons the user holds; JSON {campaignId}.
     */
    public void giveCouponList(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.giveCouponList, json, okhttpCallback);
    }

    /**
     * sharedUrl and sharedUrlSend both send the caller's map unchanged as a GET query and differ
     * only in their URL.
     */
    public void sharedUrl(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.sharedUrl, map, okhttpCallback);
    }

    public void sharedUrlSend(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.sharedUrlSend, map, okhttpCallback);
    }
}
