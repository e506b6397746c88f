/*
 * Stores the application context in a static field when the Application is created, and hands it
 * out through getContext.
 */
package com.ralsaria.wzc.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code without one. The outside SDKs are
 * started by the splash screen after the user agrees to the privacy terms, not here.
 */
public class YwxApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
