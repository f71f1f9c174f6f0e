/*
 * Binds a ReleaseDemandFragment to its layout. The constructor finds eleven views under the given
 * root and assigns them to the fragment's fields. Clicks on the name field, the case and report
 * select buttons and the commit button all go to the single onViewClicked(View) method, which
 * receives the clicked view to tell them apart. The four clickable views are also kept here so
 * that unbind can clear their listeners. unbind nulls every field the constructor set on the
 * fragment and may run only once.
 */
package com.briroren.suieya.user.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ReleaseDemandFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private ReleaseDemandFragment target;

  /**
   * Each of the four View fields holds a clickable view whose listener unbind must clear.
   */
  private View view7f060200;

  private View view7f060203;

  private View view7f060204;

  private View view7f060202;

  public ReleaseDemandFragment_ViewBinding(final ReleaseDemandFragment target, View source) {
    this.target = target;

    View view;
    // Locates and casts in one step, throwing if the id is absent or the view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_releaseFragment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Lookup and cast are split here so that the raw view can be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.name_releaseFragment, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name_releaseFragment, "field 'name'", TextView.class);
    view7f060200 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description_releaseFragment, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.caseSelectButton_releaseFragment, "field 'caseSelectButton' and method 'onViewClicked'");
    target.caseSelectButton = Utils.castView(view, R.id.caseSelectButton_releaseFragment, "field 'caseSelectButton'", TextView.class);
    view7f060203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewCase = Utils.findRequiredViewAsType(source, R.id.recyclerViewCase_releaseFragment, "field 'recyclerViewCase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reportSelect_releaseFragment, "field 'reportSelectButton' and method 'onViewClicked'");
    target.reportSelectButton = Utils.castView(view, R.id.reportSelect_releaseFragment, "field 'reportSelectButton'", TextView.class);
    view7f060204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewReport = Utils.findRequiredViewAsType(source, R.id.recyclerViewReport_releaseFragment, "field 'recyclerViewReport'", RecyclerView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_releaseFragment, "field 'priceView'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks_releaseFragment, "field 'remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitButton_releaseFragment, "field 'commit' and method 'onViewClicked'");
    // Unlike the other clickable views, commit is cast to Button.
    target.commit = Utils.castView(view, R.id.commitButton_releaseFragment, "field 'commit'", Button.class);
    view7f060202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_release_demand_fragment, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ReleaseDemandFragment target = this.target;
    // Fails on a second call rather than dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view hierarchy.
    target.swipeRefreshLayout = null;
    target.name = null;
    target.description = null;
    target.caseSelectButton = null;
    target.recyclerViewCase = null;
    target.reportSelectButton = null;
    target.recyclerViewReport = null;
    target.priceView = null;
    target.remarks = null;
    target.commit = null;
    target.scrollView = null;

    // Listeners are cleared before the stored views are released, since each listener captures
    // target.
    view7f060200.setOnClickListener(null);
    view7f060200 = null;
    view7f060203.setOnClickListener(null);
    view7f060203 = null;
    view7f060204.setOnClickListener(null);
    view7f060204 = null;
    view7f060202.setOnClickListener(null);
    view7f060202 = null;
  }
}
