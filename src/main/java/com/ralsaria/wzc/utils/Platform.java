/*
 * Holds one Executor that posts every command to the main looper, reached through the singleton
 * returned by get().
 */
package com.ralsaria.wzc.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Delivers the builder API's callbacks (OkHttpUtils.execute) on the main thread through a Handler
 * on the main looper.
 */
public class Platform {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final Platform PLATFORM = new Platform();

    private final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always posts, even when already on the main thread, so the command runs on a later
            // turn of the loop, unlike CommonUtils.runOnUIThread.
            handler.post(command);
        }
    };

    private Platform() {
    }

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return mainThreadExecutor;
    }

    public void execute(Runnable runnable) {
        defaultCallbackExecutor().execute(runnable);
    }
}
