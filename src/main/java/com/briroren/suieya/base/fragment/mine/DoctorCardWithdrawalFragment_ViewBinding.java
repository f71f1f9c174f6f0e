/*
 * Connects DoctorCardWithdrawalFragment to its inflated layout for ButterKnife. The constructor
 * finds each view by id in source, casts it and stores it in the fragment's package-private
 * fields. For seven of those views it also installs a DebouncingOnClickListener that forwards the
 * click to onViewClicked. unbind reverses this and must run only once: it nulls every field and
 * detaches each listener, and a second call throws IllegalStateException.
 */
package com.briroren.suieya.base.fragment.mine;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DoctorCardWithdrawalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null value is what marks the binding as already released.
   */
  private DoctorCardWithdrawalFragment target;

  /**
   * The seven view fields keep references to the clickable views only so that unbind can remove
   * their listeners.
   */
  private View view7f0900aa;

  private View view7f090071;

  private View view7f09024a;

  private View view7f090216;

  private View view7f0900a9;

  private View view7f090069;

  private View view7f090214;

  public DoctorCardWithdrawalFragment_ViewBinding(final DoctorCardWithdrawalFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first so it can be both cast into
    // the fragment field and kept for listener removal.
    View view;
    // findRequiredView throws an exception naming the field and method when the layout lacks the
    // id, so the layout and the fragment must stay in step.
    view = Utils.findRequiredView(source, R.id.backKey_CardWithdrawalFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.backKey_CardWithdrawalFragment, "field 'backKey'", TextView.class);
    view7f090071 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an earlier one, and
    // passes the remaining clicks on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step with findRequiredViewAsType.
    target.titleCard = Utils.findRequiredViewAsType(source, R.id.title_CardWithdrawalFragment, "field 'titleCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardNameAndHint_cardWithdrawalFragment, "field 'cardNameAndHint' and method 'onViewClicked'");
    target.cardNameAndHint = Utils.castView(view, R.id.cardNameAndHint_cardWithdrawalFragment, "field 'cardNameAndHint'", TextView.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field also gets a listener, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.withdrawMoney_cardWithdrawalFragment, "field 'withdrawMoney' and method 'onViewClicked'");
    target.withdrawMoney = Utils.castView(view, R.id.withdrawMoney_cardWithdrawalFragment, "field 'withdrawMoney'", EditText.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceMoneyView = Utils.findRequiredViewAsType(source, R.id.balanceMoney_cardWithdrawalFragment, "field 'balanceMoneyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitButton_cardWithdrawalFragment, "field 'commitButton' and method 'onViewClicked'");
    // The commit control is cast to RadioButton, which matches the field type in the fragment.
    target.commitButton = Utils.castView(view, R.id.commitButton_cardWithdrawalFragment, "field 'commitButton'", RadioButton.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawalToBankCardLayout = Utils.findRequiredViewAsType(source, R.id.withdrawalToBankCardLayout, "field 'withdrawalToBankCardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.SelectBankCardView_cardWithdrawalFragment, "field 'SelectBankCardView' and method 'onViewClicked'");
    target.SelectBankCardView = Utils.castView(view, R.id.SelectBankCardView_cardWithdrawalFragment, "field 'SelectBankCardView'", TextView.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noSelectBankCardLayout = Utils.findRequiredViewAsType(source, R.id.noSelectBankCardLayout, "field 'noSelectBankCardLayout'", LinearLayout.class);
    target.withdrawalTabLayout = Utils.findRequiredViewAsType(source, R.id.withdrawal_tab_layout, "field 'withdrawalTabLayout'", TabLayout.class);
    target.bankCardWithdrawalLayout = Utils.findRequiredViewAsType(source, R.id.bankCardWithdrawal_layout, "field 'bankCardWithdrawalLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aliPayNameAndHint_WithdrawalFragment, "field 'aliPayNameAndHintView' and method 'onViewClicked'");
    target.aliPayNameAndHintView = Utils.castView(view, R.id.aliPayNameAndHint_WithdrawalFragment, "field 'aliPayNameAndHintView'", TextView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawalToAliPayLayout = Utils.findRequiredViewAsType(source, R.id.withdrawalToAliPayLayout, "field 'withdrawalToAliPayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.SelectAliPayView_cardWithdrawalFragment, "field 'SelectAliPayViewCardWithdrawalFragment' and method 'onViewClicked'");
    target.SelectAliPayViewCardWithdrawalFragment = Utils.castView(view, R.id.SelectAliPayView_cardWithdrawalFragment, "field 'SelectAliPayViewCardWithdrawalFragment'", TextView.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noSelectAliPayLayout = Utils.findRequiredViewAsType(source, R.id.noSelectAliPayLayout, "field 'noSelectAliPayLayout'", LinearLayout.class);
    target.aliPayWithdrawalLayout = Utils.findRequiredViewAsType(source, R.id.aliPayWithdrawal_layout, "field 'aliPayWithdrawalLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorCardWithdrawalFragment target = this.target;
    // Guards against a second unbind; the target is copied to a local before this.target is
    // cleared, so the fields can still be reset through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's callbacks detect a destroyed view through backKey.
    target.backKey = null;
    target.titleCard = null;
    target.cardNameAndHint = null;
    target.withdrawMoney = null;
    target.balanceMoneyView = null;
    target.commitButton = null;
    target.withdrawalToBankCardLayout = null;
    target.SelectBankCardView = null;
    target.noSelectBankCardLayout = null;
    target.withdrawalTabLayout = null;
    target.bankCardWithdrawalLayout = null;
    target.aliPayNameAndHintView = null;
    target.withdrawalToAliPayLayout = null;
    target.SelectAliPayViewCardWithdrawalFragment = null;
    target.noSelectAliPayLayout = null;
    target.aliPayWithdrawalLayout = null;

    // Removing the listeners stops the views from holding the anonymous listener objects, which
    // reference the fragment.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
