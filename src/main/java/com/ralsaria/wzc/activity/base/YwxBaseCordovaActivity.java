/*
 * Gives Cordova-based screens a shared loading indicator. showLoading creates a LoadingDialog on
 * first use, keeps it in loadingDialog and shows that same dialog on later calls. hiddenLoading
 * dismisses it and does nothing if no dialog was ever made.
 */
package com.ralsaria.wzc.activity.base;

import android.os.Bundle;

import com.ralsaria.wzc.dialog.LoadingDialog;

import org.apache.cordova.CordovaActivity;

/**
 * cordova基类
 */

public class YwxBaseCordovaActivity extends CordovaActivity {

    protected LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showLoading() {
        showLoading(null, null);
    }

    public void showLoading(String title, String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    public void hiddenLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
