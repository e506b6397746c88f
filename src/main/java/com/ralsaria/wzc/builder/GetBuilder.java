/*
 * Overrides buildUrl so the base class puts the URL with its parameters into the request, then
 * marks the request as a bodyless GET.
 */
package com.ralsaria.wzc.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request; the parameters are appended to the URL's query, encoded.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected String buildUrl() {
        // HttpUrl.get throws IllegalArgumentException when url is not a well-formed http or https
        // URL, before any request exists.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return urlBuilder.build().toString();
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.get().build();
    }
}
