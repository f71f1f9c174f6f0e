/*
 * Finds the five required views of an evaluate list item by resource id and stores them in the
 * matching fields of the given EvaluateAdapter; unbind later clears them.
 */
package com.briroren.suieya.doctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateAdapter_ViewBinding implements Unbinder {
  private EvaluateAdapter target;

  public EvaluateAdapter_ViewBinding(EvaluateAdapter target, View source) {
    this.target = target;

    // Throws when no view with this id exists under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.head = Utils.findRequiredViewAsType(source, R.id.head_evaluateItem, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_evaluateItem, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_evaluateItem, "field 'title'", TextView.class);
    target.giveHeart = Utils.findRequiredViewAsType(source, R.id.giveHeart_evaluateItem, "field 'giveHeart'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_evaluateItem, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.title = null;
    target.giveHeart = null;
    target.amount = null;
  }
}
