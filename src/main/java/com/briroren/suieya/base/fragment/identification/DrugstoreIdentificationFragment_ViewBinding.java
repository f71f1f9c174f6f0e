/*
 * Binds the drugstore identification fragment's layout views into the fragment's fields and sends
 * clicks to its handler. The constructor looks up each view by id in the given root and fails fast
 * when one is missing or has the wrong class. It attaches click listeners to the hint, the four
 * photo slots and the commit button, and each listener calls onViewClicked with the clicked view,
 * so the fragment must tell them apart by id. The six clickable views are also kept here so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.briroren.suieya.base.fragment.identification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DrugstoreIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private DrugstoreIdentificationFragment target;

  /**
   * Held only so unbind can remove this view's listener; the other View fields below serve the
   * same purpose.
   */
  private View topHintView;

  private View idCardPhoto01View;

  private View idCardPhoto02View;

  private View certificationPhoto01View;

  private View certificationPhoto02View;

  private View commitButtonView;

  /**
   * Call this after the layout is inflated, since every lookup searches source; a missing id or a
   * view of another class throws and leaves the fragment partly bound.
   */
  public DrugstoreIdentificationFragment_ViewBinding(final DrugstoreIdentificationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step; the quoted text only
    // names the field in the error message.
    target.IdCardPhotoTextDoctorIdentificationFragment = Utils.findRequiredViewAsType(source, R.id.IdCardPhotoText_drugstoreIdentificationFragment, "field 'IdCardPhotoTextDoctorIdentificationFragment'", TextView.class);
    // Clickable views use findRequiredView and then castView so the same View can both fill the
    // field and receive a listener.
    view = Utils.findRequiredView(source, R.id.topHint_drugstoreIdentificationFragment, "field 'topHint' and method 'onViewClicked'");
    target.topHint = Utils.castView(view, R.id.topHint_drugstoreIdentificationFragment, "field 'topHint'", TextView.class);
    topHintView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, and every
    // clickable view forwards to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four text inputs get no listener, so nothing in this binding reacts to their edits.
    target.drugstoreNameView = Utils.findRequiredViewAsType(source, R.id.drugstoreName_drugstoreIdentificationFragment, "field 'drugstoreNameView'", EditText.class);
    target.leaderNameView = Utils.findRequiredViewAsType(source, R.id.leaderName_drugstoreIdentificationFragment, "field 'leaderNameView'", EditText.class);
    target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_drugstoreIdentificationFragment, "field 'telephoneView'", EditText.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView_drugstoreIdentificationFragment, "field 'addressView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.IdCardPhoto01_drugstoreIdentificationFragment, "field 'IdCardPhoto01' and method 'onViewClicked'");
    target.IdCardPhoto01 = Utils.castView(view, R.id.IdCardPhoto01_drugstoreIdentificationFragment, "field 'IdCardPhoto01'", ImageView.class);
    idCardPhoto01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.IdCardPhoto02_drugstoreIdentificationFragment, "field 'IdCardPhoto02' and method 'onViewClicked'");
    target.IdCardPhoto02 = Utils.castView(view, R.id.IdCardPhoto02_drugstoreIdentificationFragment, "field 'IdCardPhoto02'", ImageView.class);
    idCardPhoto02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.certificationText = Utils.findRequiredViewAsType(source, R.id.certification_text_drugstoreIdentificationFragment, "field 'certificationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificationPhoto01_drugstoreIdentificationFragment, "field 'certificationPhoto01' and method 'onViewClicked'");
    target.certificationPhoto01 = Utils.castView(view, R.id.certificationPhoto01_drugstoreIdentificationFragment, "field 'certificationPhoto01'", ImageView.class);
    certificationPhoto01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificationPhoto02_drugstoreIdentificationFragment, "field 'certificationPhoto02' and method 'onViewClicked'");
    target.certificationPhoto02 = Utils.castView(view, R.id.certificationPhoto02_drugstoreIdentificationFragment, "field 'certificationPhoto02'", ImageView.class);
    certificationPhoto02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The sample text and sample photos are bound for display only and get no click handling.
    target.Exemplary = Utils.findRequiredViewAsType(source, R.id.Exemplary_drugstoreIdentificationFragment, "field 'Exemplary'", TextView.class);
    target.ExemplaryPhoto01 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto01_drugstoreIdentificationFragment, "field 'ExemplaryPhoto01'", ImageView.class);
    target.ExemplaryPhoto02 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto02_drugstoreIdentificationFragment, "field 'ExemplaryPhoto02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commitButton_drugstoreIdentificationFragment, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commitButton_drugstoreIdentificationFragment, "field 'commitButton'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so a second call finds null and
    // throws instead of clearing twice.
    DrugstoreIdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, so any code that reads them later
    // sees null.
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

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable; each stored view is then dropped as well.
    topHintView.setOnClickListener(null);
    topHintView = null;
    idCardPhoto01View.setOnClickListener(null);
    idCardPhoto01View = null;
    idCardPhoto02View.setOnClickListener(null);
    idCardPhoto02View = null;
    certificationPhoto01View.setOnClickListener(null);
    certificationPhoto01View = null;
    certificationPhoto02View.setOnClickListener(null);
    certificationPhoto02View = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
