/*
 * Lazily created singleton that holds one Gson and parses server JSON into ObjectResponse wrappers
 * for User or UserAccountInfo.
 */
package com.ralsaria.wzc.utils;

import com.ralsaria.wzc.beans.User;
import com.ralsaria.wzc.beans.UserAccountInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * gson封装类
 */
public class GsonUtil {


    private Gson gson = null;
    /**
     * volatile is needed so another thread cannot see a partly built instance through the unlocked
     * first check.
     */
    private volatile static GsonUtil instance;

    private GsonUtil() {
        gson = new Gson();
    }

    public static GsonUtil getInstance() {

        // Double-checked locking: the lock is taken only while instance is still null, and the
        // second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (GsonUtil.class) {
                if (instance == null) {
                    instance = new GsonUtil();
                }
            }
        }
        return instance;
    }




    /**
     * 登录 注册
     *
     * @param jsonString
     * @return
     */
    public ObjectResponse<User> parseUserObject(String jsonString) {

        // The anonymous TypeToken subclass keeps the generic argument, so Gson fills
        // ObjectResponse's payload as User rather than a generic map.
        return gson.fromJson(jsonString, new TypeToken<ObjectResponse<User>>() {
        }.getType());
    }

    /**
     * 余额
     *
     * @param jsonString
     * @return
     */
    public ObjectResponse<UserAccountInfo> parseUserAccountInfo(String jsonString) {

        return gson.fromJson(jsonString, new TypeToken<ObjectResponse<UserAccountInfo>>() {
        }.getType());
    }


}
