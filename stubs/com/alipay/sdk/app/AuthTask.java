/*
 * Unlike Alipay's SDK, which opens its page from the given Activity, this stub ignores the
 * Activity and showLoading, and its static flag is one-shot across all instances.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's AuthTask (authorisation, also of the credit pre-authorisation that
 * freezes a deposit): the real call needs the Alipay app or Alipay's page, which this machine does
 * not have. authV2 answers at once on the caller's thread: not authorised by default, the user
 * left the Alipay page (6001); only when the run has called {@link #grantNext} is the next call
 * granted (9000, with an auth_code and user_id derived from the auth info).
 */
public class AuthTask {
    private static boolean grantNext;

    /** Run hook: the user grants the next authorisation in Alipay. */
    public static synchronized void grantNext() {
        grantNext = true;
    }

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        boolean granted;
        synchronized (AuthTask.class) {
            granted = grantNext;
            grantNext = false;
        }
        Map<String, String> result = new HashMap<>();
        if (granted) {
            String code = Integer.toHexString(authInfo.hashCode() & 0x7fffffff);
            result.put("resultStatus", "9000");
            result.put("memo", "处理成功");
            result.put("result", "success=true&result_code=200&auth_code=" + code + "&user_id=2088" + code);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
