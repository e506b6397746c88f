/*
 * Fills a Message from the global pool with a what code and an object, ready to send to a Handler.
 */
package com.ralsaria.wzc.utils;

import android.os.Message;

/**
 * Handler消息: builds a Message carrying a code and an object.
 */
public class HandlerUtil {

    public static Message createMessage(int what, Object obj) {
        // obtain reuses a recycled Message when one is free instead of allocating a new one.
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
