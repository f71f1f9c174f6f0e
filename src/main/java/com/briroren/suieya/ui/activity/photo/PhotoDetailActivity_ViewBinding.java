/*
 * Binds PhotoDetailActivity's banner and caption fields and its back button to a view tree. The
 * constructor fills the activity's fields and sends back-button clicks to onClick. unbind clears
 * them and can run only once.
 */
package com.briroren.suieya.ui.activity.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;
import com.youth.banner.Banner;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view2131362223;

  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups fail with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTextPhoto = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvTextPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131362223 = view;
    // Debounced clicks are passed to the activity's onClick, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // Throws on a repeated call, so unbind has to be paired with exactly one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvTextPhoto = null;

    view2131362223.setOnClickListener(null);
    view2131362223 = null;
  }
}
