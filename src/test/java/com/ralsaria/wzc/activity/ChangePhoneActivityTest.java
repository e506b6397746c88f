/*
 * Tests changing the account's phone number from settings. openChangePhone logs in the given phone
 * through Login.as and opens the screen from the settings entry; checkUser fills in old phone,
 * name and ID number, then taps next. A wrong name or old phone is refused with a toast and the
 * screen stays on the first step. Correct details move on to the new-number step, where an SMS
 * code read from the backend store confirms the change. Success shows a dialog, clears the cached
 * cookie and goes home, and the new number can then log in.
 */
package com.ralsaria.wzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.MeActivityTest;
import com.ralsaria.wzc.activity.me.SetActivity;
import com.ralsaria.wzc.activity.me.SetActivityTest;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralsaria.wzc.activity.me.Login.field;
import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePhoneActivityTest extends AppTest {

    private static ChangePhoneActivity openChangePhone(String phone) {
        Login.as(backend, app(), phone);
        SetActivity set = SetActivityTest.openSettings();
        labelled(set, "更换手机号").performClick();
        // The intent the settings screen started is built into the change screen.
        return Robolectric.buildActivity(ChangePhoneActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
    }

    private static void checkUser(ChangePhoneActivity change, String oldPhone, String name) {
        field(change, "请输入原手机号").setText(oldPhone);
        field(change, "请输入姓名").setText(name);
        // The ID number is the same in every case; only the phone and the name vary.
        field(change, "请输入身份证号码").setText("110101199001011234");
        labelled(change, "下一步").performClick();
        // settle runs before the toast or the step is read.
        settle();
    }

    @Test
    public void checkedUserChangesToTheNewNumberAndLogsInWithIt() {
        // the seeded user verified as 张三 with ID 110101199001011234
        ChangePhoneActivity change = openChangePhone("13866660001");
        // Confirms the seeded name is shown before the checks rely on it.
        assertTrue(shows(MeActivityTest.openMe(), "张三"));
        checkUser(change, "13866660001", "李四");
        assertEquals("姓名或身份证号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(change, "下一步"));
        checkUser(change, "13866660001", "张三");
        assertTrue(shows(change, "确认修改"));
        // The name field is gone, showing the first step was replaced rather than added to.
        assertFalse(shows(change, "请输入姓名"));
        // The new-number field starts empty.
        assertEquals("", field(change, "请输入新的手机号").getText().toString());

        field(change, "请输入新的手机号").setText("13900008888");
        labelled(change, "获取验证码").performClick();
        settle();
        assertEquals("验证码发送成功~", ShadowToast.getTextOfLatestToast());
        // The code is read from the backend store for the new number, after the send succeeded.
        field(change, "请输入验证码").setText(backend.store().smsCode("13900008888"));
        labelled(change, "确认修改").performClick();
        settle();

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("更换手机号成功，请使用新手机号重新登录", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        done.findViewById(R.id.ok_bt).performClick();
        Intent home = shadowOf(change).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // An empty cookie shows that the old session was dropped.
        assertEquals("", CacheUtil.getInstance().getCookie(app()));

        // Logging in with the new number and seeing it on the me screen shows the change reached
        // the backend.
        Login.as(backend, app(), "13900008888");
        assertTrue(shows(MeActivityTest.openMe(), "13900008888"));
    }

    @Test
    public void missingOrWrongDetailsAreRefused() {
        ChangePhoneActivity change = openChangePhone("13800009999");
        // An empty name gets its own toast.
        checkUser(change, "13800009999", "");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // A phone other than the logged-in one is refused, and the screen stays on the first step.
        checkUser(change, "13800000000", "张三");
        assertEquals("原手机号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(change, "下一步"));
    }
}
