/*
 * Checks that a request answered with the server's login-expired code clears the stored session. A
 * cookie and token the backend does not recognise are saved first, then the user-info request runs
 * through the app's callback. Once the main looper settles, the body must carry code ic0002 and no
 * data, both stored values must read back as empty strings, and a fresh login screen must stay
 * open.
 */
package com.ralsaria.wzc.http;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OkHttpUtilsTest extends AppTest {

    @Test
    public void aRequestAnsweredLoginExpiredDropsTheSession() {
        // a session the server no longer knows, stored the way LoginVM stores a login
        CacheUtil.getInstance().saveCookie(app(), "e0c4a1expired");
        CacheUtil.getInstance().saveString(app(), CacheUtil.TOKEN, "9b7f2dexpired");

        // the profile request HomeVM makes on start for a logged-in user
        String[] answer = new String[1];
        UserService.getInstance().getUserInfo(new HashMap<>(), new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String body) {
                answer[0] = body;
            }

            @Override
            protected void onFailure(Call call, String msg) {
                answer[0] = msg;
            }
        });
        settle();

        assertTrue(answer[0], answer[0].contains("\"code\":\"ic0002\""));
        assertFalse(answer[0], answer[0].contains("\"data\""));
        assertEquals("", CacheUtil.getInstance().getCookie(app()));
        assertEquals("", CacheUtil.getInstance().getString(app(), CacheUtil.TOKEN));
        // the user counts as logged out: the login screen stays open instead of closing at once
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }
}
