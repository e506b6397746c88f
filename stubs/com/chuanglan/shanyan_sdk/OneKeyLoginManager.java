package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for ShanYan's OneKeyLoginManager (carrier one-key login). init succeeds (1022). The
 * login page opens (1000) and ends as the run has set with {@link #setLoginToken}: with a token,
 * the user signed in (1000, {@code {"token":...}}); without one (the default) the user left the
 * page (1011) and stays on SMS login. finishAuthActivity closes a page still open with 1011.
 * Callbacks arrive on the main thread.
 */
public class OneKeyLoginManager {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INIT_SUCCESS = 1022;
    private static final int CODE_USER_CANCEL = 1011;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static String loginToken;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The listener of the login page while it is open. */
    private OneKeyLoginListener openPage;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Run hook: the carrier token the login page returns, or null for a user who leaves it. */
    public static void setLoginToken(String token) {
        loginToken = token;
    }

    /**
     * The context and appId are ignored, so init reports 1022 for any app id, while the ShanYan
     * SDK checks the id with its server.
     */
    public void init(Context context, String appId, final InitListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(CODE_INIT_SUCCESS, result("初始化成功"));
            }
        });
    }

    /** The stand-in shows no page of its own, so its look is not used. */
    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /**
     * isFinish is ignored here, while in the ShanYan SDK it decides whether the login page closes
     * itself after a sign-in.
     */
    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        openPage = loginListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_SUCCESS, result("授权页拉起成功"));
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (openPage != loginListener) {
                    return;
                }
                openPage = null;
                if (loginToken == null) {
                    loginListener.getOneKeyLoginStatus(CODE_USER_CANCEL, result("用户点击返回"));
                } else {
                    try {
                        loginListener.getOneKeyLoginStatus(CODE_SUCCESS, new JSONObject().put("token", loginToken).toString());
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }

    /** The stand-in page has no loading indicator to show or hide. */
    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
        if (openPage != null) {
            OneKeyLoginListener listener = openPage;
            openPage = null;
            listener.getOneKeyLoginStatus(CODE_USER_CANCEL, result("用户点击返回"));
        }
    }

    private static String result(String description) {
        try {
            return new JSONObject().put("innerDesc", description).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
