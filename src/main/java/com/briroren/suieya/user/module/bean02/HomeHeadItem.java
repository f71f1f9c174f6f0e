/*
 * Carries the home header's two counters and its banner list as plain fields. Nothing is derived
 * or checked here.
 */
package com.briroren.suieya.user.module.bean02;

import com.briroren.suieya.base.module.BaseModule;
import java.util.List;

/**
 * 首页头部: online doctor and user counts and the banner pages.
 */
public class HomeHeadItem extends BaseModule {
    private int doctorCount;
    private int userCount;
    /**
     * The list reads null until it is set, and whatever list is passed in is stored as given.
     * Callers should handle null before looping over it.
     */
    private List<BannerInfoBean> bannerInfo;

    public int getDoctorCount() {
        return doctorCount;
    }

    public void setDoctorCount(int doctorCount) {
        this.doctorCount = doctorCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public List<BannerInfoBean> getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(List<BannerInfoBean> bannerInfo) {
        this.bannerInfo = bannerInfo;
    }
}
