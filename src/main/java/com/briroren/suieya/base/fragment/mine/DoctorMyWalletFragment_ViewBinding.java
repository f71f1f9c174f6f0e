/*
 * Connects the wallet fragment's view fields to views in its inflated layout and forwards clicks
 * to it. The constructor looks up each view by id, and the required lookups throw if a view is
 * missing or has the wrong type. Four views (back, recharge, withdraw, more) get a
 * DebouncingOnClickListener that calls target.onViewClicked, and these views are kept in fields.
 * unbind later sets every bound field to null and removes those listeners. A second unbind call
 * throws.
 */
package com.briroren.suieya.base.fragment.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.briroren.suieya.R;

public class DoctorMyWalletFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private DoctorMyWalletFragment target;

    /**
     * These four fields hold the clickable views so that unbind can remove their listeners.
     */
    private View view2131296406;
    private View view2131297388;
    private View view2131297815;
    private View view2131296913;

    @UiThread
    public DoctorMyWalletFragment_ViewBinding(final DoctorMyWalletFragment target, View source) {
        this.target = target;

        View view;
        // castView checks the view's type, and the description string is used in the error message
        // if the check fails.
        view = Utils.findRequiredView(source, R.id.backKey_myWalletFragment, "field 'backKey' and method 'onViewClicked'");
        target.backKey = Utils.castView(view, R.id.backKey_myWalletFragment, "field 'backKey'", TextView.class);
        view2131296406 = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself on
        // the main thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and type-checked in a single call.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_myWalletFragment, "field 'titleView'", TextView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView_myWalletFragment, "field 'waveView'", WaveView.class);
        target.totalAssetsMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.totalAssets_myWalletFragment, "field 'totalAssetsMyWalletFragment'", TextView.class);
        target.platformToAdmireMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.platformToAdmire_myWalletFragment, "field 'platformToAdmireMyWalletFragment'", TextView.class);
        target.askDoctorsMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.askDoctors_myWalletFragment, "field 'askDoctorsMyWalletFragment'", TextView.class);
        target.userEnjoyMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.userEnjoy_myWalletFragment, "field 'userEnjoyMyWalletFragment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge_myWalletFragment, "field 'rechargeMyWalletFragment' and method 'onViewClicked'");
        target.rechargeMyWalletFragment = Utils.castView(view, R.id.recharge_myWalletFragment, "field 'rechargeMyWalletFragment'", TextView.class);
        view2131297388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_deposit_myWalletFragment, "field 'withdrawDepositMyWalletFragment' and method 'onViewClicked'");
        target.withdrawDepositMyWalletFragment = Utils.castView(view, R.id.withdraw_deposit_myWalletFragment, "field 'withdrawDepositMyWalletFragment'", TextView.class);
        view2131297815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.billingDetailsMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.billingDetails_myWalletFragment, "field 'billingDetailsMyWalletFragment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.moreButton_myWalletFragment, "field 'moreButtonMyWalletFragment' and method 'onViewClicked'");
        target.moreButtonMyWalletFragment = Utils.castView(view, R.id.moreButton_myWalletFragment, "field 'moreButtonMyWalletFragment'", TextView.class);
        view2131296913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewMyWalletFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView_myWalletFragment, "field 'recyclerViewMyWalletFragment'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorMyWalletFragment target = this.target;
        // Stops a second unbind from running on fields that are already cleared.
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

        // Each listener holds a reference to the fragment, so removing it lets the views stop
        // referring to the fragment.
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131297388.setOnClickListener(null);
        view2131297388 = null;
        view2131297815.setOnClickListener(null);
        view2131297815 = null;
        view2131296913.setOnClickListener(null);
        view2131296913 = null;
    }
}
