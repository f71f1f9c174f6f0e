/*
 * Connects DrugStoreActivity's view fields to the views of its layout and sends clicks on six of
 * them to its onViewClicked. Binding starts from the activity's decor view unless another root
 * view is given. Each required view is looked up by id and cast to its field's type, and the six
 * clickable ones are kept so unbind can remove their listeners. unbind nulls every bound field on
 * the activity and drops the kept views, and a second call throws.
 */
package com.briroren.suieya.drugstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DrugStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first by unbind; null here marks the bindings as released.
   */
  private DrugStoreActivity target;

  /**
   * Each of the six view fields keeps one view that was given a click listener, so unbind can
   * detach it later.
   */
  private View view2131296429;

  private View view2131297631;

  private View view2131296753;

  private View view2131297802;

  private View view2131296728;

  private View view2131296905;

  @UiThread
  public DrugStoreActivity_ViewBinding(DrugStoreActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugStoreActivity_ViewBinding(final DrugStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is missing from the
    // layout; castView does the same for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.back_key_top_drugstoreActivity, "field 'backKeyUserActivity' and method 'onViewClicked'");
    target.backKeyUserActivity = Utils.castView(view, R.id.back_key_top_drugstoreActivity, "field 'backKeyUserActivity'", TextView.class);
    view2131296429 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the one
    // it accepted, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in a view field.
    target.titleUserActivity = Utils.findRequiredViewAsType(source, R.id.title_top_drugstoreActivity, "field 'titleUserActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleTop_right_top_drugstoreActivity, "field 'titleTopRightUserActivity' and method 'onViewClicked'");
    target.titleTopRightUserActivity = Utils.castView(view, R.id.titleTop_right_top_drugstoreActivity, "field 'titleTopRightUserActivity'", TextView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.top_layout_drugstoreActivity, "field 'topLayoutUserActivity'", LinearLayout.class);
    target.frameLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.frameLayout_activity, "field 'frameLayoutUserActivity'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_button_drugstoreActivity, "field 'homeButtonUserActivity' and method 'onViewClicked'");
    target.homeButtonUserActivity = Utils.castView(view, R.id.home_button_drugstoreActivity, "field 'homeButtonUserActivity'", RadioButton.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitingDrugButton_drugstoreActivity, "field 'orderFormButtonUserActivity' and method 'onViewClicked'");
    target.orderFormButtonUserActivity = Utils.castView(view, R.id.waitingDrugButton_drugstoreActivity, "field 'orderFormButtonUserActivity'", RadioButton.class);
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.haveDrugButton_drugstoreActivity, "field 'messageButtonUserActivity' and method 'onViewClicked'");
    target.messageButtonUserActivity = Utils.castView(view, R.id.haveDrugButton_drugstoreActivity, "field 'messageButtonUserActivity'", RadioButton.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineButton_drugstoreActivity, "field 'mineButtonUserActivity' and method 'onViewClicked'");
    target.mineButtonUserActivity = Utils.castView(view, R.id.mineButton_drugstoreActivity, "field 'mineButtonUserActivity'", RadioButton.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainBottomLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_drugstoreActivity, "field 'mainBottomLayoutUserActivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local first so the already-cleared check and the field clearing act on
    // the same instance.
    DrugStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyUserActivity = null;
    target.titleUserActivity = null;
    target.titleTopRightUserActivity = null;
    target.topLayoutUserActivity = null;
    target.frameLayoutUserActivity = null;
    target.homeButtonUserActivity = null;
    target.orderFormButtonUserActivity = null;
    target.messageButtonUserActivity = null;
    target.mineButtonUserActivity = null;
    target.mainBottomLayoutUserActivity = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // target and would otherwise keep calling into the activity.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
