package com.megvii.meglive_sdk.manager;

import android.content.Context;

/** Stand-in for MegLive's SdkManager: holds the application context the SDK was started with. */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public Context context;

    public static SdkManager getInstance() {
        return INSTANCE;
    }
}
