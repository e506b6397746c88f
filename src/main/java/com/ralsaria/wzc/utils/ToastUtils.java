/*
 * Shows short toasts, either centred or near the bottom. The singleton instance holds no state,
 * and the static methods are called without it.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static ToastUtils instance;

    private ToastUtils() {}

    public static ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    /**
     * If showing fails, for example when called from a thread with no Looper, the same toast is
     * posted to the main thread and shown there.
     */
    public static void showToast(Context context, String msg) {
        try{
            Toast mToast;
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }catch (Exception e){
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast mToast;
                mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            });
        }
    }

    /**
     * Shows a toast only when isshow is true, at the bottom with a 30 px offset on each axis.
     * Unlike the two-argument version, it has no main-thread fallback.
     */
    public static void showToast(Context context, String msg, boolean isshow) {
        if(isshow){
            Toast mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            mToast.setText(msg);
            mToast.setGravity(Gravity.BOTTOM, 30, 30);
            mToast.show();
        }

    }

}
