package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for Cordova's CordovaPlugin: a native service a page calls by the name its
 * {@code <feature>} has in res/xml/config.xml. Created on the page's first call to it.
 */
public class CordovaPlugin {
    public CordovaWebView webView;
    public CordovaInterface cordova;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // Unlike Cordova, whose initialize is an empty hook called after the fields are set, an
        // override here must call super or both fields stay null.
        this.cordova = cordova;
        this.webView = webView;
    }

    /** Handles one call from the page; false when the action is unknown. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /** The hosting activity is being destroyed. */
    public void onDestroy() {
    }
}
