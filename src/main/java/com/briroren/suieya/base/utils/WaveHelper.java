/*
 * Drives a WaveView's waveShiftRatio from 0 to 1 every second, linearly and forever, so the wave
 * seems to scroll sideways; the animator is created lazily on the first start and reused by later
 * calls.
 */
package com.briroren.suieya.base.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

/**
 * 让钱包页的水波不停地横向流动。
 */
public class WaveHelper {

    private final WaveView mWaveView;
    private ObjectAnimator mAnimator;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        if (mAnimator == null) {
            mAnimator = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setDuration(1000);
            mAnimator.setInterpolator(new LinearInterpolator());
        }
        mAnimator.start();
    }
}
