package org.apache.cordova;

import android.annotation.SuppressLint;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Cordova's CordovaWebView: a WebView with the bridge between the page and the
 * plugins. The plugins are the {@code <feature name="..."><param name="android-package"
 * value="..."/></feature>} entries of res/xml/config.xml. The page calls
 * {@code _cordovaNative.exec(service, action, callbackId, argsJson)}; the call runs the plugin's
 * execute on the main thread, and its answer comes back to the page as
 * {@code cordova.callbackFromNative(callbackId, isSuccess, status, [message], false)}.
 */
public class CordovaWebView {
    private static final int STATUS_OK = 1;
    private static final int STATUS_ERROR = 9;

    private final CordovaInterface cordova;
    private final WebView webView;
    private final Map<String, String> pluginClasses = new HashMap<>();
    private final Map<String, CordovaPlugin> plugins = new HashMap<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    CordovaWebView(CordovaInterface cordova) {
        this.cordova = cordova;
        webView = new WebView(cordova.getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), "_cordovaNative");
        readConfig();
    }

    private void readConfig() {
        int id = cordova.getContext().getResources().getIdentifier("config", "xml", cordova.getContext().getPackageName());
        if (id == 0) {
            return;
        }
        XmlResourceParser parser = cordova.getContext().getResources().getXml(id);
        try {
            String feature = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only the android-package param is read; Cordova also honours an onload param,
                // creating that plugin at start-up rather than on its first call.
                if ("feature".equals(parser.getName())) {
                    feature = parser.getAttributeValue(null, "name");
                } else if ("param".equals(parser.getName()) && feature != null
                        && "android-package".equals(parser.getAttributeValue(null, "name"))) {
                    pluginClasses.put(feature, parser.getAttributeValue(null, "value"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("res/xml/config.xml", e);
        } finally {
            parser.close();
        }
    }

    public View getView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** The page's call to a plugin, run on the main thread. */
    void exec(String service, String action, String callbackId, String argsJson) {
        CallbackContext callbackContext = new CallbackContext(callbackId, this);
        CordovaPlugin plugin = getPlugin(service);
        if (plugin == null) {
            // Every failure here reaches the page with status 9; Cordova answers an unknown
            // service, an unknown action or a JSONException each with its own status code.
            callbackContext.error("Class not found: " + service);
            return;
        }
        try {
            if (!plugin.execute(action, new JSONArray(argsJson), callbackContext)) {
                callbackContext.error("Invalid action: " + action);
            }
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }

    private CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        String className = pluginClasses.get(service);
        if (plugin == null && className != null) {
            try {
                plugin = (CordovaPlugin) Class.forName(className).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("plugin " + className, e);
            }
            plugin.initialize(cordova, this);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    void sendResult(String callbackId, boolean success, String messageJson) {
        final String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + success + ","
                + (success ? STATUS_OK : STATUS_ERROR) + ",[" + messageJson + "],false);";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }

    void onDestroy() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        webView.destroy();
    }

    /** The object the page sees as _cordovaNative; it is called on the WebView's bridge thread. */
    public class Bridge {
        @JavascriptInterface
        public void exec(final String service, final String action, final String callbackId, final String argsJson) {
            // Moves the call to the main thread, so execute runs there; Cordova runs execute on
            // the WebView's bridge thread instead.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CordovaWebView.this.exec(service, action, callbackId, argsJson);
                }
            });
        }
    }
}
