/*
 * Wires DoctorMineFragment's layout into its fields and click handling. The constructor looks up
 * each view in the inflated source, stores it on the fragment, and routes clicks on thirteen views
 * to onViewClicked. Each clickable view is also kept in a private field here so unbind can detach
 * its listener. unbind reverses the constructor: it nulls the fragment's bound fields, which the
 * fragment's callbacks test to detect a destroyed view, then removes every listener. An instance
 * can be unbound only once, and ButterKnife.bind creates a new one on each call.
 */
package com.briroren.suieya.doctor.mianView;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorMineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null here marks this binding as already used.
   */
  private DoctorMineFragment target;

  /**
   * These are held only so unbind can detach their listeners; each is non-null from construction
   * until then.
   */
  private View loginLayoutView;
  private View noLoginLayoutView;
  private View myPurseView;
  private View myPrescriptionView;
  private View familyMemberView;
  /**
   * Has the same name as the fragment's TextView field, but this is the binding's own reference to
   * the same view.
   */
  private View doctorIdentificationView;
  private View myFriendsView;
  private View userFeedbackView;
  private View myCollectionView;
  private View healthyServiceView;
  private View userHeadView;
  private View mImgQRView;
  private View kaidanView;

  /**
   * Every lookup is required. A missing id throws with the field or method name in the message, so
   * the layout must contain all of these ids.
   */
  public DoctorMineFragment_ViewBinding(final DoctorMineFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_mineDoctorFragment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_mineDoctorFragment, "field 'userName'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip_mineDoctorFragment, "field 'vip'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.level_view_mineDoctorFragment, "field 'levelView'", TextView.class);
    View view;
    // Views that have both a field and a click handler are looked up once, cast to the field's
    // type, and then given a listener.
    view = Utils.findRequiredView(source, R.id.login_mineDoctorFragment, "field 'loginLayout' and method 'onViewClicked'");
    target.loginLayout = Utils.castView(view, R.id.login_mineDoctorFragment, "field 'loginLayout'", RelativeLayout.class);
    loginLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it after the
    // first one, so a quick double tap does not open a destination twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_login_mineDoctorFragment, "field 'noLoginLayout' and method 'onViewClicked'");
    target.noLoginLayout = Utils.castView(view, R.id.no_login_mineDoctorFragment, "field 'noLoginLayout'", RelativeLayout.class);
    noLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_purse_mineDoctorFragment, "field 'myPurse' and method 'onViewClicked'");
    target.myPurse = Utils.castView(view, R.id.my_purse_mineDoctorFragment, "field 'myPurse'", TextView.class);
    myPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_prescription_mineDoctorFragment, "field 'myPrescription' and method 'onViewClicked'");
    target.myPrescription = Utils.castView(view, R.id.my_prescription_mineDoctorFragment, "field 'myPrescription'", TextView.class);
    myPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The familyMember field holds the myCommonDrug view; onViewClicked dispatches on the id, so
    // this tap opens the common-drug list.
    view = Utils.findRequiredView(source, R.id.myCommonDrug_mineDoctorFragment, "field 'familyMember' and method 'onViewClicked'");
    target.familyMember = Utils.castView(view, R.id.myCommonDrug_mineDoctorFragment, "field 'familyMember'", TextView.class);
    familyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorIdentification_mineDoctorFragment, "field 'doctorIdentificationView' and method 'onViewClicked'");
    target.doctorIdentificationView = Utils.castView(view, R.id.doctorIdentification_mineDoctorFragment, "field 'doctorIdentificationView'", TextView.class);
    doctorIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friends_mineDoctorFragment, "field 'myFriends' and method 'onViewClicked'");
    target.myFriends = Utils.castView(view, R.id.my_friends_mineDoctorFragment, "field 'myFriends'", TextView.class);
    myFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback_mineDoctorFragment, "field 'userFeedback' and method 'onViewClicked'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback_mineDoctorFragment, "field 'userFeedback'", TextView.class);
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_mineDoctorFragment, "field 'myCollection' and method 'onViewClicked'");
    target.myCollection = Utils.castView(view, R.id.my_collection_mineDoctorFragment, "field 'myCollection'", TextView.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthy_service_mineDoctorFragment, "field 'healthyService' and method 'onViewClicked'");
    target.healthyService = Utils.castView(view, R.id.healthy_service_mineDoctorFragment, "field 'healthyService'", TextView.class);
    healthyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for the field only; the scroll view gets no click listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_mineDoctorFragment, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.user_head_mineDoctorFragment, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head_mineDoctorFragment, "field 'userHead'", CircleImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_QR, "field 'mImgQR' and method 'onViewClicked'");
    target.mImgQR = Utils.castView(view, R.id.img_QR, "field 'mImgQR'", ImageView.class);
    mImgQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_kaidan has no field on the fragment. Only its click is bound, and onViewClicked opens
    // KuaiPrescriptionActivity for it.
    view = Utils.findRequiredView(source, R.id.ll_kaidan, "method 'onViewClicked'");
    kaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorMineFragment target = this.target;
    // target is copied to a local and nulled first, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's request callbacks check swipeRefreshLayout for null, so clearing it here
    // makes late responses return early.
    target.swipeRefreshLayout = null;
    target.userName = null;
    target.vip = null;
    target.levelView = null;
    target.loginLayout = null;
    target.noLoginLayout = null;
    target.myPurse = null;
    target.myPrescription = null;
    target.familyMember = null;
    target.doctorIdentificationView = null;
    target.myFriends = null;
    target.userFeedback = null;
    target.myCollection = null;
    target.healthyService = null;
    target.scrollView = null;
    target.userHead = null;
    target.mImgQR = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the fragment through target.
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    noLoginLayoutView.setOnClickListener(null);
    noLoginLayoutView = null;
    myPurseView.setOnClickListener(null);
    myPurseView = null;
    myPrescriptionView.setOnClickListener(null);
    myPrescriptionView = null;
    familyMemberView.setOnClickListener(null);
    familyMemberView = null;
    doctorIdentificationView.setOnClickListener(null);
    doctorIdentificationView = null;
    myFriendsView.setOnClickListener(null);
    myFriendsView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    healthyServiceView.setOnClickListener(null);
    healthyServiceView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    mImgQRView.setOnClickListener(null);
    mImgQRView = null;
    kaidanView.setOnClickListener(null);
    kaidanView = null;
  }
}
