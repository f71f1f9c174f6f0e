/*
 * Connects DrugstoreMineFragment's view fields to the views in its layout and sends clicks on
 * eight of them to the fragment's onViewClicked. The constructor looks up each required view by
 * id, casts it, and stores it in the fragment's package-visible field. For clickable views it also
 * keeps its own reference and attaches a click listener. unbind reverses this: it clears every
 * field, detaches the listeners and frees the references, so the fragment's null checks on
 * swipeRefreshLayout can tell that the view is gone.
 */
package com.briroren.suieya.drugstore.mainView;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrugstoreMineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses this to refuse a second call.
   */
  private DrugstoreMineFragment target;

  /**
   * These eight fields each hold one clickable view, so unbind can remove its listener after the
   * fragment's fields are cleared.
   */
  private View view2131296872;

  private View view2131296958;

  private View view2131296649;

  private View view2131297596;

  private View view2131297757;

  private View view2131296908;

  private View view2131296741;

  private View view2131297760;

  /**
   * Must be called with the view that contains every id below; each lookup fails with an exception
   * that names the field if the view is missing or has the wrong type.
   */
  public DrugstoreMineFragment_ViewBinding(final DrugstoreMineFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_mineDrugstoreFragment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_mineDrugstoreFragment, "field 'userName'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip_mineDrugstoreFragment, "field 'vip'", TextView.class);
    target.identificationView = Utils.findRequiredViewAsType(source, R.id.identificationView_mineDrugstoreFragment, "field 'identificationView'", TextView.class);
    // The lookup and the cast are two steps because the untyped view is also needed to keep a
    // reference and attach the listener.
    view = Utils.findRequiredView(source, R.id.login_mineDrugstoreFragment, "field 'loginLayout' and method 'onViewClicked'");
    target.loginLayout = Utils.castView(view, R.id.login_mineDrugstoreFragment, "field 'loginLayout'", RelativeLayout.class);
    view2131296872 = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before it has finished
    // handling the previous one, so quick double taps don't open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_login_mineDrugstoreFragment, "field 'noLoginLayout' and method 'onViewClicked'");
    target.noLoginLayout = Utils.castView(view, R.id.no_login_mineDrugstoreFragment, "field 'noLoginLayout'", RelativeLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.drugstoreIdentification_mineDrugstoreFragment, "field 'doctorIdentificationView' and method 'onViewClicked'");
    target.doctorIdentificationView = Utils.castView(view, R.id.drugstoreIdentification_mineDrugstoreFragment, "field 'doctorIdentificationView'", TextView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_id_mineDrugstoreFragment, "field 'switchIdView' and method 'onViewClicked'");
    target.switchIdView = Utils.castView(view, R.id.switch_id_mineDrugstoreFragment, "field 'switchIdView'", TextView.class);
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback_mineDrugstoreFragment, "field 'userFeedback' and method 'onViewClicked'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback_mineDrugstoreFragment, "field 'userFeedback'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with id mine_order is stored in the field myCollection; onViewClicked treats this
    // id as the order entry.
    view = Utils.findRequiredView(source, R.id.mine_order_mineDrugstoreFragment, "field 'myCollection' and method 'onViewClicked'");
    target.myCollection = Utils.castView(view, R.id.mine_order_mineDrugstoreFragment, "field 'myCollection'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthy_service_mineDrugstoreFragment, "field 'healthyService' and method 'onViewClicked'");
    target.healthyService = Utils.castView(view, R.id.healthy_service_mineDrugstoreFragment, "field 'healthyService'", TextView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only as a field; it gets no click listener, so it has no reference to clear in unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_mineDrugstoreFragment, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.user_head_mineDrugstoreFragment, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head_mineDrugstoreFragment, "field 'userHead'", CircleImageView.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reached.
    DrugstoreMineFragment target = this.target;
    // A second unbind throws instead of dereferencing the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's network callbacks find swipeRefreshLayout null and return early,
    // and onDestroyView must not touch the views.
    target.swipeRefreshLayout = null;
    target.userName = null;
    target.vip = null;
    target.identificationView = null;
    target.loginLayout = null;
    target.noLoginLayout = null;
    target.doctorIdentificationView = null;
    target.switchIdView = null;
    target.userFeedback = null;
    target.myCollection = null;
    target.healthyService = null;
    target.scrollView = null;
    target.userHead = null;

    // Removing each listener drops its reference to the fragment, so a kept view no longer reaches
    // the old fragment; onCreateView binds again to attach new listeners.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
  }
}
