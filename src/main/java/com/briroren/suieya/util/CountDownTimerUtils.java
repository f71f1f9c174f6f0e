/*
 * Turns a TextView into a resend countdown. While the timer runs, the view cannot be clicked and
 * shows the remaining seconds followed by 秒重新发送, with the first two characters in gray. When the
 * timer ends, the text becomes 重新获取 and clicking is allowed again.
 */
package com.briroren.suieya.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;

    /**
     * 参数 millisInFuture       倒计时的时长
     * 参数 countDownInterval 间隔
     */
    public CountDownTimerUtils(Context context, TextView mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the remainder, so 59400 ms left shows as 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒重新发送");
        // 设置字体颜色
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        // 设置颜色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
        // 颜色作用范围
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Replaces the plain text just set with the spanned copy, so in 59秒重新发送 the span over
        // indices 0 to 2 turns 59 gray.
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
    }
}
