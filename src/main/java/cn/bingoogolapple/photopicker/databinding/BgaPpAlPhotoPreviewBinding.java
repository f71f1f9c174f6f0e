/*
 * Binds the bga_pp_al_photo_preview layout: a RelativeLayout root with an ImageView and a
 * TextView. inflate builds the layout and delegates to bind. bind finds the image first and then
 * the title text. It returns a binding holding both, or throws, naming the first ID that could not
 * be found under the root.
 */
package cn.bingoogolapple.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BgaPpAlPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoPreviewDownload;

  @NonNull
  public final TextView tvPhotoPreviewTitle;

  private BgaPpAlPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhotoPreviewDownload, @NonNull TextView tvPhotoPreviewTitle) {
    this.rootView = rootView;
    this.ivPhotoPreviewDownload = ivPhotoPreviewDownload;
    this.tvPhotoPreviewTitle = tvPhotoPreviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpAlPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpAlPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root rather than the parent,
    // which bind needs. It is attached afterwards only when asked, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bga_pp_al_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpAlPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return, so control reaches the throw with id set to the lookup that
    // failed. If only the title is missing, the message names tv_photo_preview_title.
    missingId: {
      id = R.id.iv_photo_preview_download;
      ImageView ivPhotoPreviewDownload = rootView.findViewById(id);
      if (ivPhotoPreviewDownload == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_title;
      TextView tvPhotoPreviewTitle = rootView.findViewById(id);
      if (tvPhotoPreviewTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new BgaPpAlPhotoPreviewBinding((RelativeLayout) rootView, ivPhotoPreviewDownload,
          tvPhotoPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
