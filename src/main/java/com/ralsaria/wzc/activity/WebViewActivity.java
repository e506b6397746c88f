/*
 * Shows one H5 page. It sets the header from the title extra and turns on JavaScript and DOM
 * storage. Navigation stays inside the WebView, except for tel: links, and then the url extra is
 * loaded. Back steps through the page history before leaving, and the WebView is destroyed with
 * the activity.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Shows the H5 page given by the "url" extra; the "title" extra sets the header, and without it
 * the page's own title is shown.
 */
public class WebViewActivity extends BaseActivity {

    WebView webview;
    LinearLayout ll_back;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        // A null title is set as it is; onReceivedTitle then fills in the page's own title.
        tvTitle.setText(title);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages load in place; tel: links go to the dialler.
                if (url.startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialler with the number filled in, so no call
                    // permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    return true;
                }
                // Returning false lets the WebView load the link itself instead of handing it to a
                // browser.
                return false;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Checks the extra captured at creation, so a given title is never overwritten by
                // page titles.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        // Without a url, nothing loads and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    public void onClick(View v) {
        // The back row goes through onBackPressed, so it steps back through page history just as
        // the system back key does.
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Steps back through the page history before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webview.destroy();
        super.onDestroy();
    }
}
