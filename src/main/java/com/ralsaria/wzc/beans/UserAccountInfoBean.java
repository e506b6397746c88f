/*
 * Wraps UserAccountInfo under data, which is null when the reply carries none.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /user/center/userAccountInfo.
 */
public class UserAccountInfoBean extends BaseBean {
    private UserAccountInfo data;

    public UserAccountInfo getData() {
        return data;
    }
}
