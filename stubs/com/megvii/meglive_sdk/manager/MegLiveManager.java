package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.meglive_sdk.datapoint.DataPointStore;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for MegLive's MegLiveManager (face liveness through the camera). preDetect succeeds
 * for a non-empty biz token. The check itself ends as the run has set with
 * {@link #setDetectResult}: with liveness data the face passed (1000 and the data); without (the
 * default) the user cancelled. Each outcome is recorded in the SDK's DataPointStore. Results
 * arrive on the main thread.
 */
public class MegLiveManager {
    private static final int SUCCESS = 1000;
    private static final int ILLEGAL_PARAMETER = 1001;
    private static final int USER_CANCEL = 6000;

    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private static String detectData;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String bizToken;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    /** Run hook: the liveness data of a face that passes, or null for a user who cancels. */
    public static void setDetectResult(String data) {
        detectData = data;
    }

    /** The stand-in needs no licence, so the package holding it is not read. */
    public void setManifestPack(Context context, String packageName) {
    }

    /**
     * language and host are ignored and no server is contacted, whereas the SDK uses them for the
     * address it talks to and the language of its screens.
     */
    public void preDetect(Context context, final String bizToken, String language, String host,
                          final PreCallback callback) {
        SdkManager.getInstance().context = context.getApplicationContext();
        this.bizToken = bizToken;
        callback.onPreStart();
        final boolean valid = !TextUtils.isEmpty(bizToken);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreFinish(bizToken, valid ? SUCCESS : ILLEGAL_PARAMETER, valid ? "SUCCESS" : "ILLEGAL_PARAMETER");
            }
        });
    }

    /** The stand-in shows no camera screen, so there is no detection layout to choose. */
    public void setVerticalDetectionType(int type) {
    }

    public void startDetect(final DetectCallback callback) {
        final String data = detectData;
        final int code = data != null ? SUCCESS : USER_CANCEL;
        final String message = data != null ? "LIVENESS_FINISH" : "USER_CANCEL";
        try {
            DataPointStore.add(new JSONObject().put("event", "detect_finish").put("biz_token", bizToken).put("code", code));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(bizToken, code, message, data);
            }
        });
    }
}
