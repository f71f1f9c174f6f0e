/*
 * Fills the activity's mRvShouFei list field and sends clicks on the back and right title views to
 * its onClick, then undoes all of it in unbind. The constructor must run after the layout exists.
 * Each lookup is required, so a missing or mistyped view stops binding with an exception that
 * names the field or method.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class FinancialHistoryActivity_ViewBinding implements Unbinder {
    private FinancialHistoryActivity target;

    private View imgBackView;

    private View tvRightView;

    public FinancialHistoryActivity_ViewBinding(FinancialHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinancialHistoryActivity_ViewBinding(final FinancialHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Throws if rv_shoufei is absent or is not a RecyclerView, before any listener has been
        // set.
        target.mRvShouFei = Utils.findRequiredViewAsType(source, R.id.rv_shoufei, "field 'mRvShouFei'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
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
    }

    @Override
    public void unbind() {
        FinancialHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field drops the activity's hold on the list view, so any use of mRvShouFei
        // after unbind would hit null.
        target.mRvShouFei = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
