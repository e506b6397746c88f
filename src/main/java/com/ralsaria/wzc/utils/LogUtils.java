/*
 * Sends messages to logcat at error, info or debug level, always under the single tag TAG.
 */
package com.ralsaria.wzc.utils;

import android.util.Log;

/**
 * 日志工具: writes app messages to logcat under one tag.
 */
public class LogUtils {

    private static final String TAG = "ywx";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
