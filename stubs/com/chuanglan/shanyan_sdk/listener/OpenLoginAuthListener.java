package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan's OpenLoginAuthListener: whether the login page opened (1000). */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
