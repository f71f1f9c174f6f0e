package cn.bingoogolapple.photopicker.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Part of the BGAPhotoPicker stand-in: shows a photo (a file path or a URL) in an ImageView. */
public final class BGAPhotoImages {
    private BGAPhotoImages() {
    }

    public static void display(ImageView view, String path) {
        Glide.with(view.getContext()).load(path).into(view);
    }
}
