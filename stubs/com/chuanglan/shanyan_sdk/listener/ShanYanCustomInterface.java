package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Stand-in for ShanYan's ShanYanCustomInterface: a tap on a view added to the login page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
