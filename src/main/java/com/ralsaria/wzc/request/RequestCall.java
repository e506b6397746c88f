/*
 * Holds a built request until it is sent: getCall turns it into an OkHttp Call on first use, and
 * execute hands this object and a callback to OkHttpUtils.
 */
package com.ralsaria.wzc.request;

import com.ralsaria.wzc.callback.Callback;
import com.ralsaria.wzc.http.OkHttpUtils;

import okhttp3.Call;

/**
 * What a builder's build() returns: the request and, once asked for, its call on the builder
 * API's client (OkHttpUtils.getInstances()).
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private Call call;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public Call getCall() {
        // The Call is made once and then reused; OkHttp lets a Call run only once, so sending the
        // same request again needs a new RequestCall.
        if (call == null) {
            call = OkHttpUtils.getInstances().getOkHttpClient().newCall(okHttpRequest.getRequest());
        }
        return call;
    }

    /**
     * Sends the request; the result goes to the callback on the main thread.
     */
    public void execute(Callback callback) {
        OkHttpUtils.getInstances().execute(this, callback);
    }
}
