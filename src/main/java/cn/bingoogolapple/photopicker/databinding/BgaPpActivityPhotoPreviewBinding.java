/*
 * Binds the bga_pp_activity_photo_preview layout, whose RelativeLayout root contains a
 * BGAHackyViewPager and a TextView. inflate creates the view tree and passes its root to bind.
 * bind finds both children by ID, pager first, and returns a binding that holds them. If either
 * child is missing, it throws instead.
 */
package cn.bingoogolapple.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.R;
import cn.bingoogolapple.photopicker.widget.BGAHackyViewPager;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BgaPpActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGAHackyViewPager hvpPhotoPreviewContent;

  @NonNull
  public final TextView tvText;

  private BgaPpActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BGAHackyViewPager hvpPhotoPreviewContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.hvpPhotoPreviewContent = hvpPhotoPreviewContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects. It is attached afterwards only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bga_pp_activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the code after this block reports the one that
    // returned null. If only tv_text is absent, the message names tv_text.
    missingId: {
      id = R.id.hvp_photo_preview_content;
      BGAHackyViewPager hvpPhotoPreviewContent = rootView.findViewById(id);
      if (hvpPhotoPreviewContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new BgaPpActivityPhotoPreviewBinding((RelativeLayout) rootView, hvpPhotoPreviewContent,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
