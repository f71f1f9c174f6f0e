/*
 * Links PersonalTwoDataActivity's fields to the views of its layout and sends taps on eight of
 * those views to the activity's onClick, then undoes both in unbind. Each lookup runs under one
 * root view. Views that take clicks are also held in private fields of this class, so their
 * listeners can be detached later. The activity's content must be set before binding, and a second
 * unbind throws.
 */
package com.briroren.suieya.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class PersonalTwoDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private PersonalTwoDataActivity target;

  /**
   * Each View field of this kind holds one clickable view only until unbind removes its listener.
   */
  private View view7f0a0545;

  private View view7f0a04cf;

  private View view7f0a01b5;

  private View view7f0a02be;

  private View view7f0a02c3;

  private View view7f0a01b0;

  private View view7f0a01af;

  private View view7f0a04e0;

  public PersonalTwoDataActivity_ViewBinding(PersonalTwoDataActivity target) {
    // The decor view is the lookup root, so this constructor must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTwoDataActivity_ViewBinding(final PersonalTwoDataActivity target, View source) {
    this.target = target;

    View view;
    // This id comes from io.rong.imkit.R, while every other id here comes from
    // com.briroren.suieya.R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Lookup, cast, store for unbind, then attach the listener; a missing id or a wrong view type
    // throws, and the quoted text names the field in that error.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    view7f0a0545 = view;
    // The debouncing listener drops rapid repeat taps, and every listener calls the same onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, com.briroren.suieya.R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view7f0a04cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_head, "field 'mImgHead' and method 'onClick'");
    target.mImgHead = Utils.castView(view, com.briroren.suieya.R.id.img_head, "field 'mImgHead'", ImageView.class);
    view7f0a01b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These edit fields, like mRlTip below, take no clicks, so this class keeps no reference of
    // its own to them.
    target.mEtName = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.rb_man, "field 'mRbMan' and method 'onClick'");
    target.mRbMan = Utils.castView(view, com.briroren.suieya.R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    view7f0a02be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.rb_woman, "field 'mRbWoMan' and method 'onClick'");
    target.mRbWoMan = Utils.castView(view, com.briroren.suieya.R.id.rb_woman, "field 'mRbWoMan'", RadioButton.class);
    view7f0a02c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlTip = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rl_tip, "field 'mRlTip'", RelativeLayout.class);
    // These three views are used only as click targets, so they are found but stored in no
    // activity field.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_close, "method 'onClick'");
    view7f0a01b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    view7f0a01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_confirm, "method 'onClick'");
    view7f0a04e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalTwoDataActivity target = this.target;
    // Clearing target before the fields makes any further unbind stop at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity loses its references to the views, so they can be released with the layout.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvAddress = null;
    target.mImgHead = null;
    target.mEtName = null;
    target.mEtAge = null;
    target.mEtAddress = null;
    target.mRbMan = null;
    target.mRbWoMan = null;
    target.mRlTip = null;

    // Each listener holds the activity through target, so removing it ends that hold before the
    // stored view is dropped.
    view7f0a0545.setOnClickListener(null);
    view7f0a0545 = null;
    view7f0a04cf.setOnClickListener(null);
    view7f0a04cf = null;
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a02be.setOnClickListener(null);
    view7f0a02be = null;
    view7f0a02c3.setOnClickListener(null);
    view7f0a02c3 = null;
    view7f0a01b0.setOnClickListener(null);
    view7f0a01b0 = null;
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
    view7f0a04e0.setOnClickListener(null);
    view7f0a04e0 = null;
  }
}
