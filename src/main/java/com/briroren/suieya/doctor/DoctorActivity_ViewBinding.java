/*
 * Binds DoctorActivity's view fields to views in a layout and routes their clicks to it. The
 * constructor looks up each id under source, casts it where a type is given, and stores it in the
 * activity's field. Seven of these views also get a listener that forwards to
 * target.onViewClicked, and those seven are kept here. unbind nulls the activity's fields, removes
 * those listeners, and may run only once per binding.
 */
package com.briroren.suieya.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DoctorActivity_ViewBinding implements Unbinder {
  private DoctorActivity target;

  private View backKeyView;

  private View titleTopRightView;

  private View homeButtonView;

  private View orderFormButtonView;

  private View plusButtonView;

  private View messageButtonView;

  private View mineButtonView;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(final DoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing, and castView does the same when the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.back_key_top_doctor_activity, "field 'backKeyUserActivity' and method 'onViewClicked'");
    target.backKeyUserActivity = Utils.castView(view, R.id.back_key_top_doctor_activity, "field 'backKeyUserActivity'", TextView.class);
    backKeyView = view;
    // DebouncingOnClickListener hands a click to doClick and filters repeated rapid clicks, so a
    // burst of taps does not reach onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and not kept here, since unbind
    // has no listener to remove from them.
    target.titleUserActivity = Utils.findRequiredViewAsType(source, R.id.title_top_doctor_activity, "field 'titleUserActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleTop_right_top_doctor_activity, "field 'titleTopRightUserActivity' and method 'onViewClicked'");
    target.titleTopRightUserActivity = Utils.castView(view, R.id.titleTop_right_top_doctor_activity, "field 'titleTopRightUserActivity'", TextView.class);
    titleTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.top_layout_doctor_activity, "field 'topLayoutUserActivity'", RelativeLayout.class);
    target.frameLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.frameLayout_activity, "field 'frameLayoutUserActivity'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_button_doctor_activity, "field 'homeButtonUserActivity' and method 'onViewClicked'");
    target.homeButtonUserActivity = Utils.castView(view, R.id.home_button_doctor_activity, "field 'homeButtonUserActivity'", RadioButton.class);
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_form_button_doctor_activity, "field 'orderFormButtonUserActivity' and method 'onViewClicked'");
    target.orderFormButtonUserActivity = Utils.castView(view, R.id.order_form_button_doctor_activity, "field 'orderFormButtonUserActivity'", RadioButton.class);
    orderFormButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_button_doctor_activity, "field 'plusButtonUserActivity' and method 'onViewClicked'");
    // This field takes the view uncast, as a plain View.
    target.plusButtonUserActivity = view;
    plusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_button_doctor_activity, "field 'messageButtonUserActivity' and method 'onViewClicked'");
    target.messageButtonUserActivity = Utils.castView(view, R.id.message_button_doctor_activity, "field 'messageButtonUserActivity'", RadioButton.class);
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_button_doctor_activity, "field 'mineButtonUserActivity' and method 'onViewClicked'");
    target.mineButtonUserActivity = Utils.castView(view, R.id.mine_button_doctor_activity, "field 'mineButtonUserActivity'", RadioButton.class);
    mineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainBottomLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_doctor_activity, "field 'mainBottomLayoutUserActivity'", LinearLayout.class);
    // A missing id for any field above stops binding with an exception, so the layout must contain
    // every one of these ids.
    target.plusLayout = Utils.findRequiredViewAsType(source, R.id.plus_layout_doctor_activity, "field 'plusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.backKeyUserActivity = null;
    target.titleUserActivity = null;
    target.titleTopRightUserActivity = null;
    target.topLayoutUserActivity = null;
    target.frameLayoutUserActivity = null;
    target.homeButtonUserActivity = null;
    target.orderFormButtonUserActivity = null;
    target.plusButtonUserActivity = null;
    target.messageButtonUserActivity = null;
    target.mineButtonUserActivity = null;
    target.mainBottomLayoutUserActivity = null;
    target.plusLayout = null;

    // Listeners are removed through the views kept here, because the activity's own fields were
    // nulled above.
    backKeyView.setOnClickListener(null);
    backKeyView = null;
    titleTopRightView.setOnClickListener(null);
    titleTopRightView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    orderFormButtonView.setOnClickListener(null);
    orderFormButtonView = null;
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;
    mineButtonView.setOnClickListener(null);
    mineButtonView = null;
  }
}
