/*
 * Attaches click handling to three views of EvaluationDoctorFragment's layout, each forwarding the
 * clicked view to the fragment's onViewClicked through a debounced listener; none of the views are
 * stored in the fragment. unbind may run only once: it detaches the three listeners and clears its
 * references, and a second call throws IllegalStateException.
 */
package com.briroren.suieya.user.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public final class EvaluationDoctorFragment_ViewBinding implements Unbinder {
    private EvaluationDoctorFragment target;

    /**
     * Views held only so unbind can detach their click listeners.
     */
    private View view2131296386;
    private View view2131297440;
    private View view2131296526;

    public EvaluationDoctorFragment_ViewBinding(final EvaluationDoctorFragment target, View source) {
        this.target = target;

        View view;
        // The description names only the method because no field is bound; a missing view throws
        // with this text.
        view = Utils.findRequiredView(source, R.id.backKey_EvaluationDoctorFragment, "method 'onViewClicked'");
        view2131296386 = view;
        // Quick repeated taps are collapsed into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitTextView_EvaluationDoctorFragment, "method 'onViewClicked'");
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rewardButton, "method 'onViewClicked'");
        view2131296526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationDoctorFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the views' references to the fragment.
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
    }
}
