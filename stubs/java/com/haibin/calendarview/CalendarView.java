package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for CalendarView (com.haibin:calendarview, not served): a month of days under a header
 * with previous/next arrows. Tapping a day selects it and calls onCalendarSelect(day, true);
 * scrollToCurrent() selects today (isClick false). showYearSelectLayout(year) shows that year's
 * twelve months; picking one shows it and selects its first day. Changing the shown year calls
 * onYearChange.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a day
         * outside the range set by setRange is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = Color.rgb(0x4e, 0x8c, 0xf9);
    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private final TextView title;
    private final GridLayout grid;
    private boolean yearMode;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        // The arrows and the title are drawn by this stub itself; the library's CalendarView has
        // no header and changes months by swiping.
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(arrow("‹", -1));
        title = cell("");
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow("›", 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridLayout(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    private TextView cell(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad / 2, pad, pad / 2, pad);
        return view;
    }

    private TextView arrow(String text, final int step) {
        TextView view = cell(text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearMode) {
                    showYear(shownYear + step);
                } else {
                    showMonth(shownYear, shownMonth + step);
                }
            }
        });
        return view;
    }

    private static GridLayout.LayoutParams weighted() {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        return lp;
    }

    private void showMonth(int year, int month) {
        int oldYear = shownYear;
        shownYear = year + Math.floorDiv(month - 1, 12);
        shownMonth = Math.floorMod(month - 1, 12) + 1;
        yearMode = false;
        render();
        if (shownYear != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(shownYear);
        }
    }

    private void showYear(int year) {
        int oldYear = shownYear;
        shownYear = year;
        yearMode = true;
        render();
        if (shownYear != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(shownYear);
        }
    }

    private void render() {
        grid.removeAllViews();
        if (yearMode) {
            title.setText(shownYear + "年");
            grid.setColumnCount(3);
            for (int m = 1; m <= 12; m++) {
                final int month = m;
                TextView view = cell(m + "月");
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMonth(shownYear, month);
                        select(new Calendar(shownYear, month, 1), false);
                    }
                });
                grid.addView(view, weighted());
            }
            return;
        }
        title.setText(shownYear + "年" + shownMonth + "月");
        grid.setColumnCount(7);
        for (String w : WEEK) {
            grid.addView(cell(w), weighted());
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        // Days before the first of the month stay blank in this stub, where the library by default
        // fills them, and the trailing cells, with days of the neighbouring months.
        for (int i = 0; i < blanks; i++) {
            grid.addView(cell(""), weighted());
        }
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            final Calendar day = new Calendar(shownYear, shownMonth, d);
            // Cells show only the day number in this stub; the library's default month view also
            // draws the lunar text under each day.
            TextView view = cell(String.valueOf(d));
            if (day.equals(today)) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (day.equals(selected)) {
                view.setBackgroundColor(SELECTED);
                view.setTextColor(Color.WHITE);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(day, true);
                }
            });
            grid.addView(view, weighted());
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        render();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void scrollToCurrent() {
        showMonth(today.getYear(), today.getMonth());
        select(today, false);
    }

    public void showYearSelectLayout(int year) {
        showYear(year);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }
}
