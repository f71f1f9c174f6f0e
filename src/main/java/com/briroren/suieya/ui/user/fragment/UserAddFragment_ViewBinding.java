/*
 * Binds UserAddFragment's title, name and sex labels, its three edit fields and its photo grid
 * from the inflated view. Clicks on the name label, the sex label and the confirm button go to the
 * fragment's onClick through debouncing listeners. The three clicked views are stored here so
 * unbind can detach their listeners. unbind nulls every bound fragment field and each stored view,
 * and a second call throws IllegalStateException.
 */
package com.briroren.suieya.ui.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.briroren.suieya.R;

public class UserAddFragment_ViewBinding implements Unbinder {
  private UserAddFragment target;

  private View tvNickNameView;

  private View tvSexView;

  private View tvConfirmView;

  @UiThread
  public UserAddFragment_ViewBinding(final UserAddFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The name label is both a field and a click source. It is found once, cast to TextView, and
    // then given the listener. The description string shows up in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_nickName, "field 'mTvNickName' and method 'onClick'");
    target.mTvNickName = Utils.castView(view, R.id.tv_nickName, "field 'mTvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex label follows the same pattern as the name label: one lookup, a cast and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onClick'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mEtBingQing = Utils.findRequiredViewAsType(source, R.id.et_bingqing, "field 'mEtBingQing'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // The confirm button has no fragment field, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    UserAddFragment target = this.target;
    // target is nulled before anything else, so a repeated call fails at this check and touches no
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mEtAge = null;
    target.mEtBingQing = null;
    target.mEtRemark = null;
    target.mPhotosSnpl = null;

    // Listeners are detached before the stored views are dropped, so the views no longer point
    // back to the fragment.
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
