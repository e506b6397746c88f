package com.ralsaria.wzc.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.UseCarCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Using a car from the real-time tab: HomePickCar before the pick-up, HomeUseCar while driving. */
public class UsingCarTest extends AppTest {
    private HomeActivity home;
    private String token;
    private String orderId;

    @Before
    public void located() {
        HomeRun.allowLocation(app());
    }

    @After
    public void endTheOrder() {
        if (orderId != null) {
            JsonObject o = backend.store().order(orderId);
            if ("2".equals(o.get("status").getAsString())) {
                HomeRun.post("/xcx/order/advanceReturnCar", HomeRun.form("orderId", orderId), token);
            } else if (!"3".equals(o.get("status").getAsString()) && !"6".equals(o.get("status").getAsString())) {
                HomeRun.post("/xcx/order/cancleOrder", HomeRun.form("orderId", orderId), token);
            }
        }
    }

    /** A verified user with a paid-after-use time lease of this car, the home screen on the real-time tab. */
    private void orderAndOpen(String phone, String carId, boolean pickedUp) {
        token = HomeRun.login(app(), backend, phone);
        HomeRun.verify(token);
        orderId = HomeRun.post("/xcx/order/newOrderSubmitOfPostpaid", HomeRun.form("carId", carId), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        if (pickedUp) {
            HomeRun.post("/carControl/openDoor", HomeRun.form("orderId", orderId), token);
        }
        home = HomeRun.startFromSplash(app());
        settle();
        home.findViewById(R.id.ll_tab_real_time_new).performClick();
        settle();
    }

    private View tab(int id) {
        return HomeRun.realTime(home).getView().findViewById(id);
    }

    private View card(int card, int id) {
        return tab(card).findViewById(id);
    }

    private String status() {
        return backend.store().order(orderId).get("status").getAsString();
    }

    /** The camera's part: writes a photo where the app asked and answers. */
    private static void takePhoto(UseCarCheckActivity check, int part) throws IOException {
        check.findViewById(part).performClick();
        Intent camera = shadowOf(check).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream file = new FileOutputStream(new File(check.getCacheDir(), out.getLastPathSegment()))) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(check).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    @Test
    public void pickingUpTakesTheCarPhotosUploadsThemAndOpensTheDoor() throws IOException {
        orderAndOpen("13900010001", "30001", false);
        assertEquals(View.VISIBLE, tab(R.id.home_pick_car).getVisibility());
        card(R.id.home_pick_car, R.id.iv_open_car).performClick();
        settle();
        Intent checkIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(UseCarCheckActivity.class.getName(), checkIntent.getComponent().getClassName());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        UseCarCheckActivity check = Robolectric.buildActivity(UseCarCheckActivity.class, checkIntent).setup().get();
        assertEquals("用车检查", ((android.widget.TextView) check.findViewById(R.id.tv_title)).getText().toString());
        for (int part : new int[]{R.id.frame_left_q, R.id.frame_left_h, R.id.frame_right_q, R.id.frame_right_h}) {
            takePhoto(check, part);
        }
        assertTrue("all four wheels taken", check.findViewById(R.id.tv_next).isEnabled());
        check.findViewById(R.id.tv_next).performClick();
        settle();
        takePhoto(check, R.id.tv_zuo_hsj);
        check.findViewById(R.id.tv_next1).performClick();
        settle();
        assertTrue(check.isFinishing());
        JsonObject pics = backend.store().order(orderId).getAsJsonObject("pics1");
        assertEquals(4, pics.get("carPics").getAsString().split(",").length);
        assertEquals(1, pics.get("damageCarPics").getAsString().split(",").length);

        shadowOf(home).receiveResult(checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        settle();
        assertEquals("the door opened and the use began", "2", status());
        assertEquals(View.VISIBLE, tab(R.id.home_use_car).getVisibility());
        assertEquals(View.GONE, tab(R.id.home_pick_car).getVisibility());
    }
}
