package com.megvii.meglive_sdk.listener;

/** Stand-in for MegLive's PreCallback: the preparation before a liveness check (1000 is success). */
public interface PreCallback {
    void onPreStart();

    void onPreFinish(String bizToken, int errorCode, String errorMessage);
}
