/*
 * Follows account deletion from the settings screen through the confirmation dialog to the SMS
 * code screen. It then checks that the right code deletes the account and ends the session, while
 * a wrong code keeps the account. confirmDeletion logs the user in, then reaches each screen by
 * building the activity the previous one started from its captured intent. Along the way it checks
 * the masked phone on the deletion screen and on the SMS screen.
 */
package com.ralsaria.wzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.activity.me.MeActivityTest;
import com.ralsaria.wzc.activity.me.SetActivity;
import com.ralsaria.wzc.activity.me.SetActivityTest;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogoutActivityTest extends AppTest {

    /** Settings → delete account → confirm: the SMS code screen the check leads to, its code sent. */
    private static SMSCodeActivity confirmDeletion(String phone) {
        Login.as(backend, app(), phone);
        SetActivity set = SetActivityTest.openSettings();
        labelled(set, "注销账号").performClick();
        // Robolectric records started activities without launching them, so each next screen is
        // built from the intent the previous one started.
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        assertTrue(shows(logout, "将 138*****12 所绑定的账户注销"));
        labelled(logout, "申请注销").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认注销账号", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.ok_bt).performClick();
        settle();
        Intent next = shadowOf(logout).getNextStartedActivity();
        // The phone reaches the SMS screen as the "phone" extra; the code is sent to it once the
        // screen is set up and settled.
        assertEquals(phone, next.getStringExtra("phone"));
        SMSCodeActivity sms = Robolectric.buildActivity(SMSCodeActivity.class, next).setup().get();
        settle();
        assertTrue(shows(sms, "已向 138*****12 发送短信验证码"));
        return sms;
    }

    private static void enterCode(SMSCodeActivity sms, String code) {
        ViewGroup phoneCode = sms.findViewById(R.id.phoneCode);
        ((EditText) phoneCode.getChildAt(1)).setText(code);
        settle();
    }

    @Test
    public void theSmsCodeDeletesTheAccountClearsTheLoginAndGoesHome() {
        SMSCodeActivity sms = confirmDeletion("13800000012");
        enterCode(sms, backend.store().smsCode("13800000012"));
        assertEquals("提交注销申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        // the account is gone: the next screen's request ends the stored session
        MeActivity me = MeActivityTest.openMe();
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
        assertTrue(shows(me, "登录/注册"));
    }

    @Test
    public void aWrongCodeKeepsTheAccount() {
        SMSCodeActivity sms = confirmDeletion("13800000012");
        String code = backend.store().smsCode("13800000012");
        // Chooses a code that always differs from the real one: "0000", unless the real code is
        // "0000", in which case "1111".
        enterCode(sms, code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sms).getNextStartedActivity());
        // The me screen still shows the phone, so the session and the account both survived the
        // wrong code.
        assertTrue(shows(MeActivityTest.openMe(), "13800000012"));
    }
}
