package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Umeng share's UMShareAPI. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /**
     * The context is ignored; Umeng initialises with it.
     */
    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share is handed to another app here, so no result of one comes back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
