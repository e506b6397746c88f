package com.megvii.meglive_sdk.listener;

/** Stand-in for MegLive's DetectCallback: the liveness check's outcome (1000 with its data on success). */
public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
