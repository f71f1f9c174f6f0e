/*
 * Binds the views of a DoctorSelectDrugListFragment from source: a back key, a title, a search
 * EditText, two RecyclerViews, a swipe-refresh list, a clear button, a dialog layout, an
 * add-prescription button, the hintNumber label, a shopping-cart frame and the img_empty image.
 * Six of these send clicks to the fragment's single onViewClicked(View), which must tell them
 * apart by the view passed in. Each clickable view is also held in a field here so unbind can
 * detach its listener after the fragment's twelve fields are nulled. unbind may be called only
 * once.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DoctorSelectDrugListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private DoctorSelectDrugListFragment target;

  private View view7f090042;

  private View view7f0900dd;

  private View view7f0900ee;

  private View view7f090137;

  private View view7f0902f2;

  private View view7f0902f5;

  public DoctorSelectDrugListFragment_ViewBinding(final DoctorSelectDrugListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView and castView pair fails at bind time if the id is missing from source
    // or the view has another type, and the error message names the field.
    view = Utils.findRequiredView(source, R.id.back_key_doctorSelectDrugList, "field 'backKeyDoctorSelectDrugList' and method 'onViewClicked'");
    target.backKeyDoctorSelectDrugList = Utils.castView(view, R.id.back_key_doctorSelectDrugList, "field 'backKeyDoctorSelectDrugList'", TextView.class);
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleDoctorSelectDrugList = Utils.findRequiredViewAsType(source, R.id.title_doctorSelectDrugList, "field 'titleDoctorSelectDrugList'", TextView.class);
    // The search box is bound without any listener, so typing in it triggers nothing from this
    // class.
    target.searchViewDoctorSelectDrugList = Utils.findRequiredViewAsType(source, R.id.searchView_doctorSelectDrugList, "field 'searchViewDoctorSelectDrugList'", EditText.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2_doctorSelectDrugList, "field 'recyclerView2'", RecyclerView.class);
    target.mRvPharmacyList = Utils.findRequiredViewAsType(source, R.id.rv_pharmacylist, "field 'mRvPharmacyList'", RecyclerView.class);
    // Only the field is set; no refresh callback is wired for this list here.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_doctorSelectDrugList, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearButton_doctorSelectDrugList, "field 'clearButtonDoctorSelectDrugList' and method 'onViewClicked'");
    target.clearButtonDoctorSelectDrugList = Utils.castView(view, R.id.clearButton_doctorSelectDrugList, "field 'clearButtonDoctorSelectDrugList'", TextView.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LinearLayout gets its own click listener, so taps on the layout reach onViewClicked with
    // this view's id.
    view = Utils.findRequiredView(source, R.id.dialog_layout_doctorSelectDrugList, "field 'dialogLayoutDoctorSelectDrugList' and method 'onViewClicked'");
    target.dialogLayoutDoctorSelectDrugList = Utils.castView(view, R.id.dialog_layout_doctorSelectDrugList, "field 'dialogLayoutDoctorSelectDrugList'", LinearLayout.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPrescription_doctorSelectDrugList, "field 'addPrescriptionDoctorSelectDrugList' and method 'onViewClicked'");
    target.addPrescriptionDoctorSelectDrugList = Utils.castView(view, R.id.addPrescription_doctorSelectDrugList, "field 'addPrescriptionDoctorSelectDrugList'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintNumberDoctorSelectDrugList = Utils.findRequiredViewAsType(source, R.id.hintNumber_doctorSelectDrugList, "field 'hintNumberDoctorSelectDrugList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingCartButton_doctorSelectDrugList, "field 'shoppingCartButtonDoctorSelectDrugList' and method 'onViewClicked'");
    target.shoppingCartButtonDoctorSelectDrugList = Utils.castView(view, R.id.shoppingCartButton_doctorSelectDrugList, "field 'shoppingCartButtonDoctorSelectDrugList'", FrameLayout.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other five clickable views, the image passes itself to onViewClicked, so the
    // fragment distinguishes them by view id.
    view = Utils.findRequiredView(source, R.id.img_empty, "field 'mImgEmpty' and method 'onViewClicked'");
    target.mImgEmpty = Utils.castView(view, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorSelectDrugListFragment target = this.target;
    // Throws if unbind already ran, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyDoctorSelectDrugList = null;
    target.titleDoctorSelectDrugList = null;
    target.searchViewDoctorSelectDrugList = null;
    target.recyclerView2 = null;
    target.mRvPharmacyList = null;
    target.swipeRefreshRecyclerView = null;
    target.clearButtonDoctorSelectDrugList = null;
    target.dialogLayoutDoctorSelectDrugList = null;
    target.addPrescriptionDoctorSelectDrugList = null;
    target.hintNumberDoctorSelectDrugList = null;
    target.shoppingCartButtonDoctorSelectDrugList = null;
    target.mImgEmpty = null;

    // Each stored view has its listener removed and its field nulled, so this object holds no
    // views after unbinding.
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
  }
}
