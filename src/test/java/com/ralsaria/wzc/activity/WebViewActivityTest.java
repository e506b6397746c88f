/*
 * Opens the booking menu's guide entry from the home screen and checks the web screen's title and
 * loaded address. It then follows a link and a phone link through the screen's WebViewClient, and
 * uses the back row to return to the first page. The shadow WebView's history is filled by hand
 * with pushEntryToHistory, so that back navigation has pages to step through.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: the booking menu's guide opens in the web screen under its name; back steps back. */
public class WebViewActivityTest extends AppTest {

    /** Taps the booking menu's entry with that name and returns the screen it starts. */
    private static Intent menu(HomeActivity home, String name) {
        // Only the grid's current child views are searched, so the entry must already be laid out
        // on the booking fragment.
        GridView grid = HomeRun.book(home).getView().findViewById(R.id.gv_fun_zone);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.iv_zone_text);
            if (label.getText().toString().equals(name)) {
                // The click passes the child view with its index as both position and id, then
                // reads what the home activity started.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    @Test
    public void theGuideOpensUnderItsNameAndBackStepsBack() {
        HomeRun.allowLocation(app());
        HomeActivity home = HomeRun.startFromSplash(app());
        settle();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, menu(home, "用车指南")).setup().get();
        WebView page = web.findViewById(R.id.webview);
        // The expected address is built from the wzc.backend system property, so it follows
        // whichever backend the test run points to.
        String guide = System.getProperty("wzc.backend") + "/h5/guide";
        assertEquals("用车指南", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(guide, shadowOf(page).getLastLoadedUrl());
        // The host's browser keeps the pages it shows in its history.
        shadowOf(page).pushEntryToHistory(guide);

        // The user follows a link on the page: it opens in place, a phone link in the dialler.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A false answer means the WebView handles the load itself, so the test then loads the
        // page and records it in the history by hand.
        assertFalse(client.shouldOverrideUrlLoading(page, guide + "/return"));
        page.loadUrl(guide + "/return");
        shadowOf(page).pushEntryToHistory(guide + "/return");
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:4008001234"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // With two history entries, the back row steps the page back rather than finishing the
        // screen.
        web.findViewById(R.id.ll_back).performClick();
        assertFalse("back goes to the previous page", web.isFinishing());
        assertEquals(guide, page.getUrl());
        assertFalse("on the first page back is the system's (it leaves the screen)", page.canGoBack());
    }
}
