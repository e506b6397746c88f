/*
 * Immutable pair of a built OkHttp Request and the int id the builder gave it, both fixed at
 * construction; RequestCall reads the request from it to make its Call.
 */
package com.ralsaria.wzc.request;

import okhttp3.Request;

/**
 * A request made by one of the builders, with the id that the builder API passes to every
 * callback method.
 */
public class OkHttpRequest {
    private final Request request;
    private final int id;

    public OkHttpRequest(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Request getRequest() {
        return request;
    }
}
