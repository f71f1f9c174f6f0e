/*
 * Connects a DoctorHomeFragment to its inflated layout. The constructor looks up four views by id,
 * assigns them to the fragment's fields, and routes clicks on ll_service to the fragment's
 * onClick. unbind reverses all of this and may be called only once.
 */
package com.briroren.suieya.ui.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;
import com.youth.banner.Banner;

public class DoctorHomeFragment_ViewBinding implements Unbinder {
    private DoctorHomeFragment target;

    private View llServiceView;

    /**
     * Each lookup throws if the id is missing from source or the view has the wrong type, so a
     * layout change fails here rather than later with a null field.
     */
    public DoctorHomeFragment_ViewBinding(final DoctorHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mRvCommon'", RecyclerView.class);
        target.mRvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics, "field 'mRvStatistics'", RecyclerView.class);
        target.mRvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'mRvOther'", RecyclerView.class);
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
        DoctorHomeFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mRvCommon = null;
        target.mRvStatistics = null;
        target.mRvOther = null;

        llServiceView.setOnClickListener(null);
        llServiceView = null;
    }
}
