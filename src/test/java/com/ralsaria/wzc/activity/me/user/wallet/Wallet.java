package com.ralsaria.wzc.activity.me.user.wallet;

import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.backend.BackendServer;

import okhttp3.FormBody;

/** For wallet tests: money reaches an account the way a paid top-up brings it, through the stand-in. */
public final class Wallet {
    private Wallet() {
    }

    /** Tops the balance up by this amount (Alipay, paid); the stand-in adds its recharge bonus. */
    public static void topUp(BackendServer backend, String token, String money) {
        Login.call("/payment/ali/rechargeByApp", token, new FormBody.Builder().add("money", money).build());
        if (!backend.confirmPayment(backend.lastPendingPayment())) {
            throw new AssertionError("top-up not booked");
        }
    }
}
