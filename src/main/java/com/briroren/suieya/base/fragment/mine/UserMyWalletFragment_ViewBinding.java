/*
 * Binds the wallet page's twelve views to its fields and sends clicks on the back key, recharge,
 * withdraw and more buttons to its single onViewClicked method, which switches on the view id.
 * Each lookup throws an exception naming the field if the layout lacks the id or the view has
 * another type. The four clickable views are kept in fields so unbind can remove their listeners;
 * the other views are only assigned to the target. unbind clears all twelve target fields, so page
 * code that runs afterwards, such as network callbacks, has to check a field for null before
 * touching views.
 */
package com.briroren.suieya.base.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.briroren.suieya.R;

public class UserMyWalletFragment_ViewBinding implements Unbinder {
  private UserMyWalletFragment target;

  /**
   * The four View fields hold the clickable views in the order they are bound: back key, recharge,
   * withdraw, then more button.
   */
  private View view2131296407;

  private View view2131297389;

  private View view2131297816;

  private View view2131296914;

  public UserMyWalletFragment_ViewBinding(final UserMyWalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the raw view is
    // needed both for the cast field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.backKey_myWalletUserFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.backKey_myWalletUserFragment, "field 'backKey'", TextView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step and are not kept here, since
    // unbind has nothing to detach from them.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_myWalletUserFragment, "field 'titleView'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView_myWalletUserFragment, "field 'waveView'", WaveView.class);
    target.totalAssetsMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.totalAssets_myWalletUserFragment, "field 'totalAssetsMyWalletFragment'", TextView.class);
    target.platformToAdmireMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.platformToAdmire_myWalletUserFragment, "field 'platformToAdmireMyWalletFragment'", TextView.class);
    target.askDoctorsMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.askDoctors_myWalletUserFragment, "field 'askDoctorsMyWalletFragment'", TextView.class);
    target.userEnjoyMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.userEnjoy_myWalletUserFragment, "field 'userEnjoyMyWalletFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_myWalletUserFragment, "field 'rechargeMyWalletFragment' and method 'onViewClicked'");
    target.rechargeMyWalletFragment = Utils.castView(view, R.id.recharge_myWalletUserFragment, "field 'rechargeMyWalletFragment'", TextView.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_myWalletUserFragment, "field 'withdrawDepositMyWalletFragment' and method 'onViewClicked'");
    target.withdrawDepositMyWalletFragment = Utils.castView(view, R.id.withdraw_deposit_myWalletUserFragment, "field 'withdrawDepositMyWalletFragment'", TextView.class);
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billingDetailsMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.billingDetails_myWalletUserFragment, "field 'billingDetailsMyWalletFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moreButton_myWalletUserFragment, "field 'moreButtonMyWalletFragment' and method 'onViewClicked'");
    target.moreButtonMyWalletFragment = Utils.castView(view, R.id.moreButton_myWalletUserFragment, "field 'moreButtonMyWalletFragment'", TextView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView_myWalletUserFragment, "field 'recyclerViewMyWalletFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMyWalletFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.titleView = null;
    target.waveView = null;
    target.totalAssetsMyWalletFragment = null;
    target.platformToAdmireMyWalletFragment = null;
    target.askDoctorsMyWalletFragment = null;
    target.userEnjoyMyWalletFragment = null;
    target.rechargeMyWalletFragment = null;
    target.withdrawDepositMyWalletFragment = null;
    target.billingDetailsMyWalletFragment = null;
    target.moreButtonMyWalletFragment = null;
    target.recyclerViewMyWalletFragment = null;

    // Detaching the listeners drops each anonymous listener's reference to the page along with the
    // saved view.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}
