/*
 * Drives the backend over HTTP with OkHttp to get customers into known states: logged in,
 * verified, holding orders, with a known account. Every request is a GET built by call(), with
 * parameters in the query string and the session token added as a JSESSIONID query parameter.
 * data() unwraps the JSON reply. loggedIn() is the only way to get an instance: it writes the
 * session into CacheUtil so the app under test acts as that customer, and it keeps the token for
 * this object's own later calls.
 */
package com.ralsaria.wzc;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsaria.wzc.backend.BackendServer;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.FileUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A customer made through the backend stand-in's own endpoints (SMS code, login, identity photos
 * and checks, orders), whose session the app holds the way its login stores it.
 */
public final class StandInCustomer {
    /**
     * Seeded from nanoTime modulo 1,000,000, so separate runs start at different phone numbers,
     * and it is shared by all threads so no two customers in one run share a number.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static final OkHttpClient HTTP = new OkHttpClient();

    public final String phone;
    private final String token;

    private StandInCustomer(String phone, String token) {
        this.phone = phone;
        this.token = token;
    }

    /** A new phone number logs in with the SMS code the stand-in sent, and the app keeps the session. */
    public static StandInCustomer loggedIn(BackendServer backend, Context context) throws IOException {
        // "137" plus the counter as eight zero-padded digits: a counter of 42 gives 13700000042,
        // and the modulo keeps it at eight digits if the counter grows past them.
        String phone = String.format("137%08d", NEXT.incrementAndGet() % 100000000);
        // The code must be requested first, because the next line reads it back from the server's
        // store for this phone.
        call("/v1/appUser/getCode", null, "phone", phone);
        JsonObject user = call("/user/newFastLogin", null, "phone", phone,
                "validCode", backend.store().smsCode(phone)).getAsJsonObject();
        // loginToken becomes the app's cookie and loginToken2 its "token" string; the same
        // loginToken is also kept in this object for direct calls.
        CacheUtil.getInstance().saveCookie(context, user.get("loginToken").getAsString());
        CacheUtil.getInstance().saveString(context, "token", user.get("loginToken2").getAsString());
        return new StandInCustomer(phone, user.get("loginToken").getAsString());
    }

    /** Keeps the company information (credit score, pay app ids) as the home screen does at start. */
    public static void companyInfoLoaded(Context context) throws IOException {
        // Sent without a token; the reply is turned into YwxComInfo through Gson and saved to
        // FileUtils.comInfo, where the app reads it.
        JsonElement info = call("/sys/getComInfo", null);
        FileUtils.writeObjectToJsonFile(context, FileUtils.comInfo, new Gson().fromJson(info, YwxComInfo.class));
    }

    /** Passes the ID card and driving licence checks with uploaded photos. */
    public StandInCustomer verified() throws IOException {
        call("/user/center/idCardUpload", token, "type", "1", "idCardPic", upload(), "idCardPic2", upload());
        call("/user/center/idCardUpload", token, "type", "2", "dlPic", upload(), "dlPic2", upload(),
                "driveArchivesNumber", "330100000000");
        return this;
    }

    /** A prepaid time lease order on the first free seeded car: its submit answer (orderId, needPay, payTime...). */
    public JsonObject timeLeaseOrder() throws IOException {
        IOException last = null;
        // Each car is tried in turn and the first accepted submit is returned; if all five fail,
        // the last failure is thrown.
        for (String carId : new String[]{"30001", "30002", "30003", "30004", "30005"}) {
            try {
                return call("/xcx/order/newOrderSubmit", token, "carId", carId).getAsJsonObject();
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    /** A one-day booking of a seeded car model at its station: its submit answer. */
    public JsonObject dayRentBooking() throws IOException {
        // Default offers, tried in this order by the varargs overload.
        return dayRentBooking("501-1001", "502-1001", "503-1002", "501-2001", "502-2002");
    }

    /** A one-day booking of the first of these offers (model-station) that has a free car. */
    public JsonObject dayRentBooking(String... ptsIds) throws IOException {
        IOException last = null;
        for (String ptsId : ptsIds) {
            try {
                // Always asks for comboId "1"; an offer with no free car fails in data() and the
                // next one is tried.
                return call("/cz/newOrderSubmitV2", token, "carId", ptsId, "comboId", "1").getAsJsonObject();
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    /** The order as the stand-in keeps it (its detail answer). */
    public JsonObject order(String orderId) throws IOException {
        return call("/xcx/order/newOrderDetailV2", token, "orderId", orderId).getAsJsonObject();
    }

    /** Cancels the order so that its car is free for other tests. */
    public void cancel(String orderId) throws IOException {
        call("/xcx/order/cancleOrder", token, "orderId", orderId);
    }

    /** The account's balance, deposit and credit status as the stand-in keeps them. */
    public JsonObject account() throws IOException {
        return call("/user/center/userAccountInfo", token).getAsJsonObject();
    }

    /**
     * Uploads a three-byte body labelled as a JPEG and returns the relativePath of the first entry
     * in the reply's data array; each call makes a separate upload.
     */
    private String upload() throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build();
        Request request = new Request.Builder().url(url("/file/uploadPicture", token)).post(body).build();
        return data(request).getAsJsonArray().get(0).getAsJsonObject().get("relativePath").getAsString();
    }

    /**
     * keyValues must alternate key and value; an odd count throws ArrayIndexOutOfBoundsException,
     * and a repeated key keeps only its last value.
     */
    private static JsonElement call(String path, String token, String... keyValues) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        HttpUrl.Builder url = url(path, token).newBuilder();
        params.forEach(url::addQueryParameter);
        // No method is set on the builder, so this is a GET.
        return data(new Request.Builder().url(url.build()).build());
    }

    private static HttpUrl url(String path, String token) {
        // The base address comes from the wzc.backend system property, and every path gets the
        // "/app" prefix.
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("wzc.backend") + "/app" + path).newBuilder();
        if (token != null) {
            url.addQueryParameter("JSESSIONID", token);
        }
        return url.build();
    }

    private static JsonElement data(Request request) throws IOException {
        // try-with-resources closes the response even when the status check throws.
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            JsonObject status = body.getAsJsonObject("status");
            // Only status code "ic0001" counts as success; any other code throws an IOException
            // carrying the request path and the server's msg.
            if (!"ic0001".equals(status.get("code").getAsString())) {
                throw new IOException(request.url().encodedPath() + ": " + status.get("msg").getAsString());
            }
            return body.get("data");
        }
    }
}
