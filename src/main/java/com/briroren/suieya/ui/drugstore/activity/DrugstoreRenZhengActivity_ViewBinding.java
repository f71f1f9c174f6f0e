/*
 * Binds DrugstoreRenZhengActivity's views. The constructor finds each annotated view on the
 * activity by resource id and assigns it to the activity's field. For the seven clickable views it
 * installs a DebouncingOnClickListener that forwards to the activity's onClick. The binding keeps
 * its own references to those seven views so unbind can detach their listeners, and unbind then
 * nulls the activity's fields and can run only once.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class DrugstoreRenZhengActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared.
   */
  private DrugstoreRenZhengActivity target;

  /**
   * The clickable views are held here because unbind must remove each listener, and the back
   * button has no field on the activity.
   */
  private View mSubmitView;
  private View mDrugAddressView;
  private View mWeishengView;
  private View mZhiyeView;
  private View mYingyeView;
  private View mYiliaoView;
  private View mBackView;

  public DrugstoreRenZhengActivity_ViewBinding(DrugstoreRenZhengActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DrugstoreRenZhengActivity_ViewBinding(
      final DrugstoreRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // tv_title resolves through the imported io.rong.imkit.R while the others name the app's R
    // explicitly; each id must match the one in the activity's annotation.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtDrugName = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_drugstore, "field 'mEtDrugName'", EditText.class);
    target.mEtFuzeren = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_fuzeren, "field 'mEtFuzeren'", EditText.class);
    target.mEtDrugPhone = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_drugstore_phone, "field 'mEtDrugPhone'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so a view of the
    // wrong type fails with the field name in its message.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, com.briroren.suieya.R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has posted
    // back after the first one, so one quick double tap starts a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_drugstore_address, "field 'mTvDrugAddress' and method 'onClick'");
    target.mTvDrugAddress = Utils.castView(view, com.briroren.suieya.R.id.tv_drugstore_address, "field 'mTvDrugAddress'", TextView.class);
    mDrugAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_drugstore_address, "field 'mEtDetailAddress'", EditText.class);
    target.mEtYayiNum = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_yayi_num, "field 'mEtYayiNum'", EditText.class);
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_weishen, "field 'mImgWeiSheng' and method 'onClick'");
    target.mImgWeiSheng = Utils.castView(view, com.briroren.suieya.R.id.img_weishen, "field 'mImgWeiSheng'", ImageView.class);
    mWeishengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_zhiye, "field 'mImgZhiye' and method 'onClick'");
    target.mImgZhiye = Utils.castView(view, com.briroren.suieya.R.id.img_zhiye, "field 'mImgZhiye'", ImageView.class);
    mZhiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_yingye, "field 'mImgYingye' and method 'onClick'");
    target.mImgYingye = Utils.castView(view, com.briroren.suieya.R.id.img_yingye, "field 'mImgYingye'", ImageView.class);
    mYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_yiliao, "field 'mImgYiliao' and method 'onClick'");
    target.mImgYiliao = Utils.castView(view, com.briroren.suieya.R.id.img_yiliao, "field 'mImgYiliao'", ImageView.class);
    mYiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click and is stored nowhere on the activity.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrugstoreRenZhengActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtDrugName = null;
    target.mEtFuzeren = null;
    target.mEtDrugPhone = null;
    target.mTvSubmit = null;
    target.mTvDrugAddress = null;
    target.mEtDetailAddress = null;
    target.mEtYayiNum = null;
    target.mImgWeiSheng = null;
    target.mImgZhiye = null;
    target.mImgYingye = null;
    target.mImgYiliao = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mDrugAddressView.setOnClickListener(null);
    mDrugAddressView = null;
    mWeishengView.setOnClickListener(null);
    mWeishengView = null;
    mZhiyeView.setOnClickListener(null);
    mZhiyeView = null;
    mYingyeView.setOnClickListener(null);
    mYingyeView = null;
    mYiliaoView.setOnClickListener(null);
    mYiliaoView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
