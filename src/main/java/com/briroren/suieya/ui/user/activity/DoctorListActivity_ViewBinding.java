/*
 * Binds DoctorListActivity's annotated fields to views found under a root view, and sends clicks
 * on tv_good_at, tv_level and img_back to its onClick through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the root. unbind undoes this
 * by nulling the bound fields and detaching the three click listeners, and it may run only once.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.rong.imkit.R;

public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View view7f0a0508;

  private View view7f0a051b;

  private View view7f0a01af;

  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorListActivity_ViewBinding(final DoctorListActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the lookup throws. The quoted text names the
    // field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mStTab = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.st_tab, "field 'mStTab'", CommonTabLayout.class);
    target.mRvDoctor = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_doctor_list, "field 'mRvDoctor'", RecyclerView.class);
    target.mRvGoodAt = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_good_at, "field 'mRvGoodAt'", RecyclerView.class);
    // The view is found first and cast afterwards, because it is both a bound field and a click
    // target.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_good_at, "field 'mTvGoodAt' and method 'onClick'");
    target.mTvGoodAt = Utils.castView(view, com.briroren.suieya.R.id.tv_good_at, "field 'mTvGoodAt'", TextView.class);
    view7f0a0508 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_level, "field 'mTvLevel' and method 'onClick'");
    target.mTvLevel = Utils.castView(view, com.briroren.suieya.R.id.tv_level, "field 'mTvLevel'", TextView.class);
    view7f0a051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    // img_back has a click handler but no field, so it is only found, never cast or assigned.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    view7f0a01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind trips the check above instead of running
    // again.
    this.target = null;

    target.mTvTitle = null;
    target.mStTab = null;
    target.mRvDoctor = null;
    target.mRvGoodAt = null;
    target.mTvGoodAt = null;
    target.mTvLevel = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f0a0508.setOnClickListener(null);
    view7f0a0508 = null;
    view7f0a051b.setOnClickListener(null);
    view7f0a051b = null;
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
  }
}
