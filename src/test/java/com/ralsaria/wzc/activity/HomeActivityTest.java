/*
 * Starts the home screen the way the launcher does, through HomeRun.startFromSplash, with location
 * granted before each test. The tests check tab switching, the Me and customer service buttons,
 * the city ad dialog and the update dialog. updateDialog and adDialog scan ShadowDialog's list of
 * shown dialogs for one still showing, and the ad is recognised by having an img_close view.
 * Before a relaunch, a test calls ShadowDialog.reset so old dialogs are not found again. The
 * relaunch then shows whether a choice was remembered. The version tests change what the backend
 * offers and put version 55 back in finally so later tests are not offered an update.
 */
package com.ralsaria.wzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.dialog.UpdateDialog;
import com.ralsaria.wzc.widget.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {

    @Before
    public void located() {
        // Granted before every test, since every test starts the home screen.
        HomeRun.allowLocation(app());
    }

    private static UpdateDialog updateDialog() {
        // Returns the first UpdateDialog still showing, or null. Dismissed dialogs stay in the
        // shown list, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog && dialog.isShowing()) {
                return (UpdateDialog) dialog;
            }
        }
        return null;
    }

    private static Dialog adDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Any showing dialog with an img_close view counts as the ad, and the first one found
            // is returned.
            if (dialog.isShowing() && dialog.findViewById(R.id.img_close) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static Intent next(HomeActivity home) {
        // Each call takes the next started intent off the queue, so two clicks need two calls in
        // the same order.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void opensOnTheBookingTabAndSwitchesBetweenTheTabs() {
        HomeActivity home = HomeRun.startFromSplash(app());
        settle();
        NoScrollViewPager pager = home.findViewById(R.id.vp_home);
        TextView book = home.findViewById(R.id.tv_tab_book_new);
        TextView realTime = home.findViewById(R.id.tv_tab_real_time_new);
        // Item 0 is the booking tab: its layout is selected, its label is bold, and BookFragment's
        // submit button reads 立即选车.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.ll_tab_book_new).isSelected());
        assertEquals(Typeface.BOLD, book.getTypeface().getStyle());
        assertEquals("立即选车", ((TextView) HomeRun.book(home).getView().findViewById(R.id.tv_submit)).getText().toString());

        // Clicking the real-time tab moves the pager to item 1 and moves the selection and bold
        // style with it.
        home.findViewById(R.id.ll_tab_real_time_new).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.ll_tab_real_time_new).isSelected());
        assertFalse(home.findViewById(R.id.ll_tab_book_new).isSelected());
        assertEquals(Typeface.BOLD, realTime.getTypeface().getStyle());
        assertEquals("一键用车", ((TextView) HomeRun.realTime(home).getView().findViewById(R.id.tv_use_car)).getText().toString());

        home.findViewById(R.id.ll_tab_book_new).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.ll_tab_book_new).isSelected());
    }

    @Test
    public void meAndCustomerServiceOpenTheirScreens() {
        HomeActivity home = HomeRun.startFromSplash(app());
        settle();
        home.findViewById(R.id.rl_me).performClick();
        assertEquals(MeActivity.class.getName(), next(home).getComponent().getClassName());

        home.findViewById(R.id.rl_customer).performClick();
        Intent service = next(home);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("title"));
        // The service URL is built on the wzc.backend system property, the same base HomeRun posts
        // to.
        assertEquals(System.getProperty("wzc.backend") + "/h5/service", service.getStringExtra("url"));
    }

    @Test
    public void theCityAdShowsOnceAndOpensItsPage() {
        HomeActivity home = HomeRun.startFromSplash(app());
        settle();
        Dialog ad = adDialog();
        assertTrue(ad != null);
        // The banner's first child holds the pages. Clicking the first page opens its URL in
        // WebViewActivity.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ad.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent page = next(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(System.getProperty("wzc.backend") + "/h5/activity/spring", page.getStringExtra("url"));

        // Closing the ad and relaunching must show no ad, so the closed state outlives the
        // activity.
        ad.findViewById(R.id.img_close).performClick();
        assertFalse(ad.isShowing());
        ShadowDialog.reset();
        HomeRun.startFromSplash(app());
        settle();
        assertNull("a closed ad stays closed", adDialog());
    }

    @Test
    public void noUpdateIsOfferedForTheInstalledVersion() {
        // Runs against the version the backend offers by default. The other version tests restore
        // 55 in finally so this one sees no update.
        HomeRun.startFromSplash(app());
        settle();
        assertNull(updateDialog());
    }

    @Test
    public void aNewerVersionIsOfferedUntilTheUserIgnoresIt() {
        // Version 56 with the forced flag false, which leaves the ignore button visible, and a
        // one-byte package.
        backend.offerAppVersion(56, "新增月租服务", false, new byte[]{1});
        try {
            HomeRun.startFromSplash(app());
            settle();
            UpdateDialog dialog = updateDialog();
            assertEquals("新增月租服务", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
            View ignore = dialog.findViewById(R.id.btn_ignore);
            assertEquals(View.VISIBLE, ignore.getVisibility());
            // Ignoring closes the dialog and is remembered: a relaunch must not offer 56 again.
            ignore.performClick();
            assertFalse(dialog.isShowing());

            ShadowDialog.reset();
            HomeRun.startFromSplash(app());
            settle();
            assertNull("the ignored version is not offered again", updateDialog());
        } finally {
            // Restores the offer of 55 even when an assertion fails, so later tests are not
            // offered 56.
            backend.offerAppVersion(55, "修复已知问题", false, new byte[]{1});
        }
    }

    @Test
    public void updatingDownloadsThePackageAndChecksItBeforeInstalling() {
        // The package is plain text bytes, so the check made before installing must fail.
        byte[] apk = "not a package signed by this app".getBytes(StandardCharsets.UTF_8);
        backend.offerAppVersion(56, "新增月租服务", true, apk);
        try {
            // Storage is granted first so the download starts without a permission request.
            shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            HomeActivity home = HomeRun.startFromSplash(app());
            settle();
            UpdateDialog dialog = updateDialog();
            assertEquals("a forced update cannot be ignored", View.GONE, dialog.findViewById(R.id.btn_ignore).getVisibility());
            dialog.findViewById(R.id.btn_update).performClick();
            assertEquals("下载中...", ShadowToast.getTextOfLatestToast());
            settle();
            // After settle() the download has finished and the button reads 已更新100%. The check
            // then fails with a toast, and no install intent is started.
            assertEquals("已更新100%", ((TextView) dialog.findViewById(R.id.btn_update)).getText().toString());
            assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
            assertNull("a package that fails the check is not installed", next(home));
        } finally {
            backend.offerAppVersion(55, "修复已知问题", false, new byte[]{1});
        }
    }
}
