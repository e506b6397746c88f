package com.umeng.socialize.bean;

/** Stand-in for Umeng share's SHARE_MEDIA: the platforms a share can go to. */
public enum SHARE_MEDIA {
    /**
     * Only QQ here; Umeng lists many platforms.
     */
    QQ
}
