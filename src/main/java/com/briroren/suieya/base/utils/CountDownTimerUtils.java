package com.briroren.suieya.base.utils;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * 此工具类，用于控制TextView点击后，显示倒计时
 *
 */

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private int currentTextColor;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call to start
     *                          until the countdown is done and onFinish is called
     * @param countDownInterval The interval along the way to receive onTick() calls
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        // For example, 60000 ms with a 1000 ms interval gives ticks showing 59, 58 and so on, down
        // to onFinish.
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Disabled on every tick so the view cannot be clicked again while counting down; onFinish
        // re-enables it.
        mTextView.setClickable(false);//设置不可点击
        // The colour is read before the text changes and applied again afterwards, and is saved
        // for onFinish.
        currentTextColor = mTextView.getCurrentTextColor();
        // Whole seconds by integer division, for example 4999 ms left shows "剩余4秒".
        mTextView.setText("剩余" + (millisUntilFinished / 1000) + "秒");  //设置倒计时时间
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        mTextView.setText(spannableString);
        mTextView.setTextColor(currentTextColor);
    }

    @Override
    public void onFinish() {
        mTextView.setTextColor(currentTextColor);
        mTextView.setText("重新获取");
        mTextView.setClickable(true);//重新获得点击


    }
}
