package com.megvii.meglive_sdk.datapoint;

import com.megvii.meglive_sdk.bean.UploadTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/** Stand-in for MegLive's UploadRunnable: posts one data point (JSON) to the upload address with the token. */
class UploadRunnable implements Runnable {
    private final String url;
    private final String params;
    private final String token;

    UploadRunnable(UploadTask task, String url, String params, String token) {
        this.url = url;
        this.params = params;
        this.token = token;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("token", token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.getBytes(Charset.forName("UTF-8")));
            }
            LogUtil.log("buriedPoint: upload", connection.getResponseCode() + " " + url);
            connection.disconnect();
        } catch (IOException e) {
            LogUtil.log("buriedPoint: upload", e.toString());
        }
    }
}
