/*
 * Binds a NewYuyueActivity. mTvZhenshi is only stored, four TextViews are stored and clickable,
 * and five more views are only clickable; every click goes to the single onClick. Each lookup is
 * required, so a missing or mistyped view aborts binding with an exception that names what needed
 * it. unbind may run once: it nulls the five activity fields and detaches all nine listeners.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class NewYuyueActivity_ViewBinding implements Unbinder {
    private NewYuyueActivity target;

    /**
     * These nine fields keep every clicked view so that unbind can remove its listener.
     */
    private View tvTypeView;

    private View tvZhensuoView;

    private View tvXiangmuView;

    private View tvDoctorNameView;

    private View imgBackView;

    private View tvConfirmView;

    private View tvStartDateView;

    private View tvEndDateView;

    private View tvStartDate2View;

    /**
     * Binds against the window's decor view, so it must come after setContentView.
     */
    public NewYuyueActivity_ViewBinding(NewYuyueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewYuyueActivity_ViewBinding(final NewYuyueActivity target, View source) {
        this.target = target;

        View view;
        // mTvZhenshi gets no listener, so taps on it never reach onClick.
        target.mTvZhenshi = Utils.findRequiredViewAsType(source, R.id.tv_zhenshi, "field 'mTvZhenshi'", TextView.class);
        // When a view is both a field and a click target, one lookup serves both: the view is
        // found once, cast for the field, then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
        target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        tvTypeView = view;
        // The debouncing listener ignores taps until the main thread has run its queued reset, so
        // a double tap on this view calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhensuo, "field 'mTvZhensuo' and method 'onClick'");
        target.mTvZhensuo = Utils.castView(view, R.id.tv_zhensuo, "field 'mTvZhensuo'", TextView.class);
        tvZhensuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiangmu, "field 'mTvXiangmu' and method 'onClick'");
        target.mTvXiangmu = Utils.castView(view, R.id.tv_xiangmu, "field 'mTvXiangmu'", TextView.class);
        tvXiangmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_doctor_name, "field 'mTvDoctorName' and method 'onClick'");
        target.mTvDoctorName = Utils.castView(view, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
        tvDoctorNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_start_date, tv_end_date and tv_start_date2 get listeners but no fields, so this
        // binding gives the activity no reference to them.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "method 'onClick'");
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "method 'onClick'");
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date2, "method 'onClick'");
        tvStartDate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewYuyueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws before it touches views that are
        // already null.
        this.target = null;

        // After these assignments, any use of the five fields inside the activity would hit null.
        target.mTvZhenshi = null;
        target.mTvType = null;
        target.mTvZhensuo = null;
        target.mTvXiangmu = null;
        target.mTvDoctorName = null;
        // Detaching the listeners releases the anonymous handlers, and each of them holds the
        // activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvDoctorNameView.setOnClickListener(null);
        tvDoctorNameView = null;
        tvZhensuoView.setOnClickListener(null);
        tvZhensuoView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvXiangmuView.setOnClickListener(null);
        tvXiangmuView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        tvStartDate2View.setOnClickListener(null);
        tvStartDate2View = null;
    }
}
