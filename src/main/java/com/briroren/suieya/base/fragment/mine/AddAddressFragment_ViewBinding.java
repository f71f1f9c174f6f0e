/*
 * Binds an AddAddressFragment to its layout. The constructor fills seven view fields and attaches
 * debounced click listeners to three of those views: the back key and save button call
 * onViewClicked, and the district text calls onDetailedDistrict. Each required lookup throws if
 * its id is missing or the type does not match. unbind nulls every field and listener, and it
 * throws if called a second time. The nulled nameAddAddressFragment is what the fragment's
 * response callbacks test.
 */
package com.briroren.suieya.base.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class AddAddressFragment_ViewBinding implements Unbinder {
  private AddAddressFragment target;

  private View backKeyView;
  private View saveButtonView;
  /**
   * The same view object as target.mDetailedDistrict; it is kept here so unbind can still reach it
   * after the fragment's field is nulled.
   */
  private View detailedDistrictView;

  public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.backKey_addAddressFragment, "field 'backKeyAddAddressFragment' and method 'onViewClicked'");
    target.backKeyAddAddressFragment = Utils.castView(view, R.id.backKey_addAddressFragment, "field 'backKeyAddAddressFragment'", TextView.class);
    backKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view is only assigned and gets no listener.
    target.titleAddAddressFragment = Utils.findRequiredViewAsType(source, R.id.title_addAddressFragment, "field 'titleAddAddressFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton_addAddressFragment, "field 'saveButtonAddAddressFragment' and method 'onViewClicked'");
    target.saveButtonAddAddressFragment = Utils.castView(view, R.id.saveButton_addAddressFragment, "field 'saveButtonAddAddressFragment'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameAddAddressFragment = Utils.findRequiredViewAsType(source, R.id.name_addAddressFragment, "field 'nameAddAddressFragment'", EditText.class);
    target.phoneAddAddressFragment = Utils.findRequiredViewAsType(source, R.id.phone_addAddressFragment, "field 'phoneAddAddressFragment'", EditText.class);
    target.detailedAddressAddAddressFragment = Utils.findRequiredViewAsType(source, R.id.detailedAddress_addAddressFragment, "field 'detailedAddressAddAddressFragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.detailed_district, "field 'mDetailedDistrict' and method 'onDetailedDistrict'");
    target.mDetailedDistrict = Utils.castView(view, R.id.detailed_district, "field 'mDetailedDistrict'", TextView.class);
    detailedDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two listeners, this one does not pass the clicked view.
        target.onDetailedDistrict();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.backKeyAddAddressFragment = null;
    target.titleAddAddressFragment = null;
    target.saveButtonAddAddressFragment = null;
    target.nameAddAddressFragment = null;
    target.phoneAddAddressFragment = null;
    target.detailedAddressAddAddressFragment = null;
    target.mDetailedDistrict = null;

    // Listeners are detached through this class's own view references, since the fragment's copies
    // were nulled just above.
    backKeyView.setOnClickListener(null);
    backKeyView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    detailedDistrictView.setOnClickListener(null);
    detailedDistrictView = null;
  }
}
