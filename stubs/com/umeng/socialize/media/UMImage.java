package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for Umeng share's UMImage: an image to share; no share leaves the phone, so it is not kept. */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
