/*
 * Binds the profile page of UserMineFragment: the head image and the nickname text are written
 * into the fragment's fields, and nine clickable rows and icons all report to its one onClick. The
 * constructor takes the fragment's root view as source, because a fragment has no window of its
 * own to search. unbind clears the two fragment fields and every listener, and it can run only
 * once.
 */
package com.briroren.suieya.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class UserMineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here marks a binding that has already
     * been released.
     */
    private UserMineFragment target;

    /**
     * These fields hold each clickable view only so that unbind can remove its listener; the
     * fragment itself never sees them.
     */
    private View llUserInfoView;

    private View imgSettingView;

    private View llSelectIdView;

    private View llFuwuView;

    private View llOrderView;

    private View llYinsiView;

    private View llWalletView;

    private View llAddressView;

    private View llOutLoginView;

    /**
     * Unlike the activity bindings there is no one-argument form, so the caller must pass the
     * inflated fragment view as source.
     */
    public UserMineFragment_ViewBinding(final UserMineFragment target, View source) {
        this.target = target;

        View view;
        // Typed lookups: a missing id, or a view that is not an ImageView or a TextView, throws
        // here, so after binding the fragment can use these two fields without null checks.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        // Every clickable view gets its own listener instance, but all of them call the same
        // onClick, which has to tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
        llUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
        imgSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_id, "method 'onClick'");
        llSelectIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fuwu, "method 'onClick'");
        llFuwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onClick'");
        llYinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
        llWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding in the chain; if any earlier lookup threw, the constructor stopped there
        // and none of the later listeners was set.
        view = Utils.findRequiredView(source, R.id.ll_out_login, "method 'onClick'");
        llOutLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserMineFragment target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so that the fragment no longer refers to the old
        // layout once the binding is released.
        target.mImgHead = null;
        target.mTvNickName = null;
        llUserInfoView.setOnClickListener(null);
        llUserInfoView = null;
        imgSettingView.setOnClickListener(null);
        imgSettingView = null;
        llSelectIdView.setOnClickListener(null);
        llSelectIdView = null;
        llFuwuView.setOnClickListener(null);
        llFuwuView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llYinsiView.setOnClickListener(null);
        llYinsiView = null;
        llWalletView.setOnClickListener(null);
        llWalletView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llOutLoginView.setOnClickListener(null);
        llOutLoginView = null;
    }
}
