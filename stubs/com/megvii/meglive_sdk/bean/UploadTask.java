package com.megvii.meglive_sdk.bean;

/** Stand-in for MegLive's UploadTask: where the SDK's data points are uploaded, and with which token. */
public class UploadTask {
    public String uploadUrl;
    public String uploadToken;
}
