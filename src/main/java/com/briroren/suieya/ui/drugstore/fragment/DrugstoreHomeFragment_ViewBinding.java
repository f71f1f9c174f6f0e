/*
 * Binds the fragment's RecyclerView and refresh layout from the root view it is given, and sends
 * clicks on ll_service to the fragment's onClick. unbind clears both fields and the listener, and
 * throws if it runs twice. Every lookup is required, so a layout missing one of these ids fails at
 * bind time.
 */
package com.briroren.suieya.ui.drugstore.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class DrugstoreHomeFragment_ViewBinding implements Unbinder {
    private DrugstoreHomeFragment target;

    /**
     * Kept only so unbind can remove the listener, since ll_service has no field in the fragment.
     */
    private View llServiceView;

    public DrugstoreHomeFragment_ViewBinding(final DrugstoreHomeFragment target, View source) {
        this.target = target;

        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131363005, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DrugstoreHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvOrder = null;
        target.mRefreshLayout = null;

        llServiceView.setOnClickListener(null);
        llServiceView = null;
    }
}
