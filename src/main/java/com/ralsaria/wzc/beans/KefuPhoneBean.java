/*
 * Wraps a single string as its data, with no further structure or parsing.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /helpCenter/getHelpPhone: data is the phone number.
 */
public class KefuPhoneBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
