package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

/** Stand-in for Cordova's CordovaInterface: what a plugin may use of the activity hosting it. */
public interface CordovaInterface {

    Activity getActivity();

    Context getContext();

    /** Where a plugin runs its slow work, off the main thread. */
    ExecutorService getThreadPool();
}
