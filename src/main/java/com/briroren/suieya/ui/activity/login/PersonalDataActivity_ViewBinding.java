/*
 * Connects the views of PersonalDataActivity's layout to its fields and sends clicks on eight of
 * them to its single onClick method, then reverses both in unbind. The constructor looks up each
 * view under the given root and stores it in the target's field. Clickable views are also kept in
 * a private field here so unbind can detach their listeners later. Binding needs the activity's
 * content view to be in place, and unbind may be called only once; afterwards the target's view
 * fields are null.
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

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PersonalDataActivity target;

  /**
   * Each View field of this kind keeps one clickable view only so unbind can remove its listener;
   * the activity never sees these fields.
   */
  private View view7f0a0545;

  private View view7f0a04cf;

  private View view7f0a01b5;

  private View view7f0a02be;

  private View view7f0a02c3;

  private View view7f0a01b0;

  private View view7f0a01af;

  private View view7f0a04e0;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Plain R here is io.rong.imkit.R, so tv_title resolves there while every other id is
    // qualified with the app's own R. A required lookup throws if the id is absent under source or
    // the view has the wrong type, and the quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // kept for unbind and then given its listener, in that order.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    view7f0a0545 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap reaches onClick once;
    // every listener forwards to the same onClick, which tells views apart by id.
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
    // The three edit fields and mRlTip have no click handler, so no View field here keeps them.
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
    // img_close, img_back and tv_confirm are needed only for clicks, so they are looked up but
    // never cast into an activity field.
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
    PersonalDataActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here, before it touches any
    // field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be released along with the layout.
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

    // Removing each listener also drops the anonymous listener, which holds the activity through
    // target; only then is the stored view released.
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
