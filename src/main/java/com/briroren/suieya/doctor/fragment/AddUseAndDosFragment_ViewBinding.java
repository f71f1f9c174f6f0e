/*
 * Connects AddUseAndDosFragment's four view fields to views in the inflated layout, and sends
 * clicks on the back key and commit button to onViewClicked. The constructor fills the fields;
 * findRequiredView and findRequiredViewAsType fail at bind time if an id is missing from the
 * layout. unbind reverses this work. It can run once per binding, and a second call throws.
 */
package com.briroren.suieya.doctor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class AddUseAndDosFragment_ViewBinding implements Unbinder{
    private AddUseAndDosFragment target;

    /**
     * These two views are kept only so that unbind can remove their click listeners.
     */
    private View view2131296416;
    private View view2131296533;

    public AddUseAndDosFragment_ViewBinding(final AddUseAndDosFragment target, View source) {
        this.target = target;

        View view;
        // The view is assigned inside the call so the same View that fills the field also gets the
        // listener. The debouncing listener filters out rapid repeat clicks.
        target.backKeyAddUseAndDosFragment = Utils.castView(view = Utils.findRequiredView(source, R.id.back_key_add_useAndDosFragment, "field 'backKeyAddUseAndDosFragment' and method 'onViewClicked'"), R.id.back_key_add_useAndDosFragment, "field 'backKeyAddUseAndDosFragment'", TextView.class);
        view2131296416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleAddUseAndDosFragment = Utils.findRequiredViewAsType(source, R.id.title_add_useAndDosFragment, "field 'titleAddUseAndDosFragment'", TextView.class);
        target.useAndDosAddUseAndDosFragment = Utils.findRequiredViewAsType(source, R.id.useAndDos_addUseAndDosFragment, "field 'useAndDosAddUseAndDosFragment'", EditText.class);
        target.commitButtonAddUseAndDosFragment = Utils.castView(view = Utils.findRequiredView(source, R.id.commitButton_addUseAndDosFragment, "field 'commitButtonAddUseAndDosFragment' and method 'onViewClicked'"), R.id.commitButton_addUseAndDosFragment, "field 'commitButtonAddUseAndDosFragment'", TextView.class);
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddUseAndDosFragment target = this.target;
        // The null target marks the binding as cleared, which is what makes a repeated unbind
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment's network callbacks detect a destroyed view.
        target.backKeyAddUseAndDosFragment = null;
        target.titleAddUseAndDosFragment = null;
        target.useAndDosAddUseAndDosFragment = null;
        target.commitButtonAddUseAndDosFragment = null;

        view2131296416.setOnClickListener(null);
        view2131296416 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
    }
}
