package com.megvii.meglive_sdk.datapoint;

import com.megvii.meglive_sdk.thread.ThreadPool;

/** Stand-in for MegLive's UploadHolder: the workers uploading data points, made on first use. */
class UploadHolder {
    static ThreadPool executor;
}
