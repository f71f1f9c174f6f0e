/*
 * Connects a DoctorMineFragment to its layout. The constructor assigns five view fields and
 * attaches a debouncing click listener to nine views, each of which forwards to the fragment's
 * onClick. It keeps those nine views so that unbind can detach their listeners later. unbind
 * clears the fragment's fields and the listeners, and it works only once.
 */
package com.briroren.suieya.ui.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class DoctorMineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the flag that shows the binding has already been
     * cleared.
     */
    private DoctorMineFragment target;

    /**
     * This and the other views below are kept only so that unbind can remove their listeners;
     * ll_select_id is also held by the fragment as mLLSelectId.
     */
    private View llSelectIdView;

    private View llFuwuView;

    private View llYinsiView;

    private View llOutLoginView;

    private View llWalletView;

    private View llOrderView;

    private View imgSettingView;

    private View llUserInfoView;

    private View llRenzhengView;

    /**
     * Every lookup is required: a missing id or a wrong view type throws, with the quoted field or
     * method name in the message. Each click view gets a DebouncingOnClickListener, which drops
     * further clicks until the first one has been handled, and this holds across all such
     * listeners at once.
     */
    public DoctorMineFragment_ViewBinding(final DoctorMineFragment target, View source) {
        this.target = target;

        View view;
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'mTvNickName'", TextView.class);
        target.mTvRenZheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'mTvRenZheng'", TextView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        // ll_select_id is both a field and a click target, so it is looked up once and then cast,
        // instead of being searched for twice.
        view = Utils.findRequiredView(source, R.id.ll_select_id, "field 'mLLSelectId' and method 'onClick'");
        target.mLLSelectId = Utils.castView(view, R.id.ll_select_id, "field 'mLLSelectId'", LinearLayout.class);
        llSelectIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTRefresh has no click handler, so it is bound like the plain fields above.
        target.mTRefresh = Utils.findRequiredViewAsType(source, R.id.t_refresh, "field 'mTRefresh'", TwinklingRefreshLayout.class);
        // The remaining views have only a click handler and no matching field in the fragment.
        view = Utils.findRequiredView(source, R.id.ll_fuwu, "method 'onClick'");
        llFuwuView = view;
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
        view = Utils.findRequiredView(source, R.id.ll_out_login, "method 'onClick'");
        llOutLoginView = view;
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
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
        llOrderView = view;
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
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
        llUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renzheng, "method 'onClick'");
        llRenzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorMineFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's view fields are null.
        target.mTvNickName = null;
        target.mTvRenZheng = null;
        target.mImgHead = null;
        target.mLLSelectId = null;
        target.mTRefresh = null;

        // Removing each listener drops the view's reference to it and, through it, to the
        // fragment.
        llSelectIdView.setOnClickListener(null);
        llSelectIdView = null;
        llFuwuView.setOnClickListener(null);
        llFuwuView = null;
        llYinsiView.setOnClickListener(null);
        llYinsiView = null;
        llOutLoginView.setOnClickListener(null);
        llOutLoginView = null;
        llWalletView.setOnClickListener(null);
        llWalletView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        imgSettingView.setOnClickListener(null);
        imgSettingView = null;
        llUserInfoView.setOnClickListener(null);
        llUserInfoView = null;
        llRenzhengView.setOnClickListener(null);
        llRenzhengView = null;
    }
}
