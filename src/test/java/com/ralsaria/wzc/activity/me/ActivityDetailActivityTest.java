/*
 * Follows the me screen's campaign entry for a logged-in user into ActivityDetailActivity. It
 * checks that the page shows its title and its open-mini-program action, and that the back button
 * finishes it.
 */
package com.ralsaria.wzc.activity.me;

import android.content.Intent;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityDetailActivityTest extends AppTest {

    @Test
    public void theMeScreensCampaignEntryOpensTheCampaignPage() {
        Login.as(backend, app(), "13900013201");
        // openMe builds and settles the me screen after the login above, so the screen sees the
        // stored session.
        MeActivity me = MeActivityTest.openMe();
        // The entry has no id, so it is found by its label, and the click reaches its nearest
        // listening parent.
        labelled(me, "活动").performClick();
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the recorded intent, so it receives exactly the extras the me
        // screen set.
        ActivityDetailActivity page = Robolectric.buildActivity(ActivityDetailActivity.class, next).setup().get();
        assertTrue(shows(page, "活动详情"));
        assertTrue(shows(page, "打开小程序"));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
