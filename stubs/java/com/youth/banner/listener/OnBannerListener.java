package com.youth.banner.listener;

/*
 * Replacement for the youth Banner library (com.youth.banner, not served here): told which page
 * of the banner was tapped (0 = first image).
 */

public interface OnBannerListener {

    void OnBannerClick(int position);
}
