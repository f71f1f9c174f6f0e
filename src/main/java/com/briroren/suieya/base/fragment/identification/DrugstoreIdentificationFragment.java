/*
 * Fragment for a pharmacy's identification form. On creation it reads the user id and token from
 * the "user_data" preferences, asks the server for any earlier submission, and fills the four text
 * fields and four image views from it. Tapping one of the four photo views records which view was
 * tapped in ClickType, creates a timestamped target in nativeFile, and opens a bottom dialog
 * offering the gallery or the camera, each behind a runtime permission check. The chosen image
 * comes back through onActivityResult, is compressed into nativeFile by disposePhoto, and is
 * placed by showImages into the tapped view and into one of file1 to file4. The commit button
 * checks the text fields and that all four files are set, then uploads everything with the host
 * activity's latitude and longitude; on success it records the pharmacy status in preferences and
 * leaves the screen.
 */
package com.briroren.suieya.base.fragment.identification;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.adapter.GoodAtListAdapter;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.DataUtil;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.ImageUtil;
import com.briroren.suieya.base.utils.PhotoUtils;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;
import com.briroren.suieya.drugstore.DrugStoreActivity;
import com.briroren.suieya.drugstore.module.DrugstoreDataBean;

import java.io.File;
import java.util.Date;
import java.util.List;

public class DrugstoreIdentificationFragment extends BaseFragment {

    /**
     * 药店名称
     */
    @BindView(R.id.drugstoreNameView_drugstoreIdentificationFragment)
    EditText drugstoreNameView;
    /**
     * 负责人姓名
     */
    @BindView(R.id.leaderNameView_drugstoreIdentificationFragment)
    EditText leaderNameView;
    /**
     * 联系电话
     */
    @BindView(R.id.telephoneView_drugstoreIdentificationFragment)
    EditText telephoneView;
    /**
     * 药店地址
     */
    @BindView(R.id.addressView_drugstoreIdentificationFragment)
    EditText addressView;

    @BindView(R.id.Exemplary_drugstoreIdentificationFragment)
    TextView Exemplary;
    /**
     * 身份证正面照
     */
    @BindView(R.id.IdCardPhoto01_drugstoreIdentificationFragment)
    ImageView IdCardPhoto01;
    /**
     * 身份证反面照
     */
    @BindView(R.id.IdCardPhoto02_drugstoreIdentificationFragment)
    ImageView IdCardPhoto02;

    @BindView(R.id.IdCardPhotoText_doctorIdentificationFragment)
    TextView IdCardPhotoTextDoctorIdentificationFragment;

    @BindView(R.id.ExemplaryPhoto01_drugstoreIdentificationFragment)
    ImageView ExemplaryPhoto01;

    @BindView(R.id.ExemplaryPhoto02_drugstoreIdentificationFragment)
    ImageView ExemplaryPhoto02;

    @BindView(R.id.certificationPhoto01_drugstoreIdentificationFragment)
    ImageView certificationPhoto01;

    @BindView(R.id.certificationPhoto02_drugstoreIdentificationFragment)
    ImageView certificationPhoto02;
    /**
     * 提交按钮
     */
    @BindView(R.id.commitButton_drugstoreIdentificationFragment)
    TextView commitButton;

    @BindView(R.id.certificationText_drugstoreIdentificationFragment)
    TextView certificationText;

    @BindView(R.id.topHint_drugstoreIdentificationFragment)
    TextView topHint;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which also sets
     * the bound views back to null.
     */
    Unbinder unbinder;

    /**
     * Kept from onCreateView so that initView can inflate the dialog layout with the same
     * inflater.
     */
    private LayoutInflater inflater;

    /**
     * Created once and reused across view recreations; its content view is set again on each
     * initView.
     */
    MyDialog selectPhotoDialog; // 上传照片对话框

    /**
     * Camera target created on every photo tap; a gallery pick replaces it with a file in the app
     * cache. disposePhoto writes the compressed bitmap here, so this is the file later stored in
     * file1 to file4.
     */
    File nativeFile; // 原生文件
    /**
     * Rebuilt before each camera launch: a file Uri below Android N and a FileProvider content Uri
     * from N on.
     */
    Uri imageUri;
    Uri cropImageUri; // 裁剪后文件

    /**
     * Stays 0 until the first photo tap, and showImages ignores 0. The values 1 to 4 map to
     * IdCardPhoto01, IdCardPhoto02, certificationPhoto01 and certificationPhoto02, in that order.
     */
    int ClickType = 0; // 标识点击了那个图片view

    private View.OnClickListener onClickListener;

    /**
     * file1 to file4 stay null until showImages stores a processed photo, and commit refuses to
     * send until all four are set.
     */
    File file1, file2, file3, file4, file5, CropFile; // 缓存待上传的图片文件

    /**
     * Both values come from the "user_data" preferences and are null when the key is absent; they
     * are passed to the server unchanged.
     */
    private String userId;// 用户id
    private String token; // 登录令牌

    private List<String> selectGoodAtList; // 选中的擅长科室列表

    private List<DoctorGoodAreaBean> doctorGoodAreaBeans; // 药店服务范围列表

    private GoodAtListAdapter goodAtListAdapter; // 擅长科室列表对应适配器

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored before initView runs, because initView inflates the dialog layout with it.
        this.inflater = inflater;
        View view = inflater
                .inflate(R.layout.fragment_drugstore_identification, container,
                        false);
        // Binding must happen first, since initView, request and adaptationData all use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        // The order matters: initView attaches onClickListener, so it must exist by then, and
        // initView ends in request(), which needs the userId and token loaded by initData.
        initInterface();

        initData();

        initView();

        return view;
    }

    private void initData() {

        // The result goes into userData rather than a local, because commit's success callback
        // writes the "isPharmacy" flag back through it.
        userData = getContext()
                .getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }

    /**
     * 初始化监听器
     */
    private void initInterface() {

        // Each dialog option first dismisses the dialog. "Local upload" then goes through the
        // storage permission to the gallery, and "photo upload" goes through the camera permission
        // to the camera.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                case R.id.cancel_dialog_item:
                    selectPhotoDialog.cancel();
                    break;
                case R.id.local_upload_dialog_item:
                    selectPhotoDialog.cancel();
                    autoObtainStoragePermission();
                    break;
                case R.id.photo_upload_dialog_item:
                    selectPhotoDialog.cancel();
                    //检查权限 开启拍照
                    autoObtainCameraPermission();
                    break;
                default:
                    break;
                }
            }
        };

    }
    private void initView() {
        // The dialog layout is inflated again on each view creation, and its three items are wired
        // to the shared listener below.
        View inflate = inflater.inflate(R.layout.dialog_take_photo_item, null, false);

        if (selectPhotoDialog == null) {
            selectPhotoDialog = new MyDialog(getContext());
        }
        selectPhotoDialog.setContentView(inflate);
        selectPhotoDialog.setGravity(Gravity.BOTTOM); // 设置窗口显示位置

        inflate.findViewById(R.id.cancel_dialog_item).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.local_upload_dialog_item).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.photo_upload_dialog_item).setOnClickListener(onClickListener);

        // Loads any earlier submission as soon as the views exist.
        request();
    }

    private void request() {
        if (!isAdded()) {
            Util.tanchu(getContext());
        }

        // Fetches the pharmacy's current authentication record. The callbacks can arrive after the
        // view is gone, hence the null checks on a bound view.
        RequestCenter.UserInfo_4C102(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The loading indicator is dismissed before the null check, so it closes even when
                // the fragment's view has already been destroyed.
                Util.Cancel();
                if (null == drugstoreNameView) { // 防止快速退出，getContext为null
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());

                // getIntValue reads a missing "msg" as 0, which takes the "not yet submitted"
                // branch.
                int msg = jsonObject.getIntValue("msg");

                switch (msg) {
                case 1:

                    // Only code 1 carries data: data.pharmacyAuthen is mapped onto
                    // DrugstoreDataBean and written into the form.
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject pharmacyAuthen = data.getJSONObject("pharmacyAuthen");
                    DrugstoreDataBean drugstoreData = pharmacyAuthen
                            .toJavaObject(DrugstoreDataBean.class);

                    adaptationData(drugstoreData);

                    break;
                // Code 0 only logs, so the form stays empty for a first submission.
                case 0:
                    Log.e(TAG, "onSuccess: 该药店未提交审核信息");

                    break;
                case -1:
                    Util.showToast("参数为空");
                    break;
                case -2:
                    Util.showToast("药店id不存在或登录令牌错误");
                    break;
                default:
                    Util.showToast("网络忙，请重试：" + msg);
                    break;
                }
            }

            @Override
            public void onFailure(Object responseObj) {
                Util.Cancel();
                if (null == drugstoreNameView) { // 防止快速退出，getContext为null
                    return;
                }
                // Failures arrive as an OkHttpException. The toast joins the message and the code
                // directly, so message "timeout" with code -1 shows "timeout-1".
                OkHttpException okHttpException = (OkHttpException) responseObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Fills the text fields and loads the four images from their server URLs. file1 to file4 are
     * not touched here, so a prefilled form still needs all four photos picked again before commit
     * accepts it.
     */
    private void adaptationData(DrugstoreDataBean drugstoreData) {
        drugstoreNameView.setText(drugstoreData.getPharmacyName());
        leaderNameView.setText(drugstoreData.getChargeName());
        telephoneView.setText(drugstoreData.getPhone());
        addressView.setText(drugstoreData.getPharmacyAddr());
        ImageLoaderManager instance = ImageLoaderManager.getInstance(getContext());
        instance.displayImage(IdCardPhoto01,drugstoreData.getIDCaFulFaceUrl());
        instance.displayImage(IdCardPhoto02,drugstoreData.getIDCaReverseUrl());
        instance.displayImage(certificationPhoto01,drugstoreData.getBusiLicenseUrl());
        instance.displayImage(certificationPhoto02,drugstoreData.getHoldBusiLicenseUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, and the network callbacks above check for that.
        unbinder.unbind();
    }

    @OnClick({ R.id.IdCardPhoto01_drugstoreIdentificationFragment,
            R.id.IdCardPhoto02_drugstoreIdentificationFragment,
            R.id.certificationPhoto01_drugstoreIdentificationFragment,
            R.id.certificationPhoto02_drugstoreIdentificationFragment,
            R.id.commitButton_drugstoreIdentificationFragment,
            R.id.topHint_drugstoreIdentificationFragment})
    public void onViewClicked(View view) {
        // A photo tap opens the dialog and prepares nativeFile and ClickType together; the dialog
        // only acts after a later user choice, so both are set by the time a picture returns.
        switch (view.getId()) {
        case R.id.IdCardPhoto01_drugstoreIdentificationFragment:
            // 谈开选择框
            selectPhotoDialog.show();
            // DataUtil.getTime with the current date makes the file name per tap, so each tap gets
            // a new target on the external storage root.
            String time01 = DataUtil.getTime(new Date(), 0);
            nativeFile = new File(
                    Environment.getExternalStorageDirectory().getPath()
                            + "/+" + time01 + ".jpg");
            // Records which view should receive the result in showImages; the three cases below
            // set 2, 3 and 4 the same way.
            ClickType = 1;
            break;
        case R.id.IdCardPhoto02_drugstoreIdentificationFragment:
            selectPhotoDialog.show();
            String time02 = DataUtil.getTime(new Date(), 0);
            nativeFile = new File(
                    Environment.getExternalStorageDirectory().getPath()
                            + "/+" + time02 + ".jpg");
            ClickType = 2;
            break;
        case R.id.certificationPhoto01_drugstoreIdentificationFragment:
            // 谈开选择框
            selectPhotoDialog.show();

            String time03 = DataUtil.getTime(new Date(), 0);
            nativeFile = new File(
                    Environment.getExternalStorageDirectory().getPath()
                            + "/+" + time03 + ".jpg");
            ClickType = 3;
            break;
        case R.id.certificationPhoto02_drugstoreIdentificationFragment:
            // 谈开选择框
            selectPhotoDialog.show();

            String time04 = DataUtil.getTime(new Date(), 0);
            nativeFile = new File(
                    Environment.getExternalStorageDirectory().getPath()
                            + "/+" + time04 + ".jpg");
            ClickType = 4;
            break;
        case R.id.commitButton_drugstoreIdentificationFragment:
            // 服务器提交接口
            commit();
            break;
        // Tapping the top hint just hides it for this view's lifetime.
        case R.id.topHint_drugstoreIdentificationFragment:
            topHint.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    private void commit() {

        // The cast requires a BaseActivity host. Location is read before validation and sent along
        // with the form.
        BaseActivity activity = (BaseActivity) getActivity();
        double latitude = activity.getLatitude();
        double longitude = activity.getLongitude();


        String name = drugstoreNameView.getText().toString();
        if (name.isEmpty()) {
            Util.showToast("请输入药店名称");
            return;
        }
        String leaderName = leaderNameView.getText().toString();
        if (leaderName.isEmpty()) {
            Util.showToast("请输入负责人姓名");
            return;
        }

        // An empty phone is rejected first, then anything shorter than 11 characters: ten digits
        // fail, while eleven or more pass.
        String phone = telephoneView.getText().toString();
        if (phone.isEmpty()) {
            Util.showToast("请输入联系电话");
            return;
        } else if (phone.length() < 11) {
            Util.showToast("请检查电话号码是否正确");
            return;
        }

        String address = addressView.getText().toString();
        if (address.isEmpty()) {
            Util.showToast("请输入药店地址");
            return;
        }
        // These checks test file1 and file2, filled by the first two photo views, and then file3
        // and file4, filled by the two certification views.
        if (file1 == null || file2 == null) {
            Util.showToast("请上传药品经营质量管理规范证书和营业执照");
            return;
        }
        if (file3 == null || file4 == null) {
            Util.showToast("请上传药品经营许可证和医疗器械经营许可证");
            return;
        }
        // The loading dialog opened here is closed by Util.Cancel in both callbacks.
        Util.tanchu(getContext(), "提交中...");
        RequestCenter.UserInfo_4C101(userId, token, name, leaderName, phone, address, file1, file2,
                file3, file4, longitude, latitude, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        // msg：0 提交失败；1 提交成功；-1 参数为空；-2 上传失败；-3 该用户编号不存在或登录令牌错误
                        JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());

                        int msg = jsonObject.getIntValue("msg");

                        switch (msg) {
                        case 1:
                            Util.showToast("提交成功");
                            // Stores 2 under "isPharmacy" with a synchronous commit, so the value
                            // is on disk before the screen changes.
                            userData.edit().putInt("isPharmacy", 2).commit();
                            // The fragment may already be detached when the response arrives; the
                            // toast and preference write still happen.
                            if (getActivity() == null) {
                                break;
                            }
                            // Coming from LoginActivity, the user goes on to DrugStoreActivity and
                            // the login screen is finished; in any other host the fragment just
                            // steps back.
                            if (LoginActivity.class.isInstance(getActivity())) {
                                Intent intent = new Intent(getContext(),DrugStoreActivity.class);
                                getActivity().startActivity(intent);
                                getActivity().finish();
                            } else {
                                getActivity().onBackPressed();
                            }

                            break;
                        case 0:
                            Util.showToast("提交失败");

                            break;
                        case -1:
                            Util.showToast("参数为空");
                            break;
                        case -2:
                            Util.showToast("上传失败");
                            break;
                        case -3:
                            Util.showToast("该用户编号不存在或登录令牌错误");
                            break;
                        default:
                            Util.showToast("网络忙，请重试：" + msg);
                            break;
                        }
                    }

                    @Override
                    public void onFailure(Object responseObj) {
                        Util.Cancel();
                        // Same reporting as in request(): message and error code joined into one
                        // toast.
                        OkHttpException okHttpException = (OkHttpException) responseObj;
                        String emsg = okHttpException.getEmsg().toString();
                        int ecode = okHttpException.getEcode();
                        Util.showToast(emsg + ecode);
                    }
                });
    }

    //自动获取拍照权限
    private void autoObtainCameraPermission() {
        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. With both granted it
        // launches at once with request code 161; otherwise it asks for both with request code 3.
        if (ContextCompat.checkSelfPermission(getContext(), CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //有调用相机内存卡权限
            if (PhotoUtils.hasSdcard()) {
                imageUri = Uri.fromFile(nativeFile);
                // From Android N, passing a file Uri to another app throws
                // FileUriExposedException, so a FileProvider content Uri is used; its authority
                // string must match the provider declared in the manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(getActivity(),
                            "com.briroren.suieya.FileProvider", nativeFile);
                }
                PhotoUtils.takePicture(this, imageUri, 161);//启动相机程序
            } else {//没有内存卡
                Util.showToast("设备没有SD卡！");
            }
        } else {
            //没有调用相机内存卡权限
            if (shouldShowRequestPermissionRationale(CAMERA)) {//用户拒绝使用授权
                Util.showToast("您已经拒绝过一次");
            }
            //申请权限
            requestPermissions(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    //自动获取相册权限
    private void autoObtainStoragePermission() {
        // Without storage permission it asks with request code 4; onRequestPermissionsResult then
        // opens the gallery with 160. With permission it opens the gallery directly.
        if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{WRITE_EXTERNAL_STORAGE},
                    4);
        } else {
            PhotoUtils.openPic(DrugstoreIdentificationFragment.this, 160);
        }
    }

    //申请权限后的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request codes 3 and 4 must match those passed to requestPermissions above.
        switch (requestCode) {
        case 3://自动获取相机权限
            // Only the first grant result, which belongs to CAMERA in the request array, decides
            // whether the camera launches with the same Uri logic as autoObtainCameraPermission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用相机
                if (PhotoUtils.hasSdcard()) {
                    imageUri = Uri.fromFile(nativeFile);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(getActivity(),
                                "com.briroren.suieya.FileProvider", nativeFile);
                    }
                    PhotoUtils.takePicture(this, imageUri, 161);//启动相机程序
                } else {//没有内存卡
                    Util.showToast("设备没有SD卡！");
                }
            } else {
                Util.showToast("请允许打开相机！");
            }
            break;
        case 4://自动获取相册权限
            // Code 4 requested a single permission, so the first result is the storage permission.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(DrugstoreIdentificationFragment.this, 160);
            } else {
                Util.showToast("请允许打操作SDCard！");
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: requestCode: " + requestCode + "  resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is only logged, leaving the views, nativeFile and file1
        // to file4 as they were.
        if (resultCode != Activity.RESULT_OK) { //此处的 RESULT_OK 是系统自定义得一个常量
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK：" + resultCode);
        } else {
            switch (requestCode) {
            case 160: //相册回调
                if (PhotoUtils.hasSdcard()) {
                    // nativeFile is the picked image's name in the app's cache, so disposePhoto
                    // below writes the compressed bitmap there and the picked file stays as it is.
                    Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                    // The gallery Uri is turned into a filesystem path; Uri.parse and getPath then
                    // reduce it to a path for File.
                    String filePath = PhotoUtils.getPath(getActivity(), selectedImage);
                    Uri selectedPath = Uri.parse(filePath);
                    File pickedFile = new File(selectedPath.getPath());
                    // Only the name of the picked file is reused, so picking two images with the
                    // same name writes the second over the first cache file.
                    nativeFile = new File(getContext().getCacheDir(), pickedFile.getName()); //生成新文件
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        FileProvider.getUriForFile(getActivity(),
                                "com.briroren.suieya.FileProvider", nativeFile);
                    }
                    if (nativeFile != null) {
                        disposePhoto(pickedFile);
                    } else {
                        Util.showDebugToast("获取照片失败");
                    }
                } else {//没有内存卡
                    Util.showToast(getContext(), "设备没有SD卡！");
                }
                break;
            case 161: // 照相回调
                // The camera has written its picture straight into nativeFile, so that same file
                // is both the input and the output of disposePhoto.
                if (nativeFile != null) {
                    disposePhoto(nativeFile);
                } else {
                    Util.showDebugToast("获取照片失败");
                }
                break;
            case 162: //裁剪回调
                // The crop result is read from cropImageUri and shown without compression; a null
                // bitmap leaves the views and files unchanged.
                Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, getActivity());
                if (bitmap != null) {
                    showImages(bitmap, nativeFile);
                }
                break;
            default:

                break;
            }
        }
    }

    /**
     * Picks the decode path by size in whole kilobytes, using integer division. For example,
     * 600000 bytes is 585 KB, over 500, so it is decoded with the argument 2 and then compressed.
     * 300000 bytes is 292 KB and is compressed after a plain decode. 204800 bytes is exactly 200
     * KB and is not compressed. The result is always written to nativeFile, so the uploaded file
     * is the processed one.
     */
    private Bitmap disposePhoto(File file) {
        Bitmap compressImage;
        Bitmap originalImage;
        if (file.length() / 1024 > 500) { // 大于500KB 进行压缩
            originalImage = ImageUtil.filePathToBitmap(file.getPath(), 2);
            compressImage = ImageUtil.compressImage(originalImage); // 压缩
        } else if ((file.length() / 1024 <= 500) && file.length() / 1024 > 200) {
            originalImage = ImageUtil.filePathToBitmap(file.getPath());
            compressImage = ImageUtil.compressImage(originalImage); // 压缩
        } else { // 小于200KB不压缩
            compressImage = ImageUtil.filePathToBitmap(file.getPath());
        }
        // saveBitmapFile writes to nativeFile whatever the input, so in the camera case the
        // capture is overwritten by its processed version.
        ImageUtil.saveBitmapFile(compressImage, nativeFile.getPath());// 压缩后的图片存到 nativeFile

        showImages(compressImage, nativeFile);

        return compressImage;
    }

    // 便于监测上传的图片
    private void showImages(Bitmap compressImage, File file) {

        // Uses the ClickType set by the most recent photo tap. A picture arriving while ClickType
        // is 0 is dropped, and a second pick for the same view replaces the earlier file.
        switch (ClickType) {
        case 1:
            IdCardPhoto01.setImageBitmap(compressImage);
            file1 = file;
            break;
        case 2:
            IdCardPhoto02.setImageBitmap(compressImage);
            file2 = file;
            break;
        case 3:
            certificationPhoto01.setImageBitmap(compressImage);
            file3 = file;
            break;
        case 4:
            certificationPhoto02.setImageBitmap(compressImage);
            file4 = file;
            break;
        default:
            break;

        }
    }

    /**
     * Defers entirely to BaseFragment and returns its answer unchanged.
     */
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

}
