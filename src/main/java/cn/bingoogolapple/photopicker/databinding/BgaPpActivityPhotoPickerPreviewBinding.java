/*
 * Binds the bga_pp_activity_photo_picker_preview layout: a RelativeLayout root holding a
 * BGAHackyViewPager, a RelativeLayout row and a TextView. inflate builds the view tree and
 * delegates to bind. bind looks up the three children by ID in a fixed order and returns a binding
 * that holds direct references to them. If any child is absent, it throws and names the first ID
 * it could not find.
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
public final class BgaPpActivityPhotoPickerPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGAHackyViewPager hvpPhotoPickerPreviewContent;

  @NonNull
  public final RelativeLayout rlPhotoPickerPreviewChoose;

  @NonNull
  public final TextView tvPhotoPickerPreviewChoose;

  private BgaPpActivityPhotoPickerPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BGAHackyViewPager hvpPhotoPickerPreviewContent,
      @NonNull RelativeLayout rlPhotoPickerPreviewChoose,
      @NonNull TextView tvPhotoPickerPreviewChoose) {
    this.rootView = rootView;
    this.hvpPhotoPickerPreviewContent = hvpPhotoPickerPreviewContent;
    this.rlPhotoPickerPreviewChoose = rlPhotoPickerPreviewChoose;
    this.tvPhotoPickerPreviewChoose = tvPhotoPickerPreviewChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpActivityPhotoPickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpActivityPhotoPickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout root rather than the parent. It
    // is then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bga_pp_activity_photo_picker_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpActivityPhotoPickerPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failing ID. For
    // example, if the pager is found but the row is not, id equals
    // R.id.rl_photo_picker_preview_choose when the throw runs.
    missingId: {
      id = R.id.hvp_photo_picker_preview_content;
      BGAHackyViewPager hvpPhotoPickerPreviewContent = rootView.findViewById(id);
      if (hvpPhotoPickerPreviewContent == null) {
        break missingId;
      }

      id = R.id.rl_photo_picker_preview_choose;
      RelativeLayout rlPhotoPickerPreviewChoose = rootView.findViewById(id);
      if (rlPhotoPickerPreviewChoose == null) {
        break missingId;
      }

      id = R.id.tv_photo_picker_preview_choose;
      TextView tvPhotoPickerPreviewChoose = rootView.findViewById(id);
      if (tvPhotoPickerPreviewChoose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a RelativeLayout.
      return new BgaPpActivityPhotoPickerPreviewBinding((RelativeLayout) rootView,
          hvpPhotoPickerPreviewContent, rlPhotoPickerPreviewChoose, tvPhotoPickerPreviewChoose);
    }
    // getResourceName turns the integer ID into its "package:id/name" form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
