/*
 * Binds FamilyMembersFragment's annotated views and click handler to its layout and undoes this in
 * unbind. Both buttons call onViewClicked, which separates them by id, while the list and the
 * refresh layout are only looked up and assigned.
 */
package com.briroren.suieya.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class FamilyMembersFragment_ViewBinding implements Unbinder {
  private FamilyMembersFragment target;

  /**
   * Held for unbind, which detaches their click listeners.
   */
  private View addButtonClickView;
  private View backButtonClickView;

  @UiThread
  public FamilyMembersFragment_ViewBinding(final FamilyMembersFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent; because the fragment reuses its cached view,
    // the same views are bound again each time onCreateView runs.
    view = Utils.findRequiredView(source, R.id.add_button_family_members_fragment, "field 'addButton' and method 'onViewClicked'");
    target.addButton = Utils.castView(view, R.id.add_button_family_members_fragment, "field 'addButton'", TextView.class);
    addButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_key_family_members_fragment, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_key_family_members_fragment, "field 'backButton'", TextView.class);
    backButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A typed lookup that fails if the view is missing or belongs to another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_familyMembers_fragment, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_familyMembers_fragment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMembersFragment target = this.target;
    // Unbinding twice without binding again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;
    target.backButton = null;
    target.recyclerView = null;
    // A null swipeRefreshLayout is what request's callbacks check to drop replies after the view
    // is destroyed.
    target.swipeRefreshLayout = null;

    addButtonClickView.setOnClickListener(null);
    addButtonClickView = null;
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
