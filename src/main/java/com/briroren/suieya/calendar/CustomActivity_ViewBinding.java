/*
 * Connects CustomActivity's annotated fields to views found by id under a root view, and routes
 * clicks on five views to the activity's onClick through debouncing listeners. The required-view
 * lookups throw if an id is missing or has the wrong type, so binding fails at construction, not
 * later. Each clickable view is kept in its own field so that unbind can remove its listener.
 * unbind nulls every bound field and listener, and clears target first, so a second call throws.
 */
package com.briroren.suieya.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class CustomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind uses a null value here to detect that
     * bindings were already cleared.
     */
    private CustomActivity target;

    /**
     * Held only so unbind can detach the click listeners; img_back, fl_current and img_add have no
     * matching activity field.
     */
    private View tvYuyueView;
    private View tvSuifangView;
    private View imgBackView;
    private View flCurrentView;
    private View imgAddView;

    /**
     * Binds against the window's decor view, so every id must be present in the activity's
     * inflated layout.
     */
    public CustomActivity_ViewBinding(CustomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomActivity_ViewBinding(final CustomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or not of the given class; the
        // quoted description names the field in that error.
        target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
        target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
        target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast to its field type.
        view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'mTvYuyue' and method 'onClick'");
        target.mTvYuyue = Utils.castView(view, R.id.tv_yuyue, "field 'mTvYuyue'", TextView.class);
        tvYuyueView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one already handled,
        // so rapid taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_suifang, "field 'mTvSuiFang' and method 'onClick'");
        target.mTvSuiFang = Utils.castView(view, R.id.tv_suifang, "field 'mTvSuiFang'", TextView.class);
        tvSuifangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mRvSchedule = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvSchedule'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        // Ids bound only for clicks are looked up with findRequiredView and never cast, because no
        // activity field holds them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_current, "method 'onClick'");
        flCurrentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
        imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomActivity target = this.target;
        // target is read and nulled before any cleanup, so calling unbind a second time reaches
        // this check and throws instead of clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextMonthDay = null;
        target.mTvTitle = null;
        target.mTextYear = null;
        target.mTextLunar = null;
        target.mTextCurrentDay = null;
        target.mCalendarView = null;
        target.mTvYuyue = null;
        target.mTvSuiFang = null;
        target.mCalendarLayout = null;
        target.mRvSchedule = null;
        target.mRefresh = null;

        // Removing each listener breaks the link from the view back to the activity before the
        // stored view reference is dropped.
        tvYuyueView.setOnClickListener(null);
        tvYuyueView = null;
        tvSuifangView.setOnClickListener(null);
        tvSuifangView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        flCurrentView.setOnClickListener(null);
        flCurrentView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;
    }
}
