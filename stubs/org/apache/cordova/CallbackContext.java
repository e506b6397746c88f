package org.apache.cordova;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Cordova's CallbackContext: sends a plugin's answer to one call back to the page's
 * success or error callback. A call gets one answer; later ones are dropped.
 */
public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success(String message) {
        send(true, JSONObject.quote(message));
    }

    public void success(int message) {
        send(true, String.valueOf(message));
    }

    public void success(JSONObject message) {
        send(true, message.toString());
    }

    public void error(String message) {
        send(false, JSONObject.quote(message));
    }

    private synchronized void send(boolean success, String messageJson) {
        if (finished) {
            Log.w("CordovaPlugin", "Attempted to send a second callback for ID: " + callbackId);
            return;
        }
        // The first answer always ends the call here; Cordova leaves it open when a PluginResult
        // sets keepCallback, which this stub has no way to send.
        finished = true;
        webView.sendResult(callbackId, success, messageJson);
    }
}
