/*
 * Reads the status bar height from the system's dimension resource.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;

/**
 * 屏幕工具.
 */
public class ScreenUtils {

    /**
     * Height of the system status bar in pixels, 0 when the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the android package has no such dimen, which is why there
        // is a fallback.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
