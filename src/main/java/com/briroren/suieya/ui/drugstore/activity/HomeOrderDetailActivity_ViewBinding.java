/*
 * Connects HomeOrderDetailActivity's eight annotated view fields and its onClick method to views
 * under a root view. Each of the back, reject and accept views gets its own debouncing listener
 * that forwards the tapped view to target.onClick. That method then branches on the view id. Those
 * three views are kept in fields so unbind() can detach their listeners after nulling the
 * activity's fields. unbind() can succeed only once per binding.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class HomeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a repeated unbind() is detected.
   */
  private HomeOrderDetailActivity target;

  /**
   * Holds img_back so its listener can be removed in unbind().
   */
  private View view2131362223;

  /**
   * Holds tv_juju, the reject view, for the same cleanup.
   */
  private View view2131363097;

  /**
   * Holds tv_change, the accept view, for the same cleanup.
   */
  private View view2131363037;

  public HomeOrderDetailActivity_ViewBinding(HomeOrderDetailActivity target) {
    // Searches the activity window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOrderDetailActivity_ViewBinding(final HomeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Only tv_title is looked up through io.rong.imkit.R; the rest use com.briroren.suieya.R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDoctor = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtZsRemark = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_zs_remark, "field 'mEtZsRemark'", EditText.class);
    // img_back is bound only as a click source; the activity has no field for it.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    view2131362223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_juju and tv_change below follow the same pattern: look up, keep, attach a listener.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_juju, "method 'onClick'");
    view2131363097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three listeners call the same target.onClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_change, "method 'onClick'");
    view2131363037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOrderDetailActivity target = this.target;
    // The check comes before any clearing, so a second call throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvDoctor = null;
    target.mTvProject = null;
    target.mTvRemark = null;
    target.mTvType = null;
    target.mTvName = null;
    target.mEtZsRemark = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131362223.setOnClickListener(null);
    view2131362223 = null;
    view2131363097.setOnClickListener(null);
    view2131363097 = null;
    view2131363037.setOnClickListener(null);
    view2131363037 = null;
  }
}
