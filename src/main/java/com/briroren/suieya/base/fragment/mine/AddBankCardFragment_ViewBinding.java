/*
 * Connects the fragment to its inflated layout. The constructor looks up views by id, casts five
 * of them into the fragment's fields and sends clicks on the back key, the bank name view and the
 * commit button to onViewClicked. The three clickable views are kept here so unbind can remove
 * their listeners. unbind may run only once; it clears both the fragment's fields and these
 * references.
 */
package com.briroren.suieya.base.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private AddBankCardFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View backKeyView;
  private View bankCardTypeView;
  private View commitButtonView;

  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView fails when the view is of another type.
    view = Utils.findRequiredView(source, R.id.backKey_AddBankCardFragment, "field 'backKeyAddBankCardFragment' and method 'onViewClicked'");
    target.backKeyAddBankCardFragment = Utils.castView(view, R.id.backKey_AddBankCardFragment, "field 'backKeyAddBankCardFragment'", TextView.class);
    backKeyView = view;
    // The debouncing listener filters rapid repeated clicks, then forwards the clicked view, so
    // onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleAddBankCardFragment = Utils.findRequiredViewAsType(source, R.id.title_AddBankCardFragment, "field 'titleAddBankCardFragment'", TextView.class);
    target.cardholderNameView = Utils.findRequiredViewAsType(source, R.id.cardholderName_AddBankCardFragment, "field 'cardholderNameView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bankCardType_AddBankCardFragment, "field 'bankCardNameView' and method 'onViewClicked'");
    target.bankCardNameView = Utils.castView(view, R.id.bankCardType_AddBankCardFragment, "field 'bankCardNameView'", TextView.class);
    bankCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardNumView = Utils.findRequiredViewAsType(source, R.id.cardNum_AddBankCardFragment, "field 'cardNumView'", EditText.class);
    // The commit button gets a click listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.commitButton_AddBankCardFragment, "method 'onViewClicked'");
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
    AddBankCardFragment target = this.target;
    // A second call throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment's callbacks detect a destroyed view.
    target.backKeyAddBankCardFragment = null;
    target.titleAddBankCardFragment = null;
    target.cardholderNameView = null;
    target.bankCardNameView = null;
    target.cardNumView = null;

    backKeyView.setOnClickListener(null);
    backKeyView = null;
    bankCardTypeView.setOnClickListener(null);
    bankCardTypeView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
