package com.youth.banner.listener;

/** Stand-in for youth Banner 1.x's OnBannerListener: told which page the user tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
