/*
 * Looks up each of the three views in a HomeArticleHolder row by resource id and stores it on the
 * holder. unbind later clears those fields, and it can run only once.
 */
package com.briroren.suieya.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class HomeArticleHolder_ViewBinding implements Unbinder {
  private HomeArticleHolder target;

  public HomeArticleHolder_ViewBinding(HomeArticleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.news01 = Utils.findRequiredViewAsType(source, R.id.news01_home_fragment, "field 'news01'", ImageView.class);
    target.news02 = Utils.findRequiredViewAsType(source, R.id.news02_home_fragment, "field 'news02'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_article_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeArticleHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the row's views.
    target.news01 = null;
    target.news02 = null;
    target.recyclerView = null;
  }
}
