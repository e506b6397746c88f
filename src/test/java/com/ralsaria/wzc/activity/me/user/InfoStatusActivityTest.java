/*
 * Follows a user whose ID card is verified but whose licence is not, from the me screen's avatar
 * into the screen that lists each check. The face-registration switch is saved in preferences
 * first, so the face row is listed as a check. Tapping a finished check starts nothing, tapping an
 * unfinished one starts the verification screen with an index naming the step, and the deposit row
 * opens the deposit screen. Raising the backend's verification state to 7 then makes the me screen
 * count the user as verified.
 */
package com.ralsaria.wzc.activity.me.user;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.MyDepositActivity;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.activity.me.MeActivityTest;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoStatusActivityTest extends AppTest {

    @Test
    public void showsEachCheckAndLeadsOnlyUnfinishedOnesToVerification() {
        String token = Login.as(backend, app(), "13800003333");
        // Verification state 1 leaves the ID card done and the other checks undone, as the rows
        // below show.
        Login.verify(token, "1");
        // a company that asks for the face registration (the home screen stores its switch)
        PreferencesUtil.saveString(app(), YwxConstant.appFaceRegist, "1");
        MeActivity me = MeActivityTest.openMe();
        // the me screen counts a user as verified only with both the ID card and the licence
        assertTrue(shows(me, "未认证"));
        labelled(me, "头像").performClick();
        // The avatar tap starts the status screen, which is built from that intent as the app
        // would start it.
        Intent next = shadowOf(me).getNextStartedActivity();
        InfoStatusActivity status = Robolectric.buildActivity(InfoStatusActivity.class, next).setup().get();
        settle();
        assertEquals("已认证", valueOf(status, "身份证认证"));
        assertEquals("未认证", valueOf(status, "驾驶证认证"));
        assertEquals("未缴纳", valueOf(status, "押金"));
        assertEquals("未认证", valueOf(status, "人脸认证"));

        labelled(status, "身份证认证").performClick();
        // No intent means a tap on a finished check starts nothing.
        assertNull(shadowOf(status).getNextStartedActivity());
        labelled(status, "驾驶证认证").performClick();
        Intent verify = shadowOf(status).getNextStartedActivity();
        assertEquals(IdentityAuthenticationActivity.class.getName(), verify.getComponent().getClassName());
        // The index extra is a string: 2 for the licence and 3 for the face check.
        assertEquals("2", verify.getStringExtra("index"));
        labelled(status, "人脸认证").performClick();
        assertEquals("3", shadowOf(status).getNextStartedActivity().getStringExtra("index"));
        labelled(status, "押金").performClick();
        assertEquals(MyDepositActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());

        Login.verify(token, "7");
        // A fresh me screen is opened because the first one read the old state when it was built.
        assertTrue(shows(MeActivityTest.openMe(), "已认证"));
    }

    /**
     * Finds the row by its label and returns the text of its second child, which holds the row's
     * value.
     */
    private static String valueOf(InfoStatusActivity status, String label) {
        ViewGroup row = (ViewGroup) labelled(status, label);
        return ((TextView) row.getChildAt(1)).getText().toString();
    }
}
