/*
 * Wraps the app's local persistence behind one lazily created singleton that holds no data of its
 * own. Short values such as the token, cookie and flags go through PreferencesUtil key/value
 * storage. Objects such as search history, user info and Bluetooth order data are written as JSON
 * files by FileUtils under fixed file names. Bluetooth order data goes to one of two files chosen
 * by busType. logout and clearCache both delete the user-info and Bluetooth files, but logout
 * resets only chosen preference keys while clearCache wipes all preferences.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;

import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.utils.amap.PositionJson;

/**
 * 封装轻量级存储
 *
 */
public class CacheUtil {

    private static CacheUtil instance;
    public static final String POI_HISTORY = "history.json";
    public static final String COMPANY_INFO = "comInfo.json";
    public static final String USER_INFO = "userInfo.json";

    //自有车 蓝牙
    public static String ORDER_BLUE_INFO = "ble.json";
    //城质蓝牙
    public static String CZ_ORDER_BLUE_INFO = "cz_ble.json";

    public static final String LAT = "latitude";
    public static final String LNG = "longitude";
    public static final String C_POI = "currentPoi";
    public static final String CHANGE_CITY_ID = "changeCityId";
    public static final String CURRENT_CITY_ID = "currentCityId";
    public static final String TOKEN = "token";
    public static final String SERVICE = "service";
    public static final String COOKIE = "cookie";
    public static final String HELP_PHONE = "phone";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String WX_APP_ID = "wxAppId";
    public static final String UPDATE_VERSION = "updateVersion";


    private CacheUtil() {

    }

    public static CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    public void saveString(Context context, String key, String value) {
        PreferencesUtil.saveString(context, key, value);
    }

    /**
     * A missing key comes back as "", so callers cannot tell an unset key from one stored as an
     * empty string.
     */
    public String getString(Context context, String key) {
        return  PreferencesUtil.getString(context, key, "");
    }
    /**
     * 保存cookie
     * @param context
     * @param cookie
     */
    public void saveCookie(Context context, String cookie) {
        PreferencesUtil.saveString(context, COOKIE, cookie);
    }
    /**
     * 清除cookie
     * @param context
     */
    public void removeCookie(Context context) {
        // The token is blanked together with the cookie, so afterwards getCookie and
        // getString(TOKEN) both return "". The keys are overwritten, not removed.
        PreferencesUtil.saveString(context, COOKIE, "");
        PreferencesUtil.saveString(context, TOKEN, "");
    }
    /**
     * 取出cookie
     * @param context
     * @return
     */
    public String getCookie(Context context) {
        return PreferencesUtil.getString(context, COOKIE, "");
    }
    /**
     * 保存对象到本地 搜索历史
     * @param context
     * @param obj
     */
    public void saveHistory(Context context, PositionJson obj) {
        FileUtils.writeObjectToJsonFile(context, POI_HISTORY, obj);
    }

    /**
     * 获取对象到本地 搜索历史
     * @param context
     * @return
     */
    public PositionJson getHistory(Context context) {
        return FileUtils.readObjectFromJsonFile(context, POI_HISTORY, PositionJson.class);
    }
    /**
     * 清除 搜索历史
     * @param context
     */
    public void clearHistory(Context context) {
        FileUtils.deleteFile(context, POI_HISTORY);
    }
    /**
     * 保存 蓝牙订单 信息
     * @param context
     * @param dataBean
     * @param busType
     */
    public void saveOrderBlue(Context context, OrderMsgBean.DataBean dataBean, String busType) {
        // busType must be non-null because equals is called on it. "3" selects ORDER_BLUE_INFO,
        // and any other value, such as "1", selects CZ_ORDER_BLUE_INFO.
        FileUtils.writeObjectToJsonFile(context, busType.equals("3")
                ? ORDER_BLUE_INFO : CZ_ORDER_BLUE_INFO, dataBean);
    }
    /**
     * 获取 蓝牙订单 信息
     * @param context
     * @param busType
     * @return
     */
    public OrderMsgBean.DataBean getOrderBlue(Context context,String busType) {
        // Uses the same busType-to-file mapping as saveOrderBlue, so the data can be read back
        // only with a busType that maps to the same file.
        return FileUtils.readObjectFromJsonFile(context, busType.equals("3")
                ? ORDER_BLUE_INFO : CZ_ORDER_BLUE_INFO, OrderMsgBean.DataBean.class);
    }
    /**
     * 清除 蓝牙订单 信息
     * @param context
     * @param busType
     */
    public void clearOrderBlue(Context context, String busType) {
        // Deletes only the file that busType selects, leaving the other Bluetooth file in place.
        FileUtils.deleteFile(context, busType.equals("3")
                ? ORDER_BLUE_INFO : CZ_ORDER_BLUE_INFO);
    }
    /**
     * 保存对象到本地 用户信息
     * @param context
     * @param obj
     */
    public void saveUserInfo(Context context, UserInfo obj) {
        FileUtils.writeObjectToJsonFile(context, USER_INFO, obj);
    }

    /**
     * 获取对象本地 用户信息
     * @param context
     * @return
     */
    public UserInfo getUserInfo(Context context) {
        return FileUtils.readObjectFromJsonFile(context, USER_INFO, UserInfo.class);
    }
    /**
     * 退出登陆
     * @param context
     */
    public void logout(Context context) {
        //清除所有缓存
        FileUtils.deleteFile(context, COMPANY_INFO);
        // Both Bluetooth order files are deleted whatever busType was used to save them.
        FileUtils.deleteFile(context, USER_INFO);
        FileUtils.deleteFile(context, ORDER_BLUE_INFO);
        FileUtils.deleteFile(context, CZ_ORDER_BLUE_INFO);
        // Only chosen preference keys are reset here, so other preferences survive a logout.
        saveString(context, "home_center_dialog", "");
        //重置首页banner隐藏状态
        PreferencesUtil.saveBoolean(context, "hidden_banner", false);
        // Runs last and blanks both the cookie and the token.
        removeCookie(context);
    }
    /**
     * 清除缓存
     * @param context
     */
    public void clearCache(Context context) {
        //清除所有缓存
        FileUtils.deleteFile(context, FileUtils.comInfo);
        FileUtils.deleteFile(context, USER_INFO);
        FileUtils.deleteFile(context, ORDER_BLUE_INFO);
        FileUtils.deleteFile(context, CZ_ORDER_BLUE_INFO);
        // Unlike logout, this clears every preference entry, including cookie and token, after the
        // files are deleted.
        PreferencesUtil.clear(context);
    }
}
