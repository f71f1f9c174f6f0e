package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for CalendarView's CalendarLayout (com.haibin:calendarview, not served): a vertical
 * layout of the CalendarView and the content below it. It shows the whole month (expanded).
 */
public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Nothing ever collapses the layout in this stub, and expand() only makes CalendarView
     * children visible, with none of the library's animation.
     */
    public boolean expand() {
        expand = true;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
        return true;
    }
}
