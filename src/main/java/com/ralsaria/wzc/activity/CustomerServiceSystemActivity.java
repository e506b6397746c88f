/*
 * Only sets the title extra when none was given, then behaves exactly as WebViewActivity.
 */
package com.ralsaria.wzc.activity;

import android.os.Bundle;

/**
 * 在线客服: the customer-service chat page given by the "url" extra, shown like any H5 page but
 * under a fixed title.
 */
public class CustomerServiceSystemActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the page screen reads its extras.
        if (getIntent().getStringExtra("title") == null) {
            // A caller's own title, even an empty one, is kept; only a missing extra gets the
            // default.
            getIntent().putExtra("title", "在线客服");
        }
        super.onCreate(savedInstanceState);
    }
}
