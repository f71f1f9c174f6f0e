/*
 * Connects PharmacyListFragment's view fields to the inflated layout by id, and sends debounced
 * clicks on the back key to onViewClicked; unbind undoes both. Each lookup requires the view to
 * exist and to have the stated type, and the quoted field description names the field in the error
 * otherwise.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class PharmacyListFragment_ViewBinding implements Unbinder {
    private PharmacyListFragment target;

    /**
     * Kept so unbind can remove the back key's click listener.
     */
    private View view2131296426;

    @UiThread
    public PharmacyListFragment_ViewBinding(final PharmacyListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_key_pharmacyListFragment, "field 'backKeyPharmacyListFragment' and method 'onViewClicked'");
        target.backKeyPharmacyListFragment = Utils.castView(view, R.id.back_key_pharmacyListFragment, "field 'backKeyPharmacyListFragment'", TextView.class);
        view2131296426 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titlePharmacyListFragment = Utils.findRequiredViewAsType(source, R.id.title_pharmacyListFragment, "field 'titlePharmacyListFragment'", TextView.class);
        target.searchViewPharmacyListFragment = Utils.findRequiredViewAsType(source, R.id.searchView_pharmacyListFragment, "field 'searchViewPharmacyListFragment'", EditText.class);
        target.recyclerViewPharmacyListFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView_pharmacyListFragment, "field 'recyclerViewPharmacyListFragment'", RecyclerView.class);
        target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_pharmacyListFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    }

    /**
     * Can run only once; a second call throws. Clearing target and the fields lets the fragment
     * see null views after destruction.
     */
    @Override
    @CallSuper
    public void unbind() {
        PharmacyListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backKeyPharmacyListFragment = null;
        target.titlePharmacyListFragment = null;
        target.searchViewPharmacyListFragment = null;
        target.recyclerViewPharmacyListFragment = null;
        target.swipeRefreshRecyclerView = null;

        view2131296426.setOnClickListener(null);
        view2131296426 = null;
    }
}
