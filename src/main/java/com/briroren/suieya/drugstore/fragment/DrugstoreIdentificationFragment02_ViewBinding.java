/*
 * Wires the views of DrugstoreIdentificationFragment02's layout into the fragment's fields. It
 * routes clicks on the hint, the four photo slots, the commit button and the back key to the
 * fragment's single onViewClicked method. The constructor must run once against the inflated root
 * before the fragment touches any bound field. unbind() reverses every step, clearing the fields
 * and detaching the listeners so the destroyed view tree no longer references the fragment. The
 * clickable views are also kept here because unbind needs them to remove their listeners.
 */
package com.briroren.suieya.drugstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Holds the bound fragment until unbind, which treats a null target as the sign that the bindings
 * are already cleared.
 */
public class DrugstoreIdentificationFragment02_ViewBinding implements Unbinder {
  private DrugstoreIdentificationFragment02 target;

  /**
   * Each ...ClickView field keeps the view that received a listener, so unbind can remove it even
   * where the fragment has no field for that view.
   */
  private View topHintClickView;
  private View idCardPhoto01ClickView;
  private View idCardPhoto02ClickView;
  private View certificationPhoto01ClickView;
  private View certificationPhoto02ClickView;
  private View commitButtonClickView;
  private View backKeyClickView;

  /**
   * Every lookup goes through findRequired..., so a layout missing one of these ids, or holding a
   * view of another type there, makes construction fail with an exception naming the field instead
   * of leaving that field null.
   */
  public DrugstoreIdentificationFragment02_ViewBinding(
      final DrugstoreIdentificationFragment02 target, View source) {
    this.target = target;

    View view;
    target.IdCardPhotoTextDoctorIdentificationFragment = Utils.findRequiredViewAsType(source, R.id.IdCardPhotoText_drugstoreIdentificationFragment02, "field 'IdCardPhotoTextDoctorIdentificationFragment'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View, then cast
    // for the field and reused for the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.topHint_drugstoreIdentificationFragment02, "field 'topHint' and method 'onViewClicked'");
    target.topHint = Utils.castView(view, R.id.topHint_drugstoreIdentificationFragment02, "field 'topHint'", TextView.class);
    topHintClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on a
    // later posted frame, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.drugstoreNameView = Utils.findRequiredViewAsType(source, R.id.drugstoreName_drugstoreIdentificationFragment02, "field 'drugstoreNameView'", EditText.class);
    target.leaderNameView = Utils.findRequiredViewAsType(source, R.id.leaderName_drugstoreIdentificationFragment02, "field 'leaderNameView'", EditText.class);
    target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_drugstoreIdentificationFragment02, "field 'telephoneView'", EditText.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView_drugstoreIdentificationFragment02, "field 'addressView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.IdCardPhoto01_drugstoreIdentificationFragment02, "field 'IdCardPhoto01' and method 'onViewClicked'");
    target.IdCardPhoto01 = Utils.castView(view, R.id.IdCardPhoto01_drugstoreIdentificationFragment02, "field 'IdCardPhoto01'", ImageView.class);
    idCardPhoto01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.IdCardPhoto02_drugstoreIdentificationFragment02, "field 'IdCardPhoto02' and method 'onViewClicked'");
    target.IdCardPhoto02 = Utils.castView(view, R.id.IdCardPhoto02_drugstoreIdentificationFragment02, "field 'IdCardPhoto02'", ImageView.class);
    idCardPhoto02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.certificationText = Utils.findRequiredViewAsType(source, R.id.certification_text_drugstoreIdentificationFragment02, "field 'certificationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificationPhoto01_drugstoreIdentificationFragment02, "field 'certificationPhoto01' and method 'onViewClicked'");
    target.certificationPhoto01 = Utils.castView(view, R.id.certificationPhoto01_drugstoreIdentificationFragment02, "field 'certificationPhoto01'", ImageView.class);
    certificationPhoto01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificationPhoto02_drugstoreIdentificationFragment02, "field 'certificationPhoto02' and method 'onViewClicked'");
    target.certificationPhoto02 = Utils.castView(view, R.id.certificationPhoto02_drugstoreIdentificationFragment02, "field 'certificationPhoto02'", ImageView.class);
    certificationPhoto02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.Exemplary = Utils.findRequiredViewAsType(source, R.id.Exemplary_drugstoreIdentificationFragment02, "field 'Exemplary'", TextView.class);
    target.ExemplaryPhoto01 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto01_drugstoreIdentificationFragment02, "field 'ExemplaryPhoto01'", ImageView.class);
    target.ExemplaryPhoto02 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto02_drugstoreIdentificationFragment02, "field 'ExemplaryPhoto02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commitButton_drugstoreIdentificationFragment02, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commitButton_drugstoreIdentificationFragment02, "field 'commitButton'", TextView.class);
    commitButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back key is bound only for clicks and has no fragment field, so backKeyClickView is the
    // only reference the binder keeps to it.
    view = Utils.findRequiredView(source, R.id.backKey_drugstoreIdentificationFragment02, "method 'onViewClicked'");
    backKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fragment's fields first and then the listeners; calling it a second time throws
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    DrugstoreIdentificationFragment02 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup means the binder is already marked as cleared
    // for any later call.
    this.target = null;

    target.IdCardPhotoTextDoctorIdentificationFragment = null;
    target.topHint = null;
    target.drugstoreNameView = null;
    target.leaderNameView = null;
    target.telephoneView = null;
    target.addressView = null;
    target.IdCardPhoto01 = null;
    target.IdCardPhoto02 = null;
    target.certificationText = null;
    target.certificationPhoto01 = null;
    target.certificationPhoto02 = null;
    target.Exemplary = null;
    target.ExemplaryPhoto01 = null;
    target.ExemplaryPhoto02 = null;
    target.commitButton = null;

    // Setting each listener to null drops the anonymous listener that captured target, so the view
    // no longer keeps the fragment reachable.
    topHintClickView.setOnClickListener(null);
    topHintClickView = null;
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
