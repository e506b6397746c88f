/*
 * Checks the feedback screen as reached from the Me screen. openFeedback logs a phone in, opens
 * MeActivity, clicks 意见反馈 and builds FeedbackActivity from the intent that click started, so the
 * screen gets the extras Me sends. One test submits nothing and expects a toast, an open screen
 * and no stored feedback. The other picks a type, writes text, grants the camera, writes a JPEG
 * where the capture intent points and submits. It then checks the record and the uploaded file in
 * the backend store.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.activity.me.MeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static com.ralsaria.wzc.activity.me.Login.field;
import static com.ralsaria.wzc.activity.me.Login.labelled;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTest {

    private static FeedbackActivity openFeedback(String phone) {
        Login.as(backend, app(), phone);
        MeActivity me = MeActivityTest.openMe();
        labelled(me, "意见反馈").performClick();
        // getNextStartedActivity returns the intent the click started. Building from it keeps
        // whatever extras Me put on it.
        return Robolectric.buildActivity(FeedbackActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity feedback = openFeedback("13800006666");
        labelled(feedback, "提交").performClick();
        settle();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // feedback(phone) lists the records stored for that phone, so an empty list means no
        // submission got through.
        assertTrue(backend.store().feedback("13800006666").isEmpty());
    }

    @Test
    public void feedbackWithAPhotoIsUploadedAndSubmitted() throws Exception {
        FeedbackActivity feedback = openFeedback("13800007777");
        // Choosing 服务质量 is what sets feedbackType "2" in the record checked below.
        labelled(feedback, "服务质量").performClick();
        field(feedback, "请输入反馈内容").setText("车内有异味");

        // the add-photo tile asks for the camera; the user allows it
        feedback.findViewById(R.id.rl_upload).performClick();
        // Only the camera is requested here, unlike the face screen, which also asks for storage.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(feedback).getLastRequestedPermission().requestedPermissions);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The permission answer is not delivered on its own under Robolectric, so it is replayed
        // with request code 10002 after the grant.
        feedback.onRequestPermissionsResult(10002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // the camera writes its photo where the app asked and answers OK
        Intent camera = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // (content://…fileprovider/cache/<name> is <name> in the cache folder, as file_paths.xml says)
        assertEquals("cache", output.getPathSegments().get(0));
        // The file goes in the cache folder under the URI's last segment, the mapping the first
        // segment "cache" confirms.
        try (OutputStream out = new FileOutputStream(new File(app().getCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, so the photo can only be found through the output file.
        shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // the photo joins the grid before the add tile
        assertEquals(2, ((GridView) feedback.findViewById(R.id.gridView)).getAdapter().getCount());

        labelled(feedback, "提交").performClick();
        settle();
        assertTrue(feedback.isFinishing());
        List<JsonObject> sent = backend.store().feedback("13800007777");
        assertEquals(1, sent.size());
        assertEquals("车内有异味", sent.get(0).get("content").getAsString());
        assertEquals("2", sent.get(0).get("feedbackType").getAsString());
        // pictureList holds the upload path. It must start with /upload/11/ and name a file the
        // store really has.
        String picture = sent.get(0).get("pictureList").getAsString();
        assertTrue(picture, picture.startsWith("/upload/11/"));
        assertNotNull(backend.store().upload(picture));
    }
}
