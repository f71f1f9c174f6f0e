package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's playback callbacks (see video.StandardGSYVideoPlayer). */
public interface VideoAllCallBack {
}
