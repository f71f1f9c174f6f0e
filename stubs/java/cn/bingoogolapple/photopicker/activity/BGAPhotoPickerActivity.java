package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.photopicker.databinding.BgaPpActivityPhotoPickerBinding;
import cn.bingoogolapple.photopicker.databinding.BgaPpAlPhotoPickerBinding;
import cn.bingoogolapple.photopicker.databinding.BgaPpItemNinePhotoBinding;
import cn.bingoogolapple.photopicker.databinding.BgaPpItemPhotoCameraBinding;
import cn.bingoogolapple.photopicker.util.BGAPhotoImages;

/**
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity (JitPack only): a grid of the image files in
 * the camera directory and the external Pictures and DCIM directories (newest first), with a
 * camera cell first when a camera directory is given. Tapping a photo selects or unselects it (at
 * most maxChooseCount); submit returns the chosen paths (getSelectedPhotos) with RESULT_OK. The
 * camera cell asks a camera app for a picture and returns it, saved in the camera directory.
 */
public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;

    private File cameraFileDir;
    private int maxChooseCount;
    private final ArrayList<String> selected = new ArrayList<>();
    private final List<String> photos = new ArrayList<>();
    private BgaPpAlPhotoPickerBinding titleBar;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /**
         * Stored in the intent but never read, so image loading is not paused while the grid
         * scrolls, as the library's option does.
         */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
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
        cameraFileDir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        ArrayList<String> preselected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (preselected != null) {
            selected.addAll(preselected);
        }
        // Photos come from walking these directories and are merged into one list. The library
        // reads them from MediaStore and lets the user switch between albums.
        photos.addAll(findPhotos());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = BgaPpAlPhotoPickerBinding.inflate(getLayoutInflater(), root, true);
        // Hidden because no album menu exists here, while in the library this arrow opens the
        // folder list.
        titleBar.ivPhotoPickerArrow.setVisibility(View.GONE);
        titleBar.tvPhotoPickerSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected(selected);
            }
        });
        BgaPpActivityPhotoPickerBinding content = BgaPpActivityPhotoPickerBinding.inflate(getLayoutInflater());
        root.addView(content.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.rvPhotoPickerContent.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        content.rvPhotoPickerContent.setAdapter(adapter);
        setContentView(root);
        updateTitle();
    }

    private List<String> findPhotos() {
        List<File> dirs = new ArrayList<>();
        if (cameraFileDir != null) {
            dirs.add(cameraFileDir);
        }
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        List<File> files = new ArrayList<>();
        for (File dir : dirs) {
            collect(dir, files);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            if (!paths.contains(f.getAbsolutePath())) {
                paths.add(f.getAbsolutePath());
            }
        }
        return paths;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                collect(f, out);
            } else if (Arrays.asList("jpg", "jpeg", "png", "gif", "webp").contains(
                    name.substring(name.lastIndexOf('.') + 1))) {
                out.add(f);
            }
        }
    }

    private void updateTitle() {
        titleBar.tvPhotoPickerTitle.setText("图片");
        titleBar.tvPhotoPickerSubmit.setText("确定(" + selected.size() + "/" + maxChooseCount + ")");
        titleBar.tvPhotoPickerSubmit.setEnabled(!selected.isEmpty());
    }

    private void returnSelected(ArrayList<String> photos) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
        setResult(RESULT_OK, data);
        finish();
    }

    private void takePhoto() {
        try {
            // No EXTRA_OUTPUT is passed, so the camera app returns only the small bitmap in the
            // data extra, and that is what gets saved. The library has the camera write the
            // full-size picture to a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE_PHOTO || resultCode != RESULT_OK || data == null
                || data.getExtras() == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            return;
        }
        cameraFileDir.mkdirs();
        File file = new File(cameraFileDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The shot is returned at once, while the library first opens its preview screen for the
        // new photo.
        returnSelected(new ArrayList<>(Collections.singletonList(file.getAbsolutePath())));
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int offset() {
            return cameraFileDir != null ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return photos.size() + offset();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0
                    ? BgaPpItemPhotoCameraBinding.inflate(inflater, parent, false).getRoot()
                    : BgaPpItemNinePhotoBinding.inflate(inflater, parent, false).getRoot();
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                BgaPpItemPhotoCameraBinding camera = BgaPpItemPhotoCameraBinding.bind(holder.itemView);
                camera.tvItemPhotoPickerTip.setText("拍照");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                    }
                });
                return;
            }
            final String path = photos.get(position - offset());
            BgaPpItemNinePhotoBinding cell = BgaPpItemNinePhotoBinding.bind(holder.itemView);
            BGAPhotoImages.display(cell.ivItemNinePhotoPhoto, path);
            cell.ivItemNinePhotoFlag.setVisibility(View.GONE);
            cell.tvExpandRemainMask.setText("已选");
            cell.tvExpandRemainMask.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected.contains(path)) {
                        selected.remove(path);
                    } else if (selected.size() < maxChooseCount) {
                        selected.add(path);
                    } else {
                        Toast.makeText(BGAPhotoPickerActivity.this, "最多只能选择" + maxChooseCount + "张图片",
                                Toast.LENGTH_SHORT).show();
                    }
                    notifyDataSetChanged();
                    updateTitle();
                }
            });
        }
    }
}
