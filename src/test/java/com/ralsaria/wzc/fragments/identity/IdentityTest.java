/*
 * Tests the identity screens: ID card photos, paper and electronic driving licences, and the face
 * check. Each test logs a user in and opens the status page, taps a row and builds
 * IdentityAuthenticationActivity from the intent that row started. It then drives the fragment
 * shown for that index. shoot() and pick() act out the camera and the album: they write a small
 * JPEG where the app expects it, grant permissions and deliver the result. The server's user info
 * is then checked through Login.call. Shared state needs resetting between tests: the FileProvider
 * path cache is cleared before each test and the face detector's stubbed result after it.
 * Gallery's photo list grows across tests.
 */
package com.ralsaria.wzc.fragments.identity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.user.InfoStatusActivity;
import com.ralsaria.wzc.dialog.SelectPictureDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity screens: ID card and driving licence photos, reached from the user's status page. */
public class IdentityTest extends AppTest {

    /**
     * FileProvider keeps the folders of file_paths.xml in a static cache, which on a device lives as
     * long as the app's data folder; each test here has a data folder of its own.
     */
    @Before
    public void freshFileProviderFolders() throws Exception {
        freshFileProvider();
    }

    public static void freshFileProvider() throws Exception {
        // Reflection reaches the private static cache, since FileProvider offers no public way to
        // reset it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache map is static, so it is read with a null target after access is opened.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The status page (as the me screen opens it) and a tap on one of its rows: the identity screen it starts. */
    static IdentityAuthenticationActivity openFromStatus(ActivityController<InfoStatusActivity> status, String row, String index) {
        // labelled() finds the row by its label text; the tap must start the identity screen at
        // once for getNextStartedActivity to see it.
        labelled(status.get(), row).performClick();
        Intent intent = shadowOf(status.get()).getNextStartedActivity();
        assertEquals(IdentityAuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(index, intent.getStringExtra("index"));
        // setup() takes the activity through create, start and resume, so its fragment exists
        // before page() looks for it.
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
        // The first fragment of the type wins; an AssertionError names the type when none is
        // attached.
        for (Fragment f : identity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user taps a photo frame, picks the camera and the camera saves a photo where the app asked. */
    public static void shoot(Activity host, View page, int frame) throws Exception {
        // tap() idles the main looper, so the picture sheet is shown before choices() looks for
        // it.
        tap(page.findViewById(frame));
        choices().findViewById(R.id.camera).performClick();
        // Granting happens before the capture intent is read, because the app only starts the
        // camera once it has the permission.
        allow(host, Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app chooses where the photo goes and passes it as EXTRA_OUTPUT; the fake camera
        // writes there.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // (content://…fileprovider/cache/<name> is <name> in the cache folder, as file_paths.xml says)
        assertEquals("cache", output.getPathSegments().get(0));
        // The file must exist before the result arrives, since the app reads it while handling the
        // result.
        photo(new File(app().getCacheDir(), output.getLastPathSegment()));
        // A camera that wrote to EXTRA_OUTPUT returns no data, so an empty intent is enough here.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** The user taps a photo frame, picks the album and chooses a photo there. */
    static void pick(Activity host, View page, int frame) throws Exception {
        tap(page.findViewById(frame));
        choices().findViewById(R.id.photolib).performClick();
        allow(host, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // nanoTime gives every pick its own file name, so photos from earlier picks are never
        // overwritten.
        File chosen = new File(app().getExternalFilesDir(null), "DCIM_" + System.nanoTime() + ".jpg");
        photo(chosen);
        Gallery.photos.add(chosen.getPath());
        // The item's last path segment is its index in Gallery.photos. For example, the first
        // photo ever picked gives the album's data uri followed by "/0", which Gallery.query
        // parses back.
        Uri item = Uri.withAppendedPath(album.intent.getData(), String.valueOf(Gallery.photos.size() - 1));
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(item));
        settle();
    }

    /** A tap, and the main looper runs (ButterKnife takes no second tap before it has). */
    public static void tap(View view) {
        assertTrue(view.performClick());
        // Running queued main-thread work after the tap lets a following tap go through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The album-or-camera sheet the tap opened. */
    public static Dialog choices() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The list keeps every dialog shown so far, so the search runs from the newest and skips
        // any no longer showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof SelectPictureDialog && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no picture choice shown: " + shown);
    }

    /** Without the permissions the app asks for them (once); the user allows them. */
    public static void allow(Activity host, String... perms) {
        // Only the first permission is checked. If it is already granted, the app asks for
        // nothing, so no request is expected.
        if (app().checkSelfPermission(perms[0]) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The app must have asked for exactly these permissions, in this order.
        assertArrayEquals(perms, asked.requestedPermissions);
        shadowOf(app()).grantPermissions(perms);
        // A fresh int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
        // reported as allowed.
        int[] granted = new int[perms.length];
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    public static void photo(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap is enough for a real JPEG file that the app can decode and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The album app's part: the media store answers a picked item with its file (the DATA column). */
    public static class Gallery extends ContentProvider {
        /**
         * Static and never cleared, so indices keep growing across tests; a uri's index stays
         * valid for the whole run.
         */
        static final List<String> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Every query returns one row whatever the projection. A last segment that is not a
            // number, or that is out of range, throws.
            cursor.addRow(new Object[]{photos.get(Integer.parseInt(uri.getLastPathSegment()))});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The album only ever holds JPEGs, so every uri has the same type.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The album is read-only: writes are ignored and report nothing changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static String userInfo(String token, String field) {
        JsonObject info = Login.call("/user/center/userInfo", token, null).getAsJsonObject("data");
        // A field missing from the answer gives an empty string, so asserts compare text instead
        // of failing on null.
        return info.has(field) ? info.get(field).getAsString() : "";
    }

    static String rowValue(Activity status, String label) {
        // The row's second child holds the value shown beside the label.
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
        // Next stays disabled until both sides of the card have photos.
        assertFalse(next.isEnabled());

        shoot(identity, id.getView(), R.id.iv_id_front);
        assertFalse(next.isEnabled());
        shoot(identity, id.getView(), R.id.iv_id_back);
        assertTrue(next.isEnabled());
        next.performClick();
        settle();

        assertTrue(identity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(identity).getResultCode());
        assertEquals("1", userInfo(token, "idStatus"));
        // Only the prefix of each upload path is checked, since the rest of the path is chosen by
        // the server.
        assertTrue(userInfo(token, "idPic").startsWith("/upload/1/"));
        assertTrue(userInfo(token, "idPic2").startsWith("/upload/2/"));
        // back on the status page, the row shows the backend's answer
        status.pause().resume();
        settle();
        assertEquals("已认证", rowValue(status.get(), "身份证认证"));
    }

    @Test
    public void paperLicencePagesAndArchiveNumberAreSubmitted() throws Exception {
        String token = Login.as(backend, app(), "13800014002");
        ActivityController<InfoStatusActivity> status = statusPage();
        IdentityAuthenticationActivity identity = openFromStatus(status, "驾驶证认证", "2");
        assertEquals("驾驶证认证", ((TextView) identity.findViewById(R.id.tv_title)).getText().toString());
        DriverLicenseFragment licence = page(identity, DriverLicenseFragment.class);
        TextView next = licence.getView().findViewById(R.id.tv_next);

        shoot(identity, licence.getView(), R.id.iv_id_front);
        next.performClick();
        settle();
        // one page is not enough: nothing is sent
        assertFalse(identity.isFinishing());
        assertEquals("3", userInfo(token, "driverStatus"));
        shoot(identity, licence.getView(), R.id.iv_id_back);
        ((TextView) licence.getView().findViewById(R.id.et_card_num)).setText("330100123456");
        next.performClick();
        settle();

        assertTrue(identity.isFinishing());
        assertEquals("1", userInfo(token, "driverStatus"));
        assertTrue(userInfo(token, "driverCardPic").startsWith("/upload/3/"));
        assertTrue(userInfo(token, "driverCardPic2").startsWith("/upload/4/"));
        assertEquals("330100123456", userInfo(token, "driveArchivesNumber"));
        status.pause().resume();
        settle();
        assertEquals("已认证", rowValue(status.get(), "驾驶证认证"));
    }

    @Test
    public void electronicLicencePickedFromTheAlbumIsSubmitted() throws Exception {
        // Gallery is registered under the "media" authority, so content uris the album intent
        // points at resolve to it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        String token = Login.as(backend, app(), "13800014003");
        IdentityAuthenticationActivity identity = openFromStatus(statusPage(), "驾驶证认证", "2");
        DriverLicenseFragment licence = page(identity, DriverLicenseFragment.class);
        // This tap switches the licence page to its electronic form, whose frame the pick below
        // targets.
        tap(licence.getView().findViewById(R.id.tv_electronic));
        assertTrue(licence.getView().findViewById(R.id.ll_electronic).isShown());

        // The photo comes from the album, so the storage permissions are asked for rather than the
        // camera.
        pick(identity, licence.getView(), R.id.iv_driver_card_e);
        licence.getView().findViewById(R.id.tv_next).performClick();
        settle();

        assertTrue(identity.isFinishing());
        assertEquals("1", userInfo(token, "driverStatus"));
        assertEquals("1", userInfo(token, "driverLicenseType"));
        assertTrue(userInfo(token, "driverCardPic").startsWith("/upload/15/"));
    }

    @After
    public void noFaceReady() {
        // Clearing the stubbed result means no later test sees a pass it did not set up.
        MegLiveManager.setDetectResult(null);
    }

    @Test
    public void faceTabRunsTheLivenessCheckAndTheServerVerifiesIt() throws Exception {
        String token = Login.as(backend, app(), "13800014004");
        Login.verify(token, "1");
        ActivityController<IdentityAuthenticationActivity> identity = Robolectric.buildActivity(IdentityAuthenticationActivity.class,
                new Intent(app(), IdentityAuthenticationActivity.class).putExtra("index", "3").putExtra("type", "grzx")).setup();
        settle();
        assertEquals("人脸识别", ((TextView) identity.get().findViewById(R.id.tv_title)).getText().toString());
        FaceAuthFragment face = page(identity.get(), FaceAuthFragment.class);
        TextView start = face.getView().findViewById(R.id.tv_renzheng);
        assertEquals("开始认证", start.getText().toString());
        tap(start);
        Intent intent = shadowOf(identity.get()).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), intent.getComponent().getClassName());

        FaceActivity check = Robolectric.buildActivity(FaceActivity.class, intent).setup().get();
        settle();
        // the camera sees a live face
        MegLiveManager.setDetectResult("{\"liveness\":\"pass\"}");
        tap(check.findViewById(R.id.tv_renzheng));
        // the check asks for the camera, then for storage; the user allows both
        allowFace(check, Manifest.permission.CAMERA);
        allowFace(check, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settle();

        // The success toast appears only after the server has accepted the check.
        assertEquals("认证通过", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        assertEquals("1", userInfo(token, "faceState"));
        // back on the face tab, which asks the server again
        identity.pause().resume();
        settle();
        assertEquals("完成", start.getText().toString());
    }

    /**
     * Unlike allow(), there is no granted-already shortcut and exactly one permission is expected.
     * The looper is idled afterwards, so the check's next request is made before the following
     * call reads it.
     */
    private static void allowFace(Activity host, String perm) {
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{perm}, asked.requestedPermissions);
        shadowOf(app()).grantPermissions(perm);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }
}
