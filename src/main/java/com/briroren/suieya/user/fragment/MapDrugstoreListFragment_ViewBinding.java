/*
 * Butter Knife binding for the fragment: the constructor finds the required back-key view and
 * sends its debounced clicks to the fragment's onClick.
 */
package com.briroren.suieya.user.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class MapDrugstoreListFragment_ViewBinding implements Unbinder {
  private MapDrugstoreListFragment target;

  private View backKeyView;

  public MapDrugstoreListFragment_ViewBinding(final MapDrugstoreListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backKeyMapDrugstoreListFragment, "method 'onClick'");
    backKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; the first call detaches the click listener and clears both
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backKeyView.setOnClickListener(null);
    backKeyView = null;
  }
}
