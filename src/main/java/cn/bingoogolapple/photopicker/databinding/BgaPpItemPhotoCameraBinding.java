/*
 * Binds the bga_pp_item_photo_camera layout, a RelativeLayout root containing a BGAImageView and a
 * TextView. inflate builds the layout and forwards its root to bind. bind finds the image first,
 * then the text, and returns a binding that keeps both. If either is absent, it throws a
 * NullPointerException naming the first ID that was not found.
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
import cn.bingoogolapple.photopicker.widget.BGAImageView;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BgaPpItemPhotoCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGAImageView ivItemPhotoCameraCamera;

  @NonNull
  public final TextView tvItemPhotoPickerTip;

  private BgaPpItemPhotoCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull BGAImageView ivItemPhotoCameraCamera, @NonNull TextView tvItemPhotoPickerTip) {
    this.rootView = rootView;
    this.ivItemPhotoCameraCamera = ivItemPhotoCameraCamera;
    this.tvItemPhotoPickerTip = tvItemPhotoPickerTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpItemPhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpItemPhotoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so it returns the layout root rather than the parent.
    // Attaching happens afterwards, and only if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bga_pp_item_photo_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpItemPhotoCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. If the image view is found but the text
    // view is not, id holds R.id.tv_item_photo_picker_tip when the break jumps to the throw.
    missingId: {
      id = R.id.iv_item_photo_camera_camera;
      BGAImageView ivItemPhotoCameraCamera = rootView.findViewById(id);
      if (ivItemPhotoCameraCamera == null) {
        break missingId;
      }

      id = R.id.tv_item_photo_picker_tip;
      TextView tvItemPhotoPickerTip = rootView.findViewById(id);
      if (tvItemPhotoPickerTip == null) {
        break missingId;
      }

      return new BgaPpItemPhotoCameraBinding((RelativeLayout) rootView, ivItemPhotoCameraCamera,
          tvItemPhotoPickerTip);
    }
    // getResourceName converts the failing ID into its readable "package:id/name" form, so the
    // error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
