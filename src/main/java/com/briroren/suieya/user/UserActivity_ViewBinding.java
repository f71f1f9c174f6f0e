/*
 * Wires UserActivity's layout into the activity. The constructor looks up each required view by id
 * in the source view, casts it to the field's widget type and stores it on the activity. For the
 * seven clickable views it also installs a debounced listener that passes the clicked view to
 * target.onViewClicked, and keeps a reference to each of those views. unbind may be called only
 * once: it clears all twelve bound fields on the activity, then detaches and drops the seven kept
 * views, and a second call throws.
 */
package com.briroren.suieya.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class UserActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and unbind uses that null as its "already cleared" signal.
     */
    private UserActivity target;
    /**
     * These clickable views are kept here because unbind nulls the activity's own fields first and
     * still needs the views afterwards to remove their listeners.
     */
    private View backKeyUserActivityView;
    private View titleTopRightUserActivityView;
    private View homeButtonUserActivityView;
    private View orderFormButtonUserActivityView;
    private View plusButtonUserActivityView;
    private View messageButtonUserActivityView;
    private View mineButtonUserActivityView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or the required lookups below throw.
     */
    public UserActivity_ViewBinding(UserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, quoting its description string, when the
     * id is absent from source. Binding then stops at the first missing view, and the fields after
     * it stay unset.
     */
    public UserActivity_ViewBinding(final UserActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_key_user_activity, "field 'backKeyUserActivity' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws, using the description text,
        // if the layout holds a different widget type.
        target.backKeyUserActivity = Utils.castView(view, R.id.back_key_user_activity, "field 'backKeyUserActivity'", TextView.class);
        backKeyUserActivityView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // finished, so fast double taps reach onViewClicked once. All seven listeners call the
        // same onViewClicked, and p0, the clicked view, is its only clue to which button was
        // pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept here,
        // because unbind has no listener to remove from them.
        target.titleUserActivity = Utils.findRequiredViewAsType(source, R.id.title_user_activity, "field 'titleUserActivity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titleTop_right_user_activity, "field 'titleTopRightUserActivity' and method 'onViewClicked'");
        target.titleTopRightUserActivity = Utils.castView(view, R.id.titleTop_right_user_activity, "field 'titleTopRightUserActivity'", TextView.class);
        titleTopRightUserActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.top_layout_user_activity, "field 'topLayoutUserActivity'", RelativeLayout.class);
        target.frameLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.frameLayout_activity, "field 'frameLayoutUserActivity'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.home_button_user_activity, "field 'homeButtonUserActivity' and method 'onViewClicked'");
        target.homeButtonUserActivity = Utils.castView(view, R.id.home_button_user_activity, "field 'homeButtonUserActivity'", RadioButton.class);
        homeButtonUserActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_form_button_user_activity, "field 'orderFormButtonUserActivity' and method 'onViewClicked'");
        target.orderFormButtonUserActivity = Utils.castView(view, R.id.order_form_button_user_activity, "field 'orderFormButtonUserActivity'", RadioButton.class);
        orderFormButtonUserActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.plus_button_user_activity, "field 'plusButtonUserActivity' and method 'onViewClicked'");
        // There is no cast here: the activity field takes the view as a plain View, whatever
        // widget the layout uses for it.
        target.plusButtonUserActivity = view;
        plusButtonUserActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_button_user_activity, "field 'messageButtonUserActivity' and method 'onViewClicked'");
        target.messageButtonUserActivity = Utils.castView(view, R.id.message_button_user_activity, "field 'messageButtonUserActivity'", RadioButton.class);
        messageButtonUserActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_button_user_activity, "field 'mineButtonUserActivity' and method 'onViewClicked'");
        target.mineButtonUserActivity = Utils.castView(view, R.id.mine_button_user_activity, "field 'mineButtonUserActivity'", RadioButton.class);
        mineButtonUserActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainBottomLayoutUserActivity = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_user_activity, "field 'mainBottomLayoutUserActivity'", LinearLayout.class);
        target.plusLayout = Utils.findRequiredViewAsType(source, R.id.plus_layout_user_activity, "field 'plusLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserActivity target = this.target;
        // Guards against a double unbind. Target is cleared before any other step, so every later
        // call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its bound views so that none of them can be used
        // through those fields after unbinding.
        target.backKeyUserActivity = null;
        target.titleUserActivity = null;
        target.titleTopRightUserActivity = null;
        target.topLayoutUserActivity = null;
        target.frameLayoutUserActivity = null;
        target.homeButtonUserActivity = null;
        target.orderFormButtonUserActivity = null;
        target.plusButtonUserActivity = null;
        target.messageButtonUserActivity = null;
        target.mineButtonUserActivity = null;
        target.mainBottomLayoutUserActivity = null;
        target.plusLayout = null;

        // Removing the listeners cuts the path from each view back to the activity, since every
        // anonymous listener captured target.
        backKeyUserActivityView.setOnClickListener(null);
        backKeyUserActivityView = null;
        titleTopRightUserActivityView.setOnClickListener(null);
        titleTopRightUserActivityView = null;
        homeButtonUserActivityView.setOnClickListener(null);
        homeButtonUserActivityView = null;
        orderFormButtonUserActivityView.setOnClickListener(null);
        orderFormButtonUserActivityView = null;
        plusButtonUserActivityView.setOnClickListener(null);
        plusButtonUserActivityView = null;
        messageButtonUserActivityView.setOnClickListener(null);
        messageButtonUserActivityView = null;
        mineButtonUserActivityView.setOnClickListener(null);
        mineButtonUserActivityView = null;
    }
}
