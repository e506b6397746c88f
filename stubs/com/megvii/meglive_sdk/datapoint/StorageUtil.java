package com.megvii.meglive_sdk.datapoint;

import android.content.Context;

/** Stand-in for MegLive's StorageUtil: data points saved earlier and not yet uploaded, as a JSON array. */
class StorageUtil {

    static String loadPendingData(Context context) {
        return context.getSharedPreferences(ConfigUtil.PREFS, Context.MODE_PRIVATE).getString("pending_data", "");
    }
}
