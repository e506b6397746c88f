/*
 * Exercises the campaign coupon page opened with an "id" extra, covering the rules dialog, a claim
 * while logged out, a repeat claim by a logged-in user, and the refusal of a bad phone or a wrong
 * code. A logged-out claim happens in one input dialog: the user types a phone number, asks for an
 * SMS code, types it and claims. A successful claim stores the session cookie, starts
 * ActivitySuccessActivity and finishes the page. The success screen lists the campaign's coupons
 * and links to the coupon list. Every tap goes through tap(), so the server has answered before
 * the next assertion.
 */
package com.ralsaria.wzc.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;
import com.ralsaria.wzc.dialog.AcRuleDialog;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityCouponActivityTest extends AppTest {

    /** The campaign page as HomeUtils.adPageJump opens it for a coupon ad (campaignType 9). */
    private static ActivityCouponActivity openCampaign(String campaignId) {
        Intent intent = new Intent(app(), ActivityCouponActivity.class);
        intent.putExtra("id", campaignId);
        // setup() creates and resumes the page, which queues its first request, and settle() lets
        // that request finish.
        ActivityCouponActivity page = Robolectric.buildActivity(ActivityCouponActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /**
     * Any tap here may send a request, so each click is followed by settle() before the caller
     * checks the result.
     */
    private static void tap(View view) {
        view.performClick();
        settle();
    }

    @Test
    public void aLoggedOutUserLogsInOnThePageClaimsAndSeesTheCampaignsCoupons() {
        ActivityCouponActivity page = openCampaign("7001");
        // labelled finds the view by its visible words and climbs to the nearest parent with a
        // click listener, because these views carry no ids.
        tap(labelled(page, "活动规则"));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof AcRuleDialog);
        assertEquals("新用户注册即送30元用车券，限领一次。", ((TextView) rules.findViewById(R.id.tv_rule_des)).getText().toString());
        tap(rules.findViewById(R.id.ll_close_dialog));
        assertTrue(!rules.isShowing());

        tap(labelled(page, "立即领取"));
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        // While logged out, the dialog shows the phone and SMS row. The second test checks that
        // the row is hidden once a user is logged in.
        assertEquals(View.VISIBLE, input.findViewById(R.id.ll_input_view).getVisibility());
        ((EditText) input.findViewById(R.id.et_phone)).setText("13900007001");
        // A valid phone gets a success toast, and the server records the code it sent.
        tap(input.findViewById(R.id.tv_sms_btn));
        assertEquals("验证码发送成功~", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_sms)).setText(backend.store().smsCode("13900007001"));
        tap(input.findViewById(R.id.tv_give));

        // Only the login made through the dialog stores a cookie. The third test shows that a
        // failed attempt leaves none.
        assertTrue(CacheUtil.getInstance().getCookie(app()).length() > 0);
        Intent success = shadowOf(page).getNextStartedActivity();
        assertNotNull(success);
        assertEquals(ActivitySuccessActivity.class.getName(), success.getComponent().getClassName());
        // After a successful claim the page moves on and closes, so back does not return to it.
        assertTrue(page.isFinishing());

        // The success screen is built from the recorded intent, so it gets exactly the extras the
        // page passed, and settling loads its coupons.
        ActivitySuccessActivity done = Robolectric.buildActivity(ActivitySuccessActivity.class, success).setup().get();
        settle();
        RecyclerView coupons = done.findViewById(R.id.rv_coupon_list);
        // One coupon for campaign 7001: amount 30, titled as a campaign coupon.
        assertEquals(1, coupons.getAdapter().getItemCount());
        View row = coupons.getLayoutManager().findViewByPosition(0);
        assertEquals("30", ((TextView) row.findViewById(R.id.tv_coupon_amount)).getText().toString());
        assertEquals("活动优惠券", ((TextView) row.findViewById(R.id.tv_coupon_title)).getText().toString());

        tap(labelled(done, "查看我的优惠券"));
        Intent mine = shadowOf(done).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), mine.getComponent().getClassName());
        // The success screen opens the coupon list with pageType 1.
        assertEquals(1, mine.getIntExtra("pageType", 0));
    }

    @Test
    public void aSecondClaimShowsItIsAlreadyClaimed() {
        // Logs in and claims campaign 7001 straight from the backend, so the page's claim is the
        // second one for this account.
        String token = Login.as(backend, app(), "13900007002");
        Login.call("/v1/coupon/v1/saveCouponByCampaignId", token, new FormBody.Builder().add("campaignId", "7001").build());
        ActivityCouponActivity page = openCampaign("7001");
        tap(labelled(page, "立即领取"));
        Dialog input = ShadowDialog.getLatestDialog();
        // logged in: no SMS row, the claim goes straight out
        assertEquals(View.GONE, input.findViewById(R.id.ll_input_view).getVisibility());
        tap(input.findViewById(R.id.tv_give));
        // The refused claim is reported only by a toast. The page neither moves on nor finishes.
        assertEquals("优惠卷已领取！", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(page).getNextStartedActivity() == null);
        assertTrue(!page.isFinishing());
    }

    @Test
    public void theInputRefusesABadPhoneAndAWrongCode() {
        ActivityCouponActivity page = openCampaign("7001");
        tap(labelled(page, "立即领取"));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_phone)).setText("1290000700");
        // A ten-digit number is refused before any request is made, so the backend records no code
        // for it.
        tap(input.findViewById(R.id.tv_sms_btn));
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().smsCode("1290000700") == null);

        ((EditText) input.findViewById(R.id.et_phone)).setText("13900007003");
        tap(input.findViewById(R.id.tv_sms_btn));
        // Whatever code was sent, the test types a different one: 1111 if the code is 0000,
        // otherwise 0000.
        String code = backend.store().smsCode("13900007003");
        ((EditText) input.findViewById(R.id.et_sms)).setText(code.equals("0000") ? "1111" : "0000");
        tap(input.findViewById(R.id.tv_give));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        // A wrong code logs no one in, so no cookie is stored and the dialog stays open for
        // another try.
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
        assertTrue(shadowOf(page).getNextStartedActivity() == null);
    }
}
