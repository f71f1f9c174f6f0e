/*
 * Binds PayStayActivity's title, the six amount and project views, the date and the pay button
 * onto its fields. Clicks on the pay button and the back view go to the activity's onClick through
 * debounced listeners. Any missing id makes the constructor throw. unbind() nulls all nine fields
 * and detaches both listeners.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class PayStayActivity_ViewBinding implements Unbinder {
    private PayStayActivity target;

    private View view;
    private View view2;

    public PayStayActivity_ViewBinding(PayStayActivity target) {
        // Uses the window's decor view as the lookup root, which needs the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public PayStayActivity_ViewBinding(final PayStayActivity target, View source) {
        this.target = target;

        // tv_title is resolved through io.rong.imkit.R; the remaining ids use the app's R class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvProject = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_project, "field 'mTvProject'", TextView.class);
        target.mTvDanjia = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_danjia, "field 'mTvDanjia'", TextView.class);
        target.mTvZhekou = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_zhekou, "field 'mTvZhekou'", TextView.class);
        target.mTvXiaoji = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_xiaoji, "field 'mTvXiaoji'", TextView.class);
        target.mTvZongzhekou = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_zong_zhekou, "field 'mTvZongzhekou'", TextView.class);
        // tv_pay_stay is both a field and a click source, so it is found once untyped, cast to
        // TextView, and kept in this.view for unbind.
        View view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_pay_stay, "field 'mTvPayStay' and method 'onClick'");
        target.mTvPayStay = Utils.castView(view, com.briroren.suieya.R.id.tv_pay_stay, "field 'mTvPayStay'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These lookups come after the pay button but are otherwise independent; their order does
        // not affect the result.
        target.mTvZongjia = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_zongjia, "field 'mTvZongjia'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_date, "field 'mTvDate'", TextView.class);
        // img_back gets only a listener, so onClick sees two ids: this one and tv_pay_stay.
        view2 = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of repeating the cleanup.
        PayStayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvProject = null;
        target.mTvDanjia = null;
        target.mTvZhekou = null;
        target.mTvXiaoji = null;
        target.mTvZongzhekou = null;
        target.mTvPayStay = null;
        target.mTvZongjia = null;
        target.mTvDate = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
