/*
 * Binds OrderDetailActivity's view fields from a root view and sends clicks on five views to the
 * activity's single onClick(View), which must tell them apart by view id. The constructor looks
 * every view up once. unbind later nulls the same fields and detaches the listeners, and it may
 * run only once per binding. Every lookup is "required", so a layout without one of the listed ids
 * fails at bind time with an error naming the field or method given in the description string.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterward; that null is how a second unbind call is detected.
     */
    private OrderDetailActivity target;

    /**
     * Views that got click listeners are kept here, apart from the activity's fields, so unbind
     * can detach each listener even for img_back, which has no matching field.
     */
    private View tvRightView;
    private View tvGuihuanView;
    private View tvGuihuanDateView;
    private View tvChangeView;
    private View imgBackView;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // Clickable views are first found as plain View so the same reference can carry the
        // listener; castView then checks the type before the view is stored in the activity field.
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_guihuan, "field 'mTvGuihuan' and method 'onClick'");
        target.mTvGuihuan = Utils.castView(view, com.briroren.suieya.R.id.tv_guihuan, "field 'mTvGuihuan'", TextView.class);
        tvGuihuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_gh_date, "field 'mTvGuihuanDate' and method 'onClick'");
        target.mTvGuihuanDate = Utils.castView(view, com.briroren.suieya.R.id.tv_gh_date, "field 'mTvGuihuanDate'", TextView.class);
        tvGuihuanDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlGuihuan = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.ll_guihuan, "field 'mLlGuihuan'", LinearLayout.class);
        target.mLlGhDate = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.ll_gh_date, "field 'mLlGhDate'", LinearLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvDoctor = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
        target.mTvProject = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_project, "field 'mTvProject'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_type, "field 'mTvType'", TextView.class);
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_change, "field 'mTvChange' and method 'onClick'");
        target.mTvChange = Utils.castView(view, com.briroren.suieya.R.id.tv_change, "field 'mTvChange'", TextView.class);
        tvChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtZsRemark = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_zs_remark, "field 'mEtZsRemark'", EditText.class);
        target.mLlZhensuo = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.ll_zhensuo, "field 'mLlZhensuo'", LinearLayout.class);
        // img_back is bound only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A null target means unbind already ran; failing here makes a repeated call visible
        // instead of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the binding no longer holds a reference to the activity.
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvGuihuan = null;
        target.mTvGuihuanDate = null;
        target.mLlGuihuan = null;
        target.mLlGhDate = null;
        target.mTvDate = null;
        target.mTvDoctor = null;
        target.mTvProject = null;
        target.mTvRemark = null;
        target.mTvType = null;
        target.mTvChange = null;
        target.mTvName = null;
        target.mEtZsRemark = null;
        target.mLlZhensuo = null;

        // Each anonymous listener captures target, so it is removed here; otherwise the activity
        // would stay reachable through the view tree.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvGuihuanView.setOnClickListener(null);
        tvGuihuanView = null;
        tvGuihuanDateView.setOnClickListener(null);
        tvGuihuanDateView = null;
        tvChangeView.setOnClickListener(null);
        tvChangeView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
