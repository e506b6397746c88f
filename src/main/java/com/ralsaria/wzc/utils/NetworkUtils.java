/*
 * Checks connectivity through the active network of ConnectivityManager. hasInternet also shows
 * the user a tip when there is no connection, while hasInternetNoTip only returns the answer. All
 * callers share the one static tipDialog, which is replaced when the context is a different
 * activity.
 */
package com.ralsaria.wzc.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralsaria.wzc.dialog.NoNetWorkDialog;

/**
 * 网络状态: tells whether a network is connected, optionally telling the user when it is not.
 */
public class NetworkUtils {

    /**
     * The tip shown last; reused while it belongs to the same activity so tips do not stack.
     */
    private static NoNetWorkDialog tipDialog;

    /**
     * Returns whether a network is connected; when not, shows the no-network tip (a dialog over an
     * activity, a toast otherwise).
     */
    public static boolean hasInternet(Context context) {
        if (hasInternetNoTip(context)) {
            return true;
        }
        if (context instanceof Activity) {
            // A new dialog is built when none exists yet or when getOwnerActivity is not this
            // context; otherwise the same dialog is shown again.
            if (tipDialog == null || tipDialog.getOwnerActivity() != context) {
                tipDialog = new NoNetWorkDialog(context, 1);
            }
            tipDialog.showTip();
        } else {
            // A context that is not an activity, such as the application, gets a toast instead,
            // since a dialog needs an activity window.
            ToastUtils.showToast(context, "网络连接不可用，请检查网络");
        }
        return false;
    }

    public static boolean hasInternetNoTip(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as not connected; a
        // network that exists but is still connecting also gives false.
        return info != null && info.isConnected();
    }
}
