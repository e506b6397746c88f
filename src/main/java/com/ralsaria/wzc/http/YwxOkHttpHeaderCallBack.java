/*
 * Abstract type whose subclasses implement one method that receives a String.
 */
package com.ralsaria.wzc.http;

public abstract class YwxOkHttpHeaderCallBack {
    protected abstract void onHeader(String header1);
}
