/*
 * Exercises the screens for a user's violation and accident records: the list with its tabs 违章, 事故
 * and 其他, and the details screen, which is reached through an "illegalId" extra. Each test first
 * makes a verified user with one placed-and-cancelled order through HomeRun. It then has the
 * backend add records for that phone, drives the screens, and reads the record back through
 * Login.call to check that the server saw the handling or the payment. forgetFileProviderRoots
 * runs before and after every test, so the camera test resolves its output file under the current
 * test's cache folder.
 */
package com.ralsaria.wzc.activity.me.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IllegalListActivityTest extends AppTest {

    /** A verified user with one order, and the back office's records on it. */
    private static String userWithAnOrder(String phone) {
        // Logs in, verifies, places an order for car 30002 and cancels it, leaving one order and
        // none open, and returns the token the later reads need.
        String token = HomeRun.login(app(), backend, phone);
        HomeRun.verify(token);
        // The new order's id is read from data.orderId in the submit response.
        String orderId = HomeRun.post("/xcx/order/newOrderSubmit", HomeRun.form("carId", "30002"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        HomeRun.post("/xcx/order/cancleOrder", HomeRun.form("orderId", orderId), token);
        return token;
    }

    /** The details of a record as a tap on it in the list (or the home banner) opens them. */
    private static IllegalDetailsActivity openDetails(String id) {
        Intent intent = new Intent(app(), IllegalDetailsActivity.class);
        intent.putExtra("illegalId", id);
        // settle() runs before returning, so callers assert on the details as loaded.
        IllegalDetailsActivity details = Robolectric.buildActivity(IllegalDetailsActivity.class, intent).setup().get();
        settle();
        return details;
    }

    private static JsonObject record(String token, String id) {
        // Reads the record's data object from /violations/detail with the user's token and no form
        // body.
        return Login.call("/violations/detail?id=" + id, token, null).getAsJsonObject("data");
    }

    /**
     * Breadth-first walk from the decor view that returns the first ListView which is shown,
     * skipping the lists of hidden tabs; it throws AssertionError when none is visible.
     */
    private static ListView shownList(Activity activity) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof ListView && view.isShown()) {
                return (ListView) view;
            }
            // The instanceof test sits in the loop condition, so a leaf view adds no children.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no list shows");
    }

    @Test
    public void eachTabListsItsKindAndATapOpensTheDetails() {
        userWithAnOrder("13900013101");
        // The returned ids are compared later with the illegalId extra that a row tap sends.
        String violation = backend.reportViolation("13900013101", "黄浦区人民大道", "闯红灯", "200", "6");
        // A case of type "1" is listed under the 事故 tab and not under 违章.
        String accident = backend.recordCase("13900013101", "1", "徐汇区漕溪北路", "追尾", "500", "");
        Intent open = new Intent(app(), IllegalListActivity.class);
        ActivityController<IllegalListActivity> screen = Robolectric.buildActivity(IllegalListActivity.class, open).setup();
        IllegalListActivity list = screen.get();
        settle();
        // The violation tab shows first, with its place label "违章地点：", and without the accident.
        assertTrue(shows(list, "违章记录"));
        assertTrue(shows(list, "黄浦区人民大道"));
        assertTrue(shows(list, "违章地点："));
        assertFalse(shows(list, "徐汇区漕溪北路"));

        labelled(list, "事故").performClick();
        settle();
        assertTrue(shows(list, "徐汇区漕溪北路"));
        assertTrue(shows(list, "事故地点："));
        assertFalse(shows(list, "黄浦区人民大道"));
        ListView accidents = shownList(list);
        // The accident tab holds exactly the one accident row.
        assertEquals(1, accidents.getAdapter().getCount());
        // A tap on row 0 starts IllegalDetailsActivity with that record's id as illegalId.
        accidents.performItemClick(accidents.getChildAt(0), 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(IllegalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(accident, details.getStringExtra("illegalId"));

        // turned: the system makes the tabs again and each keeps its kind
        list = screen.recreate().get();
        settle();
        labelled(list, "事故").performClick();
        settle();
        assertTrue(shows(list, "徐汇区漕溪北路"));
        assertFalse(shows(list, "黄浦区人民大道"));

        // nothing of the third kind
        labelled(list, "其他").performClick();
        settle();
        // The user has no record of the third kind, so the empty text "暂无记录" shows.
        assertTrue(shows(list, "暂无记录"));

        labelled(list, "违章").performClick();
        settle();
        ListView violations = shownList(list);
        // The violation row's tap passes the violation's id, not the accident's.
        violations.performItemClick(violations.getChildAt(0), 0, 0);
        assertEquals(violation, shadowOf(list).getNextStartedActivity().getStringExtra("illegalId"));
    }

    /**
     * FileProvider keeps the cache folder it first resolved in a static map, which outlives this
     * test's own data folder: forget it before and after the camera is used here.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field of FileProvider, reached by reflection; the map is
        // static, so get(null) reads it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aViolationIsHandledWithPhotosOfItsHandling() throws Exception {
        String token = userWithAnOrder("13900013102");
        String violation = backend.reportViolation("13900013102", "黄浦区人民大道", "闯红灯", "200", "6");
        IllegalDetailsActivity details = openDetails(violation);
        assertTrue(shows(details, "违章详情"));
        assertTrue(shows(details, "闯红灯"));
        labelled(details, "上传凭证").performClick();
        settle();
        // Submitting with no photo is refused with "请上传处理照片" and the screen stays open.
        assertEquals("请上传处理照片", ShadowToast.getTextOfLatestToast());

        // add a photo: the camera, allowed, writes where the app asked
        details.findViewById(R.id.rl_upload).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.camera).performClick();
        // The permission is granted on the shadow application before the callback, so the screen's
        // own check finds it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The screen answers the grant for request 10002 by starting the camera intent for a
        // result.
        details.onRequestPermissionsResult(10002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT's last path segment names the file in the cache folder, and an 8×8 JPEG is
        // written there so a real image exists when the result arrives.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app().getCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with an empty intent, so the photo can only come from the output file,
        // and the grid then counts 2.
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(2, ((GridView) details.findViewById(R.id.gridView)).getAdapter().getCount());

        labelled(details, "上传凭证").performClick();
        settle();
        // With a photo added, the same submit succeeds and finishes the screen.
        assertTrue(details.isFinishing());
        JsonObject handled = record(token, violation);
        // The record comes back with status "1" and a handling picture stored under /upload/13/.
        assertEquals("1", handled.get("status").getAsString());
        String picture = handled.getAsJsonArray("dealPictureList").get(0).getAsString();
        // The path is passed as the assertion message, so a failure shows it.
        assertTrue(picture, picture.startsWith("/upload/13/"));
    }

    @Test
    public void anAccidentIsPaidThroughThePayDialog() {
        String token = userWithAnOrder("13900013103");
        String accident = backend.recordCase("13900013103", "1", "徐汇区漕溪北路", "追尾", "500", "");
        String other = backend.recordCase("13900013103", "2", "静安区南京西路", "停车费", "80", "");
        // The type "2" record's details show its amount as "缴费金额：80"; only the accident goes on to
        // be paid.
        assertTrue(shows(openDetails(other), "缴费金额：80"));
        IllegalDetailsActivity details = openDetails(accident);
        assertTrue(shows(details, "事故详情"));
        labelled(details, "缴纳费用").performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("500", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        pay.findViewById(R.id.rl_alipay).performClick();
        // payNext is queued before pressing pay, so this Alipay payment succeeds, unlike the
        // unqueued one that fails.
        PayTask.payNext();
        pay.findViewById(R.id.tv_pay).performClick();
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        // After confirmation the accident reads payStatus "1" and status "2".
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        JsonObject paid = record(token, accident);
        assertEquals("1", paid.get("payStatus").getAsString());
        assertEquals("2", paid.get("status").getAsString());
    }
}
