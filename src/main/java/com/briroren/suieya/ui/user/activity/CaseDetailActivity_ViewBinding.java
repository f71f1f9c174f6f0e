/*
 * Butter Knife binder for CaseDetailActivity: it writes the title, five text views and the photo
 * grid into the activity's fields and sends back-button clicks to onClick through a debouncing
 * listener. unbind clears those fields and the listener once and throws on a repeated call.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.rong.imkit.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  private CaseDetailActivity target;

  private View backView;

  public CaseDetailActivity_ViewBinding(CaseDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if its id is missing from the layout or the view has
   * another type, so a layout mismatch fails at bind time.
   */
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvFuZhen = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_fuzhen, "field 'mTvFuZhen'", TextView.class);
    target.mTvKouQiang = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_kouqiang, "field 'mTvKouQiang'", TextView.class);
    target.mTvZhenduan = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_zhenduan, "field 'mTvZhenduan'", TextView.class);
    target.mTvYizhu = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_yizhu, "field 'mTvYizhu'", TextView.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    // Kept only so unbind can detach the listener; the back view has no activity field.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDoctorName = null;
    target.mTvFuZhen = null;
    target.mTvKouQiang = null;
    target.mTvZhenduan = null;
    target.mTvYizhu = null;
    target.mPhotosSnpl = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
