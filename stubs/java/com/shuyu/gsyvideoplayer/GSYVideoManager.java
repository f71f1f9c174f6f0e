package com.shuyu.gsyvideoplayer;

/**
 * Stand-in for GSYVideoPlayer's player manager (not served; the real player is native): the
 * stand-in players hold no decoder, so there is nothing to release.
 */
public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
