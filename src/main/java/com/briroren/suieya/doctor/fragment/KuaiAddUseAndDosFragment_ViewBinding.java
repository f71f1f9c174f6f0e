/*
 * Binds the add-usage-and-dosage fragment's back key, title, usage-and-dosage input and commit
 * button from the given source view onto the fragment's fields. Clicks on the back key and the
 * commit button both go to the fragment's single onViewClicked handler, which must tell them apart
 * by the view it receives. The constructor does every lookup at once, and unbind later clears the
 * same fields and detaches both listeners, exactly once per binding.
 */
package com.briroren.suieya.doctor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class KuaiAddUseAndDosFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; setting it to null is what marks this
   * binding as spent.
   */
  private KuaiAddUseAndDosFragment target;

  /**
   * Keeps the back key so unbind can still reach it after the fragment's own field has been set to
   * null.
   */
  private View view2131296416;

  private View view2131296533;

  public KuaiAddUseAndDosFragment_ViewBinding(final KuaiAddUseAndDosFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails construction instead of leaving
    // the field null; the message names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.back_key_add_useAndDosFragment, "field 'backKeyAddUseAndDosFragment' and method 'onViewClicked'");
    target.backKeyAddUseAndDosFragment = Utils.castView(view, R.id.back_key_add_useAndDosFragment, "field 'backKeyAddUseAndDosFragment'", TextView.class);
    view2131296416 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleAddUseAndDosFragment = Utils.findRequiredViewAsType(source, R.id.title_add_useAndDosFragment, "field 'titleAddUseAndDosFragment'", TextView.class);
    // Bound for reading and writing only; no listener is attached to the input.
    target.useAndDosAddUseAndDosFragment = Utils.findRequiredViewAsType(source, R.id.useAndDos_addUseAndDosFragment, "field 'useAndDosAddUseAndDosFragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitButton_addUseAndDosFragment, "field 'commitButtonAddUseAndDosFragment' and method 'onViewClicked'");
    target.commitButtonAddUseAndDosFragment = Utils.castView(view, R.id.commitButton_addUseAndDosFragment, "field 'commitButtonAddUseAndDosFragment'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KuaiAddUseAndDosFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyAddUseAndDosFragment = null;
    target.titleAddUseAndDosFragment = null;
    target.useAndDosAddUseAndDosFragment = null;
    target.commitButtonAddUseAndDosFragment = null;

    // Listeners are removed through the held views because the fragment fields were cleared just
    // above.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
