package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.databinding.BgaPpActivityPhotoPickerPreviewBinding;
import cn.bingoogolapple.photopicker.databinding.BgaPpAlPhotoPickerPreviewBinding;
import cn.bingoogolapple.photopicker.util.BGAPhotoImages;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

/**
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity (JitPack only): pages through the
 * preview photos from the current position; the choose bar selects or unselects the shown photo
 * (at most maxChooseCount). Submit returns the selected paths (getSelectedPhotos) with RESULT_OK;
 * going back returns them with RESULT_CANCELED.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> previewPhotos;
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxChooseCount;
    private BgaPpAlPhotoPickerPreviewBinding titleBar;
    private BgaPpActivityPhotoPickerPreviewBinding content;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewPhotos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (previewPhotos == null) {
            previewPhotos = new ArrayList<>();
        }
        ArrayList<String> preselected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (preselected != null) {
            selected.addAll(preselected);
        }
        maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = BgaPpAlPhotoPickerPreviewBinding.inflate(getLayoutInflater(), root, true);
        titleBar.tvPhotoPickerPreviewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(RESULT_OK);
            }
        });
        content = BgaPpActivityPhotoPickerPreviewBinding.inflate(getLayoutInflater());
        root.addView(content.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.hvpPhotoPickerPreviewContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return previewPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are plain image views with no pinch-to-zoom, unlike the library's preview
                // pages.
                BGAImageView image = new BGAImageView(container.getContext());
                BGAPhotoImages.display(image, previewPhotos.get(position));
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        content.hvpPhotoPickerPreviewContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        content.rlPhotoPickerPreviewChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCurrent();
            }
        });
        setContentView(root);
        content.hvpPhotoPickerPreviewContent.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0), false);
        update();
    }

    private String current() {
        int position = content.hvpPhotoPickerPreviewContent.getCurrentItem();
        return position < previewPhotos.size() ? previewPhotos.get(position) : null;
    }

    private void toggleCurrent() {
        String path = current();
        if (path == null) {
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxChooseCount) {
            selected.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        update();
    }

    private void update() {
        int position = content.hvpPhotoPickerPreviewContent.getCurrentItem();
        titleBar.tvPhotoPickerPreviewTitle.setText((position + 1) + "/" + previewPhotos.size());
        titleBar.tvPhotoPickerPreviewSubmit.setText("确定(" + selected.size() + ")");
        String path = current();
        content.tvPhotoPickerPreviewChoose.setText(path != null && selected.contains(path) ? "已选择" : "选择");
    }

    private void finishWith(int resultCode) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected);
        // The take-photo flag is only echoed back here. The library also uses it to keep the
        // choose bar hidden when previewing a fresh camera shot.
        data.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, getIntent().getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false));
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }
}
