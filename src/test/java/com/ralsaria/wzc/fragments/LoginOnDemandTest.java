/*
 * Follows a logged-out user from a fresh install, through the splash, to the real-time tab, into
 * the login screen and back. The register prompt sends the user to LoginActivity, and the one-key
 * login finishes with RESULT_OK. Restarting the home activity then replaces the prompt with the
 * verify banner and lets the booking menu open the orders. The home activity is kept in an
 * ActivityController so it can be paused and stopped while login runs and later restarted. @After
 * clears the one-key token so later tests do not log in through it.
 */
package com.ralsaria.wzc.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.me.OrderListActivity;
import com.ralsaria.wzc.activity.YwxSplashActivity;
import com.ralsaria.wzc.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-out user on the home tabs is sent to log in, and comes back to the tab logged in. */
public class LoginOnDemandTest extends AppTest {
    private static final String PHONE = "13612340001";

    @After
    public void carrierPageLeftAgain() {
        OneKeyLoginManager.setLoginToken(null);
    }

    @Test
    public void theRealTimeTabSendsALoggedOutUserToLogInAndShowsTheAccountOnReturn() {
        HomeRun.allowLocation(app());
        // The process is reset and first_install is stored before the splash is built, so the
        // splash starts from a newly installed state.
        HomeRun.freshProcess();
        PreferencesUtil.saveBoolean(app(), "first_install", true);
        YwxSplashActivity splash = Robolectric.buildActivity(YwxSplashActivity.class).setup().get();
        // Idling the main looper for three seconds runs the splash's delayed work, which starts
        // the home screen whose intent is read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<HomeActivity> homeScreen =
                Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        HomeActivity home = homeScreen.get();
        settle();
        home.findViewById(R.id.ll_tab_real_time_new).performClick();
        settle();
        View tab = HomeRun.realTime(home).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.include_register).getVisibility());

        tab.findViewById(R.id.include_register).performClick();
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Stopping the home activity while login is in front lets restart().resume() later run its
        // return path, as the platform would.
        homeScreen.pause().stop();

        // the login screen opens the carrier's one-key page, where the user signs in
        OneKeyLoginManager.setLoginToken("cl-token-" + PHONE);
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        settle();
        // The login screen finishes by itself with RESULT_OK as soon as the preset one-key token
        // signs the user in.
        assertTrue(loginScreen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen.get()).getResultCode());
        loginScreen.pause().stop().destroy();

        // back on the tab: the account's state replaces the register prompt
        homeScreen.restart().resume();
        settle();
        // The same tab view captured before login is read again, so the fragment must keep its
        // view across the restart for these checks.
        assertEquals(View.GONE, tab.findViewById(R.id.include_register).getVisibility());
        assertEquals("a new account is asked to verify", View.VISIBLE, tab.findViewById(R.id.include_auth).getVisibility());

        // and the booking tab's menu now opens the user's orders instead of the login
        home.findViewById(R.id.ll_tab_book_new).performClick();
        settle();
        GridView menu = HomeRun.book(home).getView().findViewById(R.id.gv_fun_zone);
        // Every entry labelled 我的订单 is clicked, and the loop does not stop. If none is found, no
        // activity starts and the last line gets null.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView label = menu.getChildAt(i).findViewById(R.id.iv_zone_text);
            if (label.getText().toString().equals("我的订单")) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        assertEquals(OrderListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
