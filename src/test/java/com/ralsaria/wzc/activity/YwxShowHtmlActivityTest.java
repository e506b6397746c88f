/*
 * Checks that the two agreement links both reach the HTML page screen with the right title and
 * body. One link is the clickable span in the splash screen's consent dialog, the other is the
 * privacy link on the login screen. Each test triggers its link, and open() then takes the intent
 * the caller recorded, builds the page from it and waits for the server's answer. shownHtml then
 * reads the HTML the page last loaded into its web view.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YwxShowHtmlActivityTest extends AppTest {

    /** Opens the page screen the caller started, lets the server answer, and returns it. */
    private static YwxShowHtmlActivity open(Activity caller) {
        // Robolectric records started activities instead of launching them. This pops the most
        // recent one, so each call consumes it.
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(YwxShowHtmlActivity.class.getName(), next.getComponent().getClassName());
        YwxShowHtmlActivity page = Robolectric.buildActivity(YwxShowHtmlActivity.class, next).setup().get();
        // The page asks the server for its content. Settling here lets that answer arrive before
        // the title and HTML are read.
        settle();
        return page;
    }

    private static String shownHtml(YwxShowHtmlActivity page) {
        WebView webView = page.findViewById(R.id.wv_show_html);
        // Reads what the page passed to loadDataWithBaseURL, so the body is checked as HTML text
        // rather than as rendered content.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theSplashDialogsAgreementLinkShowsTheAgreement() {
        YwxSplashActivity splash = Robolectric.buildActivity(YwxSplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan agreement = null;
        // The dialog text holds several clickable spans. The loop keeps the one whose covered text
        // is exactly the user-agreement label, and the last one if several match.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals("《用户协议》")) {
                agreement = span;
            }
        }
        // If no span matched, agreement is still null and this throws, which fails the test.
        agreement.onClick(content);

        YwxShowHtmlActivity page = open(splash);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shownHtml(page).contains("本协议是您与平台之间关于注册、登录及使用租车服务所订立的协议"));
    }

    @Test
    public void theLoginScreensPrivacyLinkShowsThePrivacyPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_privacy_policy).performClick();

        YwxShowHtmlActivity page = open(login);
        assertEquals("隐私策略", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shownHtml(page).contains("我们仅为提供租车服务收集您的手机号"));
    }
}
