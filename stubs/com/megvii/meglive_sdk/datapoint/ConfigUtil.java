package com.megvii.meglive_sdk.datapoint;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.megvii.meglive_sdk.bean.UploadTask;

/**
 * Stand-in for MegLive's ConfigUtil: the SDK's stored settings (the "meglive_sdk" preferences):
 * the data-point log mode (2 uploads each point) and the upload address and token.
 */
class ConfigUtil {
    static final String PREFS = "meglive_sdk";

    static int getLogMode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("log_mode", 0);
    }

    /** Null when no upload address is stored. */
    static UploadTask getUploadTask(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String url = prefs.getString("upload_url", "");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        UploadTask task = new UploadTask();
        task.uploadUrl = url;
        task.uploadToken = prefs.getString("upload_token", "");
        return task;
    }
}
