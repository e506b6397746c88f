/*
 * Gives the me-screen tests three kinds of help: setting up a logged-in account, calling the
 * backend directly, and finding views by the words they show. as() and verify() both go through
 * call(), which uses one shared HTTP client. call() addresses the backend under /app at the base
 * URL held in the system property "wzc.backend", and sends a session as a JSESSIONID cookie.
 * labelled, shows and field search from the activity window's decor view, so they see only views
 * attached to that window and not views in dialogs, which have their own windows.
 */
package com.ralsaria.wzc.activity.me;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsaria.wzc.backend.BackendServer;
import com.ralsaria.wzc.utils.CacheUtil;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * For tests of screens that need a logged-in user: the account is made through the stand-in's own
 * SMS-login endpoints and the two tokens are stored where LoginVM#phoneLogin stores them. Also finds
 * what a user sees and taps by its words, since the bound views carry no ids.
 */
public final class Login {
    /**
     * One client is shared by every call. An OkHttp client keeps its own connection pool and
     * threads, so reusing it avoids a new pool per request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Login() {
    }

    /** Logs the phone in and returns its session token (the cookie the app sends). */
    public static String as(BackendServer backend, Context context, String phone) {
        // Asks for a code first so the backend stores one for this phone. The login request that
        // follows reads that code back from the backend's store.
        call("/v1/appUser/getCode?phone=" + phone, null, null);
        JsonObject data = call("/user/newFastLogin", null, new FormBody.Builder().add("phone", phone)
                .add("validCode", backend.store().smsCode(phone)).build()).getAsJsonObject("data");
        // Two tokens come back. loginToken becomes the cookie and loginToken2 is saved under the
        // key "token", and only the first is returned to the caller.
        CacheUtil.getInstance().saveCookie(context, data.get("loginToken").getAsString());
        CacheUtil.getInstance().saveString(context, "token", data.get("loginToken2").getAsString());
        return data.get("loginToken").getAsString();
    }

    /** Calls the stand-in as the app would (an endpoint path under /app) and returns the answer. */
    public static JsonObject call(String path, String token, RequestBody body) {
        // The base URL is read on every call. If the property is unset, the concatenation starts
        // with "null" and the request fails.
        Request.Builder request = new Request.Builder().url(System.getProperty("wzc.backend") + "/app" + path);
        if (token != null) {
            request.header("Cookie", "JSESSIONID=" + token);
        }
        // Without a body the builder keeps its default GET. With a body it sends a POST.
        if (body != null) {
            request.post(body);
        }
        // try-with-resources closes the response. Any failure, including a body that is not a JSON
        // object, is rethrown with the path as its message.
        try (okhttp3.Response response = CLIENT.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** Passes the ID card (type "1") or the electronic driving licence (type "7") through the stand-in. */
    public static void verify(String token, String type) {
        // Type "1" uploads two pictures and any other type uploads one. The stored path of each
        // upload becomes the form field of the same name.
        String[] fields = type.equals("1") ? new String[]{"idCardPic", "idCardPic2"} : new String[]{"dlPic"};
        FormBody.Builder form = new FormBody.Builder().add("type", type);
        for (String field : fields) {
            MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", type)
                    .addFormDataPart("file", field + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                    .build();
            // The upload answer is a data array whose first entry carries the relativePath that
            // the verification form refers to.
            String path = call("/file/uploadPicture", token, upload).getAsJsonArray("data").get(0).getAsJsonObject()
                    .get("relativePath").getAsString();
            form.add(field, path);
        }
        // Sent only after every picture is uploaded, because the form needs all of their paths.
        call("/user/center/idCardUpload", token, form.build());
    }

    /** The view a tap on this label or description reaches. */
    public static View labelled(Activity activity, String text) {
        // findViewsWithText matches substrings, so showing() narrows the results to an exact match
        // before this climbs to a clickable view.
        View view = showing(activity, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // a tap lands on the nearest view that listens for it
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether the screen shows this text (or description) to the user. */
    public static boolean shows(Activity activity, String text) {
        View view = showing(activity, text);
        // isShown is false if the view or any ancestor is not visible, so text sitting in a hidden
        // tab counts as not shown.
        return view != null && view.isShown();
    }

    /** The input field showing this hint. */
    public static EditText field(Activity activity, String hint) {
        EditText found = field(activity.getWindow().getDecorView(), hint);
        if (found == null) {
            throw new AssertionError("no field hints " + hint);
        }
        return found;
    }

    private static EditText field(View view, String hint) {
        // String.valueOf turns a missing hint into "null", so a field without a hint matches only
        // that literal text.
        if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        // Searches depth-first over children in order, so the first matching field in layout order
        // wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View showing(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Both flags make content descriptions count as well as text. The framework's match is by
        // lowercase substring, hence the exact check below.
        activity.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            // A view matches on its exact content description or, for a text view, its exact text.
            // The first match in search order is returned.
            if (text.contentEquals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }
}
