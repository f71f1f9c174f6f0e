/*
 * Binds DoctorDetailActivity's nine view fields and its back button. Each field is found by id in
 * the source view and cast to its declared type, and img_back gets a debouncing listener that
 * forwards to target.onClick. img_back has no field in the activity, so it is held in viewImgBack
 * only to detach its listener later. unbind nulls target first, so a second call throws
 * IllegalStateException; it then clears every field.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  private View viewImgBack;

  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the search root, which works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from the layout or the view has another type,
    // rather than leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_jibie, "field 'mTvLevel'", TextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_good, "field 'mTvGood'", TextView.class);
    target.mTvJianJie = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_jianjie, "field 'mTvJianJie'", TextView.class);
    target.mTvYiYuan = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_yiyuan, "field 'mTvYiYuan'", TextView.class);
    target.mTvWorkYears = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_work_years, "field 'mTvWorkYears'", TextView.class);
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener drops clicks that follow too soon after the previous one, so finish
    // is not called twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgHead = null;
    target.mTvNickname = null;
    target.mTvSex = null;
    target.mTvLevel = null;
    target.mTvGood = null;
    target.mTvJianJie = null;
    target.mTvYiYuan = null;
    // Nulling the fields stops later callbacks from reaching views of a discarded layout through
    // this activity.
    target.mTvWorkYears = null;

    // Removes the listener so the back view no longer refers to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
