/*
 * Binds UserForWardActivity's title, appointment list and refresh layout, and routes back-button
 * clicks to its onClick. unbind clears those fields and the listener and can run only once,
 * throwing on a second call.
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

public class UserForWardActivity_ViewBinding implements Unbinder {
    private UserForWardActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View imgBackView;

    public UserForWardActivity_ViewBinding(UserForWardActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public UserForWardActivity_ViewBinding(final UserForWardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of another type; the title id comes from
        // io.rong.imkit.R, the others from the app's R.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvYuyue = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_yuyue, "field 'mRvYuyue'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debouncing listener ignores clicks arriving in the same frame as one already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserForWardActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvYuyue = null;
        target.mRefreshLayout = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
