/*
 * Finds MineFragment's header and menu views in the given root, writes them into the fragment's
 * fields, and sends the clicks of ten of them to one handler; unbind clears fields and listeners
 * again. Construction happens once per inflated layout, and unbind may run at most once
 * afterwards, since the binding remembers a single target. The binding keeps its own copy of each
 * clickable view because it nulls the fragment's fields before detaching listeners.
 */
package com.briroren.suieya.user.mianView;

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

/**
 * Binds MineFragment's header and menu views; every menu entry, the avatar and the logged-in
 * header go to onViewClicked, which tells them apart by id.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind starts; unbind uses it as the only record of whether
   * the bindings are still live.
   */
  private MineFragment target;

  /**
   * Copies of the ten views that carry a listener, kept so unbind can reach them after the
   * fragment's fields are nulled; the six display-only views have no copy.
   */
  private View userHeadView;
  private View loginLayoutView;
  private View myPurseView;
  private View myPrescriptionView;
  private View myCollectionView;
  private View myFriendsView;
  private View caseReportView;
  private View familyMemberView;
  private View healthyServiceView;
  private View userFeedbackView;

  /**
   * Runs every lookup in order. A missing id or a view of another type makes the lookup throw
   * IllegalStateException naming the field. So a layout change that drops or retypes one of these
   * sixteen ids fails on the first such id, with the earlier fields already filled.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The refresh layout, scroll view, name, integral and vip texts and the not-logged-in layout
    // are bound without a listener.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_mine_fragment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_mine_fragment, "field 'scrollView'", ScrollView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_mine_fragment, "field 'userName'", TextView.class);
    target.integralView = Utils.findRequiredViewAsType(source, R.id.integral_mine_fragment, "field 'integralView'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip_mine_fragment, "field 'vip'", TextView.class);
    // noLoginLayout gets no click listener while loginLayout below does, so taps on the
    // not-logged-in layout itself never reach onViewClicked.
    target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_mine_fragment, "field 'noLoginLayout'", RelativeLayout.class);
    // The avatar is cast to CircleImageView, so replacing it with another view type in the layout
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.user_head_mine_fragment, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head_mine_fragment, "field 'userHead'", CircleImageView.class);
    userHeadView = view;
    // DebouncingOnClickListener drops a tap that comes before its posted re-enable has run, so a
    // quick double tap on any entry calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_mineFragment, "field 'loginLayout' and method 'onViewClicked'");
    target.loginLayout = Utils.castView(view, R.id.login_mineFragment, "field 'loginLayout'", RelativeLayout.class);
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu entries from here on must stay TextViews in the layout, because each is cast to
    // TextView before its listener is attached.
    view = Utils.findRequiredView(source, R.id.my_purse_mine_fragment, "field 'myPurse' and method 'onViewClicked'");
    target.myPurse = Utils.castView(view, R.id.my_purse_mine_fragment, "field 'myPurse'", TextView.class);
    myPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_prescription_mine_fragment, "field 'myPrescription' and method 'onViewClicked'");
    target.myPrescription = Utils.castView(view, R.id.my_prescription_mine_fragment, "field 'myPrescription'", TextView.class);
    myPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_mine_fragment, "field 'myCollection' and method 'onViewClicked'");
    target.myCollection = Utils.castView(view, R.id.my_collection_mine_fragment, "field 'myCollection'", TextView.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binding only forwards the tapped view; onViewClicked, not this code, decides what each
    // entry opens.
    view = Utils.findRequiredView(source, R.id.my_friends_mine_fragment, "field 'myFriends' and method 'onViewClicked'");
    target.myFriends = Utils.castView(view, R.id.my_friends_mine_fragment, "field 'myFriends'", TextView.class);
    myFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_report_mine_fragment, "field 'caseReport' and method 'onViewClicked'");
    target.caseReport = Utils.castView(view, R.id.case_report_mine_fragment, "field 'caseReport'", TextView.class);
    caseReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_member_mine_fragment, "field 'familyMember' and method 'onViewClicked'");
    target.familyMember = Utils.castView(view, R.id.family_member_mine_fragment, "field 'familyMember'", TextView.class);
    familyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthy_service_mine_fragment, "field 'healthyService' and method 'onViewClicked'");
    target.healthyService = Utils.castView(view, R.id.healthy_service_mine_fragment, "field 'healthyService'", TextView.class);
    healthyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; an exception from any earlier one leaves this entry unbound and without a
    // listener.
    view = Utils.findRequiredView(source, R.id.user_feedback_mine_fragment, "field 'userFeedback' and method 'onViewClicked'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback_mine_fragment, "field 'userFeedback'", TextView.class);
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of returning, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fragment fields are nulled, so the fragment does not hold views of a destroyed
    // layout.
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.userName = null;
    target.integralView = null;
    target.vip = null;
    target.noLoginLayout = null;
    target.userHead = null;
    target.loginLayout = null;
    target.myPurse = null;
    target.myPrescription = null;
    target.myCollection = null;
    target.myFriends = null;
    target.caseReport = null;
    target.familyMember = null;
    target.healthyService = null;
    target.userFeedback = null;

    // Listeners are removed after the fields are nulled, through this binding's own copies; each
    // removed listener was an anonymous class holding the fragment.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    myPurseView.setOnClickListener(null);
    myPurseView = null;
    myPrescriptionView.setOnClickListener(null);
    myPrescriptionView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myFriendsView.setOnClickListener(null);
    myFriendsView = null;
    caseReportView.setOnClickListener(null);
    caseReportView = null;
    familyMemberView.setOnClickListener(null);
    familyMemberView = null;
    healthyServiceView.setOnClickListener(null);
    healthyServiceView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
  }
}
