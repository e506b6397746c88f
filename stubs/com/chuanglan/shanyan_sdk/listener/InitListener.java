package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan's InitListener: the outcome of init (1022 is success) and its JSON. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
