/*
 * Binds CommunityFragment's RecyclerView and refresh layout from the inflated view. Clicks on
 * img_shequ_release are routed to the fragment's onClick through a debouncing listener. unbind
 * reverses this by clearing the fragment's fields and the click listener. A second unbind call
 * throws IllegalStateException, because the target reference is already null.
 */
package com.briroren.suieya.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View imgShequReleaseView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or has
    // another type.
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    View view;
    // The release image has no field in the fragment. Only this binding keeps it, so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_shequ_release, "method 'onClick'");
    imgShequReleaseView = view;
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
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPhoto = null;
    target.mRefreshLayout = null;

    imgShequReleaseView.setOnClickListener(null);
    imgShequReleaseView = null;
  }
}
