/*
 * Connects SwitchIdFragment's layout to its fields. For each of seven view ids it looks the view
 * up, stores it in the matching fragment field, and attaches a listener that forwards clicks to
 * onViewClicked. The constructor runs from ButterKnife.bind in onCreateView. unbind reverses that
 * work, nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.briroren.suieya.base.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class SwitchIdFragment_ViewBinding implements Unbinder {
    private SwitchIdFragment target;

    /**
     * The wired views are kept here, apart from the fragment's fields, so unbind can still reach
     * them to remove listeners after it has nulled those fields.
     */
    private View viewUserLayout;

    private View viewDoctorLayout;

    private View viewDrugstoreLayout;

    private View viewBackKey;

    private View viewCheckBox01;

    private View viewCheckBox02;

    private View viewCheckBox03;

    public SwitchIdFragment_ViewBinding(final SwitchIdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in its message, if the id is absent
        // from source. castView throws when the view is not the requested class. Either way, a
        // layout mismatch shows up at bind time rather than on a click.
        view = Utils.findRequiredView(source, R.id.i_am_user_layout_switch_fragment, "field 'userLayout' and method 'onViewClicked'");
        target.userLayout = Utils.castView(view, R.id.i_am_user_layout_switch_fragment, "field 'userLayout'", CardView.class);
        viewUserLayout = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
        // on the main thread, so a fast double tap sends one switch request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The card and check box of the same identity both reach the same onViewClicked
                // case.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.i_am_doctor_layout_switch_fragment, "field 'doctorLayout' and method 'onViewClicked'");
        target.doctorLayout = Utils.castView(view, R.id.i_am_doctor_layout_switch_fragment, "field 'doctorLayout'", CardView.class);
        viewDoctorLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.i_am_drugstore_layout_switch_fragment, "field 'drugstoreLayout' and method 'onViewClicked'");
        target.drugstoreLayout = Utils.castView(view, R.id.i_am_drugstore_layout_switch_fragment, "field 'drugstoreLayout'", CardView.class);
        viewDrugstoreLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.backKey_SwitchIdFragment, "field 'backKeyView' and method 'onViewClicked'");
        target.backKeyView = Utils.castView(view, R.id.backKey_SwitchIdFragment, "field 'backKeyView'", TextView.class);
        viewBackKey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxView_01, "field 'checkBoxView01' and method 'onViewClicked'");
        target.checkBoxView01 = Utils.castView(view, R.id.checkBoxView_01, "field 'checkBoxView01'", CheckBox.class);
        viewCheckBox01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxView_02, "field 'checkBoxView02' and method 'onViewClicked'");
        target.checkBoxView02 = Utils.castView(view, R.id.checkBoxView_02, "field 'checkBoxView02'", CheckBox.class);
        viewCheckBox02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxView_03, "field 'checkBoxView03' and method 'onViewClicked'");
        target.checkBoxView03 = Utils.castView(view, R.id.checkBoxView_03, "field 'checkBoxView03'", CheckBox.class);
        viewCheckBox03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SwitchIdFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes the fragment's callbacks see backKeyView == null
        // after the view is destroyed.
        target.userLayout = null;
        target.doctorLayout = null;
        target.drugstoreLayout = null;
        target.backKeyView = null;
        target.checkBoxView01 = null;
        target.checkBoxView02 = null;
        target.checkBoxView03 = null;

        // Removing each listener drops the anonymous class that holds target, so the views no
        // longer reference the fragment.
        viewUserLayout.setOnClickListener(null);
        viewUserLayout = null;
        viewDoctorLayout.setOnClickListener(null);
        viewDoctorLayout = null;
        viewDrugstoreLayout.setOnClickListener(null);
        viewDrugstoreLayout = null;
        viewBackKey.setOnClickListener(null);
        viewBackKey = null;
        viewCheckBox01.setOnClickListener(null);
        viewCheckBox01 = null;
        viewCheckBox02.setOnClickListener(null);
        viewCheckBox02 = null;
        viewCheckBox03.setOnClickListener(null);
        viewCheckBox03 = null;
    }
}
