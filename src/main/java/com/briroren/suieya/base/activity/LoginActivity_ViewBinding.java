/*
 * Connects LoginActivity's view fields to views in its layout and sends clicks on the three top
 * bar texts to onViewClicked. The constructor looks up each view by id, failing if it is missing,
 * and stores it in the target's field. It also keeps the clickable views so unbind can detach
 * their listeners. unbind clears every field and listener, and it may run only once per binding.
 */
package com.briroren.suieya.base.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296424;

  private View view2131297668;

  private View view2131297629;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so this constructor must run after setContentView,
    // as it does in LoginActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_key_login_activity, "field 'backKeyLoginActivity' and method 'onViewClicked'");
    target.backKeyLoginActivity = Utils.castView(view, R.id.back_key_login_activity, "field 'backKeyLoginActivity'", TextView.class);
    view2131296424 = view;
    // DebouncingOnClickListener stops rapid repeated clicks from dispatching twice before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_login_activity, "field 'titleLoginActivity' and method 'onViewClicked'");
    target.titleLoginActivity = Utils.castView(view, R.id.title_login_activity, "field 'titleLoginActivity'", TextView.class);
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTop_right_login_activity, "field 'titleTopRightLoginActivity' and method 'onViewClicked'");
    target.titleTopRightLoginActivity = Utils.castView(view, R.id.titleTop_right_login_activity, "field 'titleTopRightLoginActivity'", TextView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and the two layouts need no click listener, so only their fields are set.
    target.frameLayoutLoginActivity = Utils.findRequiredViewAsType(source, R.id.frameLayout_activity, "field 'frameLayoutLoginActivity'", FrameLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.login_activity_main, "field 'parentLayout'", RelativeLayout.class);
    target.TopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_login_activity, "field 'TopLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyLoginActivity = null;
    target.titleLoginActivity = null;
    target.titleTopRightLoginActivity = null;
    target.frameLayoutLoginActivity = null;
    target.parentLayout = null;
    target.TopLayout = null;

    // Removing the listeners drops the click callbacks that reference the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
