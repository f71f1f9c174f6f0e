/*
 * Opens the system picker for a single image from a screen. A headless fragment is added so that
 * it can receive the result. That fragment removes itself, turns the returned Uri into a
 * LocalMedia, and calls the listener held on the util. The listener is read only when the result
 * arrives, so it may be set after imgData.
 */
package com.briroren.suieya.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image from the gallery for the calling screen; the listener (set after opening) gets
 * it as a LocalMedia (path for the preview, real path for the upload), or onCancel.
 */
public class ImgSelectUtil {

    public interface ImgDataSelect {
        void dataList(List<LocalMedia> list);

        void onCancel();
    }

    private static final String TAG = "ImgSelectUtil";
    private ImgDataSelect imgDataSelect;

    public void setOnOptionsData(ImgDataSelect imgDataSelect) {
        this.imgDataSelect = imgDataSelect;
    }

    public void imgData(Activity activity) {
        // The field is plain, not saved state. If the system recreates the fragment, util is null
        // and the result is dropped without any callback.
        PickFragment fragment = new PickFragment();
        fragment.util = this;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The request code is not checked in onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }

    /** Receives the gallery's answer for the screen. */
    public static class PickFragment extends Fragment {
        ImgSelectUtil util;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The fragment is removed before anything else, so a cancelled pick also leaves
            // nothing behind. commitAllowingStateLoss is used because results can arrive after the
            // activity saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (util == null || util.imgDataSelect == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                util.imgDataSelect.onCancel();
                return;
            }
            Uri uri = data.getData();
            List<LocalMedia> list = new ArrayList<>();
            list.add(new LocalMedia(uri.toString(), realPath(uri)));
            util.imgDataSelect.dataList(list);
        }

        private String realPath(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            // try-with-resources skips close for a null cursor. A "file" Uri never gets here.
            try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // The DATA column can itself be null, and then null is returned as the path.
                    return cursor.getString(0);
                }
            }
            // When the provider returns no row, the Uri's own path is used. This may not be a
            // readable file path.
            return uri.getPath();
        }
    }
}
