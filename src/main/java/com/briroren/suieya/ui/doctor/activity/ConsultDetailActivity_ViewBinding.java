/*
 * Wires four views in ConsultDetailActivity's layout (img_back, tv_right, tv_mul and tv_sex) to
 * the activity's single onClick through debouncing listeners, and binds no activity fields. It
 * keeps each view privately so unbind can remove the listeners later; the constructor needs the
 * layout already in the window, and unbind may run once.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
    private ConsultDetailActivity target;

    private View imgBackView;

    private View tvRightView;

    private View tvMulView;

    private View tvSexView;

    public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
        // The decor view is the search root; an id missing from it makes findRequiredView throw
        // with the method name in the message.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debouncing listener drops clicks that arrive before the re-enable it posts has run,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mul, "method 'onClick'");
        tvMulView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "method 'onClick'");
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultDetailActivity target = this.target;
        // A second call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the four listeners captured the activity, so detaching them here stops the views
        // from keeping the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvMulView.setOnClickListener(null);
        tvMulView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
    }
}
