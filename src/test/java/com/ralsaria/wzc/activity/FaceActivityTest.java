/*
 * Exercises the face check screen opened with index "3" and type "1". The tests cover uploading a
 * hand-held ID photo, leaving the liveness check without a face, an already verified face shown as
 * done, and refusal when the ID card is not verified. idVerified logs a phone in, passes the ID
 * review and opens InfoStatusActivity so the app stores the statuses it fetches. openFace then
 * opens the screen on top. Before each test, FileProvider's folders are reset. After each test,
 * the MegLiveManager detect result is cleared. Each test uses its own phone number so backend
 * users never collide.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.fragments.identity.IdentityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.ralsaria.wzc.fragments.identity.IdentityTest.tap;
import static com.ralsaria.wzc.fragments.identity.IdentityTest.userInfo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face check screen as the car detail's checklist opens it (index "3": the hand-held ID photo offered too). */
public class FaceActivityTest extends AppTest {

    @Before
    public void freshFileProviderFolders() throws Exception {
        IdentityTest.freshFileProvider();
    }

    @After
    public void noFaceReady() {
        // Clearing the result after every test keeps a face result set by one test from reaching
        // the next.
        MegLiveManager.setDetectResult(null);
    }

    /** A user whose ID card passed, with the statuses the app stored on the way (the status page). */
    private static String idVerified(String phone) {
        String token = Login.as(backend, app(), phone);
        Login.verify(token, "1");
        // Opening the status page makes the app fetch and store the user's statuses, which the
        // face screen reads. settle() lets that fetch finish before the token is returned.
        Robolectric.buildActivity(com.ralsaria.wzc.activity.me.user.InfoStatusActivity.class).setup();
        settle();
        return token;
    }

    private static FaceActivity openFace() {
        // setup() and then settle() let the screen finish its startup requests before a test taps
        // anything.
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, new Intent(app(), FaceActivity.class)
                .putExtra("index", "3").putExtra("type", "1")).setup().get();
        settle();
        return face;
    }

    @Test
    public void handHeldIdPhotoIsUploadedAndSent() throws Exception {
        String token = idVerified("13800014101");
        FaceActivity face = openFace();
        // Index "3" is what makes the hand-held ID row visible, as the class comment notes.
        assertTrue(face.findViewById(R.id.linear_shouchi_idCard).isShown());
        tap(face.findViewById(R.id.tv_shouchi_idCard));
        // Choosing the hand-held photo hides the face panel, shows the hand-held panel and asks
        // for camera and storage together.
        assertEquals(View.GONE, face.findViewById(R.id.linear_face).getVisibility());
        assertTrue(face.findViewById(R.id.linear_shouchi).isShown());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(face).getLastRequestedPermission().requestedPermissions);
        // The grant only changes what the system reports from now on. The shot below relies on
        // both permissions being held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        IdentityTest.shoot(face, face.getWindow().getDecorView(), R.id.img_shouchi_idcard);
        // Tapping 完成 uploads the photo and sends it. The user's handIdPic must end up as a path
        // under /upload/14/.
        tap(face.findViewById(R.id.tv_wancheng));
        settle();

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        assertTrue(userInfo(token, "handIdPic").startsWith("/upload/14/"));
    }

    @Test
    public void cancelledLivenessCheckSendsNothing() {
        String token = idVerified("13800014102");
        FaceActivity face = openFace();
        // Starting the check requests permissions. The answer is replayed with the request code
        // the activity itself used, read from its last request.
        tap(face.findViewById(R.id.tv_renzheng));
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        face.onRequestPermissionsResult(shadowOf(face).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        // the user leaves the camera screen without a face
        assertTrue(face.isFinishing());
        // faceState must still be "3" after the cancel, which the assertion message marks as
        // nothing uploaded.
        assertEquals("not uploaded", "3", userInfo(token, "faceState"));
    }

    @Test
    public void alreadyVerifiedFaceIsShownDone() {
        String token = idVerified("13800014103");
        // The face is verified straight against the backend: a bizToken fetched with type "1" is
        // posted to verify along with a small text file part. After that, faceState reads "1".
        String bizToken = Login.call("/user/center/getBizToken", token, new FormBody.Builder().add("type", "1").build())
                .getAsJsonObject("data").get("bizToken").getAsString();
        Login.call("/user/center/verify", token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "1").addFormDataPart("bizToken", bizToken)
                .addFormDataPart("iosMegliveData", "data.txt", RequestBody.create(MediaType.parse("text/plain"), "live"))
                .build());
        assertEquals("1", userInfo(token, "faceState"));

        // Opened after that, the start button reads 完成 instead of starting a check.
        FaceActivity face = openFace();
        assertEquals("完成", ((TextView) face.findViewById(R.id.tv_renzheng)).getText().toString());
    }

    @Test
    public void withoutAVerifiedIdCardTheCheckDoesNotStart() {
        // Logged in but never verified. Neither button starts anything, no permission is requested
        // and the screen stays open, with only a toast asking for identity first.
        Login.as(backend, app(), "13800014104");
        FaceActivity face = openFace();
        tap(face.findViewById(R.id.tv_renzheng));
        tap(face.findViewById(R.id.tv_shouchi_idCard));
        assertEquals("请先认证身份信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(face).getLastRequestedPermission());
        assertFalse(face.isFinishing());
    }
}
