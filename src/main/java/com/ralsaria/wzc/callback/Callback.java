/*
 * Subclasses choose how a body becomes T. inProgress and onAfter default to doing nothing, so only
 * parsing, error handling and result handling must be written.
 */
package com.ralsaria.wzc.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of the builder API (OkHttpUtils.get()/post()...build().execute(callback)).
 * parseNetworkResponse runs on OkHttp's worker thread; onResponse, onError, onAfter and
 * inProgress are delivered on the main thread through Platform.
 */
public abstract class Callback<T> {

    /**
     * Progress of a response being read, 0..1 of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * A response is parsed only when this accepts it; otherwise OkHttpUtils reports an error.
     */
    public boolean validateReponse(Response response, int id) {
        // By default only 2xx statuses pass; override this to also parse error bodies, such as a
        // JSON reply with a 4xx status.
        return response.isSuccessful();
    }

    /**
     * May throw any exception; it reads the response body, which OkHttp lets be consumed only
     * once.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }

    /**
     * Used when execute gets no callback: the body is discarded and nothing is reported.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
