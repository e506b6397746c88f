/*
 * Creates its web view on first load and gives plugins this activity and one shared thread pool,
 * which onDestroy shuts down.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Cordova's CordovaActivity: an activity showing one CordovaWebView, created by
 * init() or by the first loadUrl, whose plugins get this activity as their CordovaInterface.
 */
public class CordovaActivity extends Activity {
    protected CordovaWebView appView;
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    private final CordovaInterface cordovaInterface = new CordovaInterface() {
        @Override
        public Activity getActivity() {
            return CordovaActivity.this;
        }

        @Override
        public Context getContext() {
            return CordovaActivity.this;
        }

        @Override
        public ExecutorService getThreadPool() {
            return threadPool;
        }
    };

    protected void init() {
        appView = new CordovaWebView(cordovaInterface);
        setContentView(appView.getView());
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appView != null) {
            appView.onDestroy();
        }
        threadPool.shutdown();
    }
}
