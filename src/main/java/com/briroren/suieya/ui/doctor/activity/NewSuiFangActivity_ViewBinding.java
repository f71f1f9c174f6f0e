/*
 * Binds a NewSuiFangActivity. Six TextViews are stored in the activity's fields and also made
 * clickable, two more views are only clickable, and every click lands in the one onClick. For each
 * view the constructor looks it up, casts it where a field needs it, keeps it for unbinding and
 * attaches a debouncing listener. unbind reverses this once: it nulls the activity fields and
 * detaches all eight listeners, and after that the activity must not use those fields.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class NewSuiFangActivity_ViewBinding implements Unbinder {
    private NewSuiFangActivity target;

    /**
     * Each *View field holds a clicked view only so unbind can remove its listener. The six views
     * that are also activity fields are held here too, because the activity's copies are nulled
     * separately.
     */
    private View tvSelectHuanzheView;

    private View tvDateView;

    private View tvFangshiView;

    private View tvDoctorView;

    private View tvStatusView;

    private View tvXiamgmuView;

    private View imgBackView;

    private View tvSelectDateView;

    /**
     * Takes the decor view as the root, which requires the content view to be set already.
     */
    public NewSuiFangActivity_ViewBinding(NewSuiFangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewSuiFangActivity_ViewBinding(final NewSuiFangActivity target, View source) {
        this.target = target;

        View view;
        // When the view is missing, this description goes into the exception message and names
        // both the field and the click method that depended on it.
        view = Utils.findRequiredView(source, R.id.tv_select_huanzhe, "field 'mTvHuanzhe' and method 'onClick'");
        // castView checks that the found view is a TextView and throws otherwise, so each field is
        // correctly typed once binding completes.
        target.mTvHuanzhe = Utils.castView(view, R.id.tv_select_huanzhe, "field 'mTvHuanzhe'", TextView.class);
        tvSelectHuanzheView = view;
        // Every listener passes along the clicked view itself, so onClick has to branch on its id.
        // The debouncing base drops a second tap that arrives before the main thread runs its
        // queued reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fangshi, "field 'mTvFangshi' and method 'onClick'");
        target.mTvFangshi = Utils.castView(view, R.id.tv_fangshi, "field 'mTvFangshi'", TextView.class);
        tvFangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'mTvDoctor' and method 'onClick'");
        target.mTvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
        tvDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onClick'");
        target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        tvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiamgmu, "field 'mTvXiamgmu' and method 'onClick'");
        target.mTvXiamgmu = Utils.castView(view, R.id.tv_xiamgmu, "field 'mTvXiamgmu'", TextView.class);
        tvXiamgmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and select-date views have no activity field and are kept here only for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_date, "method 'onClick'");
        tvSelectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewSuiFangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind throw instead of repeating
        // the work.
        this.target = null;

        // Nulling the activity's fields lets these views be collected with the window even if the
        // activity object outlives it.
        target.mTvHuanzhe = null;
        target.mTvDate = null;
        target.mTvFangshi = null;
        target.mTvDoctor = null;
        target.mTvStatus = null;
        target.mTvXiamgmu = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSelectDateView.setOnClickListener(null);
        tvSelectDateView = null;
        tvSelectHuanzheView.setOnClickListener(null);
        tvSelectHuanzheView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvDoctorView.setOnClickListener(null);
        tvDoctorView = null;
        tvXiamgmuView.setOnClickListener(null);
        tvXiamgmuView = null;
        tvFangshiView.setOnClickListener(null);
        tvFangshiView = null;
        tvStatusView.setOnClickListener(null);
        tvStatusView = null;
    }
}
