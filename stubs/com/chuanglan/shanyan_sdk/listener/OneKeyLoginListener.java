package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for ShanYan's OneKeyLoginListener: how the login page ended: 1000 with
 * {@code {"token":...}} when the user signed in with the phone's number, 1011 when the user left.
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
