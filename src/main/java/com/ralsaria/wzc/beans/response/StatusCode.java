/*
 * String code constants for responses; error and need_token hold the same value.
 */
package com.ralsaria.wzc.beans.response;

public interface StatusCode {
    String success = "ic0001";
    String error = "ic0002";
    String token_past2 = "50014";
    String need_token = "ic0002";
}
