/*
 * Connects DrugstoreYayiNumActivity's annotated fields and its onClick method to views found under
 * a root view. The constructor assigns the title, save and input views. It also gives the save
 * text and the back image each a debouncing click listener that forwards to target.onClick.
 * unbind() undoes all of this: it nulls the three fields, detaches both listeners and drops the
 * target. Because the target is dropped, a second unbind() throws IllegalStateException.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class DrugstoreYayiNumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null and uses null to detect that the bindings were
   * already cleared.
   */
  private DrugstoreYayiNumActivity target;

  /**
   * Keeps the tv_right view so that unbind() can remove its click listener; view2131362223 does
   * the same for img_back.
   */
  private View view2131363141;

  private View view2131362223;

  public DrugstoreYayiNumActivity_ViewBinding(DrugstoreYayiNumActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrugstoreYayiNumActivity_ViewBinding(final DrugstoreYayiNumActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the imported io.rong.imkit.R while the other ids use
    // com.briroren.suieya.R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is looked up once and serves both as the mTvRight field and as a click source.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131363141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtYaYi = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_yayi, "field 'mEtYaYi'", EditText.class);
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    view2131362223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrugstoreYayiNumActivity target = this.target;
    // The check runs before anything is cleared, so a repeated call changes nothing and only
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEtYaYi = null;

    view2131363141.setOnClickListener(null);
    view2131363141 = null;
    view2131362223.setOnClickListener(null);
    view2131362223 = null;
  }
}
