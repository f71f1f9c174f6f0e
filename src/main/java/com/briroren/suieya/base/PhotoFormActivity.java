/*
 * Subclasses call initPhotos after their layout is set, then call send() when the form is filled.
 * The grid asks this class to add photos through the picker, whose result comes back under request
 * code 1 and is appended to the grid. send either skips the upload or uploads the grid's file
 * paths, and every outcome ends either in submit or in closing the dialog with a toast.
 */
package com.briroren.suieya.base;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A form with a nine-photo grid (R.id.snpl_moment_add_photos): photos come from the picker and
 * leave by their delete mark; send() shows the loading dialog, uploads the photos and hands their
 * names (comma-separated, "" for none) to submit, whose answer closes the dialog.
 */
public abstract class PhotoFormActivity extends SimpleActivity implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Null until initPhotos runs; send and the grid callbacks use it.
     */
    protected BGASortableNinePhotoLayout mPhotos;

    /** Sends the form with the uploaded photos' names. */
    protected abstract void submit(String photoNames);

    protected void initPhotos() {
        mPhotos = findViewById(R.id.snpl_moment_add_photos);
        mPhotos.setDelegate(this);
    }

    protected void send() {
        LoadUtil.LoadingDialog(this);
        if (mPhotos.getData().isEmpty()) {
            // With no photos, submit gets "" without an upload, and the dialog stays open for
            // submit's answer to close.
            submit("");
            return;
        }
        List<File> files = new ArrayList<>();
        for (String path : mPhotos.getData()) {
            files.add(new File(path));
        }
        HttpHelper.uploadImg(files, new SingleObserver<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so the base class's onDestroy clears a pending upload.
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                // getMsg() == 1 marks success; getData() then holds the names.
                if (response.getMsg() == 1) {
                    submit(response.getData());
                } else {
                    LoadUtil.closeDialog();
                    ToastUtils.show("图片上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadUtil.closeDialog();
                ToastUtils.show("图片上传失败");
            }
        });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
        // Only the free slots may be picked: with a maximum of 9 and 4 photos held, maxChooseCount
        // is 5.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"))
                .maxChooseCount(mPhotos.getMaxItemCount() - mPhotos.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), 1);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo at that position from the grid's list.
        mPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of the picker request adds photos; cancelling leaves the grid as it
        // was.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }
}
