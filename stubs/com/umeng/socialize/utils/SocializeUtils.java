package com.umeng.socialize.utils;

import android.app.Dialog;

/** Stand-in for Umeng share's SocializeUtils: shows or closes a dialog when that applies. */
public class SocializeUtils {

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
