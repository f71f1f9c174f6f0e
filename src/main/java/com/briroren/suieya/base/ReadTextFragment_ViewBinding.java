/*
 * Binds the fragment's text view from its inflated layout and clears that reference on unbind,
 * which can run only once per binding because a second call throws.
 */
package com.briroren.suieya.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ReadTextFragment_ViewBinding implements Unbinder {
  private ReadTextFragment target;

  public ReadTextFragment_ViewBinding(ReadTextFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a TextView.
    target.readTextView = Utils.findRequiredViewAsType(source, R.id.read_text_view_fragment, "field 'readTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readTextView = null;
  }
}
