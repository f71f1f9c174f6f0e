/*
 * Connects CaseHistoryActivity's view fields and click handler to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's type, and routes clicks on
 * tv_right and img_back through debouncing listeners to target.onClick. unbind clears the fields
 * and listeners and may run only once.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.rong.imkit.R;

public class CaseHistoryActivity_ViewBinding implements Unbinder {
  private CaseHistoryActivity target;

  private View viewTvRight;

  private View viewImgBack;

  public CaseHistoryActivity_ViewBinding(CaseHistoryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaseHistoryActivity_ViewBinding(final CaseHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once and also kept in
    // viewTvRight for unbind.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops clicks that follow too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvBingLi = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_bingli, "field 'mRvBingLi'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    // img_back has no field in the activity; it is kept only as viewImgBack so its listener can be
    // removed.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseHistoryActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvBingLi = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
