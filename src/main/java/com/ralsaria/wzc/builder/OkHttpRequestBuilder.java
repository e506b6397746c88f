/*
 * url, headers and params are gathered through chained calls. build() then asks the subclass for
 * the final URL and the method and body, and wraps the request in a RequestCall. The self type T
 * keeps chained calls returning the subclass. Changes made after build() do not affect a request
 * that has already been built.
 */
package com.ralsaria.wzc.builder;

import com.ralsaria.wzc.request.OkHttpRequest;
import com.ralsaria.wzc.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Common part of the request builders: the URL, the headers and the parameters; each subclass
 * turns them into its kind of request.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    /**
     * LinkedHashMap keeps insertion order, so headers and parameters go out in the order they were
     * added. Adding a key twice keeps its first position but takes the last value.
     */
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        // A null map is ignored, and new entries merge into earlier ones, with later values
        // winning.
        if (params != null) {
            this.params.putAll(params);
        }
        return (T) this;
    }

    public RequestCall build() {
        // buildUrl runs first, so a subclass's query string is in the URL before the headers and
        // the method are applied.
        Request.Builder builder = new Request.Builder().url(buildUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(new OkHttpRequest(buildRequest(builder), 0));
    }

    protected String buildUrl() {
        return url;
    }

    /**
     * Sets the method and body on a builder that already has the URL and headers.
     */
    protected abstract Request buildRequest(Request.Builder builder);
}
