/*
 * Runs WeChat login end to end against the test backend without WeChat itself. The login screen's
 * button is tapped, and WeChat's reply is imitated by starting WXEntryActivity with a SendAuth
 * response and the extras the SDK reads. One test follows a new account through binding a phone by
 * SMS code and a later login that goes straight through; the other checks that refused or
 * cancelled answers send nothing to the server. Every activity is built through open, which
 * records its controller so the teardown can destroy it.
 */
package com.ralsaria.wzc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.utils.CacheUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login: the login screen's WeChat button and WeChat's answer to WXEntryActivity. */
public class WXEntryActivityTest extends AppTest {
    private static final String PHONE = "13712340001";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Each screen opened is paused, stopped and destroyed after the test, in the order they were
     * opened.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Builds, creates and shows the activity, then settles so its start-up requests have answered
     * before the caller looks at it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    /**
     * What WeChat does after the user answers its authorisation page: it starts the app's
     * WXEntryActivity with the SendAuth response and the message fields the SDK checks.
     */
    private WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "auth_login";
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras, the form the SDK reads back from
        // the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=";
        Intent intent = new Intent(app(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));
        return open(WXEntryActivity.class, intent);
    }

    @Test
    public void aNewWeChatUserBindsAPhoneAndNextTimeLogsInStraightAway() {
        // the login screen's WeChat button: WeChat is not on this phone, so nothing opens
        LoginActivity login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        login.findViewById(R.id.iv_wx).performClick();
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // WeChat answers: this WeChat account has no phone yet, so login opens to bind one
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-5c1d");
        assertEquals("wx-code-5c1d", backend.lastRequest("/v1/weChat/login").get("code"));
        assertTrue(entry.isFinishing());
        Intent bind = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        // The unionid links this WeChat account to the phone bound next; it must reach
        // newFastLogin unchanged.
        String unionid = bind.getStringExtra("unionid");
        assertFalse(unionid.isEmpty());

        LoginActivity binding = open(LoginActivity.class, bind);
        assertEquals("请绑定手机号", ((TextView) binding.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) binding.findViewById(R.id.et_phone)).setText(PHONE);
        binding.findViewById(R.id.tv_refresh_Code).performClick();
        settle();
        ViewGroup boxes = binding.findViewById(R.id.phoneCode);
        // The code field is a group of boxes; each EditText child is given the whole code read
        // from the backend store for this phone.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(backend.store().smsCode(PHONE));
            }
        }
        settle();
        assertEquals(unionid, backend.lastRequest("/user/newFastLogin").get("unionid"));
        assertTrue(binding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());

        // logged out later: the same WeChat account logs in with the bound phone
        CacheUtil.getInstance().removeCookie(app());
        WXEntryActivity again = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-5c1d");
        // The same code is sent again; now the backend finds the bound phone, the fast login goes
        // out with source 99, a cookie is stored and no screen is started.
        Map<String, String> fastLogin = backend.lastRequest("/user/newFastLogin");
        assertEquals("99", fastLogin.get("source"));
        assertEquals(PHONE, fastLogin.get("phone"));
        assertFalse(CacheUtil.getInstance().getCookie(app()).isEmpty());
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aRefusedOrCancelledAuthorisationAsksTheServerNothing() {
        // The last login request before the loop, possibly null; assertSame compares identity, so
        // any new request recorded for that path would fail it.
        Map<String, String> before = backend.lastRequest("/v1/weChat/login");
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            WXEntryActivity entry = weChatAnswers(errCode, "");
            assertNull(shadowOf(entry).getNextStartedActivity());
            assertTrue(entry.isFinishing());
        }
        assertSame(before, backend.lastRequest("/v1/weChat/login"));
        // No session was stored, so the cookie still reads back as an empty string.
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
    }
}
