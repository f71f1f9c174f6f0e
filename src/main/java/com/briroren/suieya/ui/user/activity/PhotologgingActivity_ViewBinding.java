/*
 * Binds PhotologgingActivity's title, action-text, list and refresh-layout fields by id. Clicks on
 * the action text and on the back button both go to its single onClick, which tells them apart by
 * view id. unbind clears the fields and both listeners.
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
 * 影像记录
 */
public class PhotologgingActivity_ViewBinding implements Unbinder {
  private PhotologgingActivity target;

  /**
   * Back button, kept only so unbind can detach its listener.
   */
  private View view7f0a01af;

  /**
   * Action text view, kept for the same reason.
   */
  private View view7f0a0545;

  @UiThread
  public PhotologgingActivity_ViewBinding(PhotologgingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotologgingActivity_ViewBinding(final PhotologgingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a bound field and a click source, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    view7f0a0545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvPhoto = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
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
  @CallSuper
  public void unbind() {
    PhotologgingActivity target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvPhoto = null;
    target.mRefreshLayout = null;

    // Both listeners are detached so neither view keeps a path to the activity.
    view7f0a0545.setOnClickListener(null);
    view7f0a0545 = null;
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
  }
}
