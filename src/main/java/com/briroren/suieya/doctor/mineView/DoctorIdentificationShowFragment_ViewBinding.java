/*
 * Wires a DoctorIdentificationShowFragment to its layout: the constructor looks up each required
 * view by id, casts it into the matching field of the fragment, and gives each of the eight
 * clickable views a debouncing listener that forwards to onViewClicked. unbind must run once,
 * after the constructor, and reverses all of it, nulling the fields and removing the listeners so
 * the fragment no longer holds the views.
 */
package com.briroren.suieya.doctor.mineView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Binds the views of a DoctorIdentificationShowFragment to its fields, as its annotations name
 * them, and sends the eight clickable views to the single onViewClicked handler.
 */
public class DoctorIdentificationShowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private DoctorIdentificationShowFragment target;

  /**
   * Each *Click field keeps the view that received a listener, so unbind can remove that listener
   * even after the fragment's field is cleared.
   */
  private View IdCardPhoto01Click;

  private View IdCardPhoto02Click;

  private View certificationPhoto01Click;

  private View certificationPhoto02Click;

  private View topHintClick;

  private View goodAreaTextViewClick;

  private View commitButtonClick;

  private View backKeyClick;

  /**
   * source is the view tree the ids are searched in; the target fields are assigned directly from
   * this class, so they cannot be private in the fragment.
   */
  public DoctorIdentificationShowFragment_ViewBinding(final DoctorIdentificationShowFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.IdCardPhoto01_DoctorIdentificationFragment, "field 'IdCardPhoto01' and method 'onViewClicked'");
    target.IdCardPhoto01 = Utils.castView(view, R.id.IdCardPhoto01_DoctorIdentificationFragment, "field 'IdCardPhoto01'", ImageView.class);
    IdCardPhoto01Click = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward the clicked view to the one onViewClicked method, so any
        // per-button behaviour must come from the view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.IdCardPhoto02_DoctorIdentificationFragment, "field 'IdCardPhoto02' and method 'onViewClicked'");
    target.IdCardPhoto02 = Utils.castView(view, R.id.IdCardPhoto02_DoctorIdentificationFragment, "field 'IdCardPhoto02'", ImageView.class);
    IdCardPhoto02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only by type get no listener and no *Click field; castView and
    // findRequiredViewAsType fail if the view is not of the requested class.
    target.IdCardPhotoTextDoctorIdentificationFragment = Utils.findRequiredViewAsType(source, R.id.IdCardPhotoTextDoctorIdentificationFragment, "field 'IdCardPhotoTextDoctorIdentificationFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificationPhoto01_DoctorIdentificationFragment, "field 'certificationPhoto01' and method 'onViewClicked'");
    target.certificationPhoto01 = Utils.castView(view, R.id.certificationPhoto01_DoctorIdentificationFragment, "field 'certificationPhoto01'", ImageView.class);
    certificationPhoto01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificationPhoto02_DoctorIdentificationFragment, "field 'certificationPhoto02' and method 'onViewClicked'");
    target.certificationPhoto02 = Utils.castView(view, R.id.certificationPhoto02_DoctorIdentificationFragment, "field 'certificationPhoto02'", ImageView.class);
    certificationPhoto02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // certificationText, Exemplary and the two ExemplaryPhoto views are display-only bindings.
    target.certificationText = Utils.findRequiredViewAsType(source, R.id.certificationText, "field 'certificationText'", TextView.class);
    target.Exemplary = Utils.findRequiredViewAsType(source, R.id.Exemplary, "field 'Exemplary'", TextView.class);
    target.ExemplaryPhoto01 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto01, "field 'ExemplaryPhoto01'", ImageView.class);
    target.ExemplaryPhoto02 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto02, "field 'ExemplaryPhoto02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.topHint_doctorIdentificationFragment, "field 'topHint' and method 'onViewClicked'");
    target.topHint = Utils.castView(view, R.id.topHint_doctorIdentificationFragment, "field 'topHint'", TextView.class);
    topHintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id editGoodAtView is bound to the goodAreaTextView field; the names differ, so search by
    // id when changing the layout.
    view = Utils.findRequiredView(source, R.id.editGoodAtView, "field 'goodAreaTextView' and method 'onViewClicked'");
    target.goodAreaTextView = Utils.castView(view, R.id.editGoodAtView, "field 'goodAreaTextView'", TextView.class);
    goodAreaTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five views from recyclerView to personalIntro are bound without listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.workYearsView = Utils.findRequiredViewAsType(source, R.id.workYearsView, "field 'workYearsView'", EditText.class);
    target.hospitalNameView = Utils.findRequiredViewAsType(source, R.id.hospitalNameView, "field 'hospitalNameView'", EditText.class);
    target.IdCardNumView = Utils.findRequiredViewAsType(source, R.id.IdCardNumView, "field 'IdCardNumView'", EditText.class);
    target.personalIntro = Utils.findRequiredViewAsType(source, R.id.personalIntro, "field 'personalIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitButton_DoctorIdentificationFragment, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commitButton_DoctorIdentificationFragment, "field 'commitButton'", TextView.class);
    commitButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back key gets a listener but no field in the fragment, so backKeyClick is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.backKey_askDetailsFragment, "method 'onViewClicked'");
    backKeyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorIdentificationShowFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to the
    // old views.
    target.IdCardPhoto01 = null;
    target.IdCardPhoto02 = null;
    target.IdCardPhotoTextDoctorIdentificationFragment = null;
    target.certificationPhoto01 = null;
    target.certificationPhoto02 = null;
    target.certificationText = null;
    target.Exemplary = null;
    target.ExemplaryPhoto01 = null;
    target.ExemplaryPhoto02 = null;
    target.topHint = null;
    target.goodAreaTextView = null;
    target.recyclerView = null;
    target.workYearsView = null;
    target.hospitalNameView = null;
    target.IdCardNumView = null;
    target.personalIntro = null;
    target.commitButton = null;

    // Listeners are removed through the saved *Click views, because the fragment fields were just
    // cleared and the back key never had one.
    IdCardPhoto01Click.setOnClickListener(null);
    IdCardPhoto01Click = null;
    IdCardPhoto02Click.setOnClickListener(null);
    IdCardPhoto02Click = null;
    certificationPhoto01Click.setOnClickListener(null);
    certificationPhoto01Click = null;
    certificationPhoto02Click.setOnClickListener(null);
    certificationPhoto02Click = null;
    topHintClick.setOnClickListener(null);
    topHintClick = null;
    goodAreaTextViewClick.setOnClickListener(null);
    goodAreaTextViewClick = null;
    commitButtonClick.setOnClickListener(null);
    commitButtonClick = null;
    backKeyClick.setOnClickListener(null);
    backKeyClick = null;
  }
}
