/*
 * Binds PayStayListActivity's view fields to views found by id and routes back-button clicks to
 * its onClick; unbind undoes both. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.rong.imkit.R;

/**
 *  代替缴费
 */
public class PayStayListActivity_ViewBinding implements Unbinder {
  private PayStayListActivity target;

  /**
   * Kept so unbind can remove the listener set on the back button.
   */
  private View view7f0a01af;

  @UiThread
  public PayStayListActivity_ViewBinding(PayStayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStayListActivity_ViewBinding(final PayStayListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRvBingLi = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_pay_stay, "field 'mRvBingLi'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    view7f0a01af = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStayListActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvBingLi = null;
    target.mRefreshLayout = null;

    // Removing the listener releases the closure that refers to the activity.
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
  }
}
