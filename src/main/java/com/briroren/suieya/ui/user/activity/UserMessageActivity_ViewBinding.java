/*
 * Assigns UserMessageActivity's title, tab strip and pager fields from its layout by id, and sends
 * back-image clicks to the activity's onClick through a debouncing listener. unbind nulls those
 * fields and detaches the listener. tv_title is looked up through the imported R class, and
 * st_tab, vp and img_back through the app's own R class.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.rong.imkit.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
    private UserMessageActivity target;

    private View imgBackView;

    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the layout lacks this id or the view has a
        // different type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mStTab = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.st_tab, "field 'mStTab'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.vp, "field 'mVp'", ViewPager.class);

        // The back image is bound only for its click, with no field, and is kept here so unbind
        // can remove the listener.
        View viewForRunnable = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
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
        UserMessageActivity target = this.target;
        // Guards against a second unbind, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mStTab = null;
        target.mVp = null;

        // Detaching the listener stops the view from holding the activity through the click
        // handler.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
