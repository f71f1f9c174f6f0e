/*
 * Binds ConversationActivity's title TextView and back ImageView from the given root view, and
 * routes clicks on the back view to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears both fields and the click listener, and may run
 * only once.
 */
package com.briroren.suieya.ui.user.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    /**
     * Kept so that unbind can still remove the click listener from the back view after the
     * target's own field has been nulled.
     */
    private View view7f0a01af;

    public ConversationActivity_ViewBinding(ConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        View view;
        // The title id comes from the messaging library's R class imported above, while the back
        // button id is taken from the app's own R class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, com.briroren.suieya.R.id.img_back, "field 'mImgBack'", ImageView.class);
        view7f0a01af = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession; each accepted
        // click reaches doClick, which forwards the clicked view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mImgBack = null;

        view7f0a01af.setOnClickListener(null);
        view7f0a01af = null;
    }
}
