package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's AuthTask (a sign-in service), in place of the SDK's own class: without the
 * Alipay app the real authV2 goes to Alipay's servers and its login page, which this machine must
 * not reach (under Robolectric it gives up with 4000 "系统繁忙" after trying them). authV2 answers
 * at once on the caller's thread: not authorised by default (6001, the user left Alipay's page);
 * only when the run has called {@link #authoriseNext} does the next call grant (9000, with the
 * auth_code in result beside the app_id, scope and target_id of the auth info).
 */
public class AuthTask {
    private static String nextAuthCode;

    /** Run hook: the user grants the next authorisation in Alipay, which hands back this auth_code. */
    public static synchronized void authoriseNext(String authCode) {
        nextAuthCode = authCode;
    }

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String authCode;
        synchronized (AuthTask.class) {
            authCode = nextAuthCode;
            nextAuthCode = null;
        }
        Map<String, String> result = new HashMap<>();
        if (authCode != null) {
            result.put("resultStatus", "9000");
            result.put("memo", "处理成功");
            result.put("result", "success=true&result_code=200&app_id=" + param(authInfo, "app_id")
                    + "&auth_code=" + authCode + "&scope=" + param(authInfo, "scope")
                    + "&target_id=" + param(authInfo, "target_id"));
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    private static String param(String authInfo, String key) {
        for (String pair : authInfo.split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1);
            }
        }
        return "";
    }
}
