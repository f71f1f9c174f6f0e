/*
 * Wires a UserHomeFragment to its layout. The constructor looks up seven views by resource id and
 * stores them straight into the fragment's fields. It then finds seven clickable views and sends
 * each one's clicks to the fragment's single onClick(View). Those clickable views are also kept in
 * this object's own fields so that unbind() can detach their listeners later. unbind() clears all
 * of this once, and a second call throws.
 */
package com.briroren.suieya.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;
import com.youth.banner.Banner;

public class UserHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserHomeFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; the six View fields below serve
   * the same purpose.
   */
  private View tvGoConsultView;

  private View llServiceView;

  private View llYuyueView;

  private View llFamilyView;

  private View llYayiListView;

  private View llMessageView;

  private View llDoctorListView;

  @UiThread
  public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
    this.target = target;

    target.mNsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'mNsView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNews'", RecyclerView.class);
    target.mRvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor_list, "field 'mRvDoctor'", RecyclerView.class);
    target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
    target.mLlNewsList = Utils.findRequiredViewAsType(source, R.id.ll_news_list, "field 'mLlNewsList'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // One local is reused for each clickable view, so the field assignment right after each lookup
    // is what keeps the reference for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_consult, "method 'onClick'");
    tvGoConsultView = view;
    // The debouncing listener calls doClick, which passes the clicked view to target.onClick; the
    // fragment tells the seven views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuyue, "method 'onClick'");
    llYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family, "method 'onClick'");
    llFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yayi_list, "method 'onClick'");
    llYayiListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_list, "method 'onClick'");
    llDoctorListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the fragment's fields can still be cleared
    // below.
    UserHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNsView = null;
    target.mBanner = null;
    target.mRvNews = null;
    target.mRvDoctor = null;
    target.mTvMessageNum = null;
    target.mLlNewsList = null;
    target.mRefreshLayout = null;
    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment and would otherwise keep it reachable from its view.
    tvGoConsultView.setOnClickListener(null);
    tvGoConsultView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llYuyueView.setOnClickListener(null);
    llYuyueView = null;
    llFamilyView.setOnClickListener(null);
    llFamilyView = null;
    llYayiListView.setOnClickListener(null);
    llYayiListView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llDoctorListView.setOnClickListener(null);
    llDoctorListView = null;
  }
}
