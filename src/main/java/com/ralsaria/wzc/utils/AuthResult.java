/*
 * Turns the raw map from Alipay authorisation into its result status, removing the wrapping braces
 * when asked.
 */
package com.ralsaria.wzc.utils;

import java.util.Map;

/**
 * 支付宝授权结果: reads the map that AuthTask.authV2 returns ("resultStatus"; "9000" is granted).
 */
public class AuthResult {

    private String resultStatus;

    /**
     * @param removeBrackets strips the braces that wrap a value given as "{9000}"
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A map without the key leaves resultStatus null, and the brace check below skips null.
        resultStatus = rawResult.get("resultStatus");
        if (removeBrackets && resultStatus != null && resultStatus.startsWith("{") && resultStatus.endsWith("}")) {
            // Removes only one outer pair: "{9000}" becomes "9000", while "9000" or "{9000" are
            // kept as they are.
            resultStatus = resultStatus.substring(1, resultStatus.length() - 1);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
