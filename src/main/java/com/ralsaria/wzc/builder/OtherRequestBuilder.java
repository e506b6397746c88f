/*
 * The method string is passed to OkHttp as given. The parameters always become a form body, even
 * an empty one, because OkHttp requires a body for PUT and PATCH.
 */
package com.ralsaria.wzc.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * PUT, DELETE or PATCH (OkHttpUtils.METHOD) with the parameters as a form body.
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return builder.method(method, form.build()).build();
    }
}
