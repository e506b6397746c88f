/*
 * Static helpers over the default EventBus that make register and unregister idempotent.
 */
package com.ralsaria.wzc.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus注册: registers and unregisters a subscriber on the default bus; calling either twice is
 * harmless.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // The check comes first because EventBus throws if the same subscriber is registered a
        // second time.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
