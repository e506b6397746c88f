/*
 * Converts between dp and pixels with the display density, rounding to nearest in both directions
 * by adding 0.5 before truncating to int.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;

/**
 * dp与px换算.
 */
public class DensityUtils {

    public static int dip2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float px, Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
