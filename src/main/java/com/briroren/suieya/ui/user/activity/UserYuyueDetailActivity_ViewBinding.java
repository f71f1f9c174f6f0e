/*
 * Binds UserYuyueDetailActivity's title field by id and sends back-image clicks to the activity's
 * onClick through a debouncing listener. unbind reverses both steps.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class UserYuyueDetailActivity_ViewBinding implements Unbinder {
    private UserYuyueDetailActivity target;

    private View imgBackView;

    public UserYuyueDetailActivity_ViewBinding(UserYuyueDetailActivity target) {
        // Looks up views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UserYuyueDetailActivity_ViewBinding(final UserYuyueDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        // Throws with this description if img_back is missing from the layout.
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
        UserYuyueDetailActivity target = this.target;
        // Calling unbind a second time throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

       target.mTvTitle = null;

        // Removes the click handler so the view no longer refers to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
