/*
 * Wraps the bga_pp_activity_photo_picker layout, whose root is itself a RecyclerView, so the root
 * and the content list field point at the same view. inflate builds the layout and passes its root
 * to bind; bind can also be called on a root that is already inflated. getRoot returns that single
 * view.
 */
package cn.bingoogolapple.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BgaPpActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPhotoPickerContent;

  private BgaPpActivityPhotoPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPhotoPickerContent) {
    this.rootView = rootView;
    this.rvPhotoPickerContent = rvPhotoPickerContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, but the inflater returns the
    // layout's own root instead of the parent, which is what bind must cast. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.bga_pp_activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpActivityPhotoPickerBinding bind(@NonNull View rootView) {
    // A null root is rejected here because casting null does not throw, so without this check it
    // would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvPhotoPickerContent = (RecyclerView) rootView;

    return new BgaPpActivityPhotoPickerBinding((RecyclerView) rootView, rvPhotoPickerContent);
  }
}
