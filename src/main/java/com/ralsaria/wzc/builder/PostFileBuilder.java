/*
 * Extends PostFormBuilder only to reuse addFile, and the content type is guessed from the file's
 * name.
 */
package com.ralsaria.wzc.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST whose whole body is the (first) added file; the parameters are not sent.
 */
public class PostFileBuilder extends PostFormBuilder {
    @Override
    protected Request buildRequest(Request.Builder builder) {
        if (files.isEmpty()) {
            throw new IllegalArgumentException("PostFileBuilder needs a file");
        }
        // Any files added after the first are ignored.
        FileInput input = files.get(0);
        return builder.post(RequestBody.create(input.mediaType(), input.file)).build();
    }
}
