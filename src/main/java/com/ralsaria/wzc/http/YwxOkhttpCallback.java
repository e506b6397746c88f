/*
 * Subclasses, often anonymous at the call site, parse the body themselves; this class neither
 * decodes JSON nor checks the envelope's status code.
 */
package com.ralsaria.wzc.http;

import okhttp3.Call;

/**
 * Result callback of the OkHttpUtils helpers (get/post/postObject/requestPost...). Both methods
 * are called on the thread of OkHttpUtils' Handler: onSuccess with the response body (the whole
 * envelope JSON, or raw HTML for the page endpoints), onFailure with the error text of a network
 * error or a non-2xx response.
 */
public abstract class YwxOkhttpCallback {

    protected abstract void onSuccess(Call call, String body);

    protected abstract void onFailure(Call call, String msg);
}
