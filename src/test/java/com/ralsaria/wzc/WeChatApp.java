/*
 * Builds the pay result WeChat would send and delivers it through the SDK's MMessageActV2. It then
 * returns the intent that this started, taken from the application's Robolectric shadow, so a test
 * can build WXPayEntryActivity with it.
 */
package com.ralsaria.wzc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays WeChat's part, which is not on this phone: its answer to a payment comes back the way
 * WeChat sends it, through the SDK's message channel to the app's wxapi.WXPayEntryActivity.
 */
public final class WeChatApp {
    private WeChatApp() {
    }

    /** The intent WeChat starts after the user paid (errCode 0), failed (-1) or cancelled (-2). */
    public static Intent payAnswer(Context context, int errCode) {
        PayResp resp = new PayResp();
        // PayResp keeps the errCode and writes it into the bundle with toBundle.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Set after toBundle so the bundle also carries this token key.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        // The errcode also goes into the message content.
        args.content = "weixin://sendresp?errcode=" + errCode;
        args.bundle = bundle;
        MMessageActV2.send(context, args);
        // Started activities are recorded on the application's shadow; this is null if send
        // started nothing.
        return shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity();
    }
}
