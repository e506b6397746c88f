/*
 * Drives the backend for one phone number through POSTed forms. It then copies the resulting
 * session into CacheUtil, as the app's login does. login() must run first: it sets the cookie that
 * every later post() sends as a Cookie header. Unlike StandInCustomer, post() returns the whole
 * reply with its status, so callers take "data" out themselves.
 */
package com.ralsaria.wzc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsaria.wzc.backend.BackendServer;
import com.ralsaria.wzc.utils.CacheUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A user made through the backend stand-in's own endpoints (SMS code, login, identity upload,
 * deposit payment), logged in on the device the way the app's SMS login stores it (LoginVM: the
 * cookie and the "token").
 */
public final class StandInUser {
    /**
     * Each user has its own OkHttpClient.
     */
    private final OkHttpClient http = new OkHttpClient();
    private final BackendServer backend;
    private final String phone;
    /**
     * Null until login(); getCode and newFastLogin are sent without a session.
     */
    private String cookie;

    public StandInUser(BackendServer backend, String phone) {
        this.backend = backend;
        this.phone = phone;
    }

    /** Logs the phone in with the SMS code the stand-in sent and stores the session as LoginVM does. */
    public StandInUser login() throws IOException {
        post("/v1/appUser/getCode", new FormBody.Builder().add("phone", phone).build());
        JsonObject user = post("/user/newFastLogin", new FormBody.Builder().add("phone", phone)
                .add("validCode", backend.store().smsCode(phone)).add("source", "1").build()).getAsJsonObject("data");
        cookie = user.get("loginToken").getAsString();
        CacheUtil.getInstance().saveCookie(AppTest.app(), cookie);
        CacheUtil.getInstance().saveString(AppTest.app(), "token", user.get("loginToken2").getAsString());
        return this;
    }

    /** Uploads the ID card and the driving licence photos, which the stand-in passes. */
    public StandInUser verifyIdentity() throws IOException {
        post("/user/center/idCardUpload", new FormBody.Builder().add("type", "1")
                .add("idCardPic", upload()).add("idCardPic2", upload()).build());
        // The licence needs its own upload with type "2"; its archive number differs from
        // StandInCustomer's.
        post("/user/center/idCardUpload", new FormBody.Builder().add("type", "2")
                .add("dlPic", upload()).add("dlPic2", upload()).add("driveArchivesNumber", "330100000001").build());
        return this;
    }

    /** Pays a deposit by WeChat and plays WeChat's paid notice. */
    public StandInUser payDeposit(int amount) throws IOException {
        post("/payment/wechat/createOrderByApp", new FormBody.Builder().add("consumType", "16")
                .add("money", String.valueOf(amount)).build());
        // Confirms the payment the server recorded most recently, so this must directly follow the
        // create call above, with no other payment in between.
        backend.confirmPayment(backend.lastPendingPayment());
        return this;
    }

    /** Takes the car at its station now, paid per use, and opens it: the id of the order in use. */
    public String takeCar(String carId, String stationId) throws IOException {
        // Pick-up and return stations are the same; the orderId is read from the reply's data
        // object.
        String orderId = call("/xcx/order/newOrderSubmitOfPostpaid", "carId", carId, "pickStationId", stationId,
                "returnStationId", stationId, "orderSource", "7", "useBx", "0").getAsJsonObject("data").get("orderId").getAsString();
        // Sent only after the submit succeeded, because it needs the new orderId.
        call("/carControl/openDoor", "orderId", orderId);
        return orderId;
    }

    /** Calls an endpoint as this user with form fields (key, value, ...); fails unless it answers ic0001. */
    public JsonObject call(String path, String... keyValues) throws IOException {
        // keyValues alternate key and value; an odd count throws ArrayIndexOutOfBoundsException,
        // and a repeated key is sent twice.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        return post(path, form.build());
    }

    private String upload() throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build();
        return post("/file/uploadPicture", body).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("relativePath").getAsString();
    }

    private JsonObject post(String path, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(System.getProperty("wzc.backend") + "/app" + path).post(body);
        if (cookie != null) {
            // The session goes in a Cookie header here, not in a query parameter.
            request.header("Cookie", "JSESSIONID=" + cookie);
        }
        String answer = http.newCall(request.build()).execute().body().string();
        JsonObject json = new JsonParser().parse(answer).getAsJsonObject();
        if (!"ic0001".equals(json.getAsJsonObject("status").get("code").getAsString())) {
            // The whole reply text goes into the message, so a failing test shows the server's
            // full answer.
            throw new IOException(path + ": " + answer);
        }
        return json;
    }
}
