/*
 * Connects MemberFamilyActivity's view fields and its onClick handler to the inflated layout, and
 * releases them again in unbind. The constructor finds each required view in the source hierarchy,
 * assigns it to the activity's field, and routes clicks on the add label and the back arrow to
 * onClick through DebouncingOnClickListener. unbind clears the fields and detaches the listeners,
 * and it may run only once.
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

public class MemberFamilyActivity_ViewBinding implements Unbinder {
  private MemberFamilyActivity target;

  private View viewRight;

  private View viewBack;

  public MemberFamilyActivity_ViewBinding(MemberFamilyActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberFamilyActivity_ViewBinding(final MemberFamilyActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R here is io.rong.imkit.R, which matches the @BindView on mTvTitle. The
    // other ids use the app's own R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    // Kept so unbind can detach the listener later.
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvMember = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_member_family, "field 'mRvMember'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    // The back arrow has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFamilyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvMember = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops them from keeping the cleared activity reachable through
    // target.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
