/*
 * Binds the bga_pp_al_photo_picker layout: a RelativeLayout root with an ImageView and two
 * TextViews. inflate builds the views and hands the root to bind, and callers holding an inflated
 * root may call bind directly. bind resolves the children by ID in declared order and returns a
 * binding with a final reference to each one. A missing child makes it throw.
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
public final class BgaPpAlPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoPickerArrow;

  @NonNull
  public final TextView tvPhotoPickerSubmit;

  @NonNull
  public final TextView tvPhotoPickerTitle;

  private BgaPpAlPhotoPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhotoPickerArrow, @NonNull TextView tvPhotoPickerSubmit,
      @NonNull TextView tvPhotoPickerTitle) {
    this.rootView = rootView;
    this.ivPhotoPickerArrow = ivPhotoPickerArrow;
    this.tvPhotoPickerSubmit = tvPhotoPickerSubmit;
    this.tvPhotoPickerTitle = tvPhotoPickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpAlPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpAlPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of the parent, so bind receives the
    // view it casts. Attachment is done manually afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.bga_pp_al_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpAlPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. Because lookups run arrow, submit, title, the first null
    // found stops the search, and only that ID is reported even if later ones are missing too.
    missingId: {
      id = R.id.iv_photo_picker_arrow;
      ImageView ivPhotoPickerArrow = rootView.findViewById(id);
      if (ivPhotoPickerArrow == null) {
        break missingId;
      }

      id = R.id.tv_photo_picker_submit;
      TextView tvPhotoPickerSubmit = rootView.findViewById(id);
      if (tvPhotoPickerSubmit == null) {
        break missingId;
      }

      id = R.id.tv_photo_picker_title;
      TextView tvPhotoPickerTitle = rootView.findViewById(id);
      if (tvPhotoPickerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new BgaPpAlPhotoPickerBinding((RelativeLayout) rootView, ivPhotoPickerArrow,
          tvPhotoPickerSubmit, tvPhotoPickerTitle);
    }
    // The integer ID is converted into its readable resource name, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
