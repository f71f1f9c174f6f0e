/*
 * Collects a consultation request and posts it: patient name from a picker, sex, age, condition,
 * remark and photos. Confirm checks the name, sex, age and condition in that order. send then
 * uploads any photos, and insConsult posts the form with the returned image string. Photos come
 * from BGAPhotoPickerActivity (request 1), opened once storage and camera permissions are granted
 * through EasyPermissions, and from the preview screen (request 2), which replaces the whole
 * selection.
 */
package com.briroren.suieya.ui.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.PickerViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UserAddFragment extends SimpleFragment implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "UserAddFragment";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_nickName)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.et_age)
    EditText mEtAge; //年龄
    @BindView(R.id.et_bingqing)
    EditText mEtBingQing; //病情描述
    @BindView(R.id.et_remark)
    EditText mEtRemark; //备注
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl; //图片选择
    /**
     * The name picker reads this list by index, so the order shown in the picker is the order
     * here. It is filled with fixed names in initEventAndData.
     */
    public List<String> mOptionsItems;//病人数据
    private int mSex = 1; // 1 男, 2 女, as the consultation screen sends it

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_add;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("发布问诊需求");
        mPhotosSnpl.setDelegate(this); //图片选择
        //病人数据测试
        mOptionsItems = new ArrayList<>();
        mOptionsItems.add("李雷");
        mOptionsItems.add("韩梅梅");
        mOptionsItems.add("涡阳");
        mOptionsItems.add("刘烈");
    }

    @OnClick({R.id.tv_nickName, R.id.tv_sex,R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nickName:
                //病人姓名
                OptionsPickerView mPatients = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the row index into mOptionsItems. Only the first level is
                        // used, because setPicker receives a single list.
                        mTvNickName.setText(mOptionsItems.get(options1));
                    }
                }).setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setTitleBgColor(Color.WHITE)
                        .build();
                mPatients.setPicker(mOptionsItems);//一级选择器
                mPatients.show();
                break;
            case R.id.tv_sex:
                // The chosen text goes into the sex field and its index, as 1 男 / 2 女, into the request.
                mPickerViewUtil.selectedSex();
                mPickerViewUtil.setOnOptionsData(new PickerViewUtil.OnOptionsData() {
                    @Override
                    public void selectData(String date) {
                        mTvSex.setText(date);
                    }

                    @Override
                    public void selectIndex(int index) {
                        // Picking the first entry (index 0) gives mSex 1 and the second gives 2.
                        // mSex stays 1 until a choice is made, but the confirm check on mTvSex's
                        // text requires a choice before send.
                        mSex = index + 1;
                    }
                });
                break;
            case R.id.tv_confirm:
                // Checks stop at the first empty field and show its message. The remark and the
                // photos are optional.
                if (mTvNickName.getText().toString().isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                } else if (mTvSex.getText().toString().isEmpty()) {
                    ToastUtils.show("性别不能为空");
                } else if (mEtAge.getText().toString().isEmpty()) {
                    ToastUtils.show("年龄不能为空");
                } else if (mEtBingQing.getText().toString().isEmpty()) {
                    ToastUtils.show("病情描述不能为空");
                } else {
                    send();
                }
                break;
        }
    }

    /** Sends the request to no doctor in particular: the photos first, when there are any. */
    private void send() {
        // With no photos, the upload is skipped and insConsult is called at once with an empty
        // image string.
        if (mPhotosSnpl.getData().isEmpty()) {
            insConsult("");
            return;
        }
        // Each grid entry is a local path, wrapped as a File for the multipart upload.
        List<File> files = new ArrayList<>();
        for (String path : mPhotosSnpl.getData()) {
            files.add(new File(path));
        }
        // The upload's data string goes unchanged to insConsult. A msg other than 1, or an error,
        // ends the flow here and nothing is posted.
        HttpHelper.uploadImg(files, new SingleObserver<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (response.getMsg() == 1) {
                    insConsult(response.getData());
                } else {
                    ToastUtils.show("图片上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("图片上传失败");
            }
        });
    }

    private void insConsult(String img) {
        // The form fields are read when this runs, after any upload, so edits made while photos
        // upload are the ones that get posted.
        HttpHelper.insConsult(userId, null, mTvNickName.getText().toString(), mSex, mEtAge.getText().toString(),
                mEtBingQing.getText().toString(), img, mEtRemark.getText().toString(), null, -1, new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> response) {
                        // Only msg 1 counts as success. The form is not cleared in either case, so
                        // the user can send it again.
                        ToastUtils.show(response.getMsg() == 1 ? "发布成功" : "发布失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("发布失败");
                        Log.i(TAG, "onError: " + e.getMessage());
                    }
                });
    }
    /**
     * 上传图片九宫格监听
     * */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        Log.i("onClickAddNinePhotoItem", "onClickAddNinePhotoItem: ");
        // Adding a photo always goes through the permission check first.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.i("onClickDelete", "" + models.size());
        // Removing a cell lowers the grid count, so the next picker call allows one more photo.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.i("onClickAddNinePhotoItem", "onClickNinePhotoItem: ");
        // The preview result comes back with request code 2. onActivityResult then replaces the
        // grid with whatever stays selected, so deselecting in the preview removes photos.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), 2);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 上传图片九宫格监听
     * 检测拍照获取图片权限
     * */
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() { //图片选择
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Photos taken with the camera are saved in BGAPhotoPickerTakePhoto under external
            // storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // The cap is six minus the cells already in the grid, so four photos in place allow
            // two more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(6 - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, 1);
        } else {
            // Request code 1 here must match the annotation and the check in onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    /**
     * 申请成功回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    /**
     * 将权限申请结果交给 EasyPermissions 处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions can only call onPermissionsDenied or the annotated method after this
        // result is forwarded.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            ToastUtils.show("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker result (1) is appended only on RESULT_OK. A preview result (2) is applied
        // whatever the result code, as long as data is present.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {
            if (data == null) {
                return;
            }
            // setData replaces the grid contents, unlike addMoreData, which appends.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

}
