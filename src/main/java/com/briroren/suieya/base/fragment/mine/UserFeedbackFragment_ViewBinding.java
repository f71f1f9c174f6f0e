/*
 * Connects a feedback page's views to its fields after layout inflation. It sends clicks on the
 * back key and the commit button to the page's single onViewClicked handler, and unbind undoes
 * both. The constructor looks up each required view in the source view and casts it to the field's
 * type. It keeps the two clickable views so unbind can later detach their listeners. unbind works
 * once per binding: it clears the target and throws on a second call.
 */
package com.briroren.suieya.base.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class UserFeedbackFragment_ViewBinding implements Unbinder {
  private UserFeedbackFragment target;

  /**
   * Holds the back key view, and the next field holds the commit button, so unbind can remove
   * their listeners.
   */
  private View view2131296393;

  private View view2131296532;

  public UserFeedbackFragment_ViewBinding(final UserFeedbackFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backKey_UserFeedbackFragment, "field 'backKeyUserFeedbackFragment' and method 'onViewClicked'");
    target.backKeyUserFeedbackFragment = Utils.castView(view, R.id.backKey_UserFeedbackFragment, "field 'backKeyUserFeedbackFragment'", TextView.class);
    view2131296393 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleUserFeedbackFragment = Utils.findRequiredViewAsType(source, R.id.title_UserFeedbackFragment, "field 'titleUserFeedbackFragment'", TextView.class);
    target.contentViewUserFeedbackFragment = Utils.findRequiredViewAsType(source, R.id.contentView_UserFeedbackFragment, "field 'contentViewUserFeedbackFragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitButton_UserFeedbackFragment, "field 'commitButtonUserFeedbackFragment' and method 'onViewClicked'");
    target.commitButtonUserFeedbackFragment = Utils.castView(view, R.id.commitButton_UserFeedbackFragment, "field 'commitButtonUserFeedbackFragment'", Button.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedbackFragment target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of nulling
    // fields on a page already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyUserFeedbackFragment = null;
    target.titleUserFeedbackFragment = null;
    target.contentViewUserFeedbackFragment = null;
    target.commitButtonUserFeedbackFragment = null;

    // Listeners are removed from the saved views because the anonymous listeners refer to the
    // page, and the view objects would otherwise keep that reference.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
