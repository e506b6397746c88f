/*
 * Drives the splash screen through its first-launch consent flow. The dialog shows only while the
 * "first_install" preference is unset. Refusing finishes the screen without recording anything,
 * and agreeing stores the flag and moves to HomeActivity after a delay. A later launch skips the
 * dialog. The tests pass the delay by advancing the main looper's clock with idleFor instead of
 * sleeping.
 */
package com.ralsaria.wzc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YwxSplashActivityTest extends AppTest {

    /**
     * Reads a view's text from the dialog's own window, because the dialog's views are not part of
     * the activity's layout.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsThePrivacyDialog() {
        // setup() runs the full create-start-resume sequence, and the dialog is shown during it,
        // so it can be read straight afterwards.
        Robolectric.buildActivity(YwxSplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务协议和隐私政策", text(dialog, R.id.tv_title));
        String content = text(dialog, R.id.tv_content);
        assertTrue(content.contains("《用户协议》和《隐私政策》"));
        assertEquals("不同意", text(dialog, R.id.tv_cancel));
        assertEquals("同意", text(dialog, R.id.tv_confirm));
    }

    @Test
    public void refusingFinishesWithoutGoingOn() {
        YwxSplashActivity activity = Robolectric.buildActivity(YwxSplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // The clock is advanced so that any delayed start would have fired. Refusing must still
        // start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Refusing leaves the flag at its default false, so the next launch shows the dialog
        // again.
        assertFalse(PreferencesUtil.getBoolean(activity, "first_install", false));
    }

    @Test
    public void agreeingStoresTheConsentAndOpensHome() {
        YwxSplashActivity activity = Robolectric.buildActivity(YwxSplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferencesUtil.getBoolean(activity, "first_install", false));
        // Agreeing records the flag at once, but the move to home waits on the clock. Nothing is
        // started until the looper is advanced.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Three seconds of looper time is enough for the delayed start. The test does not pin the
        // exact delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        Context context = app();
        // Setting the flag before the activity is built imitates a device where the user has
        // already agreed.
        PreferencesUtil.saveBoolean(context, "first_install", true);
        YwxSplashActivity activity = Robolectric.buildActivity(YwxSplashActivity.class).setup().get();
        // getLatestDialog is null only if no dialog was shown during the test, and that is what
        // proves the dialog was skipped.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
