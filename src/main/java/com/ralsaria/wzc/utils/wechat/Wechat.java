/*
 * Connects the pages' share parameters to the WeChat SDK. The app id is stored in preferences and
 * read back each time an API object is made. buildSharingMessage turns the params JSON into a web
 * page message and loads its thumbnail from the network through Util or from the app's resources.
 * A remote thumbnail is downloaded on the calling thread, so a share whose img is an http address
 * must be built off the main thread.
 */
package com.ralsaria.wzc.utils.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.URLUtil;

import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 微信: keeps the WeChat app id, gives the WeChat API for it and builds share messages from the
 * share parameters the pages pass ({"message":{"title","description","img","media":{"type",…}},
 * "scene"}).
 */
public class Wechat {

    /** media.type of a web page share */
    private static final int TYPE_WEBPAGE = 7;
    /** Side of the share thumbnail in pixels */
    private static final int THUMB_SIZE = 150;

    public static void saveAppId(Context context, String appId) {
        PreferencesUtil.saveString(context, CacheUtil.WX_APP_ID, appId);
    }

    public static String getSavedAppId(Context context) {
        // Returns an empty id when none has been saved yet.
        return PreferencesUtil.getString(context, CacheUtil.WX_APP_ID, "");
    }

    /**
     * The WeChat API for the saved app id.
     */
    public static IWXAPI getWxAPI(Context context) {
        // A new API object is made on every call, so a newly saved id takes effect on the next
        // call.
        return WXAPIFactory.createWXAPI(context.getApplicationContext(), getSavedAppId(context), true);
    }

    /**
     * Builds the message of a web page share; "img" is an http(s) address or the name of a
     * drawable/mipmap of the app and becomes the thumbnail.
     *
     * @throws JSONException when the parameters lack the message or media, or name another media type
     */
    public WXMediaMessage buildSharingMessage(Context context, JSONObject params) throws JSONException {
        // getJSONObject and getInt throw JSONException when a key is missing or holds the wrong
        // kind of value, so a malformed request fails before anything is built.
        JSONObject message = params.getJSONObject("message");
        JSONObject media = message.getJSONObject("media");
        int type = media.getInt("type");
        if (type != TYPE_WEBPAGE) {
            throw new JSONException("Unsupported media type " + type);
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // optString returns an empty string for a missing key, so an absent url, title or
        // description never throws.
        webpage.webpageUrl = media.optString("webpageUrl");

        WXMediaMessage wxMessage = new WXMediaMessage(webpage);
        wxMessage.title = message.optString("title");
        wxMessage.description = message.optString("description");
        String img = message.optString("img");
        // No img means no thumbnail, and an image that cannot be loaded is also skipped without an
        // error.
        if (!img.isEmpty()) {
            Bitmap thumb = loadBitmap(context, img);
            if (thumb != null) {
                // Scaled to a fixed square whatever its shape: a 600x300 image becomes 150x150 and
                // loses its aspect ratio.
                wxMessage.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
        }
        return wxMessage;
    }

    public String buildTransaction(String type) {
        // The type with the current milliseconds appended: "img" at millisecond 123 gives
        // "img123", so calls made in different milliseconds get different values.
        return type + System.currentTimeMillis();
    }

    /**
     * The image at an http(s) address or of an app resource name; null when it cannot be had.
     */
    private Bitmap loadBitmap(Context context, String img) {
        if (URLUtil.isHttpUrl(img) || URLUtil.isHttpsUrl(img)) {
            // Goes through the cache, so a repeated url is read from disk; decodeFile returns null
            // for data that is not an image.
            File file = Util.downloadAndCacheFile(context, img);
            return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        // Looked up first as a drawable and then as a mipmap; getIdentifier returns 0 when neither
        // exists.
        int id = context.getResources().getIdentifier(img, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(img, "mipmap", context.getPackageName());
        }
        return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
    }
}
