/*
 * Puts a logged-in test account into a wallet state through the same HTTP endpoints the app calls.
 * topUp creates an Alipay recharge and confirms its pending payment. finishedTrip builds on topUp
 * to run a whole paid trip. weChatAllowsBinding builds the intent WeChat sends back after the user
 * allows binding. The backend's last pending payment is shared state, so
 * confirmPayment(lastPendingPayment()) must follow directly after the call that created the
 * payment.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.backend.BackendServer;
import com.ralsaria.wzc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import okhttp3.FormBody;

/** For wallet tests: money reaches an account the way a paid top-up brings it, through the stand-in. */
public final class Wallet {
    private Wallet() {
    }

    /** Tops the balance up by this amount (Alipay, paid); the stand-in adds its recharge bonus. */
    public static void topUp(BackendServer backend, String token, String money) {
        Login.call("/payment/ali/rechargeByApp", token, new FormBody.Builder().add("money", money).build());
        // A false result means nothing was booked, so the helper fails here instead of letting a
        // later balance assertion fail far from the cause.
        if (!backend.confirmPayment(backend.lastPendingPayment())) {
            throw new AssertionError("top-up not booked");
        }
    }

    /**
     * A trip the account took and paid: verified, a prepaid time lease on a free seeded car paid
     * from the balance (topped up first), the car opened and returned at its station. Returns the
     * order's id.
     */
    public static String finishedTrip(BackendServer backend, String token) {
        // Both verify calls run before any order is submitted, so the account is verified when it
        // orders.
        Login.verify(token, "1");
        Login.verify(token, "7");
        topUp(backend, token, "500");
        // Cars are tried in this order, and the first whose submit answers status code ic0001 is
        // used. A car already held, for example by another test's open order, answers with another
        // code and is skipped. If all five are refused, the loop ends with the no free car error.
        for (String carId : new String[]{"30001", "30002", "30003", "30004", "30005"}) {
            com.google.gson.JsonObject order = Login.call("/xcx/order/newOrderSubmit", token,
                    new FormBody.Builder().add("carId", carId).build());
            if (!"ic0001".equals(order.getAsJsonObject("status").get("code").getAsString())) {
                continue;
            }
            String orderId = order.getAsJsonObject("data").get("orderId").getAsString();
            // The order is paid from the balance topped up above before the door opens, so the
            // return below ends a trip that is already paid.
            Login.call("/payment/remaining/pay", token, new FormBody.Builder().add("orderId", orderId).add("consumType", "7").build());
            Login.call("/carControl/openDoor", token, new FormBody.Builder().add("orderId", orderId).build());
            com.google.gson.JsonObject returned = Login.call("/carControl/returnCar", token, new FormBody.Builder()
                    .add("orderId", orderId).add("latitude", "30.2780").add("longitude", "120.1640").build());
            // Unlike the submit step, which only skips a car, any code other than ic0001 here
            // fails with the full response as the message.
            if (!"ic0001".equals(returned.getAsJsonObject("status").get("code").getAsString())) {
                throw new AssertionError(returned.toString());
            }
            return orderId;
        }
        throw new AssertionError("no free car");
    }

    /**
     * What WeChat starts after the user allowed the app's SendAuth request for binding
     * ("auth_bind_wx"): WXEntryActivity with the response and the message fields the SDK checks.
     */
    public static Intent weChatAllowsBinding(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the request as allowed. state must equal the request's auth_bind_wx for
        // the response to count as a binding answer.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "auth_bind_wx";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras that WXEntryActivity reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=";
        // The checksum extra is computed from the same content string, SDK version and package
        // that are passed alongside it, so all three must change together.
        return new Intent(context, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));
    }
}
