/*
 * Sends broadcasts that stay inside the process. A receiver registered here gets only intents sent
 * through sendBroadCast, never system broadcasts, and each receiver must be unregistered with the
 * same object.
 */
package com.ralsaria.wzc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 应用内广播: registers, sends and unregisters broadcasts inside the app through
 * LocalBroadcastManager.
 */
public class BroadCastManager {

    private static BroadCastManager instance;

    private BroadCastManager() {
    }

    public static BroadCastManager getInstance() {
        if (instance == null) {
            instance = new BroadCastManager();
        }
        return instance;
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Every method calls LocalBroadcastManager.getInstance(context), which hands back one
        // shared manager, so registering and sending through different contexts still meet.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void sendBroadCast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
