/*
 * Binds the bga_pp_al_photo_picker_preview layout, a RelativeLayout root holding two TextViews.
 * inflate creates the tree and forwards its root to bind. bind looks up the submit text first and
 * then the title. It returns a binding that keeps both references, or throws a
 * NullPointerException naming the first one it could not find.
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

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BgaPpAlPhotoPickerPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPhotoPickerPreviewSubmit;

  @NonNull
  public final TextView tvPhotoPickerPreviewTitle;

  private BgaPpAlPhotoPickerPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPhotoPickerPreviewSubmit, @NonNull TextView tvPhotoPickerPreviewTitle) {
    this.rootView = rootView;
    this.tvPhotoPickerPreviewSubmit = tvPhotoPickerPreviewSubmit;
    this.tvPhotoPickerPreviewTitle = tvPhotoPickerPreviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpAlPhotoPickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpAlPhotoPickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the inflater returns the layout root instead
    // of the parent. It is added to parent afterwards when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.bga_pp_al_photo_picker_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpAlPhotoPickerPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup. For example, if the submit view exists but the
    // title does not, the break leaves id as R.id.tv_photo_picker_preview_title, and that name
    // appears in the message.
    missingId: {
      id = R.id.tv_photo_picker_preview_submit;
      TextView tvPhotoPickerPreviewSubmit = rootView.findViewById(id);
      if (tvPhotoPickerPreviewSubmit == null) {
        break missingId;
      }

      id = R.id.tv_photo_picker_preview_title;
      TextView tvPhotoPickerPreviewTitle = rootView.findViewById(id);
      if (tvPhotoPickerPreviewTitle == null) {
        break missingId;
      }

      return new BgaPpAlPhotoPickerPreviewBinding((RelativeLayout) rootView,
          tvPhotoPickerPreviewSubmit, tvPhotoPickerPreviewTitle);
    }
    // getResourceName gives the readable "package:id/name" form of the ID that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
