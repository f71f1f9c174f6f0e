/*
 * Lets a user write a medical-history description, attach up to six photos and save them as a
 * health record for a member. Photos come from picker and preview screens, and onActivityResult
 * loads what they return into the nine-photo grid. Confirming runs a chain: upImg opens a loading
 * dialog and turns grid paths into files. uploadImg then sends the files and keeps the returned
 * string in imgUrl. Only after that does insArchives submit memberId, the text and that string. A
 * success code from the insert closes the screen.
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UserAddRecordActivity extends SimpleActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "UserAddRecordActivity";
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_bingshi)
    EditText mEtBingshi;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    /**
     * Filled by a successful upload and sent with the record; upImg resets it to an empty string
     * when the grid has no photos.
     */
    private String imgUrl = "";
    /**
     * Stays -1 unless the launching intent carries an "all_value" bundle; with no bundle, -1 is
     * what insArchives sends.
     */
    private int memberId = -1;
    private Bundle bundle;
    /**
     * Rebuilt from the grid on every confirm, so photos removed since an earlier attempt are not
     * uploaded.
     */
    private List<File> imgList;

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("添加健康档案");
        // Routes the grid's add, delete, click and reorder callbacks to the Delegate methods of
        // this activity.
        mPhotosSnpl.setDelegate(this);
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            // Bundle.getInt returns 0 for an absent key, so a bundle without "member_id" gives 0
            // rather than -1.
            memberId = bundle.getInt("member_id");
        }
    }

    /**
     * 添加档案
     */
    private void insArchives() {
        // Runs only after uploadImg has stored imgUrl; the description is read again here, at send
        // time, not when confirm was tapped.
        HttpHelper.insArchives(memberId, mEtBingshi.getText().toString(), imgUrl, new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiResponse<Integer> apiResponse) {
                // The loading dialog opened in upImg is closed when the response arrives.
                LoadUtil.closeDialog();
                // getMsg is a status code: 1 saves and closes the screen, 0 and -1 keep it open
                // for another try, and any other value shows nothing.
                switch (apiResponse.getMsg()) {
                    case 1://添加成功
                        ToastUtils.show("添加成功");
                        finish();
                        break;
                    case 0:
                        ToastUtils.show("添加失败");
                        break;
                    case -1:
                        ToastUtils.show("参数错误");
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request failure leaves the screen open with the entered text and photos
                // intact, so confirm can simply be tapped again.
                LoadUtil.closeDialog();
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Only an empty string is refused; text made only of spaces passes because nothing
                // trims it.
                if (mEtBingshi.getText().toString().isEmpty()) {
                    ToastUtils.show("病史描述不能为空");
                } else {
                    upImg();
                }
                break;
        }
    }

    /**
     * 图片上传
     */
    private void uploadImg(List<File> images) {

        HttpHelper.uploadImg(images, new SingleObserver<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the upload's Disposable to addSubscription, the counterpart of the
                // dispose() call in onDestroy.
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<String> stringApiResponse) {
                Log.i(TAG, "onSuccess: " + stringApiResponse.getMsg());
                // On code 1 the dialog stays open, and insArchives closes it once the record
                // request returns; every other code closes it here.
                if (stringApiResponse.getMsg() == 1) {
                    // The returned string is kept so insArchives can send it with the record.
                    imgUrl = stringApiResponse.getData();
                    insArchives();
                    Log.i(TAG, "onSuccess:" + imgUrl);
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

    /**
     * 选择图片并上传
     */
    private void upImg() {
        // Every branch below must end the dialog: the empty branch closes it directly, and the
        // upload closes it on failure, or the record insert closes it when it finishes.
        LoadUtil.LoadingDialog(this);
        imgList = new ArrayList<>();
        // Example: with three photos in the grid, three File objects are built from their paths
        // and all are sent in one upload call.
        if (mPhotosSnpl.getData().size()>0){
            for (int i = 0; i < mPhotosSnpl.getData().size(); i++) {
                Log.i(TAG, "onActivityResult: " + mPhotosSnpl.getData().get(i));
                imgList.add(new File(mPhotosSnpl.getData().get(i)));
            }
            uploadImg(imgList);
        }else {
            // At least one photo is required, so an empty grid stops here without any network
            // call.
            ToastUtils.show("病史图片不能为空");
            imgUrl = "";
            LoadUtil.closeDialog();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_add_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose() follows super.onDestroy() and pairs with the addSubscription call in
        // uploadImg.
        dispose();
    }


    /*加号点击事件*/
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        Log.i("onClickAddNinePhotoItem", "onClickAddNinePhotoItem: ");
        // Goes through the permission wrapper so the picker opens only once storage and camera
        // access are held.
        choicePhotoWrapper();
    }

    /*删除点击事件*/
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.i("onClickDelete", "" + models.size());
        // The log above shows the list size as passed in, before this removal.
        mPhotosSnpl.removeItem(position);
    }


    /**
     * Nothing to do here: upImg reads the grid's data in its current order at confirm time.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.i("onClickAddNinePhotoItem", "onClickNinePhotoItem: ");
        // Request code 2 comes back to onActivityResult, where the preview's selection replaces
        // the grid's contents, so photos unchecked in the preview are dropped.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(UserAddRecordActivity.this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), 2);
    }

    /**
     * With this annotation EasyPermissions calls the method again once every permission requested
     * with code 1 is granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

        if (EasyPermissions.hasPermissions(this, perms)) {
            //拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The number allowed is 6 minus the photos already shown; e.g. with 4 in the grid the
            // picker allows 2. The result returns under request code 1.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(6 - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), 1);
        } else {
            // Uses the same code 1 that the annotation and onPermissionsDenied check, so the retry
            // and the denial message both match this request.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without passing results to EasyPermissions, neither onPermissionsGranted,
        // onPermissionsDenied nor the annotated retry of choicePhotoWrapper would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions 转发授权结果给 UserAddRecordActivity 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated choicePhotoWrapper reruns itself once everything is
     * granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // 一个或多个权限授权成功
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == 1) {
            ToastUtils.show("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results (code 1) are appended only on RESULT_OK; preview results (code 2) replace
        // the grid whenever data is present, whatever the result code.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {

            if (data != null) {
                mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            }
        }
    }
}
