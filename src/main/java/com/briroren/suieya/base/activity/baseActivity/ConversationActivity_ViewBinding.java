/*
 * Connects ConversationActivity's title bar, page container and end-consultation controls to its
 * fields, and sends clicks on the back key and the over_consult button to onViewClicked. unbind
 * clears the fields and the listeners and throws if it is called twice.
 */
package com.briroren.suieya.base.activity.baseActivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.briroren.suieya.R;

/**
 * Binds ConversationActivity's annotated views and handlers (written in the checked-in ButterKnife style).
 */
public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view_backKey;

  private View view_over_consult;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Searches the whole window from the decor view, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.backKeyView = Utils.findRequiredViewAsType(source, R.id.backKey, "field 'backKeyView'", TextView.class);
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvBar'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_Conversation, "field 'mFrameLayout'", FrameLayout.class);
    // The over_consult Button goes into overConsultLayout, and the over_consult_layout TextView
    // goes into overConsultView. Both ids must exist, or binding throws.
    target.overConsultLayout = Utils.findRequiredViewAsType(source, R.id.over_consult, "field 'overConsultLayout'", Button.class);
    target.overConsultView = Utils.findRequiredViewAsType(source, R.id.over_consult_layout, "field 'overConsultView'", TextView.class);
    // backKey is looked up a second time for its listener, so it is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.backKey, "method");
    view_backKey = view;
    // Each click source gets its own debouncing listener, but both call the same handler, which
    // must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.over_consult, "method");
    view_over_consult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyView = null;
    target.mTvBar = null;
    target.mFrameLayout = null;
    target.overConsultLayout = null;
    target.overConsultView = null;

    view_backKey.setOnClickListener(null);
    view_backKey = null;
    view_over_consult.setOnClickListener(null);
    view_over_consult = null;
  }
}
