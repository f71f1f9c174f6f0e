/*
 * Binds a DrugstoreOrderFragment to its layout. The list, refresh layout and tab bar go into the
 * fragment's fields, and clicks on the status view reach the fragment's onClick through a
 * debouncing listener. unbind clears those fields, detaches the listener, and throws if called a
 * second time.
 */
package com.briroren.suieya.ui.drugstore.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class DrugstoreOrderFragment_ViewBinding implements Unbinder {
  private DrugstoreOrderFragment target;

  /**
   * Kept here only so that unbind can remove the click listener, since the fragment has no field
   * for this view.
   */
  private View tvYayiState;

  public DrugstoreOrderFragment_ViewBinding(final DrugstoreOrderFragment target, View source) {
    this.target = target;

    View view;
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.t_refresh, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mStTab = Utils.findRequiredViewAsType(source, R.id.st_tab, "field 'mStTab'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yayi_state, "method 'onClick'");
    tvYayiState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrugstoreOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mRefreshLayout = null;
    target.mStTab = null;

    tvYayiState.setOnClickListener(null);
    tvYayiState = null;
  }
}
