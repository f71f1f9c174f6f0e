/*
 * Binds the doctor's drug-selection screen onto its fragment: back key, title, search field, two
 * recycler lists, a swipe-refresh list wrapper, clear button, dialog layout, add-prescription
 * button, hint count, shopping cart frame and empty-state image. Six of these views take clicks,
 * and all six feed the same debounced path into the fragment's onViewClicked, which must work out
 * which one fired from the view it is passed. All twelve lookups happen at construction. unbind
 * sets those twelve fields to null and detaches the six listeners, and it may run only once.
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

public class KuaiDoctorSelectDrugListFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind clears it first so that a repeated call
   * throws.
   */
  private KuaiDoctorSelectDrugListFragment target;

  /**
   * Each of the six view fields below keeps one clickable view, so unbind can remove its listener
   * after the fragment's matching field is gone.
   */
  private View view2131296418;

  private View view2131296516;

  private View view2131296628;

  private View view2131296333;

  private View view2131297527;

  private View view2131296791;

  public KuaiDoctorSelectDrugListFragment_ViewBinding(final KuaiDoctorSelectDrugListFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a layout missing this id fails at bind time, and the message names the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back_key_doctorSelectDrugList, "field 'backKeyDoctorSelectDrugList' and method 'onViewClicked'");
    target.backKeyDoctorSelectDrugList = Utils.castView(view, R.id.back_key_doctorSelectDrugList, "field 'backKeyDoctorSelectDrugList'", TextView.class);
    view2131296418 = view;
    // Debouncing keeps a quick double tap on the back key from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleDoctorSelectDrugList = Utils.findRequiredViewAsType(source, R.id.title_doctorSelectDrugList, "field 'titleDoctorSelectDrugList'", TextView.class);
    target.searchViewDoctorSelectDrugList = Utils.findRequiredViewAsType(source, R.id.searchView_doctorSelectDrugList, "field 'searchViewDoctorSelectDrugList'", EditText.class);
    // Both recycler lists get typed lookups only; no click binding is made for them here.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2_doctorSelectDrugList, "field 'recyclerView2'", RecyclerView.class);
    target.mRvPharmacyList = Utils.findRequiredViewAsType(source, R.id.rv_pharmacylist, "field 'mRvPharmacyList'", RecyclerView.class);
    // The view is cast to SwipeRefreshRecyclerView, so a different view type under this id fails
    // at bind time rather than at first use.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_doctorSelectDrugList, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearButton_doctorSelectDrugList, "field 'clearButtonDoctorSelectDrugList' and method 'onViewClicked'");
    target.clearButtonDoctorSelectDrugList = Utils.castView(view, R.id.clearButton_doctorSelectDrugList, "field 'clearButtonDoctorSelectDrugList'", TextView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dialog layout container itself is clickable, so onViewClicked receives the whole layout
    // as p0 when it is tapped.
    view = Utils.findRequiredView(source, R.id.dialog_layout_doctorSelectDrugList, "field 'dialogLayoutDoctorSelectDrugList' and method 'onViewClicked'");
    target.dialogLayoutDoctorSelectDrugList = Utils.castView(view, R.id.dialog_layout_doctorSelectDrugList, "field 'dialogLayoutDoctorSelectDrugList'", LinearLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPrescription_doctorSelectDrugList, "field 'addPrescriptionDoctorSelectDrugList' and method 'onViewClicked'");
    target.addPrescriptionDoctorSelectDrugList = Utils.castView(view, R.id.addPrescription_doctorSelectDrugList, "field 'addPrescriptionDoctorSelectDrugList'", TextView.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint count is display-only and bound without a listener, unlike the cart frame that
    // follows.
    target.hintNumberDoctorSelectDrugList = Utils.findRequiredViewAsType(source, R.id.hintNumber_doctorSelectDrugList, "field 'hintNumberDoctorSelectDrugList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingCartButton_doctorSelectDrugList, "field 'shoppingCartButtonDoctorSelectDrugList' and method 'onViewClicked'");
    target.shoppingCartButtonDoctorSelectDrugList = Utils.castView(view, R.id.shoppingCartButton_doctorSelectDrugList, "field 'shoppingCartButtonDoctorSelectDrugList'", FrameLayout.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state image is clickable as well and shares the one handler with the buttons.
    view = Utils.findRequiredView(source, R.id.img_empty, "field 'mImgEmpty' and method 'onViewClicked'");
    target.mImgEmpty = Utils.castView(view, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KuaiDoctorSelectDrugListFragment target = this.target;
    // Throws on a second call, so the owner must pair each binding with a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are set to null so the fragment holds no views after its layout is
    // released.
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

    // Each held view has its listener set to null and is then dropped itself; the order among the
    // six pairs does not matter, since each pair touches only its own view.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
