package com.ralsaria.wzc.activity;

import android.os.Bundle;

import com.ralsaria.wzc.activity.base.YwxBaseCordovaActivity;
import com.ralsaria.wzc.http.YwxUrls;

/**
 * Cordova host for the H5 app pages: loads the "url" extra, where a relative route such as
 * "paySuccess?orderId=…" is taken under the H5 site address.
 */
public class YwxHTML5ApplicationActivity extends YwxBaseCordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        if (!url.contains("://")) {
            url = YwxUrls.h5Url + "/" + url;
        }
        loadUrl(url);
    }
}
