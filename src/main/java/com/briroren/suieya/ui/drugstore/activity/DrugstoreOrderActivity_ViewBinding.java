/*
 * Connects DrugstoreOrderActivity's annotated fields and click method to views. The constructor
 * looks up each required view by id in a source view, which defaults to the window's decor view,
 * and stores it in the matching activity field. It also attaches debounced click listeners to the
 * back and today views, and both listeners forward to the activity's onClick. unbind clears the
 * fields and removes the listeners, and it may run only once per binding.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class DrugstoreOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that are already cleared.
   */
  private DrugstoreOrderActivity target;

  /**
   * The img_back view, kept so that unbind can remove its listener.
   */
  private View view7f0a01af;

  /**
   * The fl_current view, kept for the same reason.
   */
  private View view7f0a0171;

  public DrugstoreOrderActivity_ViewBinding(DrugstoreOrderActivity target) {
    // Using the decor view as the source searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  public DrugstoreOrderActivity_ViewBinding(final DrugstoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted string names the field in that error.
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvYaYiNum = Utils.findRequiredViewAsType(source, R.id.tv_yayi_num, "field 'mTvYaYiNum'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mRvSchedule = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvSchedule'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mStTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'mStTab'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0a01af = view;
    // The debounced listener stops rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'onClick'");
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrugstoreOrderActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMonthDay = null;
    target.mTvTitle = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.mCalendarView = null;
    target.mTvYaYiNum = null;
    target.mCalendarLayout = null;
    target.mRvSchedule = null;
    target.mRefresh = null;
    target.mStTab = null;

    // Removing the listeners drops the views' references to these anonymous classes, which hold
    // the activity.
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
  }
}
