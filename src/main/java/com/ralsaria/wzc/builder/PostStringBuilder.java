/*
 * The whole params map is serialised to one JSON object body, so every value is sent as a JSON
 * string; headers are unaffected by the body type.
 */
package com.ralsaria.wzc.builder;

import com.ralsaria.wzc.utils.JSONParser;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of the parameters as one JSON string body.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.post(RequestBody.create(JSON, JSONParser.toJson(params))).build();
    }
}
