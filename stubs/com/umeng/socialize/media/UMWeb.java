package com.umeng.socialize.media;

/** Stand-in for Umeng share's UMWeb: a web page to share; no share leaves the phone, so it is not kept. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
