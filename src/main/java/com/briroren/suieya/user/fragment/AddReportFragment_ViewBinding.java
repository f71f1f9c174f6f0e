/*
 * Connects AddReportFragment to its layout with ButterKnife. The constructor finds each required
 * view in source, stores it in a field of the fragment, and sends clicks on four views to the
 * fragment's onViewClicked methods through debouncing listeners. unbind undoes this once, clearing
 * those fields and listeners so the fragment no longer holds the views. A second call throws
 * IllegalStateException.
 */
package com.briroren.suieya.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class AddReportFragment_ViewBinding implements Unbinder {
  private AddReportFragment target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View view2131296415;

  private View view2131296896;

  private View view2131296549;

  private View view2131297017;

  public AddReportFragment_ViewBinding(final AddReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method the view was needed for.
    view = Utils.findRequiredView(source, R.id.back_key_addReport_fragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.back_key_addReport_fragment, "field 'backKey'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step. No click handler is attached to this view.
    target.titleCase = Utils.findRequiredViewAsType(source, R.id.title_addReport_fragment, "field 'titleCase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_name_addReport_fragment, "field 'memberName' and method 'onViewClicked'");
    target.memberName = Utils.castView(view, R.id.member_name_addReport_fragment, "field 'memberName'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseName = Utils.findRequiredViewAsType(source, R.id.case_name_addReport_fragment, "field 'caseName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_addReport_fragment, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_button_addReport_fragment, "field 'commitButtonAddReportFragment' and method 'onViewClicked'");
    target.commitButtonAddReportFragment = Utils.castView(view, R.id.commit_button_addReport_fragment, "field 'commitButtonAddReportFragment'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseName0AddReportFragment = Utils.findRequiredViewAsType(source, R.id.case_name0_addReport_fragment, "field 'caseName0AddReportFragment'", TextView.class);
    target.caseName2AddReportFragment = Utils.findRequiredViewAsType(source, R.id.case_name2_addReport_fragment, "field 'caseName2AddReportFragment'", TextView.class);
    target.photoViewLL = Utils.findRequiredViewAsType(source, R.id.photoViewLL_addReport_fragment, "field 'photoViewLL'", LinearLayout.class);
    // The photo view gets a click handler but is not stored on the fragment. It calls the
    // no-argument onViewClicked, unlike the three handlers above, which pass the clicked view.
    view = Utils.findRequiredView(source, R.id.photoView_addReport_fragment, "method 'onViewClicked'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the bound fields can still be cleared after this.target is set to null.
    AddReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.titleCase = null;
    target.memberName = null;
    target.caseName = null;
    target.recyclerView = null;
    target.commitButtonAddReportFragment = null;
    target.caseName0AddReportFragment = null;
    target.caseName2AddReportFragment = null;
    target.photoViewLL = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
  }
}
