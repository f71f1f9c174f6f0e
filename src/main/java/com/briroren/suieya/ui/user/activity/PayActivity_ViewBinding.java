/*
 * Sends clicks on the pay screen's back view, ll_weixin, ll_ali, ll_wallet and tv_confirm to
 * PayActivity's single onClick. Each listener is a DebouncingOnClickListener. No view fields are
 * set on the activity. unbind() removes all five listeners.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public final class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    /**
     * Looks the five views up under the window's decor view, so the layout must already be set.
     */
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing, so the layout must contain all five views.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_weixin, ll_ali and ll_wallet all go to the same onClick, which has to branch on view
        // id.
        view2 = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_confirm is the fifth click source; like the others, it is kept only in a field of
        // this class.
        view5 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled first, so calling unbind twice throws.
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its field is cleared, so the views no longer call into
        // the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
