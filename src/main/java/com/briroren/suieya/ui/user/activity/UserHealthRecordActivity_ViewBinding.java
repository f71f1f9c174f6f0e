/*
 * Connects UserHealthRecordActivity's view fields to the views in its layout by id. Clicks on the
 * right title button and the back image are sent to the activity's onClick through debouncing
 * listeners. unbind clears the fields and listeners again. tv_title is resolved through the
 * imported R class, and the other ids through the app's own R class.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.rong.imkit.R;

public class UserHealthRecordActivity_ViewBinding implements Unbinder {
    private UserHealthRecordActivity target;

    private View imgBackView;
    private View tvRightView;

    public UserHealthRecordActivity_ViewBinding(UserHealthRecordActivity target) {
        // Searches the window's decor view, so every bound view must be inside the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public UserHealthRecordActivity_ViewBinding(final UserHealthRecordActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A single lookup serves both the mTvRight field and its click listener. The description
        // string appears in the exception thrown when the id is missing.
        View viewForRunnable = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(viewForRunnable, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = viewForRunnable;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so
        // one tap opens the add screen only once.
        viewForRunnable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvName = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRvPhoto = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);

        // img_back gets no field, only a listener; the view is kept so unbind can detach it.
        viewForRunnable = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
        imgBackView = viewForRunnable;
        viewForRunnable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserHealthRecordActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvName = null;
        target.mRvPhoto = null;
        target.mRefreshLayout = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
