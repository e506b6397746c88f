/*
 * The body shape is chosen at build time by whether any file was added. With no files it is a
 * url-encoded form. Otherwise it is a multipart form with the parameters first, then one part per
 * file in the order added, each part's content type guessed from its filename.
 */
package com.ralsaria.wzc.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of the parameters as a form; with files added it becomes a multipart form holding the
 * parameters and one part per file.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    protected final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return builder.post(form.build()).build();
        }
        // MultipartBody defaults to multipart/mixed, so the type is set to form-data for servers
        // that read form fields.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        for (FileInput input : files) {
            multipart.addFormDataPart(input.key, input.filename,
                    RequestBody.create(input.mediaType(), input.file));
        }
        return builder.post(multipart.build()).build();
    }

    static class FileInput {
        /**
         * key is the form field name of the file's part.
         */
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }

        MediaType mediaType() {
            // The guess uses the filename's extension, so "a.jpg" gives image/jpeg. An unknown
            // extension yields null and falls back to a generic binary type.
            String type = URLConnection.guessContentTypeFromName(filename);
            return MediaType.parse(type == null ? "application/octet-stream" : type);
        }
    }
}
