/*
 * Wraps a UserInfo under data, which stays null until parsed.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /user/center/userInfo.
 */
public class UserInfoBean extends BaseBean {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
