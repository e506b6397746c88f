/*
 * Holds a set of configuration values: credit thresholds, a customer service address, face
 * recognition switches for each channel and for registration and ordering, licence and identity
 * verification modes, app identifiers, and switches for invoices, captcha, coupons and contact
 * display. Every value is a String with a plain getter and setter, numbers and switches included,
 * so callers parse or compare the text themselves. Nothing here validates, defaults or links one
 * value to another.
 */
package com.ralsaria.wzc.beans;

public class YwxComInfo {
    /**
     * Numeric values are kept as text. Integer.parseInt and Double.parseDouble throw on null or
     * non-numeric strings, so check a value before parsing it.
     */
    private String zmAmount;//芝麻信用免押值
    private String zmScore;//芝麻信用分
    private String customServiceUrl;//客服url
    /**
     * Switches like this one are Strings, not booleans. A test written as literal.equals(field) is
     * false when the field is null, so an unset switch reads as not matching.
     */
    private String zfbFace;//是否开启支付宝人脸
    private String zfbFaceRegist;//是否支付宝人脸注册
    private String zfbFaceOrder;//支付宝人脸下单
    private String wxFace;//是否开启微信人脸
    private String wxFaceRegist;//是否微信人脸注册
    private String wxFaceOrder;//微信人脸下单
    private String driverLicense;//行驶证上传方式
    private String identityStatus;//实名认证方式
    private String wxMiniAppId;//小程序id
    private String wxMiniAppOriginalPass;//小程序原始id
    private String elecInvoiceState;//是否开通电子发票

    private String wxPayAppId;//微信支付appId
    /**
     * Holds a credential value. toString is not overridden, so logging the whole object prints
     * only the class name and hash code, while this getter returns the raw text.
     */
    private String wxPayAppSecret;//微信支付微信密钥

    /**
     * Like the other switches, this stays null until its setter runs, and the class supplies no
     * fallback value.
     */
    private String slidingCaptcha;//滑动验证码校验
    private String appFaceRegist;//App注册人脸识别方式
    private String appFaceOrder;//App人脸识别方式
    private String companyContact;//紧急联系人显示

    private String couponSwitch;//优惠券开关
    private String faceSwitch;//人脸识别开关

    public String getSlidingCaptcha() {
        return slidingCaptcha;
    }

    public void setSlidingCaptcha(String slidingCaptcha) {
        this.slidingCaptcha = slidingCaptcha;
    }

    public String getAppFaceRegist() {
        return appFaceRegist;
    }

    public void setAppFaceRegist(String appFaceRegist) {
        this.appFaceRegist = appFaceRegist;
    }

    public String getAppFaceOrder() {
        return appFaceOrder;
    }

    public void setAppFaceOrder(String appFaceOrder) {
        this.appFaceOrder = appFaceOrder;
    }

    public void setCompanyContact(String companyContact) {
        this.companyContact = companyContact;
    }

    public String getCompanyContact() {
        return companyContact;
    }

    public void setCouponSwitch(String couponSwitch) {
        this.couponSwitch = couponSwitch;
    }

    public String getCouponSwitch() {
        return couponSwitch;
    }

    public void setFaceSwitch(String faceSwitch) {
        this.faceSwitch = faceSwitch;
    }

    public String getFaceSwitch() {
        return faceSwitch;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setZmAmount(String zmAmount) {
        this.zmAmount = zmAmount;
    }

    public String getZmAmount() {
        return zmAmount;
    }

    public void setZmScore(String zmScore) {
        this.zmScore = zmScore;
    }

    public String getZmScore() {
        return zmScore;
    }

    public void setCustomServiceUrl(String customServiceUrl) {
        this.customServiceUrl = customServiceUrl;
    }

    public String getCustomServiceUrl() {
        return customServiceUrl;
    }

    public void setZfbFace(String zfbFace) {
        this.zfbFace = zfbFace;
    }

    public String getZfbFace() {
        return zfbFace;
    }

    public void setZfbFaceRegist(String zfbFaceRegist) {
        this.zfbFaceRegist = zfbFaceRegist;
    }

    public String getZfbFaceRegist() {
        return zfbFaceRegist;
    }

    public void setZfbFaceOrder(String zfbFaceOrder) {
        this.zfbFaceOrder = zfbFaceOrder;
    }

    public String getZfbFaceOrder() {
        return zfbFaceOrder;
    }

    public void setWxFace(String wxFace) {
        this.wxFace = wxFace;
    }

    public String getWxFace() {
        return wxFace;
    }

    public void setWxFaceRegist(String wxFaceRegist) {
        this.wxFaceRegist = wxFaceRegist;
    }

    public String getWxFaceRegist() {
        return wxFaceRegist;
    }

    public void setWxFaceOrder(String wxFaceOrder) {
        this.wxFaceOrder = wxFaceOrder;
    }

    public String getWxFaceOrder() {
        return wxFaceOrder;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public void setWxMiniAppId(String wxMiniAppId) {
        this.wxMiniAppId = wxMiniAppId;
    }

    public String getWxMiniAppId() {
        return wxMiniAppId;
    }

    public String getWxMiniAppOriginalPass() {
        return wxMiniAppOriginalPass;
    }

    public void setWxMiniAppOriginalPass(String wxMiniAppOriginalPass) {
        this.wxMiniAppOriginalPass = wxMiniAppOriginalPass;
    }

    public String getElecInvoiceState() {
        return elecInvoiceState;
    }

    public void setElecInvoiceState(String elecInvoiceState) {
        this.elecInvoiceState = elecInvoiceState;
    }

    public String getWxPayAppId() {
        return wxPayAppId;
    }

    public void setWxPayAppId(String wxPayAppId) {
        this.wxPayAppId = wxPayAppId;
    }

    public String getWxPayAppSecret() {
        return wxPayAppSecret;
    }

    public void setWxPayAppSecret(String wxPayAppSecret) {
        this.wxPayAppSecret = wxPayAppSecret;
    }
}
