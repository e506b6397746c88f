/*
 * Checks the me screen both logged in and logged out. It covers what the screen shows (phone,
 * verification status, unread-message dot, service phone) and which screen each entry starts. Taps
 * go through the private tap(), which clicks the entry found by its label and returns the intent
 * the click started, failing with that label if nothing was started. openMe is public so that
 * other tests in the package can open the screen after doing their own login.
 */
package com.ralsaria.wzc.activity.me;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.activity.FeedbackActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.MessageActivity;
import com.ralsaria.wzc.activity.MyDepositActivity;
import com.ralsaria.wzc.activity.me.user.AboutUsActivity;
import com.ralsaria.wzc.activity.me.user.IllegalListActivity;
import com.ralsaria.wzc.activity.me.user.InfoStatusActivity;
import com.ralsaria.wzc.activity.me.user.WalletActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeActivityTest extends AppTest {

    /** Opens the me screen with the intent HomeVM's "me" entry (rl_me) starts. */
    public static MeActivity openMe() {
        // Built with an explicit intent and then settled, so the screen's requests have answered
        // before anything is read.
        MeActivity me = Robolectric.buildActivity(MeActivity.class, new Intent(app(), MeActivity.class)).setup().get();
        settle();
        return me;
    }

    private static int messageDot(MeActivity me) {
        // The message entry's second child is read as its unread dot, so this check depends on
        // that layout order.
        return ((ViewGroup) labelled(me, "消息")).getChildAt(1).getVisibility();
    }

    @Test
    public void showsTheLoggedInUserUnreadMessagesStatusAndServicePhone() {
        Login.as(backend, app(), "13800001111");
        MeActivity me = openMe();
        assertTrue(shows(me, "13800001111"));
        // A freshly made account has not passed verification, so the status reads 未认证.
        assertTrue(shows(me, "未认证"));
        assertFalse(shows(me, "登录/注册"));
        // the stand-in greets a new account with one unread message
        assertEquals(View.VISIBLE, messageDot(me));
        assertTrue(shows(me, "400-800-1234"));
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndSendsEveryUserEntryToLogin() {
        MeActivity me = openMe();
        assertTrue(shows(me, "登录/注册"));
        // Logged out, the dot is hidden, unlike in the logged-in case above.
        assertEquals(View.GONE, messageDot(me));
        // Each entry that needs a user starts the login screen instead of its own screen.
        assertEquals(LoginActivity.class.getName(), tap(me, "登录/注册").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(me, "我的订单").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(me, "消息").getComponent().getClassName());
        // about us needs no login
        assertEquals(AboutUsActivity.class.getName(), tap(me, "关于我们").getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Login.as(backend, app(), "13800002222");
        MeActivity me = openMe();
        // The avatar is found by its description 头像 and opens the verification status screen.
        assertEquals(InfoStatusActivity.class.getName(), tap(me, "头像").getComponent().getClassName());
        assertEquals(OrderListActivity.class.getName(), tap(me, "我的订单").getComponent().getClassName());
        Intent wallet = tap(me, "我的钱包");
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // Wallet and invoices open the same screen. The showType extra, 1 or 2, is what tells them
        // apart.
        assertEquals(1, wallet.getIntExtra("showType", 0));
        Intent invoices = tap(me, "我的发票");
        assertEquals(WalletActivity.class.getName(), invoices.getComponent().getClassName());
        assertEquals(2, invoices.getIntExtra("showType", 0));
        assertEquals(IllegalListActivity.class.getName(), tap(me, "违章记录").getComponent().getClassName());
        assertEquals(CouponActivity.class.getName(), tap(me, "优惠券").getComponent().getClassName());
        assertEquals(MyDepositActivity.class.getName(), tap(me, "我的押金").getComponent().getClassName());
        assertEquals(ActivityDetailActivity.class.getName(), tap(me, "活动").getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), tap(me, "消息").getComponent().getClassName());
        assertEquals(SetActivity.class.getName(), tap(me, "设置").getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), tap(me, "关于我们").getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tap(me, "意见反馈").getComponent().getClassName());
        Intent call = tap(me, "客服电话");
        // The phone entry starts a dial intent carrying the number shown on the screen, not a
        // screen of the app.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        // The back control is found by its text or description 返回, and tapping it finishes the
        // screen.
        labelled(me, "返回").performClick();
        assertTrue(me.isFinishing());
    }

    private static Intent tap(MeActivity me, String label) {
        labelled(me, label).performClick();
        // Each tap pops the latest started intent, so successive taps in one test each see only
        // their own.
        Intent next = shadowOf(me).getNextStartedActivity();
        assertNotNull(label, next);
        return next;
    }
}
