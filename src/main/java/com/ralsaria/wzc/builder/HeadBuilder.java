/*
 * Reuses GetBuilder's query building and only swaps the method, so the reply carries headers but
 * no body.
 */
package com.ralsaria.wzc.builder;

import okhttp3.Request;

/**
 * HEAD request, with the parameters in the query like GET.
 */
public class HeadBuilder extends GetBuilder {
    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.head().build();
    }
}
