package com.ralsaria.wzc.fragments.identity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.user.InfoStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity screens: ID card and driving licence photos, reached from the user's status page. */
public class IdentityTest extends AppTest {

    /** The status page (as the me screen opens it) and a tap on one of its rows: the identity screen it starts. */
    static IdentityAuthenticationActivity openFromStatus(ActivityController<InfoStatusActivity> status, String row, String index) {
        labelled(status.get(), row).performClick();
        Intent intent = shadowOf(status.get()).getNextStartedActivity();
        assertEquals(IdentityAuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(index, intent.getStringExtra("index"));
        IdentityAuthenticationActivity identity = Robolectric.buildActivity(IdentityAuthenticationActivity.class, intent).setup().get();
        settle();
        return identity;
    }

    static ActivityController<InfoStatusActivity> statusPage() {
        ActivityController<InfoStatusActivity> status = Robolectric.buildActivity(InfoStatusActivity.class,
                new Intent(app(), InfoStatusActivity.class)).setup();
        settle();
        return status;
    }

    static <T extends Fragment> T page(IdentityAuthenticationActivity identity, Class<T> type) {
        for (Fragment f : identity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user taps a photo frame, picks the camera and the camera saves a photo where the app asked. */
    static void shoot(Activity host, Fragment page, int frame) throws Exception {
        page.getView().findViewById(frame).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        choose.findViewById(R.id.camera).performClick();
        ShadowActivity shadow = shadowOf(host);
        if (app().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // without the camera permission the app asks for it; the user allows it
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("cache", output.getPathSegments().get(0));
        try (OutputStream out = new FileOutputStream(new File(app().getCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    static String userInfo(String token, String field) {
        JsonObject info = Login.call("/user/center/userInfo", token, null).getAsJsonObject("data");
        return info.has(field) ? info.get(field).getAsString() : "";
    }

    static String rowValue(Activity status, String label) {
        return ((TextView) ((ViewGroup) labelled(status, label)).getChildAt(1)).getText().toString();
    }

    @Test
    public void idCardPhotosAreUploadedAndSubmitted() throws Exception {
        String token = Login.as(backend, app(), "13800014001");
        ActivityController<InfoStatusActivity> status = statusPage();
        assertEquals("未认证", rowValue(status.get(), "身份证认证"));
        IdentityAuthenticationActivity identity = openFromStatus(status, "身份证认证", "1");
        assertEquals("身份证认证", ((TextView) identity.findViewById(R.id.tv_title)).getText().toString());
        IDFragment id = page(identity, IDFragment.class);
        TextView next = id.getView().findViewById(R.id.tv_next);
        assertFalse(next.isEnabled());

        shoot(identity, id, R.id.iv_id_front);
        assertFalse(next.isEnabled());
        shoot(identity, id, R.id.iv_id_back);
        assertTrue(next.isEnabled());
        next.performClick();
        settle();

        assertTrue(identity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(identity).getResultCode());
        assertEquals("1", userInfo(token, "idStatus"));
        assertTrue(userInfo(token, "idPic").startsWith("/upload/1/"));
        assertTrue(userInfo(token, "idPic2").startsWith("/upload/2/"));
        // back on the status page, the row shows the backend's answer
        status.pause().resume();
        settle();
        assertEquals("已认证", rowValue(status.get(), "身份证认证"));
    }
}
