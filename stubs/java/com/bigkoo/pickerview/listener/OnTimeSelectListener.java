package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectListener (not served): the picked date and time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
