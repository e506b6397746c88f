/*
 * Gathers the account-side server calls behind one lazily created instance. Each method passes its
 * arguments and callback unchanged to OkHttpUtils and returns at once, and the reply arrives later
 * through the callback. The transport differs by method: get for most maps, post for forms with
 * typed text, requestGet and requestPost for the map and JSON calls, postObject for the feedback
 * map and getSMSICode for the code request, so moving a call to another helper changes how its
 * fields are sent. Three no-argument overloads build page addresses from UrlConfig instead of
 * calling the server.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.UrlConfig;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * User endpoints: login, SMS codes, profile and identity, agreements, wallet, deposit, coupons,
 * invoices, addresses, messages, violations. Map arguments go as a GET query to baseUrl like XcxService
 * (OkHttpUtils.get); JSON strings and the /v1 map calls go to baseUrl2; getSmsCode is a GET.
 */
public class UserService {
    /**
     * Set on the first getInstance call and reused afterwards; it is the class's only field, so
     * the methods share no state.
     */
    private static UserService instance;

    public static UserService getInstance() {
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    private UserService() {
    }

    /**
     * Phone + SMS code login; data holds loginToken (cookie) and loginToken2 (token).
     */
    public void newFastLogin(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // This class keeps nothing from the reply; the caller's callback must take loginToken and
        // loginToken2 from data itself.
        OkHttpUtils.getInstance().get(YwxUrls.newFastLogin, map, okhttpCallback);
    }

    /**
     * One-click login with the carrier token.
     */
    public void authLogin(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Sent through get like newFastLogin, so both login routes hand their map to the same
        // helper; only the endpoint differs.
        OkHttpUtils.getInstance().get(YwxUrls.authLogin, map, okhttpCallback);
    }

    public void alipayAuthLogin(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Uses requestGet, as getAuthInfo and getWxUniCode do, not the get used by the phone
        // logins; keep these on requestGet unless their YwxUrls paths change with them.
        OkHttpUtils.getInstance().requestGet(YwxUrls.alipayAuthLogin, map, okhttpCallback);
    }

    /**
     * Alipay auth string (data).
     */
    public void getAuthInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestGet(YwxUrls.authInfo, map, okhttpCallback);
    }

    public void getWxUniCode(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestGet(YwxUrls.getWxUniCode, map, okhttpCallback);
    }

    public void bindingWeChat(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // bindingWeChat goes through get, while getWxUniCode next to it uses requestGet, so the
        // two reach their paths through different helpers.
        OkHttpUtils.getInstance().get(YwxUrls.bindingWeChat, map, okhttpCallback);
    }

    /**
     * Asks the server to send an SMS code to phone (GET, no cookie: OkHttpUtils.getSMSICode).
     */
    public void getSmsCode(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().getSMSICode(YwxUrls.getSmsCode, map, okhttpCallback);
    }

    public void logout(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Only informs the server; this class holds no token, so whatever login state the app
        // keeps must be cleared by the caller.
        OkHttpUtils.getInstance().get(YwxUrls.logout, map, okhttpCallback);
    }

    /**
     * JSON {phone, userId}.
     */
    public void logoutUserCheck(String json, YwxOkhttpCallback okhttpCallback) {
        // The check step before removal: submitLogoutUser takes the same phone and userId plus a
        // code, so the caller builds both JSON strings from the same values.
        OkHttpUtils.getInstance().requestPost(YwxUrls.logoutUserCheck, json, okhttpCallback);
    }

    /**
     * JSON {code, phone, userId}.
     */
    public void submitLogoutUser(String json, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().requestPost(YwxUrls.logoutUser, json, okhttpCallback);
    }

    /**
     * Form POST: the text typed in may hold & or #, which the unencoded GET query would cut.
     */
    public void checkUserInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().post(YwxUrls.checkUserInfo, map, okhttpCallback);
    }

    /**
     * Form POST: the text typed in may hold & or #, which the unencoded GET query would cut.
     */
    public void changePhone(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().post(YwxUrls.changePhone, map, okhttpCallback);
    }

    /**
     * Identity and licence state of the logged-in user.
     */
    public void getUserInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // The whole reply goes to the callback and nothing is cached here, so each call asks the
        // server again.
        OkHttpUtils.getInstance().get(YwxUrls.userInfo, map, okhttpCallback);
    }

    /**
     * Deposit and balance state of the logged-in user.
     */
    public void userAccountInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Pairs with getUserInfo: identity state comes in one reply and money state in this one,
        // so a screen that needs both makes two calls.
        OkHttpUtils.getInstance().get(YwxUrls.userAccountInfo, map, okhttpCallback);
    }

    /**
     * Pending order/violation of the user.
     */
    public void checkStatus(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.checkStatus, map, okhttpCallback);
    }

    /**
     * Face check token.
     */
    public void getBizToken(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getBizToken, map, okhttpCallback);
    }

    /**
     * Saves ID card / driving licence / hand-held photos (relative paths).
     */
    public void idCardUpload(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Only the relative paths travel in the string map; no file bytes pass through this call.
        OkHttpUtils.getInstance().get(YwxUrls.idCardUpload, map, okhttpCallback);
    }

    public void getServerTime(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getServerTime, map, okhttpCallback);
    }

    public void updateAppVersion(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.updateAppVersion, map, okhttpCallback);
    }

    /**
     * The user agreement page (raw HTML).
     */
    public void agreement(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Uses the same path as agreement() below: this one fetches the HTML through the callback,
        // while that one only builds the address. privacy and billingRules come in the same pairs.
        OkHttpUtils.getInstance().get(YwxUrls.agreement, map, okhttpCallback);
    }

    /**
     * The privacy policy page (raw HTML).
     */
    public void privacy(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.privacy, map, okhttpCallback);
    }

    /**
     * The billing rules page (raw HTML).
     */
    public void billingRules(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.billingRules, map, okhttpCallback);
    }

    public void getNewOrderDetailV2(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Sits in this class but reads an order: it sends a map through get, while
        // OrderService.getOrderDetails posts JSON to another path.
        OkHttpUtils.getInstance().get(YwxUrls.newOrderDetailV2, map, okhttpCallback);
    }

    /**
     * The deposit calls getRechargeBond, removeFree, depositRefundDays and depositReturn all
     * forward the caller's map through get without checking it, so missing ids are caught only by
     * the server.
     */
    public void getRechargeBond(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getRechargeBond, map, okhttpCallback);
    }

    public void removeFree(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.removeFree, map, okhttpCallback);
    }

    public void depositRefundDays(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.depositRefundDays, map, okhttpCallback);
    }

    public void depositReturn(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.depositReturn, map, okhttpCallback);
    }

    /**
     * getRefundList and getRefundDetail form a list and detail pair; the detail uses the
     * YwxUrls.userRefundDetail path, whose name differs from the method's.
     */
    public void getRefundList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getRefundList, map, okhttpCallback);
    }

    public void getRefundDetail(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.userRefundDetail, map, okhttpCallback);
    }

    public void balanceList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.balanceList, map, okhttpCallback);
    }

    public void getBalanceWithdrawDetail(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getBalanceWithdrawDetail, map, okhttpCallback);
    }

    /**
     * How the balance splits (normal, platform, campaign, oil).
     */
    public void getUserBalanceDetail(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getUserBalanceDetail, map, okhttpCallback);
    }

    /**
     * The user's coupons.
     */
    public void userCouponList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.userCouponList, map, okhttpCallback);
    }

    /**
     * Number of the user's coupons (data).
     */
    public void meCouponNum(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Gives only the count, where userCouponList returns the coupons themselves.
        OkHttpUtils.getInstance().get(YwxUrls.meCouponNum, map, okhttpCallback);
    }

    public void withdrawDeposit(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Like the recharge calls below, withdrawal uses get; post is kept for the forms that
        // carry typed text.
        OkHttpUtils.getInstance().get(YwxUrls.withdrawDeposit, map, okhttpCallback);
    }

    public void getRechargePayType(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // The two recharge methods below each target one channel, Alipay or WeChat, and both send
        // the caller's map through get.
        OkHttpUtils.getInstance().get(YwxUrls.getRechargePayType, map, okhttpCallback);
    }

    public void rechargeByAlipay(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.rechargeByAlipay, map, okhttpCallback);
    }

    public void rechargeByWechat(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.rechargeByWechat, map, okhttpCallback);
    }

    public void getInvoiceOrderList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // In the invoice calls, lists, counts and saved titles are read with get, while
        // submitInvoice, addInvoiceInfo and deleteInvoiceInfo send forms with post.
        OkHttpUtils.getInstance().get(YwxUrls.getInvoiceOrderList, map, okhttpCallback);
    }

    public void countAbleInvoice(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.countAbleInvoice, map, okhttpCallback);
    }

    /**
     * Form POST: the text typed in may hold & or #, which the unencoded GET query would cut.
     */
    public void submitInvoice(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().post(YwxUrls.submitInvoice, map, okhttpCallback);
    }

    public void getInvoiceList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.invoiceList, map, okhttpCallback);
    }

    public void invoiceDetailOrders(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.invoiceDetailOrders, map, okhttpCallback);
    }

    /**
     * Form POST: the text typed in may hold & or #, which the unencoded GET query would cut.
     */
    public void addInvoiceInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().post(YwxUrls.addInvoiceInfo, map, okhttpCallback);
    }

    /**
     * Form POST: the text typed in may hold & or #, which the unencoded GET query would cut.
     */
    public void deleteInvoiceInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().post(YwxUrls.deleteInvoiceInfo, map, okhttpCallback);
    }

    /**
     * The user's saved invoice titles.
     */
    public void getInvoiceInfo(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getInvoiceInfo, map, okhttpCallback);
    }

    /**
     * The user's saved delivery addresses.
     */
    public void getAddressList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getAddressList, map, okhttpCallback);
    }

    public void getDefaultAddress(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.getDefaultAddress, map, okhttpCallback);
    }

    /**
     * myMessages, updateMessage and isUnRead all use get; this class keeps no unread count, so a
     * badge must be refreshed by calling isUnRead again.
     */
    public void myMessages(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.myMessages, map, okhttpCallback);
    }

    public void updateMessage(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.updateMessage, map, okhttpCallback);
    }

    /**
     * Number of unread messages (data).
     */
    public void isUnRead(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.isUnRead, map, okhttpCallback);
    }

    /**
     * The method name starts with a capital I, unlike illegalDetail and submitIllegal beside it;
     * callers must use it as written. submitIllegal sends through get, not post.
     */
    public void IllegalList(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.illegalList, map, okhttpCallback);
    }

    public void illegalDetail(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.illegalDetail, map, okhttpCallback);
    }

    public void submitIllegal(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.submitIllegal, map, okhttpCallback);
    }

    public void saveUserFeedback(Map<String, Object> map, YwxOkhttpCallback okhttpCallback) {
        // The only call in this class whose map holds Object values, hence postObject; the values
        // need not be strings.
        OkHttpUtils.getInstance().postObject(YwxUrls.saveUserFeedback, map, okhttpCallback);
    }

    /**
     * Address of the user agreement page, for a WebView.
     */
    public String agreement() {
        // UrlConfig.BASE_URL() is called on every invocation, so the address follows whatever base
        // is in effect at that moment; the path is joined without a separator, so the base must
        // already end where the path can start.
        return UrlConfig.BASE_URL() + YwxUrls.agreement;
    }

    /**
     * Address of the privacy policy page, for a WebView.
     */
    public String privacy() {
        // Built the same way as agreement(), from the path that privacy(Map, callback) fetches.
        return UrlConfig.BASE_URL() + YwxUrls.privacy;
    }

    /**
     * Address of the billing rules page, for a WebView.
     */
    public String billingRules() {
        return UrlConfig.BASE_URL() + YwxUrls.billingRules;
    }
}
