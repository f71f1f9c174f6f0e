/*
 * Binds DoctorIdentificationFragment's views and click handlers from an inflated layout, and
 * releases them in unbind. The constructor resolves each resource id in the source view, assigns
 * the matching fragment field, and, for clickable views, attaches a debouncing listener. Every
 * listener here calls the same onViewClicked method and passes the clicked view, so the fragment
 * must branch on that view's id. Clickable views are also stored in this object's fields so unbind
 * can detach their listeners. The constructor runs first, and unbind can succeed only once.
 */
package com.briroren.suieya.base.fragment.identification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DoctorIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared, and unbind refuses to run again.
   */
  private DoctorIdentificationFragment target;

  /**
   * The following view fields exist only so unbind can reach each clickable view and remove its
   * listener; nothing else reads them.
   */
  private View topHintClick;

  private View goodAreaClick;

  private View IdCardPhoto01Click;

  private View IdCardPhoto02Click;

  private View certificationPhoto01Click;

  private View certificationPhoto02Click;

  private View commitButtonClick;

  /**
   * Every lookup is required. A missing id or a view of the wrong type throws an
   * IllegalStateException that names the field or method from the description string, so a layout
   * change that drops any of these ids breaks construction.
   */
  public DoctorIdentificationFragment_ViewBinding(final DoctorIdentificationFragment target,
      View source) {
    this.target = target;

    target.IdCardPhotoTextDoctorIdentificationFragment = Utils.findRequiredViewAsType(source, R.id.IdCardPhotoText_DoctorIdentificationFragment, "field 'IdCardPhotoTextDoctorIdentificationFragment'", TextView.class);
    // One findRequiredView result is both cast into the topHint field and given the click
    // listener, so the same view object serves both purposes.
    View view = Utils.findRequiredView(source, R.id.topHint_doctorIdentificationFragment, "field 'topHint' and method 'onViewClicked'");
    target.topHint = Utils.castView(view, R.id.topHint_doctorIdentificationFragment, "field 'topHint'", TextView.class);
    topHintClick = view;
    // The listener captures the final target, so the view keeps the fragment reachable until
    // unbind clears it. The debouncing base class ignores taps that arrive before the previous
    // click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no click handler, so none of these views is stored in this class
    // or touched by unbind beyond nulling the fragment field.
    target.workYearsView = Utils.findRequiredViewAsType(source, R.id.work_years_DoctorIdentificationFragment, "field 'workYearsView'", EditText.class);
    target.hospitalNameView = Utils.findRequiredViewAsType(source, R.id.hospitalName_DoctorIdentificationFragment, "field 'hospitalNameView'", EditText.class);
    target.IdCardNumView = Utils.findRequiredViewAsType(source, R.id.IdCardNum_DoctorIdentificationFragment, "field 'IdCardNumView'", EditText.class);
    target.inquiryPriceView = Utils.findRequiredViewAsType(source, R.id.inquiryPrice_DoctorIdentificationFragment, "field 'inquiryPriceView'", EditText.class);
    // The good-at text view is clickable, and like the rest it reports through onViewClicked with
    // itself as the argument.
    view = Utils.findRequiredView(source, R.id.editGoodAtView, "field 'goodAreaTextView' and method 'onViewClicked'");
    target.goodAreaTextView = Utils.castView(view, R.id.editGoodAtView, "field 'goodAreaTextView'", TextView.class);
    goodAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the support-library RecyclerView; the layout must declare that same class, or the
    // typed lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_DoctorIdentification, "field 'recyclerView'", RecyclerView.class);
    // The two ID card photos and the two certification photos each get their own listener
    // instance, but all four lead to onViewClicked. Which image was tapped is known only from the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.IdCardPhoto01_DoctorIdentificationFragment, "field 'IdCardPhoto01' and method 'onViewClicked'");
    target.IdCardPhoto01 = Utils.castView(view, R.id.IdCardPhoto01_DoctorIdentificationFragment, "field 'IdCardPhoto01'", ImageView.class);
    IdCardPhoto01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.certificationText = Utils.findRequiredViewAsType(source, R.id.certification_text_DoctorIdentificationFragment, "field 'certificationText'", TextView.class);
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
    // The exemplary text and images are bound as fields only, with no click handling.
    target.Exemplary = Utils.findRequiredViewAsType(source, R.id.Exemplary_DoctorIdentificationFragment, "field 'Exemplary'", TextView.class);
    target.ExemplaryPhoto01 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto01_DoctorIdentificationFragment, "field 'ExemplaryPhoto01'", ImageView.class);
    target.ExemplaryPhoto02 = Utils.findRequiredViewAsType(source, R.id.ExemplaryPhoto02_DoctorIdentificationFragment, "field 'ExemplaryPhoto02'", ImageView.class);
    target.personalIntro = Utils.findRequiredViewAsType(source, R.id.personalIntro_DoctorIdentificationFragment, "field 'personalIntro'", EditText.class);
    // The commit button is the last clickable view; a tap on it reaches onViewClicked like the
    // photos and the hint.
    view = Utils.findRequiredView(source, R.id.commitButton_DoctorIdentificationFragment, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commitButton_DoctorIdentificationFragment, "field 'commitButton'", TextView.class);
    commitButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorIdentificationFragment target = this.target;
    // Calling unbind twice throws here. Without this check the listener removal below would fail,
    // because those fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the remaining steps means that even a partly completed unbind
    // is treated as cleared.
    this.target = null;

    // Nulling the fragment's fields lets those views be garbage-collected while the fragment
    // object itself lives on. The fragment must not touch these fields after unbind.
    target.IdCardPhotoTextDoctorIdentificationFragment = null;
    target.topHint = null;
    target.workYearsView = null;
    target.hospitalNameView = null;
    target.IdCardNumView = null;
    target.inquiryPriceView = null;
    target.goodAreaTextView = null;
    target.recyclerView = null;
    target.IdCardPhoto01 = null;
    target.IdCardPhoto02 = null;
    target.certificationText = null;
    target.certificationPhoto01 = null;
    target.certificationPhoto02 = null;
    target.Exemplary = null;
    target.ExemplaryPhoto01 = null;
    target.ExemplaryPhoto02 = null;
    target.personalIntro = null;
    target.commitButton = null;

    // Setting each listener to null breaks the chain from view to listener to fragment. Each view
    // field is nulled afterwards so this binder stops holding the views.
    topHintClick.setOnClickListener(null);
    topHintClick = null;
    goodAreaClick.setOnClickListener(null);
    goodAreaClick = null;
    IdCardPhoto01Click.setOnClickListener(null);
    IdCardPhoto01Click = null;
    IdCardPhoto02Click.setOnClickListener(null);
    IdCardPhoto02Click = null;
    certificationPhoto01Click.setOnClickListener(null);
    certificationPhoto01Click = null;
    certificationPhoto02Click.setOnClickListener(null);
    certificationPhoto02Click = null;
    commitButtonClick.setOnClickListener(null);
    commitButtonClick = null;
  }
}
