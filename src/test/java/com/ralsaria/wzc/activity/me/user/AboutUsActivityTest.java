/*
 * Checks the about screen's version display and update path, reached through the me screen's 关于我们
 * entry. The update dots on both screens follow the version code saved under updateVersion and the
 * download URL saved in preferences. The test fills these from a real reply of the backend's
 * update endpoint. A click on the update row then asks for storage permission and downloads once
 * it is granted. It checks the package's signature, and on a mismatch deletes the file and starts
 * no installer.
 */
package com.ralsaria.wzc.activity.me.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.activity.me.MeActivityTest;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsActivityTest extends AppTest {

    /**
     * Clicks the entry on an already open me screen and builds the about screen from the intent
     * that click started.
     */
    private static AboutUsActivity openAbout(MeActivity me) {
        labelled(me, "关于我们").performClick();
        return Robolectric.buildActivity(AboutUsActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheVersionAndSaysItIsTheLatest() {
        MeActivity me = MeActivityTest.openMe();
        // The entry row's second child is its new-version dot; with no update saved it stays
        // hidden.
        assertEquals(View.GONE, ((ViewGroup) labelled(me, "关于我们")).getChildAt(1).getVisibility());
        AboutUsActivity about = openAbout(me);
        assertTrue(shows(about, "当前版本： v1.1.2"));
        assertEquals(View.GONE, about.findViewById(R.id.v_update_flag).getVisibility());
        labelled(about, "版本更新").performClick();
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfferedUpdateIsDownloadedAndItsSignatureChecked() {
        // the backend's offer, kept as the home screen's update dialog keeps one the user put off
        backend.offerAppVersion(56, "修复已知问题", false, new byte[]{1});
        // The offer is fetched while the backend offers 56; the finally block puts it back to 55,
        // so later tests see no update even if the call throws.
        JsonObject offer;
        try {
            offer = Login.call("/sys/updateAppVersion?systemType=1&currentVersion=55", null, null)
                    .getAsJsonObject("data");
        } finally {
            backend.offerAppVersion(55, "修复已知问题", false, new byte[]{1});
        }
        int version = offer.get("versionCode").getAsInt();
        // Only these two preference values record the offer; the me and about screens read them
        // when they are built next.
        PreferencesUtil.saveInt(app(), "updateVersion", version);
        PreferencesUtil.saveString(app(), "download_url", offer.get("downloadUrl").getAsString());

        MeActivity me = MeActivityTest.openMe();
        assertEquals(View.VISIBLE, ((ViewGroup) labelled(me, "关于我们")).getChildAt(1).getVisibility());
        AboutUsActivity about = openAbout(me);
        assertEquals(View.VISIBLE, about.findViewById(R.id.v_update_flag).getVisibility());

        // the download asks for storage first; the user allows it
        labelled(about, "版本更新").performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(about).getLastRequestedPermission().requestedPermissions);
        // The permission request also records a started activity; popping it here stops it being
        // mistaken for an installer later.
        shadowOf(about).getNextStartedActivity(); // the system's permission prompt
        shadowOf(app()).grantPermissions(storage);
        // Robolectric does not deliver the permission result itself, so the test grants the
        // permission and calls the callback with the screen's request code.
        about.onRequestPermissionsResult(10001, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("下载中...", ShadowToast.getTextOfLatestToast());
        settle();

        // the stand-in's package is not signed as this app is: it is refused, deleted, not installed
        assertEquals("安装包校验失败！", ShadowToast.getTextOfLatestToast());
        // The file name joins the package name and the offered version code, e.g.
        // com.ralsaria.wzc_56.apk.
        File apk = new File(Environment.getExternalStorageDirectory(), "com.ralsaria.wzc_" + version + ".apk");
        assertFalse(apk.exists());
        // null means nothing was started after the failed check, so no installer ran.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
