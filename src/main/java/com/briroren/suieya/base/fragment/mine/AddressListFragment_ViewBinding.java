/*
 * Connects AddressListFragment's layout views to its fields and sends clicks on the back, add and
 * commit views to onViewClicked. The fragment holds this object as its Unbinder and calls unbind
 * when its view is destroyed, which clears those fields and listeners again.
 */
package com.briroren.suieya.base.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296396;

  private View view2131296335;

  private View view2131296534;

  @UiThread
  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a missing view shows up at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.backKey_addressListFragment, "field 'backKeyAddressListFragment' and method 'onViewClicked'");
    target.backKeyAddressListFragment = Utils.castView(view, R.id.backKey_addressListFragment, "field 'backKeyAddressListFragment'", TextView.class);
    view2131296396 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleAddressListFragment = Utils.findRequiredViewAsType(source, R.id.title_addressListFragment, "field 'titleAddressListFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_addressListFragment, "field 'addAddressListFragment' and method 'onViewClicked'");
    target.addAddressListFragment = Utils.castView(view, R.id.add_addressListFragment, "field 'addAddressListFragment'", TextView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewAddressListFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView_addressListFragment, "field 'recyclerViewAddressListFragment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commitButton_addressListFragment, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commitButton_addressListFragment, "field 'commitButton'", TextView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyAddressListFragment = null;
    target.titleAddressListFragment = null;
    target.addAddressListFragment = null;
    target.recyclerViewAddressListFragment = null;
    target.commitButton = null;

    // Removing the listeners drops the views' references to the fragment held through the click
    // handlers.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
