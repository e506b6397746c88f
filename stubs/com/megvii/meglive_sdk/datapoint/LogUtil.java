package com.megvii.meglive_sdk.datapoint;

import android.util.Log;

/** Stand-in for MegLive's LogUtil: the SDK's debug log. */
class LogUtil {

    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
