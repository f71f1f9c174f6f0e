/*
 * Binds DrugstoreIdentificationShowFragment's fields to views of the data-show layout and sends
 * clicks from the four photos, the commit button and the back key to its onViewClicked.
 * Construction must happen on the inflated root before the fragment reads any field. unbind()
 * undoes it by nulling each field and removing each listener.
 */
package com.briroren.suieya.drugstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * target doubles as the cleared flag: it is non-null from construction until the first unbind.
 */
public class DrugstoreIdentificationShowFragment_ViewBinding implements Unbinder {
  private DrugstoreIdentificationShowFragment target;

  /**
   * These keep the six views that got listeners, including the back key, which has no fragment
   * field, so unbind can detach them.
   */
  private View idCardPhoto01ClickView;
  private View idCardPhoto02ClickView;
  private View certificationPhoto01ClickView;
  private View certificationPhoto02ClickView;
  private View commitButtonClickView;
  private View backKeyClickView;

  /**
   * A missing id or a view of the wrong type stops construction with an exception that names the
   * field, rather than leaving that field null.
   */
  public DrugstoreIdentificationShowFragment_ViewBinding(
      final DrugstoreIdentificationShowFragment target, View source) {
    this.target = target;

    View view;
    target.IdCardPhotoTextDoctorIdentificationFragment = Utils.findRequiredViewAsType(source, R.id.IdCardPhotoText_drugstoreDataShowFragment, "field 'IdCardPhotoTextDoctorIdentificationFragment'", TextView.class);
    // The text fields are bound as TextView, unlike the EditText fields in
    // DrugstoreIdentificationFragment02_ViewBinding, so the layout may use either type for them.
    target.drugstoreNameView = Utils.findRequiredViewAsType(source, R.id.drugstoreName_drugstoreDataShowFragment, "field 'drugstoreNameView'", TextView.class);
    target.leaderNameView = Utils.findRequiredViewAsType(source, R.id.leaderName_drugstoreDataShowFragment, "field 'leaderNameView'", TextView.class);
    target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_drugstoreDataShowFragment, "field 'telephoneView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView_drugstoreDataShowFragment, "field 'addressView'", TextView.class);
    // The same View object is cast into the field and given the listener, so the field and the
    // click target are one view.
    view = Utils.findRequiredView(source, R.id.IdCardPhoto01_drugstoreDataShowFragment, "field 'IdCardPhoto01' and method 'onViewClicked'");
    target.IdCardPhoto01 = Utils.castView(view, R.id.IdCardPhoto01_drugstoreDataShowFragment, "field 'IdCardPhoto01'", ImageView.class);
    idCardPhoto01ClickView = view;
    // Photo clicks reach onViewClicked too, where DrugstoreIdentificationShowFragment acts only on
    // the commit button and back key ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.IdCardPhoto02_drugstoreDataShowFragment, "field 'IdCardPhoto02' and method 'onViewClicked'");
    target.IdCardPhoto02 = Utils.castView(view, R.id.IdCardPhoto02_drugstoreDataShowFragment, "field 'IdCardPhoto02'", ImageView.class);
    idCardPhoto02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.certificationText = Utils.findRequiredViewAsType(source, R.id.certification_text_drugstoreDataShowFragment, "field 'certificationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificationPhoto01_drugstoreDataShowFragment, "field 'certificationPhoto01' and method 'onViewClicked'");
    target.certificationPhoto01 = Utils.castView(view, R.id.certificationPhoto01_drugstoreDataShowFragment, "field 'certificationPhoto01'", ImageView.class);
    certificationPhoto01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificationPhoto02_drugstoreDataShowFragment, "field 'certificationPhoto02' and method 'onViewClicked'");
    target.certificationPhoto02 = Utils.castView(view, R.id.certificationPhoto02_drugstoreDataShowFragment, "field 'certificationPhoto02'", ImageView.class);
    certificationPhoto02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // commitButton is both the field that adaptationData relabels and the click source whose
    // handling is gated by the review flags.
    view = Utils.findRequiredView(source, R.id.commitButton_drugstoreDataShowFragment, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commitButton_drugstoreDataShowFragment, "field 'commitButton'", TextView.class);
    commitButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backKey_drugstoreDataShowFragment, "method 'onViewClicked'");
    backKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calling it twice throws IllegalStateException instead of silently returning.
   */
  @Override
  public void unbind() {
    DrugstoreIdentificationShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's network callbacks test for a null commitButton to see that the view is gone.
    target.IdCardPhotoTextDoctorIdentificationFragment = null;
    target.drugstoreNameView = null;
    target.leaderNameView = null;
    target.telephoneView = null;
    target.addressView = null;
    target.IdCardPhoto01 = null;
    target.IdCardPhoto02 = null;
    target.certificationText = null;
    target.certificationPhoto01 = null;
    target.certificationPhoto02 = null;
    target.commitButton = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the detached
    // views stop referencing it.
    idCardPhoto01ClickView.setOnClickListener(null);
    idCardPhoto01ClickView = null;
    idCardPhoto02ClickView.setOnClickListener(null);
    idCardPhoto02ClickView = null;
    certificationPhoto01ClickView.setOnClickListener(null);
    certificationPhoto01ClickView = null;
    certificationPhoto02ClickView.setOnClickListener(null);
    certificationPhoto02ClickView = null;
    commitButtonClickView.setOnClickListener(null);
    commitButtonClickView = null;
    backKeyClickView.setOnClickListener(null);
    backKeyClickView = null;
  }
}
