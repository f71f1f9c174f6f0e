/*
 * Looks up recyclerView_order_fragment in the given view and stores it in the fragment's
 * swipeRefreshRecyclerView, failing if it is missing. unbind nulls that field and throws
 * IllegalStateException if it is called a second time.
 */
package com.briroren.suieya.doctor.mianView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DoctorOrderFormFragment_ViewBinding implements Unbinder {
    private DoctorOrderFormFragment target;

    public DoctorOrderFormFragment_ViewBinding(DoctorOrderFormFragment target, View source) {
        this.target = target;

        target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_fragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorOrderFormFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshRecyclerView = null;
    }
}
