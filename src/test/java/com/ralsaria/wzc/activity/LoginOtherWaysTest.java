/*
 * Exercises the login screen's routes other than a typed SMS code: carrier one-key login, Alipay
 * authorisation with a one-time phone binding, and the slider captcha that must pass before an SMS
 * code is sent. Every screen comes from openLogin, which records its controller so the @After
 * method can close it. The @After method also clears the queued carrier token and turns the slider
 * setting back off, so each test starts from defaults. Assertions read both the views and the
 * requests the backend recorded. assertLoggedInAs confirms a login by asking the server whose
 * session the stored cookie holds.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.LoginVM;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's ways other than the plain SMS code: one-key, Alipay, and the slider captcha. */
public class LoginOtherWaysTest extends AppTest {
    /** The stand-in server lives as long as the sandbox: each test uses its own phone. */
    private static final String PHONE_ONE_KEY = "13912340001";
    private static final String PHONE_REFUSED = "13912340002";
    private static final String PHONE_ALIPAY = "13912340003";
    private static final String PHONE_SLIDER = "13912340004";
    private static final String PHONE_SLIDER_FAILED = "13912340005";
    /**
     * Controllers of every login screen opened in the current test; teardown closes exactly these,
     * so a test that opens two screens gets both closed.
     */
    private final List<ActivityController<LoginActivity>> opened = new ArrayList<>();

    @After
    public void closeScreensAndStandIns() {
        for (ActivityController<LoginActivity> c : opened) {
            // Pause and stop run before destroy so each screen leaves through the normal lifecycle
            // order rather than being destroyed while resumed.
            c.pause().stop().destroy();
        }
        // The login screen tries one-key login as it opens, so a token left here would log the
        // next test's first screen in at once.
        OneKeyLoginManager.setLoginToken(null);
        backend.setCompanySetting("slidingCaptcha", "0");
    }

    private LoginActivity openLogin() {
        // setup() drives create, start and resume; settle() then runs the queued work, including
        // the one-key attempt the screen makes on opening.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /**
     * Writes the whole code into every EditText child of the code container and skips any other
     * child views; the settle afterwards lets the screen act on the entered code.
     */
    private static void typeCode(LoginActivity activity, String code) {
        ViewGroup boxes = activity.findViewById(R.id.phoneCode);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
        settle();
    }

    /**
     * A login counts only if four things hold: the screen is finishing, its result is RESULT_OK, a
     * cookie is stored, and the server, asked for user info with that cookie, names the expected
     * phone.
     */
    private static void assertLoggedInAs(LoginActivity activity, String phone) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(CacheUtil.getInstance().getCookie(app()).isEmpty());
        // A one-element array because the anonymous callback can only capture effectively final
        // locals; success stores the body and failure stores the message, so a mismatch prints
        // whichever came back.
        String[] answer = new String[1];
        UserService.getInstance().getUserInfo(new HashMap<>(), new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String body) {
                answer[0] = body;
            }

            @Override
            protected void onFailure(Call call, String msg) {
                answer[0] = msg;
            }
        });
        // The request completes only while settle runs queued work; before that answer[0] is still
        // null.
        settle();
        assertTrue(answer[0], answer[0].contains("\"phoneNum\":\"" + phone + "\""));
    }

    @Test
    public void oneKeyLoginCancelledStaysOnSmsThenTheButtonLogsInWithTheCarrierToken() {
        // the carrier page opens with the screen; the user leaves it
        LoginActivity activity = openLogin();
        // With no token queued, the attempt made on opening falls back to the SMS form and leaves
        // no cookie.
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity, R.id.et_phone));
        assertTrue(shown(activity, R.id.btn_auth_login));
        assertEquals("", CacheUtil.getInstance().getCookie(app()));

        // the second time the user signs in on the carrier page with the SIM's number
        OneKeyLoginManager.setLoginToken("cl-token-" + PHONE_ONE_KEY + "-a1b2");
        // The auth button starts another one-key attempt, this time with the token set just above;
        // the test checks that the token reaches /user/loginByLocalMobile unchanged.
        activity.findViewById(R.id.btn_auth_login).performClick();
        settle();

        assertEquals("cl-token-" + PHONE_ONE_KEY + "-a1b2", backend.lastRequest("/user/loginByLocalMobile").get("token"));
        assertLoggedInAs(activity, PHONE_ONE_KEY);
    }

    @Test
    public void aCarrierTokenTheServerRefusesShowsWhyAndKeepsTheScreen() {
        // Set before openLogin so that the attempt made while the screen opens already uses this
        // token.
        OneKeyLoginManager.setLoginToken("cl-token-expired");
        LoginActivity activity = openLogin();

        assertEquals("一键登录失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity, R.id.et_phone));
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
    }

    @Test
    public void alipayNotAuthorisedSaysSoAndKeepsTheScreen() {
        LoginActivity activity = openLogin();
        // Snapshots are taken before the tap and compared by identity afterwards: a different
        // getAuthInfo object proves a new request was made, and the same login object proves no
        // Alipay login request followed.
        Map<String, String> lastAuthInfo = backend.lastRequest("/v1/alipay/getAuthInfo");
        Map<String, String> lastAlipayLogin = backend.lastRequest("/v1/alipay/login");
        // No AuthTask.grantNext here, so the authorisation the tap starts is not granted.
        activity.findViewById(R.id.iv_zfb).performClick();
        settle();

        assertNotSame(lastAuthInfo, backend.lastRequest("/v1/alipay/getAuthInfo"));
        assertEquals("授权登录失败！请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertSame(lastAlipayLogin, backend.lastRequest("/v1/alipay/login"));
        assertFalse(activity.isFinishing());
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
    }

    @Test
    public void alipayAccountBindsAPhoneOnceAndThenLogsInStraightAway() {
        // first time: the Alipay account has no phone yet, so the screen asks for one
        AuthTask.grantNext();
        LoginActivity first = openLogin();
        first.findViewById(R.id.iv_zfb).performClick();
        settle();
        assertFalse(backend.lastRequest("/v1/alipay/login").get("code").isEmpty());
        assertEquals("请绑定手机号", text(first, R.id.tv_title));
        assertTrue(shown(first, R.id.et_phone));
        assertTrue(shown(first, R.id.phoneCode));

        ((EditText) first.findViewById(R.id.et_phone)).setText(PHONE_ALIPAY);
        // This requests a code for the typed phone; the test then reads that code from the backend
        // store instead of from a message.
        first.findViewById(R.id.tv_refresh_Code).performClick();
        settle();
        typeCode(first, backend.store().smsCode(PHONE_ALIPAY));
        // The fast login carries the Alipay user id, which is what ties the account to this phone
        // for the second pass.
        assertFalse(backend.lastRequest("/user/newFastLogin").get("alipayUserid").isEmpty());
        assertLoggedInAs(first, PHONE_ALIPAY);

        // later, logged out: the same Alipay account logs in without a code
        CacheUtil.getInstance().removeCookie(app());
        AuthTask.grantNext();
        LoginActivity second = openLogin();
        second.findViewById(R.id.iv_zfb).performClick();
        settle();
        // No code is typed on this pass: the tap alone produces a fast login that carries the
        // phone bound earlier.
        Map<String, String> login = backend.lastRequest("/user/newFastLogin");
        assertEquals("99", login.get("source"));
        assertEquals(PHONE_ALIPAY, login.get("phone"));
        assertLoggedInAs(second, PHONE_ALIPAY);
    }

    @Test
    public void withTheSliderSwitchedOnTheCodeIsSentOnlyAfterThePagePasses() throws Exception {
        // With the company's slidingCaptcha setting at "1", the SMS button opens the captcha
        // dialog instead of sending a code.
        backend.setCompanySetting("slidingCaptcha", "1");
        LoginActivity activity = openLogin();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE_SLIDER);
        // The agreement is ticked before the tap, so the only thing that can hold back the code is
        // the captcha.
        activity.findViewById(R.id.ll_check_agree).performClick();
        activity.findViewById(R.id.btn_sms_code).performClick();
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.wb);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("TencentCaptcha"));
        // Before the page reports a result, the store holds no code for this phone.
        assertNull(backend.store().smsCode(PHONE_SLIDER));

        // the page's script calls the bridge from the WebView's own thread
        LoginVM bridge = (LoginVM) shadowOf(page).getJavascriptInterface("JS");
        // The thread is joined before settle, so suc has returned and any work it posted is queued
        // before settle runs it.
        Thread js = new Thread(() -> bridge.suc(0, "tkt-9d41", "rnd-52"));
        js.start();
        js.join();
        settle();

        assertFalse(dialog.isShowing());
        // The ticket and randstr handed to suc are forwarded unchanged on the getCode request.
        Map<String, String> sms = backend.lastRequest("/v1/appUser/getCode");
        assertEquals("tkt-9d41", sms.get("ticket"));
        assertEquals("rnd-52", sms.get("randstr"));
        assertNotNull(backend.store().smsCode(PHONE_SLIDER));
        assertEquals("请输入验证码", text(activity, R.id.tv_title));
        assertEquals("验证码发送成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSliderThatDoesNotPassClosesWithoutSendingACode() throws Exception {
        backend.setCompanySetting("slidingCaptcha", "1");
        LoginActivity activity = openLogin();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE_SLIDER_FAILED);
        activity.findViewById(R.id.ll_check_agree).performClick();
        activity.findViewById(R.id.btn_sms_code).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LoginVM bridge = (LoginVM) shadowOf((WebView) dialog.findViewById(R.id.wb)).getJavascriptInterface("JS");

        // A result of 2 with empty ticket and randstr closes the dialog; no code is stored and the
        // phone field stays on screen.
        Thread js = new Thread(() -> bridge.suc(2, "", ""));
        js.start();
        js.join();
        settle();

        assertFalse(dialog.isShowing());
        assertNull(backend.store().smsCode(PHONE_SLIDER_FAILED));
        assertTrue(shown(activity, R.id.et_phone));
    }
}
