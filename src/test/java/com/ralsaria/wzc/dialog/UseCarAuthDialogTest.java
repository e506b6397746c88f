/*
 * Each checklist test logs in a verified user, starts the home screen from the splash, submits an
 * order for a seeded car, and feeds that order's details into a UseCarAuthDialog built on the home
 * activity, the way the pick-up card does. hostCalls records every string the dialog hands back
 * through its callback, so the tests check what the dialog asked its host to do. The @After method
 * cancels the order, freeing the car for later tests, and clears the amap.location system
 * property.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pre-use checklist as the home screen's pick-up card opens it: built on the home screen and
 * filled with the order waiting for pick-up.
 */
public class UseCarAuthDialogTest extends AppTest {
    /**
     * These are set by each test and read by orderCancelled. orderId stays null if a test fails
     * before ordering, and then nothing is cancelled.
     */
    private HomeActivity home;
    private String token;
    private String orderId;

    @Before
    public void located() {
        HomeRun.allowLocation(app());
    }

    @After
    public void orderCancelled() {
        if (orderId != null) {
            HomeRun.post("/xcx/order/cancleOrder", HomeRun.form("orderId", orderId), token);
        }
        System.clearProperty("amap.location");
    }

    /**
     * Callback strings in call order. JUnit creates a new test instance for each method, so the
     * list starts empty in every test.
     */
    private final List<String> hostCalls = new ArrayList<>();

    /**
     * A verified user (the stand-in takes orders from verified users only) with an order waiting for
     * pick-up, on the home screen.
     */
    private UseCarAuthDialog checklist(String phone, boolean faceBeforeUse) {
        token = HomeRun.login(app(), backend, phone);
        HomeRun.verify(token);
        home = HomeRun.startFromSplash(app());
        settle();
        if (faceBeforeUse) {
            // a company that asks a face check before use (the home screen stores the seeded "0")
            PreferencesUtil.saveString(app(), YwxConstant.appFaceOrder, "1");
        }
        // The order is read back through newOrderDetailV2 because the dialog is filled from
        // OrderDetails, not from the submit response.
        orderId = HomeRun.post("/xcx/order/newOrderSubmit", HomeRun.form("carId", "30002"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        OrderDetails order = new Gson().fromJson(HomeRun.post("/xcx/order/newOrderDetailV2",
                HomeRun.form("orderId", orderId), token).get("data"), OrderDetails.class);
        // as the pick-up card (HomePickCar) joins it
        UseCarAuthDialog dialog = new UseCarAuthDialog(home);
        // Type, listener and order data are set before show here. The credit-free test calls
        // setOrderData after show, so the dialog is exercised in both orders.
        dialog.setType(2);
        dialog.setCallBackListener(hostCalls::add);
        dialog.setOrderData(order);
        dialog.show();
        settle();
        return dialog;
    }

    /**
     * Only View.VISIBLE counts, so a view that is INVISIBLE or GONE is reported as not shown.
     */
    private static boolean shown(UseCarAuthDialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theChecklistTicksDoneChecksAndLeadsToTheMissingOnes() {
        UseCarAuthDialog dialog = checklist("13800014201", true);
        assertTrue(dialog.isShowing());
        // HomeRun.verify already passed the identity and licence checks, so their ticks show,
        // while the deposit and face rows still show their action buttons.
        assertTrue(shown(dialog, R.id.iv_id_card));
        assertTrue(shown(dialog, R.id.iv_driver));
        assertTrue(shown(dialog, R.id.tv_deposit_btn));
        assertTrue(shown(dialog, R.id.ll_face_item));
        assertTrue(shown(dialog, R.id.tv_face_btn));

        // done checks lead nowhere
        dialog.findViewById(R.id.rl_id_card).performClick();
        dialog.findViewById(R.id.rl_driver).performClick();
        // Clicking rows that are already done starts nothing, so the home activity has no started
        // activity to return.
        assertNull(shadowOf(home).getNextStartedActivity());
        // the face check goes back to the card, which starts it
        dialog.findViewById(R.id.rl_face).performClick();
        // The face row starts no screen of its own; it only passes face to the host through the
        // callback.
        assertEquals(Collections.singletonList("face"), hostCalls);
        // the deposit is paid in cash here (no credit-free option for this operator)
        dialog.findViewById(R.id.tv_deposit_btn).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertNotNull(pay.findViewById(R.id.rl_wechat_pay));
    }

    @Test
    public void withoutAFaceCheckTheFaceRowIsHidden() {
        UseCarAuthDialog dialog = checklist("13800014202", false);
        // Without the override, the home screen's stored 0 for appFaceOrder leaves the face row
        // GONE, while the deposit button still shows.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_face_item).getVisibility());
        assertTrue(shown(dialog, R.id.tv_deposit_btn));
    }

    @Test
    public void theCreditFreeDepositGoesThroughAndTheChecklistClosesItselfOnceEverythingIsDone() {
        token = HomeRun.login(app(), backend, "13800014203");
        HomeRun.verify(token);
        home = HomeRun.startFromSplash(app());
        settle();
        // the seeded model of car 30003 allows the credit-free deposit
        orderId = HomeRun.post("/xcx/order/newOrderSubmit", HomeRun.form("carId", "30003"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        UseCarAuthDialog dialog = new UseCarAuthDialog(home);
        dialog.setType(2);
        dialog.setCallBackListener(hostCalls::add);
        dialog.show();
        dialog.setOrderData(new Gson().fromJson(HomeRun.post("/xcx/order/newOrderDetailV2",
                HomeRun.form("orderId", orderId), token).get("data"), OrderDetails.class));
        settle();
        assertTrue(shown(dialog, R.id.ll_deposit_free));
        assertEquals("信用免押金（芝麻分在650分以上）", ((TextView) dialog.findViewById(R.id.tv_deposit_free)).getText().toString());
        dialog.findViewById(R.id.ll_deposit_free).performClick();
        // grantNext must be called before the deposit button is tapped, so the authorization that
        // the tap starts succeeds.
        AuthTask.grantNext();
        dialog.findViewById(R.id.tv_deposit_btn).performClick();
        settle();
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // The granted authorization is reported to the host once, as yy_yj.
        assertEquals(Collections.singletonList("yy_yj"), hostCalls);
        // Alipay's notice of the freeze settles the order's deposit
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        OrderDetails order = new Gson().fromJson(HomeRun.post("/xcx/order/newOrderDetailV2",
                HomeRun.form("orderId", orderId), token).get("data"), OrderDetails.class);
        // The dialog learns of the settled deposit only from the reloaded order. With every check
        // then done, it ticks the deposit and closes itself.
        dialog.setOrderData(order);
        settle();
        assertTrue(shown(dialog, R.id.iv_deposit));
        assertFalse(dialog.isShowing());
    }
}
