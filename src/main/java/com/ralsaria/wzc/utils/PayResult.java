/*
 * Copies the two entries out of the payment result map; a key missing from the map leaves its
 * field null.
 */
package com.ralsaria.wzc.utils;

import java.util.Map;

/**
 * 支付宝支付结果: reads the map that PayTask.payV2 returns ("resultStatus", "result"; "9000" is
 * paid).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
