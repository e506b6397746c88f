/*
 * Tests the SMS login screen. askForCode builds LoginActivity, types a phone, ticks the agreement
 * and asks for a code, and typeCode fills the code boxes with the code the backend stored. The
 * controller is kept in a field so closeLogin can pause, stop and destroy the screen after each
 * test, ending the countdown's timer. A good code must store cookie and token, finish with
 * RESULT_OK, and let a later profile request carry the session. Bad phone numbers or a missing
 * consent must send no code. A wrong code must show the server's message and store nothing.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {
    private static final String PHONE = "13812345678";
    private ActivityController<LoginActivity> login;

    /** Closes the screen as the system would, which stops the code countdown's timer. */
    @After
    public void closeLogin() {
        // The field is null when a test built its own activity without it, as the phone validation
        // test does.
        if (login != null) {
            login.pause().stop().destroy();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** Opens the login screen, types the phone, ticks the agreement and asks for the code. */
    private LoginActivity askForCode(String phone) {
        // Kept in the field so the @After hook can shut this screen down.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        settle();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.ll_check_agree).performClick();
        // settle() after the click lets the code request come back, which switches the screen to
        // the code boxes.
        activity.findViewById(R.id.btn_sms_code).performClick();
        settle();
        return activity;
    }

    /** Types the code into the four code boxes (their number field). */
    private static void typeCode(LoginActivity activity, String code) {
        ViewGroup boxes = activity.findViewById(R.id.phoneCode);
        // Every EditText child gets the whole code, and other children are skipped.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
        // settle() lets the login request the typing sets off come back before the caller checks
        // anything.
        settle();
    }

    @Test
    public void smsLoginStoresTheSessionAndReturnsOk() {
        LoginActivity activity = askForCode(PHONE);
        assertEquals("验证码发送成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入验证码", text(activity, R.id.tv_title));
        assertEquals("验证码已发送至 " + PHONE, text(activity, R.id.tv_title_des));
        assertTrue(shown(activity, R.id.phoneCode));
        // Once the code is sent, the phone field hides and the code boxes show.
        assertFalse(shown(activity, R.id.et_phone));

        typeCode(activity, backend.store().smsCode(PHONE));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String cookie = CacheUtil.getInstance().getCookie(app());
        assertFalse(cookie.isEmpty());
        // Both the cookie and the TOKEN string must be non-empty after a good code.
        assertFalse(CacheUtil.getInstance().getString(app(), CacheUtil.TOKEN).isEmpty());

        // a later request carries the session: the profile, which only a logged-in user gets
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
        settle();
        // The raw body is checked for the success code and the phone number, and the body itself
        // is the failure message.
        assertTrue(answer[0], answer[0].contains("\"code\":\"ic0001\""));
        assertTrue(answer[0], answer[0].contains("\"phoneNum\":\"" + PHONE + "\""));
        // The profile call must leave the stored cookie unchanged.
        assertEquals(cookie, CacheUtil.getInstance().getCookie(app()));
    }

    @Test
    public void anEmptyOrMalformedPhoneOrNoConsentAsksForNoCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        EditText phone = activity.findViewById(R.id.et_phone);
        // The agreement is ticked first, so the only reason left to refuse is the phone number.
        activity.findViewById(R.id.ll_check_agree).performClick();
        // Three refused inputs: empty, ten digits, and eleven digits starting with 12.
        for (String typed : new String[]{"", "1381234567", "12812345678"}) {
            // Reset each round so the assertion sees this round's toast and not an earlier one.
            ShadowToast.reset();
            phone.setText(typed);
            activity.findViewById(R.id.btn_sms_code).performClick();
            settle();
            assertEquals(typed, "请输入有效手机号", ShadowToast.getTextOfLatestToast());
        }

        // A second click unticks the agreement. With a valid phone now, the refusal can only come
        // from consent.
        activity.findViewById(R.id.ll_check_agree).performClick();
        phone.setText(PHONE);
        activity.findViewById(R.id.btn_sms_code).performClick();
        settle();
        assertEquals("请勾选并同意用户协议和隐私策略", ShadowToast.getTextOfLatestToast());

        // No code is stored for either phone, so no code request reached the backend.
        assertNull(backend.store().smsCode("1381234567"));
        assertNull(backend.store().smsCode(PHONE));
        assertTrue(shown(activity, R.id.et_phone));
        assertFalse(shown(activity, R.id.phoneCode));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsTheScreen() {
        LoginActivity activity = askForCode(PHONE);
        // The sent code is read as a number so a different one can be built from it.
        int sent = Integer.parseInt(backend.store().smsCode(PHONE));

        // Adding one modulo 10000 and padding to four digits always gives a different four-digit
        // code: 1234 becomes 1235, and 9999 becomes 0000.
        typeCode(activity, String.format("%04d", (sent + 1) % 10000));

        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An empty cookie shows the failed login stored no session.
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
    }
}
