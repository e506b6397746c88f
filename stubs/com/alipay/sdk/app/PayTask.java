/*
 * Unlike Alipay's SDK, which opens its pay page from the given Activity, this stub ignores the
 * Activity and showLoading, and its static payNext flag is one-shot across all instances.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (a billing service): the real pay call needs the Alipay app or
 * Alipay's pay page, which this machine does not have (under Robolectric the real call gives up
 * with "系统繁忙" or "重复请求"). payV2 answers at once on the caller's thread: unpaid by default,
 * the user left the Alipay page (6001); only when the run has called {@link #payNext} is the next
 * payment made (9000, with the order's out_trade_no and total_amount in result). Whether the
 * order is paid on the server is still up to the payment notice the server gets.
 */
public class PayTask {
    private static boolean payNext;

    /** Run hook: the user completes the next payment in Alipay. */
    public static synchronized void payNext() {
        payNext = true;
    }

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = payNext;
            payNext = false;
        }
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + param(orderInfo, "out_trade_no") + "\",\"total_amount\":\""
                    + param(orderInfo, "total_amount") + "\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    private static String param(String orderInfo, String key) {
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1);
            }
        }
        return "";
    }
}
