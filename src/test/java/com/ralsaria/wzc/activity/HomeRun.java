/*
 * Helpers shared by the home screen tests. One group starts the app as a launch would.
 * freshProcess resets static tab and panel fields, and startFromSplash sets the install flag, runs
 * YwxSplashActivity for three seconds of main looper time and builds HomeActivity from the intent
 * it started. book, realTime and map reach into its fragments. The other group talks to the
 * backend over plain OkHttp. form and post build form requests, and call sends them to wzc.backend
 * plus /app with an optional token header, failing the test unless the status code is ic0001.
 * login, verify and upload chain those calls to sign a phone in and pass its reviews.
 */
package com.ralsaria.wzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.HomeVM;
import com.ralsaria.wzc.backend.BackendServer;
import com.ralsaria.wzc.fragments.BookFragment;
import com.ralsaria.wzc.fragments.BookVM;
import com.ralsaria.wzc.fragments.RealTimeFragment;
import com.ralsaria.wzc.fragments.RealTimeVM;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.PreferencesUtil;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as a run reaches it: started the way the splash screen starts it (a later
 * launch, the privacy terms already agreed), its two tabs and their maps, and a user signed up and
 * logged in through the backend stand-in's own endpoints, stored the way LoginVM stores a login.
 */
public final class HomeRun {
    /**
     * One client serves every call. Calls run synchronously on the test thread through execute().
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private HomeRun() {
    }

    /** A fresh process: the home screen's static tab and panel states start over. */
    public static void freshProcess() {
        // These static fields outlive an activity within the same JVM. Without this reset, a test
        // would start on whatever tab or panel the last one left.
        HomeVM.tabType = "book";
        BookVM.viewStatus = "home";
        RealTimeVM.viewStatus = "btn";
    }

    /** The user has allowed the location permission when the system asked. */
    public static void allowLocation(Context context) {
        shadowOf((android.app.Application) context.getApplicationContext())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Starts the launcher screen, lets its timer run and starts what it starts: the home screen. */
    public static HomeActivity startFromSplash(Context context) {
        freshProcess();
        // first_install is set true so the splash screen takes the later-launch path the class
        // comment describes.
        PreferencesUtil.saveBoolean(context, "first_install", true);
        YwxSplashActivity splash = Robolectric.buildActivity(YwxSplashActivity.class).setup().get();
        // Three seconds of looper time is what the splash timer is given. If it fired later, no
        // intent would have been started yet and the next line would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // HomeActivity is built from the splash's own intent, so it gets exactly the extras the
        // splash sends.
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    public static BookFragment book(HomeActivity home) {
        // Relies on fragment order in the manager: index 0 is the booking tab and 1 the real-time
        // tab, and the cast fails if that order changes.
        return (BookFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    public static RealTimeFragment realTime(HomeActivity home) {
        return (RealTimeFragment) home.getSupportFragmentManager().getFragments().get(1);
    }

    /** The AMap of a tab's map view. */
    public static AMap map(Fragment tab) {
        // The fragment's view must already exist, so this only works after the home screen has
        // been set up.
        return ((MapView) tab.getView().findViewById(R.id.home_map)).getMap();
    }

    // ------------------------------------------------------------------ the backend stand-in

    /** Form fields from name/value pairs. */
    public static Map<String, String> form(String... pairs) {
        Map<String, String> form = new LinkedHashMap<>();
        // Pairs are read two at a time: form("phone", "138…", "source", "1") gives {phone=138…,
        // source=1}. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        // LinkedHashMap keeps the fields in the order given.
        for (int i = 0; i < pairs.length; i += 2) {
            form.put(pairs[i], pairs[i + 1]);
        }
        return form;
    }

    /** Posts a form to the app's API base as the app does, with the session token if given. */
    public static JsonObject post(String path, Map<String, String> form, String token) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return call(path, body.build(), token);
    }

    private static JsonObject call(String path, RequestBody body, String token) {
        Request.Builder request = new Request.Builder()
                .url(System.getProperty("wzc.backend") + "/app" + path).post(body);
        // A null token sends no header, which getCode and newFastLogin need because no session
        // exists yet.
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body must be a JSON object; anything else makes the parser or getAsJsonObject
            // throw.
            JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // Any status code other than ic0001 fails the test, with the path and the whole answer
            // in the message.
            assertEquals(path + ": " + json, "ic0001", json.getAsJsonObject("status").get("code").getAsString());
            return json;
        } catch (IOException e) {
            // IO failures become an AssertionError, so callers need no throws clause.
            throw new AssertionError(path, e);
        }
    }

    /**
     * Signs the phone up (or in) with the SMS code the stand-in sent, and stores the session as
     * LoginVM#phoneLogin does. Returns the session token.
     */
    public static String login(Context context, BackendServer backend, String phone) {
        post("/v1/appUser/getCode", form("phone", phone), null);
        JsonObject user = post("/user/newFastLogin", form("phone", phone,
                "validCode", backend.store().smsCode(phone), "source", "1"), null).getAsJsonObject("data");
        // loginToken goes into the cookie and loginToken2 under "token". loginToken is also what
        // the method returns for later calls.
        CacheUtil.getInstance().saveCookie(context, user.get("loginToken").getAsString());
        CacheUtil.getInstance().saveString(context, "token", user.get("loginToken2").getAsString());
        return user.get("loginToken").getAsString();
    }

    /** Passes the ID card and driving licence reviews: uploads both sides of each and submits them. */
    public static void verify(String token) {
        // Each of the four pictures is its own upload, and the returned paths fill the review
        // forms.
        post("/user/center/idCardUpload", form("type", "1",
                "idCardPic", upload(token), "idCardPic2", upload(token)), token);
        post("/user/center/idCardUpload", form("type", "2",
                "dlPic", upload(token), "dlPic2", upload(token), "driveArchivesNumber", "330100123456"), token);
    }

    private static String upload(String token) {
        // A tiny fixed body sent as image/jpeg under the part name "file".
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "photo.jpg", photo).build();
        JsonObject answer = call("/file/uploadPicture", body, token);
        // The first entry of the data array carries relativePath, which must start with /upload/
        // and is what the forms send.
        String path = answer.getAsJsonArray("data").get(0).getAsJsonObject().get("relativePath").getAsString();
        assertTrue(path.startsWith("/upload/"));
        return path;
    }
}
