/*
 * Drives the rating screen end to end under Robolectric. finishedOrder takes a fresh time lease
 * order through payment, door opening and return, and pays again if the return leaves an amount
 * owed. The test then opens CommentActivity with that order's id, number and car id as extras. It
 * lowers the stars, picks a tag, types text and makes a camera photo by writing a JPEG where the
 * capture intent points. It submits and reads back what the backend store saved.
 * forgetFileProviderRoots runs around every test so FileProvider resolves paths against this
 * test's own data folder.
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
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentActivityTest extends AppTest {

    /**
     * FileProvider keeps the first cache folder it saw in a static map, and each test has its own
     * data folder: the camera's file is resolved against this test's folder.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is reached by reflection, and cache.get(null)
        // reads it without an instance.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A time lease order paid, driven and returned through the stand-in's own endpoints. */
    static JsonObject finishedOrder(StandInCustomer customer) throws Exception {
        // The stored cookie is the session token every call below sends, so the customer must
        // already be logged in when this runs.
        String token = CacheUtil.getInstance().getCookie(app());
        String orderId = customer.timeLeaseOrder().get("orderId").getAsString();
        pay(token, orderId);
        // The door is opened after the first payment and before the return, so returnCar finds the
        // order in use.
        Login.call("/carControl/openDoor", token, new FormBody.Builder().add("orderId", orderId).build());
        JsonObject order = customer.order(orderId);
        // The return reuses the order's own returnCarLatitude and returnCarLongitude, so the car
        // is returned at the spot the order reports.
        Login.call("/carControl/returnCar", token, new FormBody.Builder().add("orderId", orderId)
                .add("latitude", order.get("returnCarLatitude").getAsString())
                .add("longitude", order.get("returnCarLongitude").getAsString()).build());
        // The return may leave an online amount to pay. A second payment is made only when that
        // amount is not exactly "0.00", so a trip with nothing owed skips it.
        if (!"0.00".equals(customer.order(orderId).get("onLineAmount").getAsString())) {
            pay(token, orderId);
        }
        // The order is read again so the caller sees its state after the last payment.
        return customer.order(orderId);
    }

    private static void pay(String token, String orderId) {
        // Creating the payment leaves a pending payment in the backend. The latest pending one is
        // then confirmed, and the test fails if the backend refuses the confirmation.
        Login.call("/payment/wechat/createOrderByApp", token, new FormBody.Builder().add("orderId", orderId)
                .add("consumType", "7").build());
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
    }

    @Test
    public void theUserRatesAFinishedOrderWithTagsWordsAndAPhotoAndTheCommentReachesTheBackend() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        JsonObject order = finishedOrder(customer);
        String orderId = order.get("orderId").getAsString();
        assertEquals("6", order.get("status").getAsString());
        // As the paid-and-returned success screen opens it ("去评价").
        Intent toComment = new Intent(app(), CommentActivity.class).putExtra("orderId", orderId)
                .putExtra("orderNumber", order.get("orderNumber").getAsString()).putExtra("carId", order.get("carId").getAsString());
        // setup() creates, starts and resumes the screen, and settle() then lets its startup work
        // finish before anything is checked.
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, toComment).setup().get();
        settle();
        // Five stars offer the good tags; three stars the poor ones.
        assertTrue(Login.shows(comment, "车辆干净"));
        // Clicking the third star drops the level to 3, which the saved comment's level must show.
        // It also swaps the offered tags from the good set to the poor set.
        comment.findViewById(R.id.iv_star3).performClick();
        assertTrue(Login.shows(comment, "车况一般"));
        assertTrue(!Login.shows(comment, "车辆干净"));
        // This tag choice is what the saved tagIdList records.
        Login.labelled(comment, "车况一般").performClick();
        Login.field(comment, "说说您的用车体验").setText("空调不太凉");

        // The upload tile asks for the camera. The permission answer is replayed by hand with
        // request code 10002 after the grant, because nothing delivers it on its own here.
        comment.findViewById(R.id.rl_upload).performClick();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        comment.onRequestPermissionsResult(10002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(comment).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The last segment of the EXTRA_OUTPUT URI is the file name inside the cache folder.
        // Writing an 8x8 JPEG there gives the activity a photo to read.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app().getCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is an empty intent, so the activity has to find the photo through the
        // output file it asked for.
        shadowOf(comment).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Two grid items means the new photo plus the add tile.
        assertEquals(2, ((GridView) comment.findViewById(R.id.gridView)).getAdapter().getCount());

        // Submitting uploads the photo and sends the comment. The screen must then finish with
        // RESULT_OK for its caller.
        comment.findViewById(R.id.tv_comment_submit).performClick();
        settle();
        assertTrue(comment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        JsonObject saved = backend.store().order(orderId).getAsJsonObject("comment");
        assertEquals("3", saved.get("level").getAsString());
        assertEquals("13", saved.get("tagIdList").getAsString());
        assertEquals("空调不太凉", saved.get("content").getAsString());
        // carPicList holds the upload path, and the store must hold a file under it, which shows
        // the photo was uploaded and not just named.
        String picture = saved.get("carPicList").getAsString();
        assertNotNull(backend.store().upload(picture));
    }
}
