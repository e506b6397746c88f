/*
 * Unlike most replies here, data is a plain string rather than an object.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of the deposit-free (Zhima) order: data is the Alipay auth string.
 */
public class ZhimaBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
