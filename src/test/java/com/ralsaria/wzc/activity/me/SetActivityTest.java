/*
 * Drives the settings screen along the path a user takes: log in against the backend, open the me
 * screen, click its 设置 entry, then build SetActivity from the intent that click started. One test
 * follows the agreement and privacy rows into the HTML page screen and reads the markup its
 * WebView was given. The other logs out, then checks the home intent, the emptied cookie, token
 * and user info, and the logged-out me screen.
 */
package com.ralsaria.wzc.activity.me;

import android.content.Intent;
import android.webkit.WebView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.YwxShowHtmlActivity;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetActivityTest extends AppTest {

    /** The settings screen as the me screen's "设置" entry opens it. */
    public static SetActivity openSettings() {
        MeActivity me = MeActivityTest.openMe();
        labelled(me, "设置").performClick();
        // getNextStartedActivity pops the intent the click recorded, so it is read straight after
        // the click; building from it gives SetActivity the extras the me screen put in.
        return Robolectric.buildActivity(SetActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
    }

    private static String pageFrom(SetActivity set, String row) {
        labelled(set, row).performClick();
        YwxShowHtmlActivity page = Robolectric.buildActivity(YwxShowHtmlActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        // settle lets queued work finish before the title is checked; the HTML passed to
        // loadDataWithBaseURL is then returned so callers can look for its title tag.
        settle();
        assertTrue(shows(page, row));
        WebView web = page.findViewById(R.id.wv_show_html);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void agreementAndPrivacyRowsOpenTheirPages() {
        Login.as(backend, app(), "13800004444");
        SetActivity set = openSettings();
        assertTrue(pageFrom(set, "用户协议").contains("<title>用户协议</title>"));
        // The row label is 隐私策略 but the page's title tag reads 隐私政策, so each string is checked
        // where it appears.
        assertTrue(pageFrom(set, "隐私策略").contains("<title>隐私政策</title>"));
    }

    @Test
    public void loggingOutClearsTheLoginAndGoesHome() {
        Login.as(backend, app(), "13800005555");
        SetActivity set = openSettings();
        labelled(set, "退出登录").performClick();
        Intent home = shadowOf(set).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
        assertEquals("", CacheUtil.getInstance().getString(app(), "token"));
        assertNull(CacheUtil.getInstance().getUserInfo(app()));
        // A freshly built me screen reads the cleared cache, so it offers the login entry instead
        // of a user.
        assertTrue(shows(MeActivityTest.openMe(), "登录/注册"));
    }
}
