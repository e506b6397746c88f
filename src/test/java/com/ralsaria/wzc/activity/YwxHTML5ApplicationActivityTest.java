/*
 * Runs the Cordova-based H5 screen and calls its native plugin the way page scripts do, through
 * the bridge object the WebView exposes. Each answer is read from the last JavaScript the host
 * evaluated. Every test opens one page with open, which keeps the activity in h5, and call, page
 * and started all work on that activity. Answers take Cordova's callbackFromNative form: the
 * callback id, a success flag, a status, the argument array and a keep-callback flag. Actions that
 * start screens are checked through the recorded intents, and some of those screens are then built
 * to check what they show. Actions that open dialogs are checked by acting on the dialog and
 * reading the answer that follows.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.fragments.identity.IdentityTest;
import com.ralsaria.wzc.utils.CacheUtil;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 app: its pages call the native plugin through the Cordova bridge (_cordovaNative.exec). */
public class YwxHTML5ApplicationActivityTest extends AppTest {
    /**
     * Set by open and read by every helper, so open must run before call, page or started.
     */
    private YwxHTML5ApplicationActivity h5;
    /**
     * Counts calls within one test. JUnit builds a new test instance for each test, so the first
     * call of each test gets the id YwxPlugin1, which the getCookie answer below expects.
     */
    private int calls;

    private YwxHTML5ApplicationActivity open(String url) {
        // The url extra is passed as given; the first test shows a relative one being joined to
        // the wzc.h5 address with a slash.
        Intent intent = new Intent(app(), YwxHTML5ApplicationActivity.class).putExtra("url", url);
        h5 = Robolectric.buildActivity(YwxHTML5ApplicationActivity.class, intent).setup().get();
        return h5;
    }

    private WebView page() {
        // The WebView is taken to be the first child of the content view.
        return (WebView) ((ViewGroup) h5.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The page calls cordova.exec(service, action, args): returns the script the answer runs in the page. */
    private String call(String service, String action, String argsJson) {
        // The bridge is the object registered under _cordovaNative, the same name the page script
        // calls.
        CordovaWebView.Bridge bridge = (CordovaWebView.Bridge) shadowOf(page()).getJavascriptInterface("_cordovaNative");
        String callbackId = service + (++calls);
        // The last evaluated script is saved before the call, because a call that answers nothing
        // leaves the previous answer in place.
        String before = shadowOf(page()).getLastEvaluatedJavascript();
        bridge.exec(service, action, callbackId, argsJson);
        // settle lets answers that arrive on a later main-looper step, or after a backend call,
        // reach the page.
        settle();
        String js = shadowOf(page()).getLastEvaluatedJavascript();
        // An unchanged script means no answer and is reported as null. The counter keeps every
        // callback id different, so a real answer never equals the one before it.
        if (js != null && js.equals(before)) {
            js = null;
        }
        // Any answer must name this call's callback id in quotes, so an answer meant for an
        // earlier call fails here.
        assertTrue(action + " answers its own call: " + js, js == null || js.contains("\"" + callbackId + "\""));
        return js;
    }

    private Intent started() {
        return started(h5);
    }

    private static Intent started(android.app.Activity host) {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void thePageReadsTheAppStateThroughThePlugin() throws Exception {
        StandInCustomer.loggedIn(backend, app());
        open("paySuccess?orderId=77");
        assertEquals(System.getProperty("wzc.h5") + "/paySuccess?orderId=77", shadowOf(page()).getLastLoadedUrl());

        String cookie = CacheUtil.getInstance().getCookie(app());
        // The cookie stored for the logged-in customer comes back as the only argument.
        assertEquals("cordova.callbackFromNative(\"YwxPlugin1\",true,1,[\"" + cookie + "\"],false);", call("YwxPlugin", "getCookie", "[]"));
        assertTrue(call("YwxPlugin", "getPhoneType", "[]").contains(",true,1,[3]"));
        assertTrue("WeChat is not installed", call("YwxPlugin", "getWeChatState", "[]").contains(",true,1,[\"0\"]"));
        // Unknown actions and unknown services both answer with a failure and a message naming
        // them, rather than with silence.
        assertTrue(call("YwxPlugin", "fly", "[]").contains(",false,9,[\"Invalid action: fly\"]"));
        assertTrue(call("Camera", "takePicture", "[]").contains(",false,9,[\"Class not found: Camera\"]"));
    }

    @Test
    public void thePageOpensTheAppsScreens() throws Exception {
        StandInCustomer.loggedIn(backend, app());
        StandInCustomer.companyInfoLoaded(app());
        // Here the full address is passed, unlike the relative one above.
        open(System.getProperty("wzc.h5") + "/activity/weekend");

        call("YwxPlugin", "nativeContactCustomerService", "[]");
        Intent service = started();
        assertEquals(CustomerServiceSystemActivity.class.getName(), service.getComponent().getClassName());
        CustomerServiceSystemActivity chat = Robolectric.buildActivity(CustomerServiceSystemActivity.class, service).setup().get();
        assertEquals("在线客服", ((android.widget.TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(System.getProperty("wzc.backend") + "/h5/service", shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl());

        call("YwxPlugin", "accountRegulation", "[]");
        WebViewActivity rules = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
        String url = shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/files/jjgz.html", url);
        String html = new String(java.nio.file.Files.readAllBytes(new File("src/main/assets/files/jjgz.html").toPath()), "UTF-8");
        // The asset opened through the app's AssetManager must match the file under
        // src/main/assets once both are decoded, so the page shown is the one kept in the sources.
        assertEquals(html, new String(app().getAssets().open(url.substring("file:///android_asset/".length())).readAllBytes(), "UTF-8"));
        assertTrue(html.contains("<h3>计价规则</h3>") && html.contains("按分钟和公里计费") && html.contains("按天计费") && html.contains("超时"));
        call("YwxPlugin", "loadUrlWithH5", "[\"" + System.getProperty("wzc.h5") + "/activity/spring\"]");
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动详情", page.getStringExtra("title"));
        assertEquals(System.getProperty("wzc.h5") + "/activity/spring", page.getStringExtra("url"));

        // approve takes an index: 2 starts identity authentication carrying that index, 3 starts
        // the face check and 4 starts the deposit payment screen.
        call("YwxPlugin", "approve", "[\"2\"]");
        Intent approve = started();
        assertEquals(IdentityAuthenticationActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals("2", approve.getStringExtra("index"));
        call("YwxPlugin", "approve", "[\"3\"]");
        assertEquals(FaceActivity.class.getName(), started().getComponent().getClassName());
        // The second argument decides the deposit-free row, where 1 shows it and 0 hides it; the
        // order id passes through, and the type extra is 6.
        call("YwxPlugin", "depositPay", "[\"9001\",\"1\"]");
        Intent deposit = started();
        assertEquals("9001", deposit.getStringExtra("orderId"));
        assertEquals("6", deposit.getStringExtra("type"));
        PaymentDepositActivity pay = Robolectric.buildActivity(PaymentDepositActivity.class, deposit).setup().get();
        settle();
        assertEquals("5000.0元", ((android.widget.TextView) pay.findViewById(R.id.tv_deposit_amount)).getText().toString());
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.ll_deposit_free).getVisibility());
        call("YwxPlugin", "depositPay", "[\"9001\",\"0\"]");
        pay = Robolectric.buildActivity(PaymentDepositActivity.class, started()).setup().get();
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.ll_deposit_free).getVisibility());
        call("YwxPlugin", "approve", "[\"4\"]");
        pay = Robolectric.buildActivity(PaymentDepositActivity.class, started()).setup().get();
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.ll_deposit_free).getVisibility());

        List<Intent> shared = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shared.add(intent);
            }
        }, new IntentFilter("fragment_homeusingCar"));
        call("YwxPlugin", "shareActivity", "[{\"name\":\"春季特惠\",\"img\":\"a.png\",\"campaignId\":\"c1\",\"csuId\":\"s1\"}]");
        // LocalBroadcastManager delivers through a handler on the main looper, so the looper is
        // idled before the receiver's list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shared.size());
        assertEquals("春季特惠", shared.get(0).getStringExtra("name"));
        assertEquals("c1", shared.get(0).getStringExtra("campaignId"));

        call("YwxPlugin", "login", "[]");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // login drops the stored session as well as starting the login screen.
        assertEquals("the page's session is dropped", "", CacheUtil.getInstance().getCookie(app()));
        call("YwxPlugin", "back", "[]");
        assertTrue(h5.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndLeavesThePage() throws Exception {
        StandInCustomer.loggedIn(backend, app());
        open("mine");
        call("YwxPlugin", "logout", "[]");
        // logout both clears the cookie and finishes the screen.
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
        assertTrue(h5.isFinishing());
    }

    @Test
    public void paymentsStayUnpaidUntilThePayAppPays() throws Exception {
        StandInCustomer.loggedIn(backend, app());
        open("pay");

        // A missing payment argument still answers with success, carrying the message text as its
        // argument rather than reporting a failure.
        assertTrue(call("YwxPlugin", "aliPay", "[]").contains(",true,1,[\"支付参数不能为空\"]"));
        // The argument is a JSON string inside the JSON array, hence the escaped quotes, and the
        // answer carries a resultStatus field.
        String answer = call("YwxPlugin", "aliPay", "[\"{\\\"orderSignInfo\\\":{\\\"orderSignInfo\\\":\\\"out_trade_no=P1\\\"}}\"]");
        assertTrue(answer, answer.contains("\"resultStatus\":\"6001\""));
        answer = call("YwxPlugin", "aliRecharge", "[\"out_trade_no=R1\"]");
        assertTrue(answer, answer.contains("\"resultStatus\":\"6001\""));

        call("YwxPlugin", "wechatPay", "[\"{\\\"orderSignInfo\\\":{\\\"prepayId\\\":\\\"wx1\\\",\\\"partnerId\\\":\\\"p\\\"}}\"]");
        // No activity is recorded for the WeChat payment here.
        assertEquals("WeChat is not installed: no page opens", null, started());

        call("YwxPlugin", "zhifubaoMianYa", "[]");
        settle();
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        // payYaJin opens a sheet showing the amount. Choosing the Alipay row and paying sends an
        // order request, whose consumType is read back from the backend.
        call("YwxPlugin", "payYaJin", "[\"500\"]");
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("500", ((android.widget.TextView) sheet.findViewById(R.id.tv_money)).getText().toString());
        sheet.findViewById(R.id.rl_alipay).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        settle();
        assertEquals("16", backend.lastRequest("/payment/ali/createOrderByApp").get("consumType"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageShowsTheAppsDialogs() {
        open("car");
        // The reminder action answers nothing until the dialog's button is pressed, and the answer
        // then carries 1.
        assertEquals("no answer before the user does", null, call("YwxPlugin", "showYCTXDialog", "[]"));
        android.app.Dialog remind = ShadowDialog.getLatestDialog();
        assertEquals("用车提醒", ((android.widget.TextView) remind.findViewById(R.id.dialog_tittle)).getText().toString());
        remind.findViewById(R.id.tv_know).performClick();
        settle();
        assertTrue(shadowOf(page()).getLastEvaluatedJavascript().contains(",true,1,[\"1\"]"));

        call("YwxPlugin", "showCalendarDialog", "[{\"dayPriceItemList\":[{\"dayStr\":\"2026-12-20\",\"dayPrice\":199}]}]");
        // The calendar opens as a new dialog, not the reminder shown again.
        assertTrue(ShadowDialog.getLatestDialog() != remind);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theHostAnswersTheLocatedCityTheServicePhoneAndAPhoto() throws Exception {
        IdentityTest.freshFileProvider();
        HomeRun.allowLocation(app());
        HomeActivity home = HomeRun.startFromSplash(app());
        settle();
        // The home and Me screens are run first; the city id and service phone asked for below are
        // expected once they have loaded.
        home.findViewById(R.id.rl_me).performClick();
        Robolectric.buildActivity(MeActivity.class, started(home)).setup();
        settle();
        open("approve");
        assertTrue(call("YwxPlugin", "getCityId", "[]").contains(",true,1,[\"310100\"]"));
        call("YwxPlugin", "phoneContactCustomerService", "[]");
        assertEquals("tel:400-800-1234", started(h5).getDataString());

        // getPicture first shows a choice sheet and answers only after a photo arrives.
        assertEquals("no answer before a photo is chosen", null, call("YwxPlugin", "getPicture", "[]"));
        IdentityTest.choices().findViewById(R.id.camera).performClick();
        IdentityTest.allow(h5, Manifest.permission.CAMERA);
        Intent camera = started(h5);
        // The camera intent's EXTRA_OUTPUT uri names the target file by its last path segment. The
        // test writes the photo into the cache directory under that name before returning
        // RESULT_OK.
        File photo = new File(app().getCacheDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        IdentityTest.photo(photo);
        shadowOf(h5).receiveResult(camera, Activity.RESULT_OK, new Intent());
        settle();
        // The answer carries the file path quoted as a JSON string.
        assertTrue(shadowOf(page()).getLastEvaluatedJavascript().contains(",true,1,[" + org.json.JSONObject.quote(photo.getPath()) + "]"));
    }

    @Test
    public void thePageUploadsAnIdPhoto() throws Exception {
        StandInCustomer.loggedIn(backend, app());
        open("approve");
        File photo = new File(app().getCacheDir(), "id.jpg");
        // Four bytes starting with the JPEG start marker make the upload, and their count is
        // checked on the server at the end.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 7});
        String answer = call("YwxPlugin", "uploadPicture", "[{\"filePath\":\"" + photo.getPath() + "\",\"type\":\"1\"}]");
        assertTrue(answer, answer.contains(",true,1,[") && answer.contains("relativePath"));
        // The answer's argument array holds one JSON string, which is parsed again to reach
        // data[0].relativePath.
        String path = new com.google.gson.JsonParser().parse(new org.json.JSONArray(answer.substring(answer.indexOf('['), answer.lastIndexOf(']') + 1)).getString(0))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("relativePath").getAsString();
        // Fetching that path under /files from the backend must return four bytes, which shows the
        // upload stored the whole file.
        okhttp3.Response stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(System.getProperty("wzc.backend") + "/files" + path).build()).execute();
        assertEquals(4, stored.body().bytes().length);
    }
}
