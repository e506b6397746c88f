/*
 * Builds the server root addresses from JVM system properties, falling back to fixed defaults when
 * a property is unset.
 */
package com.ralsaria.wzc.http;

import com.ralsaria.wzc.application.YwxApplication;
import com.ralsaria.wzc.utils.CacheUtil;

/**服务器地址配置
 *
 */
public class UrlConfig {
    private static String urlType = CacheUtil.getInstance().getString(YwxApplication.getContext(), "service");

    public static String BASE_URL() {
        if ((null == urlType)) {
            urlType = "";
        }
        // Both API roots read "wzc.backend" and differ only in their suffix; a value with a
        // trailing slash yields a double slash before "app".
        return System.getProperty("wzc.backend", "https://app.carrental.example") + "/app";
    }

    public static String BASE_URL2() {
        if ((null == urlType)) {
            urlType = "";
        }
        return System.getProperty("wzc.backend", "https://app.carrental.example") + "/mini-app";
    }

    public static String H5_URL() {
        if ((null == urlType)) {
            urlType = "";
        }
        return System.getProperty("wzc.h5", "https://m.carrental.example");
    }

    public static String SC_SERVER_URL() {
        return "https://analytics.carrental.example/sa?project=production";
    }
}
