package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's PickerOptions (not served): what the builders set, read by the
 * picker views. Colours and sizes are kept as given; the plain dialog uses the texts.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    /**
     * Colours and sizes start at 0 here; the library's have non-zero defaults.
     */
    public int textColorConfirm;
    public int textColorCancel;
    public int textColorTitle;
    public int bgColorTitle;
    public int bgColorWheel;
    public int dividerColor;
    public int textColorCenter;
    public int outSideColor;
    public int textSizeTitle;
    public int textSizeContent;
    public boolean isCenterLabel;
    public boolean isDialog;
    public boolean cancelable = true;
    public boolean cyclic;
    /**
     * The library instead shows only year, month and day by default.
     */
    public boolean[] type = {true, true, true, true, true, true};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
}
