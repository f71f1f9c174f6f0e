/*
 * Holds one banner's picture address and click target as two strings with plain getters and
 * setters; neither is checked, so either may be null.
 */
package com.briroren.suieya.user.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * 轮播图: picture address and the page it opens.
 */
public class BannerInfoBean extends BaseModule {
    private String bannerUrl;
    private String clickUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
