/*
 * Connects AgreementActivity's back key to its click method and lets the connection be released.
 * The constructor finds the view by id and attaches a debounced listener that forwards taps.
 * unbind clears the listener and references.
 */
package com.briroren.suieya.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View backKeyView;

    public AgreementActivity_ViewBinding(AgreementActivity activity) {
        // Searches the window's decor view, so the layout must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description string appears in that error.
        view = Utils.findRequiredView(source, R.id.backKey_TermsOfServiceFragment, "method 'click'");
        backKeyView = view;
        // The debouncing listener drops repeat taps that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backKeyView.setOnClickListener(null);
        backKeyView = null;
    }
}
