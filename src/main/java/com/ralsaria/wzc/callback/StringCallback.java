/*
 * string() reads the whole body into memory and closes it, so this suits small replies rather than
 * downloads.
 */
package com.ralsaria.wzc.callback;

import okhttp3.Response;

/**
 * Hands the whole response body to onResponse as a string.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
