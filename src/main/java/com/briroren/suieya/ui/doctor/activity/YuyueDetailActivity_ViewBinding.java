/*
 * Wires YuyueDetailActivity's views to its fields and sends clicks on them to its single onClick
 * method, then undoes both in unbind(). The constructor finds each view under the given root. It
 * casts the views that back a field to TextView and keeps every clickable view in its own field so
 * unbind() can detach its listener. Bindings last from construction until one unbind() call, and a
 * second call throws.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Holds the activity as target between construction and unbind(). A null target marks the bindings
 * as already cleared.
 */
public final class YuyueDetailActivity_ViewBinding implements Unbinder {
    private YuyueDetailActivity target;

    /**
     * Each View field keeps a clickable view so unbind() can remove its listener. mEtRemark has no
     * such field because it gets no listener.
     */
    private View tvDateView;
    private View tvDoctorView;
    private View tvXiamgmuView;
    private View tvZhuliView;
    private View tvZhensuoView;
    private View tvStatusView;
    private View tvChengeView;
    private View llDianziBingliView;
    private View llYingxiangJiluView;
    private View llShoufeiJiluView;
    private View imgBackView;
    private View extraView;

    public YuyueDetailActivity_ViewBinding(YuyueDetailActivity target) {
        // Looks views up under the window's decor view, so the activity's content must already be
        // set or the first lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public YuyueDetailActivity_ViewBinding(final YuyueDetailActivity target, View source) {
        // Each lookup below throws, naming the field or method, when its id is absent. A layout
        // that drops one of these ids therefore fails at construction, not at click time.
        this.target = target;

        View view;
        // Each view is found once, cast and stored in the activity field, kept locally for
        // unbind(), and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        tvDateView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
        // view here goes to the same target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'mTvDoctor' and method 'onClick'");
        target.mTvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
        tvDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiamgmu, "field 'mTvXiamgmu' and method 'onClick'");
        target.mTvXiamgmu = Utils.castView(view, R.id.tv_xiamgmu, "field 'mTvXiamgmu'", TextView.class);
        tvXiamgmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhuli, "field 'mTvZhuli' and method 'onClick'");
        target.mTvZhuli = Utils.castView(view, R.id.tv_zhuli, "field 'mTvZhuli'", TextView.class);
        tvZhuliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhensuo, "field 'mTvZhensuo' and method 'onClick'");
        target.mTvZhensuo = Utils.castView(view, R.id.tv_zhensuo, "field 'mTvZhensuo'", TextView.class);
        tvZhensuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remark view is only assigned, not made clickable, so no View is kept for it.
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onClick'");
        target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        tvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id tv_change lands in mTvChenge, so this name must match the activity's field
        // declaration.
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvChenge' and method 'onClick'");
        target.mTvChenge = Utils.castView(view, R.id.tv_change, "field 'mTvChenge'", TextView.class);
        tvChengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views only get a click handler and no activity field, so only the local
        // View field refers to them.
        view = Utils.findRequiredView(source, R.id.ll_dianzi_bingli, "method 'onClick'");
        llDianziBingliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yingxiang_jilu, "method 'onClick'");
        llYingxiangJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoufei_jilu, "method 'onClick'");
        llShoufeiJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view with id tv_extra is kept in extraView.
        view = Utils.findRequiredView(source, R.id.tv_extra, "method 'onClick'");
        extraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first means a repeat unbind() hits the
        // check and throws instead of clearing twice.
        YuyueDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets those views be released even while the activity
        // object lives on.
        target.mTvDate = null;
        target.mTvDoctor = null;
        target.mTvXiamgmu = null;
        target.mTvZhuli = null;
        target.mTvZhensuo = null;
        target.mEtRemark = null;
        target.mTvStatus = null;
        target.mTvChenge = null;

        // Removing each listener detaches the anonymous listeners, which hold the activity through
        // target, from the view tree.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvDoctorView.setOnClickListener(null);
        tvDoctorView = null;
        tvXiamgmuView.setOnClickListener(null);
        tvXiamgmuView = null;
        tvZhuliView.setOnClickListener(null);
        tvZhuliView = null;
        tvZhensuoView.setOnClickListener(null);
        tvZhensuoView = null;
        tvStatusView.setOnClickListener(null);
        tvStatusView = null;
        tvChengeView.setOnClickListener(null);
        tvChengeView = null;
        llDianziBingliView.setOnClickListener(null);
        llDianziBingliView = null;
        llYingxiangJiluView.setOnClickListener(null);
        llYingxiangJiluView = null;
        llShoufeiJiluView.setOnClickListener(null);
        llShoufeiJiluView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        extraView.setOnClickListener(null);
        extraView = null;
    }
}
