/*
 * Shared helpers for booking tests: they set up a user on the backend over HTTP, open the home
 * screen under Robolectric at a chosen device place, and find, tap and lay out views. A test
 * usually calls logIn first, then passIdentityReview or claimCouponBag with the session logIn
 * returned, then openHome, then bookingView, row, shown and tap to drive the screen. Every HTTP
 * helper goes through post, which builds its URL from the wzc.backend system property. The device
 * place that openHome sets is reset after each test, so a test never inherits another test's
 * place.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.utils.CacheUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What the booking tests share: the home screen's booking tab as the app opens it, and the user's taps. */
public abstract class BookingTest extends AppTest {
    /**
     * Runs after every test, so a test that called openHome(place) leaves the next test at the
     * default place.
     */
    @After
    public void deviceBackHome() {
        TakeCarNow.deviceAt(null);
    }

    /**
     * A user of the phone, created through the stand-in's own SMS-login endpoints and stored the way
     * the app's SMS login (LoginVM) stores it; answers the session token.
     */
    protected static String logIn(String phone) throws IOException {
        // The code request has to come first, because the login below sends whatever code the
        // backend store holds for this phone.
        post(null, "/app/v1/appUser/getCode", new FormBody.Builder().add("phone", phone).build());
        JsonObject user = post(null, "/app/user/newFastLogin", new FormBody.Builder().add("phone", phone)
                .add("validCode", backend.store().smsCode(phone)).add("source", "5").build()).getAsJsonObject("data");
        // Both tokens go into the app's cache so that the app's own requests run as this user:
        // loginToken is stored as the cookie, and loginToken2 under the key "token".
        CacheUtil.getInstance().saveCookie(app(), user.get("loginToken").getAsString());
        CacheUtil.getInstance().saveString(app(), "token", user.get("loginToken2").getAsString());
        // The returned value is the same loginToken, which post later sends as the JSESSIONID
        // cookie.
        return user.get("loginToken").getAsString();
    }

    /** The user's ID card and driving licence pass review (photos uploaded, then sent for each). */
    protected static void passIdentityReview(String session) throws IOException {
        // Indexes 0 and 1 fill the type 1 call's idCardPic fields, and 2 and 3 fill the type 2
        // call's dlPic fields.
        String[] pics = new String[4];
        for (int i = 0; i < pics.length; i++) {
            MultipartBody photo = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "card" + i + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                    .build();
            // Only data[0].relativePath of each upload answer is kept; the calls below refer to
            // the photos by that path.
            pics[i] = post(session, "/app/file/uploadPicture", photo).getAsJsonArray("data").get(0).getAsJsonObject()
                    .get("relativePath").getAsString();
        }
        // Type 1 sends the two card pictures and type 2 the two licence pictures; neither answer
        // is checked here.
        post(session, "/app/user/center/idCardUpload", new FormBody.Builder().add("type", "1")
                .add("idCardPic", pics[0]).add("idCardPic2", pics[1]).build());
        post(session, "/app/user/center/idCardUpload", new FormBody.Builder().add("type", "2")
                .add("dlPic", pics[2]).add("dlPic2", pics[3]).build());
    }

    /** The user claims the stand-in's coupon bag (a 20 yuan coupon). */
    protected static void claimCouponBag(String session) throws IOException {
        // actId 8001 picks the bag on the backend. The answer is not checked, so a failed claim
        // only shows up later in the calling test.
        post(session, "/app/v1/activity/v1/receiveCouponBag", new FormBody.Builder().add("actId", "8001").build());
    }

    /**
     * Posts the form or multipart body to the wzc.backend base plus path, adding the session as a
     * JSESSIONID cookie when one is given (null for the calls made before login). The whole body
     * is parsed as a JSON object, so an answer that is not JSON ends in a Gson exception rather
     * than a failed assertion.
     */
    private static JsonObject post(String session, String path, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(System.getProperty("wzc.backend") + path).post(body);
        if (session != null) {
            request.header("Cookie", "JSESSIONID=" + session);
        }
        // try-with-resources closes the response. A new OkHttpClient per call has no cookie jar,
        // so the session travels only in the header set above.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Home on the booking tab as a fresh start of the app, with location allowed and the device at
     * the location stand-in's default place (People's Square, Shanghai).
     */
    protected static HomeActivity openHome() {
        return openHome(null);
    }

    /** As openHome, with the device at the place ("lat,lng,city,cityCode,address"; null for the default). */
    protected static HomeActivity openHome(String place) {
        // The place is set before the activity is built, so it is already in place when the screen
        // starts.
        TakeCarNow.deviceAt(place);
        // Both location permissions are granted before setup, so the screen starts with location
        // allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // settle runs before returning, so callers read the screen after its startup work.
        settle();
        return home;
    }

    /**
     * The booking tab's root view; text, tap and row look for their ids and texts inside it.
     */
    protected static View bookingView(Activity home) {
        return home.findViewById(R.id.booking_info_view);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and answers the screen the tap started. */
    protected static Intent tap(Activity host, View root, int id) {
        root.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent it returns. It answers null when the tap
        // started nothing, and a second call answers the next started screen.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Lays the view out at the size, as the screen would (the host here draws no frames). */
    protected static void layOut(View view, int width, int height) {
        // EXACTLY specs force the given size. A RecyclerView creates no item views until it is
        // measured and laid out, so its rows can't be found without this step.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The view inside root that shows exactly the text. */
    protected static View shown(View root, String text) {
        // findViewsWithText matches any text that contains the search, ignoring case. Each hit is
        // therefore checked for an exact whole match: searching "A" also finds a view showing
        // "AB", and that view is skipped here.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        // Fails with the missing text in the message, instead of handing callers a null.
        throw new AssertionError("nothing shows " + text);
    }

    /** The row of a list that shows the text, laid out as the user sees it. */
    protected static View row(AbsListView list, String text) {
        // populateItems makes the list create its row views, which it would not do without a
        // layout pass.
        shadowOf(list).populateItems();
        // Rows bound through data binding show their texts on the next frame: run it for them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof ViewDataBinding) {
                ((ViewDataBinding) list.getChildAt(i).getTag()).executePendingBindings();
            }
        }
        // The first row containing the text wins, matched by contains rather than exact text. Rows
        // that populateItems did not create are never searched, and null comes back when no row
        // matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
