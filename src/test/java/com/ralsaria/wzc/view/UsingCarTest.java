/*
 * Drives the home screen's real-time tab through a car rental against the test backend. Each test
 * logs a user in, places an order, optionally opens the door server-side so the order is already
 * in use, starts the app from the splash screen, then taps buttons on the pick-up or in-use card.
 * Helpers stand in for the camera, for the result of the check activity and for the car's
 * Bluetooth box, and the backend's order store is read to confirm each status change. The token
 * and order id live in fields so the teardown can end whatever order a test left open; static
 * fakes and a system property are reset there too.
 */
package com.ralsaria.wzc.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.ConnectivityManager;

import com.amap.api.location.LocationSetting;
import com.clj.fastble.BleManager;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.UseCarCheckActivity;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarCardActivity;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
    /**
     * Set by orderAndOpen or by the prepaid test; while it is null no order was placed and the
     * teardown leaves the backend alone.
     */
    private String orderId;

    @Before
    public void located() throws ReflectiveOperationException {
        HomeRun.allowLocation(app());
        // a fresh process: the file provider reads its folders anew (each test has its own)
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a static map, so get(null) reads it without an instance and its contents
        // outlive a single test in the same JVM; setAccessible lets the reflective read pass the
        // field's access check.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Resets what outlives a test: the location property, the fake's Bluetooth switch and the list
     * of bytes it recorded as written. Status 2 is the in-use state the pick-up test expects once
     * the door opens, so such an order is returned early; 3 and 6 are the ended states the return
     * tests accept and are left alone; any other status is cancelled, so no order stays open on a
     * car another test books again.
     */
    @After
    public void endTheOrder() {
        System.clearProperty(LocationSetting.PROPERTY);
        BleManager.setBlueEnable(true);
        BleManager.getWritten().clear();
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
        // login stores the session in the app and returns the token used for the direct backend
        // posts below.
        token = HomeRun.login(app(), backend, phone);
        HomeRun.verify(token);
        // The postpaid submit answers with data.orderId, which every status check and the teardown
        // rely on.
        orderId = HomeRun.post("/xcx/order/newOrderSubmitOfPostpaid", HomeRun.form("carId", carId), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        // Opening the door over the backend before the app starts puts the order in use, so the
        // tab shows the in-use card instead of the pick-up card.
        if (pickedUp) {
            HomeRun.post("/carControl/openDoor", HomeRun.form("orderId", orderId), token);
        }
        // The screen starts only after the order exists, so the tab loads it on first show; each
        // settle lets the requests answer before the caller inspects the cards.
        home = HomeRun.startFromSplash(app());
        settle();
        home.findViewById(R.id.ll_tab_real_time_new).performClick();
        settle();
    }

    /**
     * The search is limited to the real-time fragment's view.
     */
    private View tab(int id) {
        return HomeRun.realTime(home).getView().findViewById(id);
    }

    /**
     * Both cards hold buttons with the same ids, such as iv_open_car and iv_whistle, so the card
     * must be named to reach the right one.
     */
    private View card(int card, int id) {
        return tab(card).findViewById(id);
    }

    private String status() {
        return backend.store().order(orderId).get("status").getAsString();
    }

    /** The title of the dialog showing last (the car command's answer). */
    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dialog_tittle)).getText().toString();
    }

    /**
     * Each tap settles, so the network answer and the dialog it raises are in place before the
     * next assertion.
     */
    private void tap(int card, int id) {
        card(card, id).performClick();
        settle();
    }

    /** The return photos, as at the pick-up: the four wheels, then no damage. */
    private static void returnPhotos(UseCarCheckActivity check) throws IOException {
        for (int part : new int[]{R.id.frame_left_q, R.id.frame_left_h, R.id.frame_right_q, R.id.frame_right_h}) {
            takePhoto(check, part);
        }
        // Unlike pickUp, no damage photo is shot before tv_next1, so the return goes through with
        // the four wheel photos alone.
        check.findViewById(R.id.tv_next).performClick();
        settle();
        check.findViewById(R.id.tv_next1).performClick();
        settle();
    }

    /** The camera's part: writes a photo where the app asked and answers. */
    private static void takePhoto(UseCarCheckActivity check, int part) throws IOException {
        check.findViewById(part).performClick();
        Intent camera = shadowOf(check).getNextStartedActivity();
        // The capture intent must be the next started activity; the camera permission granted
        // before the check activity was built lets the click reach it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888);
        // The photo is written into the cache folder under the URI's last path segment, which
        // relies on the app's provider mapping that URI straight onto the cache folder root; the 8
        // by 6 bitmap only has to be a readable JPEG.
        try (FileOutputStream file = new FileOutputStream(new File(check.getCacheDir(), out.getLastPathSegment()))) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(check).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    /** The pick-up card's open: the car photos, then the door opens over the network. */
    private void pickUp() throws IOException {
        card(R.id.home_pick_car, R.id.iv_open_car).performClick();
        settle();
        // The open on the pick-up card starts the check activity rather than the door command;
        // Robolectric only records that intent, so the test builds the activity from it.
        Intent checkIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(UseCarCheckActivity.class.getName(), checkIntent.getComponent().getClassName());

        // Granted before the check activity is built, so clicking a frame starts the capture
        // intent that takePhoto expects.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        UseCarCheckActivity check = Robolectric.buildActivity(UseCarCheckActivity.class, checkIntent).setup().get();
        assertEquals("用车检查", ((android.widget.TextView) check.findViewById(R.id.tv_title)).getText().toString());
        // the first wheel is shot twice: the retake replaces the first photo
        for (int part : new int[]{R.id.frame_left_q, R.id.frame_left_q, R.id.frame_left_h, R.id.frame_right_q, R.id.frame_right_h}) {
            takePhoto(check, part);
        }
        assertTrue("all four wheels taken", check.findViewById(R.id.tv_next).isEnabled());
        check.findViewById(R.id.tv_next).performClick();
        settle();
        // tv_zuo_hsj gives the single damage photo that the pick-up test counts under
        // damageCarPics.
        takePhoto(check, R.id.tv_zuo_hsj);
        check.findViewById(R.id.tv_next1).performClick();
        settle();
        assertTrue(check.isFinishing());
        // Robolectric does not carry the check activity's result back by itself, so its result
        // code and intent are handed to the home activity, which goes on to open the door over the
        // network.
        shadowOf(home).receiveResult(checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        settle();
    }

    @Test
    public void pickingUpTakesTheCarPhotosUploadsThemAndOpensTheDoor() throws IOException {
        orderAndOpen("13900010001", "30001", false);
        assertEquals(View.VISIBLE, tab(R.id.home_pick_car).getVisibility());
        pickUp();
        JsonObject pics = backend.store().order(orderId).getAsJsonObject("pics1");
        // Five shots went in but four wheel photos are stored, so the retake replaced the first
        // front-left photo instead of adding one.
        assertEquals(4, pics.get("carPics").getAsString().split(",").length);
        assertEquals(1, pics.get("damageCarPics").getAsString().split(",").length);
        assertEquals("the door opened and the use began", "2", status());
        assertEquals(View.VISIBLE, tab(R.id.home_use_car).getVisibility());
        assertEquals(View.GONE, tab(R.id.home_pick_car).getVisibility());
    }

    @Test
    public void theDoorsTheHornAndFindingTheCarGoThroughTheBackend() {
        orderAndOpen("13900010002", "30002", true);
        assertEquals(View.VISIBLE, tab(R.id.home_use_car).getVisibility());
        tap(R.id.home_use_car, R.id.iv_close_door);
        assertEquals("关门成功", dialogTitle());
        tap(R.id.home_use_car, R.id.iv_open_car);
        assertEquals("开门成功", dialogTitle());
        tap(R.id.home_use_car, R.id.iv_whistle);
        assertEquals("鸣笛成功", dialogTitle());

        // Find-car shows a navigation chooser; installing a package under the map app's name
        // before the click lets that choice start an activity whose data is the route URI.
        tap(R.id.home_use_car, R.id.iv_find_car);
        Dialog navigate = ShadowDialog.getLatestDialog();
        assertTrue(navigate.isShowing());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app().getPackageManager()).installPackage(amap);
        navigate.findViewById(R.id.tv_gaode).performClick();
        Uri route = shadowOf(app()).getNextStartedActivity().getData();
        // Only the first six characters of the destination latitude are compared, so any further
        // precision in the station's coordinates does not matter.
        assertEquals("the car's station", "30.278", route.getQueryParameter("dlat").substring(0, 6));
        assertEquals("杭州市上城区中山北路西湖文化广场地下停车场", route.getQueryParameter("dname"));

        // the order ended elsewhere (the service desk): the car refuses and says why
        HomeRun.post("/xcx/order/advanceReturnCar", HomeRun.form("orderId", orderId), token);
        // With the order no longer in use, the same close button gets a failure dialog whose
        // content is the backend's reason.
        tap(R.id.home_use_car, R.id.iv_close_door);
        assertEquals("关门失败", dialogTitle());
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("订单不在用车中", reason.getText().toString());
    }

    @Test
    public void theLiveCostAndTheFreeParkingAtTheReturnStationShow() {
        orderAndOpen("13900010003", "30005", true);
        // Login.call fetches the return station's parking figures straight from the backend; the
        // card must show the same numbers, each padded with one space on both sides.
        JsonObject parking = com.ralsaria.wzc.activity.me.Login.call("/location/availableParkingNum?stationId=2002", null, null)
                .getAsJsonObject("data");
        assertEquals(" " + parking.get("availableParkingNum").getAsInt() + " ",
                ((TextView) card(R.id.home_use_car, R.id.tv_free_park_num)).getText().toString());
        assertEquals(" " + parking.get("parkExpenses").getAsString() + " ", ((TextView) card(R.id.home_use_car, R.id.tv_extra_charge)).getText().toString());
        tap(R.id.home_use_car, R.id.tv_cost_estimate);
        assertEquals("预估费用", dialogTitle());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        // the first minute at the model's seeded 0.6 a minute
        assertTrue(msg.getText().toString(), msg.getText().toString().contains("预估费用：0.60元"));
    }

    @Test
    public void returningInTheAreaTakesThePhotosChecksTheCarAndEndsTheOrder() throws IOException {
        // the phone at the return station
        System.setProperty(LocationSetting.PROPERTY, "31.2317,121.4760,上海市,021,上海市黄浦区人民大道120号");
        // Set before the home screen starts, so the app's first location reading already uses it;
        // endTheOrder clears the property again.
        orderAndOpen("13900010004", "30004", true);
        tap(R.id.home_use_car, R.id.tv_return_car);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认还车", ((TextView) confirm.findViewById(R.id.cancle_bt)).getText().toString());
        // On this dialog cancle_bt carries the confirm text, so clicking it confirms the return
        // and starts the return check.
        confirm.findViewById(R.id.cancle_bt).performClick();
        settle();
        Intent checkIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(UseCarCheckActivity.class.getName(), checkIntent.getComponent().getClassName());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        UseCarCheckActivity check = Robolectric.buildActivity(UseCarCheckActivity.class, checkIntent).setup().get();
        assertEquals("还车检查", ((TextView) check.findViewById(R.id.tv_title)).getText().toString());
        // The photos upload while the check activity runs, so pics2 exists before its result
        // reaches the home screen.
        returnPhotos(check);
        assertTrue(backend.store().order(orderId).has("pics2"));

        shadowOf(home).receiveResult(checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        settle();
        // The check's result makes the home screen start the car detection, which in turn opens
        // the order details for the same order once its requests settle.
        Intent detection = shadowOf(home).getNextStartedActivity();
        assertEquals(CarDetectionActivity.class.getName(), detection.getComponent().getClassName());
        CarDetectionActivity checking = Robolectric.buildActivity(CarDetectionActivity.class, detection).setup().get();
        settle();
        Intent details = shadowOf(checking).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra("orderId"));
        // Either ended status passes; the test does not fix which of the two the backend sets on a
        // return.
        assertTrue("returned", status().equals("3") || status().equals("6"));
    }

    @Test
    public void returningOutsideTheAreaIsRefusedWithTheReason() {
        orderAndOpen("13900010005", "30001", true);
        // No location property is set here, so the phone's default position lies outside the
        // return station's area; the app refuses with a toast naming the station and the order
        // stays in use.
        tap(R.id.home_use_car, R.id.tv_return_car);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle_bt).performClick();
        settle();
        assertEquals("请在还车网点西湖文化广场站范围内还车", ShadowToast.getTextOfLatestToast());
        assertEquals("still in use", "2", status());
    }

    @Test
    public void theServicePhoneAndTheLicencePhotoOpenFromTheCard() {
        orderAndOpen("13900010006", "30002", true);
        tap(R.id.home_use_car, R.id.tv_service_phone);
        Dialog tel = ShadowDialog.getLatestDialog();
        // The number is shown with a leading space, while the dial intent carries it without one.
        assertEquals(" 400-800-1234", ((TextView) tel.findViewById(R.id.tv_business_tel)).getText().toString());
        tel.findViewById(R.id.ll_business_tel).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // The licence link opens CarCardActivity with the order's car id; once it settles, a
        // visible image view is taken as the photo having loaded.
        tap(R.id.home_use_car, R.id.tv_vehicle_identification);
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(CarCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("30002", card.getStringExtra("carId"));
        CarCardActivity licence = Robolectric.buildActivity(CarCardActivity.class, card).setup().get();
        settle();
        assertEquals(View.VISIBLE, licence.findViewById(R.id.iv_image).getVisibility());
    }

    /** The car's Bluetooth box: a device with the FFF0 service whose FFF1 characteristic notifies and takes writes. */
    private static BluetoothGatt carBox(String mac) {
        // The service must be added as discoverable and discovery run, otherwise the app finds no
        // FFF1 characteristic to write to or listen on.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
        // The UUIDs are the 16-bit FFF0 and FFF1 values placed in the standard Bluetooth base
        // UUID.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        shadowOf(gatt).addDiscoverableService(service);
        gatt.discoverServices();
        return gatt;
    }

    /**
     * Builds a message as the box would send it; getBinaryData frames the command and hex data
     * into the bytes handed to notifyFromDevice.
     */
    private static LeMessage box(int command, String data) {
        LeMessage message = new LeMessage();
        message.setCommand(command);
        message.setData(data);
        return message;
    }

    /**
     * Parses the last bytes the fake BleManager recorded as written; calling it before any write
     * throws, since get(-1) is out of range.
     */
    private static LeMessage lastWritten() {
        java.util.List<byte[]> written = BleManager.getWritten();
        return new LeMessage(written.get(written.size() - 1));
    }

    @Test
    public void withoutNetworkTheDoorsGoOverBluetoothWithTheOrdersKey() throws Exception {
        orderAndOpen("13900010007", "30003", false);
        // the pick-up card's open on the network fetches the car's Bluetooth key
        pickUp();
        assertEquals(View.VISIBLE, tab(R.id.home_use_car).getVisibility());
        String mac = "A4:C1:38:00:00:03";
        // The fake is offered a device with this name, address and gatt, and the active network is
        // then removed, so the next door command has to go over Bluetooth.
        BleManager.offerDevice("WZC-30003", mac, carBox(mac));
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(R.id.home_use_car, R.id.iv_close_door);
        LeMessage ask = lastWritten();
        assertEquals("asks the box for a random number", "1001", LeMessage.byteToHex(ask.getCommand()));
        // The first write asks for a random number and carries the order id converted by
        // HexStringFromDes.
        assertEquals(LeMessage.HexStringFromDes(orderId), LeMessage.byteToHex(ask.getData()));

        // The box answers with command 0x0001 and a four-byte random; the app's next write must
        // return it encrypted with the car's security code.
        BleManager.notifyFromDevice(mac, box(0x0001, "24C1412A").getBinaryData());
        settle();
        LeMessage close = lastWritten();
        assertEquals("1003", LeMessage.byteToHex(close.getCommand()));
        byte[] data = close.getData();
        assertEquals("close", 2, data[data.length - 1]);
        // Everything but the last byte is decrypted with AES in ECB mode without padding, so the
        // app's ciphertext must be a whole number of 16-byte blocks with the random at the front
        // of the plain block; the last byte is the action, 2 to close and 1 to open.
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("1122334455667788".getBytes("UTF-8"), "AES"));
        byte[] random = aes.doFinal(Arrays.copyOf(data, data.length - 1));
        assertEquals("the random under the car's security code", "24C1412A", LeMessage.byteToHex(Arrays.copyOf(random, 4)));

        // A 0x0003 answer ends the exchange, and with this data the app reports the lock as done.
        BleManager.notifyFromDevice(mac, box(0x0003, "02000000").getBinaryData());
        settle();
        assertEquals("锁门成功", dialogTitle());

        // The open repeats the same exchange with a new random, the action byte now 1.
        tap(R.id.home_use_car, R.id.iv_open_car);
        BleManager.notifyFromDevice(mac, box(0x0001, "11223344").getBinaryData());
        settle();
        byte[] open = lastWritten().getData();
        assertEquals("open", 1, open[open.length - 1]);
        BleManager.notifyFromDevice(mac, box(0x0003, "01000000").getBinaryData());
        settle();
        assertEquals("开锁成功", dialogTitle());

        // the next time the box refuses: the left front door is open
        tap(R.id.home_use_car, R.id.iv_close_door);
        // This time the 0x0003 answer carries different data, which the app turns into a failure
        // dialog with a reason.
        BleManager.notifyFromDevice(mac, box(0x0001, "5A5A0102").getBinaryData());
        settle();
        BleManager.notifyFromDevice(mac, box(0x0003, "02010002").getBinaryData());
        settle();
        assertEquals("锁门失败", dialogTitle());
        assertEquals("请关闭左前车门", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void withBluetoothOffTheAppAsksForItAndSaysSoWhenRefused() {
        orderAndOpen("13900010008", "30003", true);
        tap(R.id.home_use_car, R.id.iv_open_car);
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no network and Bluetooth reported off, the open asks the system to enable
        // Bluetooth; answering RESULT_CANCELED must end in a toast. The teardown switches the
        // fake's Bluetooth back on.
        BleManager.setBlueEnable(false);
        tap(R.id.home_use_car, R.id.iv_open_car);
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("请开启蓝牙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheFaceCheckOnPickingUpStartsItForTheOrder() {
        // The face-check switch lives in the shared backend, so the finally block switches it off
        // again even when an assertion fails.
        backend.setCompanySetting("appFaceOrder", "1");
        try {
            orderAndOpen("13900010009", "30001", false);
            tap(R.id.home_pick_car, R.id.iv_open_car);
            Intent face = shadowOf(home).getNextStartedActivity();
            assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
            // The order id travels under the lowercase key orderid, unlike the orderId extra the
            // cancel screen receives.
            assertEquals("2", face.getStringExtra("type"));
            assertEquals(orderId, face.getStringExtra("orderid"));
            assertTrue(face.getStringExtra("bizToken").length() > 0);
        } finally {
            backend.setCompanySetting("appFaceOrder", "0");
        }
    }

    @Test
    public void beforeThePickUpTimeTheOrderCanBeCancelled() {
        orderAndOpen("13900010010", "30002", false);
        tap(R.id.home_pick_car, R.id.iv_whistle);
        assertEquals("鸣笛成功", dialogTitle());
        // Before the pick-up time tv_order_cancel opens the cancel screen; past it the same view
        // becomes the early-return link, as the last test shows.
        tap(R.id.home_pick_car, R.id.tv_order_cancel);
        Intent cancel = shadowOf(home).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(orderId, cancel.getStringExtra("orderId"));
        assertEquals("30002", cancel.getStringExtra("carId"));
    }

    @Test
    public void pastThePickUpTimeAPaidOrderIsReturnedEarly() {
        token = HomeRun.login(app(), backend, "13900010011");
        HomeRun.verify(token);
        // This order uses the prepaid submit; the payment is created with consumType 7 and
        // confirmed on the backend's side, so the order is paid before the app starts.
        orderId = HomeRun.post("/xcx/order/newOrderSubmit", HomeRun.form("carId", "30005"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        HomeRun.post("/payment/wechat/createOrderByApp", HomeRun.form("orderId", orderId, "consumType", "7"), token);
        backend.confirmPayment(backend.lastPendingPayment());
        home = HomeRun.startFromSplash(app());
        settle();
        home.findViewById(R.id.ll_tab_real_time_new).performClick();
        settle();
        assertEquals(View.VISIBLE, tab(R.id.home_pick_car).getVisibility());
        // the car is held until 15 minutes after the 15 minutes given to pay
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(31));
        TextView early = (TextView) card(R.id.home_pick_car, R.id.tv_order_cancel);
        assertEquals("提前还车>>", early.getText().toString());
        early.performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("还车确认", ((TextView) confirm.findViewById(R.id.dialog_tittle)).getText().toString());
        // ok_bt confirms; the order ends with status 6 and the card hides, so the teardown leaves
        // this order alone.
        confirm.findViewById(R.id.ok_bt).performClick();
        settle();
        assertEquals("6", status());
        assertEquals("the tab has no order any more", View.GONE, tab(R.id.home_pick_car).getVisibility());
    }
}
