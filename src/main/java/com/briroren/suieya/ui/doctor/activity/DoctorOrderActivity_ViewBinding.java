/*
 * Wires a DoctorOrderActivity's back view to the activity's onClick and later undoes that wiring.
 * A binding is created once the activity's layout is in place, and it keeps the target and the
 * view. unbind clears both and may run only once.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DoctorOrderActivity_ViewBinding implements Unbinder {
    private DoctorOrderActivity target;

    private View imgBackView;

    /**
     * Searches the whole window, so the content view must already be set or the required lookup
     * fails with an exception.
     */
    public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoctorOrderActivity_ViewBinding(final DoctorOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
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
        DoctorOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
