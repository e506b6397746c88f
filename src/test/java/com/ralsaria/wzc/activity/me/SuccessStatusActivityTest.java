/*
 * Builds the result screen straight from an intent with the extras a paying or withdrawing screen
 * would pass, then checks which labels, buttons and ad image each type shows and where each button
 * leads. The type extra picks the case: js_yff_zf shows the ad and closes, js_hff_zf offers the
 * comment screen or home, and tx shows the withdrawn amount and leads to the withdrawal records.
 * Each click is checked through the next started intent and the finishing flag. Every click pops
 * one intent, so the clicks are checked in the order they run.
 */
package com.ralsaria.wzc.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CommentActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.me.user.wallet.WithdrawalRecordActivity;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SuccessStatusActivityTest extends AppTest {

    /** The success page as PayActivity opens it after a payment of the given type, in Shanghai. */
    private SuccessStatusActivity openAfterPaying(String type) {
        // The city id goes into the cache before setup, because the screen does its first load
        // then; settle lets its backend calls finish before callers assert.
        CacheUtil.getInstance().saveString(app(), CacheUtil.CURRENT_CITY_ID, "310100");
        Intent intent = new Intent(app(), SuccessStatusActivity.class);
        intent.putExtra("orderId", "4001");
        intent.putExtra("type", type);
        intent.putExtra("orderNumber", "YW202401014001");
        intent.putExtra("carId", "30001");
        SuccessStatusActivity activity = Robolectric.buildActivity(SuccessStatusActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Reads a view's current text; the cast throws if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the intent the click started, or null when the click only finished the activity.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void prepaidUseShowsTheAdAndGoesBackToTheCar() {
        SuccessStatusActivity activity = openAfterPaying("js_yff_zf");
        assertEquals("支付状态", ((TextView) activity.findViewById(R.id.title_bar).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("支付成功", text(activity, R.id.tv_status_des));
        assertEquals("去用车", text(activity, R.id.tv_list));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_back).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_ad_img).getVisibility());

        // The ad click opens the coupon screen with the ad's id and leaves this screen open,
        // unlike the main button.
        Intent ad = click(activity, R.id.iv_ad_img);
        assertEquals(ActivityCouponActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("7001", ad.getStringExtra("id"));
        assertFalse(activity.isFinishing());
        // For this type the main button only finishes the screen, so whatever lies beneath shows
        // again.
        click(activity, R.id.tv_list);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidFeesGoOnToTheCommentOrHome() {
        SuccessStatusActivity activity = openAfterPaying("js_hff_zf");
        assertEquals("去评价", text(activity, R.id.tv_list));
        assertEquals("返回首页", text(activity, R.id.tv_back));
        Intent home = click(activity, R.id.tv_back);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that this flag is set, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The comment screen gets the order id, order number and car id exactly as this screen
        // received them.
        Intent comment = click(activity, R.id.tv_list);
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("4001", comment.getStringExtra("orderId"));
        assertEquals("YW202401014001", comment.getStringExtra("orderNumber"));
        assertEquals("30001", comment.getStringExtra("carId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawalShowsTheAmountAndGoesOnToTheRecords() {
        // The withdrawal case needs no city or order extras, only the type and the amount, which
        // is shown as given.
        Intent intent = new Intent(app(), SuccessStatusActivity.class);
        intent.putExtra("type", "tx");
        intent.putExtra("amount", "50.00");
        SuccessStatusActivity activity = Robolectric.buildActivity(SuccessStatusActivity.class, intent).setup().get();
        settle();
        assertEquals("提现申请已提交", text(activity, R.id.tv_status_des));
        assertEquals("50.00", text(activity, R.id.tv_withdraw_amount));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_ad_img).getVisibility());
        assertEquals("返回钱包", text(activity, R.id.tv_back));
        Intent records = click(activity, R.id.tv_list);
        assertEquals(WithdrawalRecordActivity.class.getName(), records.getComponent().getClassName());
        // The records screen must receive pageType 1; getIntExtra's default of 0 makes a missing
        // extra fail.
        assertEquals(1, records.getIntExtra("pageType", 0));
        assertTrue(activity.isFinishing());
    }
}
