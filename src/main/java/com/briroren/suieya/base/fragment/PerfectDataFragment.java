/*
 * Lets a logged-in user fill in or edit a profile, then submits it and moves on to the next
 * screen. On view creation it reads userId, token and isPerfect from the "user_data" preferences,
 * builds a bottom photo dialog, and requests the current profile to prefill the fields. A head
 * picture goes from the dialog through a permission check to the camera (161) or the gallery
 * (160). It is then cropped 1:1 to 480x480 (162) into crop_photo.jpg and ends in lastFile, which
 * commit() uploads. A successful submit stores isPerfect=1, and toWhere() picks the next screen
 * from the stored identity flags and the "jumpType" argument.
 */
package com.briroren.suieya.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.fragment.identification.DoctorIdentificationFragment;
import com.briroren.suieya.base.fragment.identification.DrugstoreIdentificationFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.FormatUtil;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.PhotoUtils;
import com.briroren.suieya.base.utils.RepeatCllickUtil;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.drugstore.DrugStoreActivity;
import com.briroren.suieya.user.UserActivity;

import java.io.File;

/**
 * Hosted both by LoginActivity and by other activities; which host it is decides whether a head
 * picture is required and which branch toWhere() takes.
 */
public class PerfectDataFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null, which the guards in request() check.
     */
    Unbinder unbinder;

    private String userId;
    private String token;
    /**
     * Sex as returned by the server (0 man, 1 woman); commit() does not use it and reads the radio
     * buttons instead.
     */
    private int sex;
    private Intent intent;
    private MyDialog dialog;
    private View inflate;
    /**
     * One listener shared by the three dialog rows; it must exist before initData attaches it.
     */
    private View.OnClickListener onClickListener;
    private SharedPreferences userData;
    /**
     * May be null, in which case toWhere() always just returns to the previous screen.
     */
    private Bundle arguments;
    /**
     * Kept so initData can inflate the dialog layout after onCreateView has handed it over.
     */
    private LayoutInflater inflater;
    private File file;
    /**
     * Needs init with the activity (done in initData) before showCityPicker is called.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * Null until a crop result is shown; passed as the head picture to the upload, where null is
     * accepted only when isPerfect is not 0.
     */
    File lastFile;
    @BindView(R.id.top_hint_text_perfect_fragment)
    TextView topHintView;
    @BindView(R.id.user_head_perfect_fragment)
    ImageView userHeadImageView;
    @BindView(R.id.name_perfect_fragment)
    EditText nameView;
    @BindView(R.id.age_perfect_fragment)
    EditText ageView;
    @BindView(R.id.man_perfect_fragment)
    RadioButton manButton;
    @BindView(R.id.women_perfect_fragment)
    RadioButton womenButton;
    @BindView(R.id.mTv_perfect_fragment)
    TextView mTvHead;

    @BindView(R.id.mDetailedDistrict_perfect_fragment)
    TextView mDetailedDistrict;

    @BindView(R.id.detailedAddress_addAddressFragment)
    EditText AddressView;

    @BindView(R.id.commit_button_perfect_fragment)
    TextView commitButton;

    /**
     * 0 means a head picture is mandatory on submit; it becomes 1 when the host is not
     * LoginActivity, when the server head image finishes loading, or after a successful submit.
     */
    private int isPerfect;
    /*
     * 拍照或从图库中选择图片
     */
    protected File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Fixed crop target; each crop overwrites the same file, so lastFile always names the newest
     * crop.
     */
    protected File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    protected Uri imageUri;   //原图
    protected Uri cropImageUri;//裁剪之后的图
    //裁剪输出尺寸
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    private int output_X = 480;
    private int output_Y = 480;
    String path;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before initData runs, because initData inflates the dialog with it.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_perfect_user, container, false);
        // Binding must come before initData, which hides bound views and starts the request whose
        // callback fills them.
        unbinder = ButterKnife.bind(this, view);
        arguments = getArguments();
        // Order matters: initData attaches onClickListener to the dialog rows, so building it
        // afterwards would attach null.
        initListener();
        initData();
        return view;
    }

    /**
     * Every dialog row first closes the dialog; the camera row then goes to the camera permission
     * path, the local row to the storage permission path, and cancel does nothing more.
     */
    private void initListener() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.photo_upload_dialog_item://点击拍照事件
                        if (dialog != null) {
                            dialog.cancel();//关闭当前对话框
                        }
                        autoObtainCameraPermission();//检查并申请权限
                        break;
                    case R.id.local_upload_dialog_item://点击本地图片事件
                        if (dialog != null) {
                            dialog.cancel();//关闭当前对话框
                        }
                        autoObtainStoragePermission();//检查并申请权限
                        break;
                    case R.id.cancel_dialog_item://点击取消事件
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Wires the photo dialog, loads the stored session values, decides whether this is a
     * first-time fill-in, then requests the current profile.
     */
    private void initData() {
        //插上dialog
        inflate = inflater.inflate(R.layout.dialog_take_photo_item, null, false);
        // The dialog survives a view re-creation, but it gets a freshly inflated content view each
        // time so the listeners point at live views.
        if (dialog == null)
            dialog = new MyDialog(getContext());
        dialog.setContentView(inflate);
        dialog.setGravity(Gravity.BOTTOM);
        inflate.findViewById(R.id.cancel_dialog_item).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.local_upload_dialog_item).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.photo_upload_dialog_item).setOnClickListener(onClickListener);
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        // Defaults to 0 when the key was never written, so a first login requires a head picture.
        isPerfect = userData.getInt("isPerfect", 0);
        //判断来自身份选择还是登录界面
        FragmentActivity activity = getActivity();
        mPicker.init(getActivity());
        // Any host other than LoginActivity forces isPerfect to 1, so no head picture is demanded
        // and the hint and submit button start hidden.
        if (!LoginActivity.class.isInstance(activity)) {
            isPerfect = 1;//来自身份选择界面，已经进行登陆，即已经拥有信息
        }

        if (isPerfect == 1) {
            topHintView.setVisibility(View.GONE);
            commitButton.setVisibility(View.GONE);
        }
        // Runs for both hosts, so existing data is always prefilled.
        request();
    }

    //获取对应id对象的信息
    private void request() {
        // Fetches the profile; the JSON "msg" code picks the branch: 1 fills the fields, 0 and -1
        // show fixed toasts, and any other code is shown in a retry toast.
        RequestCenter.UserInfo_4a101(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObg) {
                // The response can arrive after onDestroyView; the unbound view is then null and
                // the result is dropped.
                if (nameView == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(responseObg.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1://查询成功
                        //获取data对象
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                        if (nameView == null) {
                            return;
                        }
                        //真实姓名
                        nameView.setText(jsonObject1.getString("name"));
                        //头像路径
                        String headUrl = jsonObject1.getString("headUrl");

                        //设置头像路径获取头像
                        ImageLoaderManager.getInstance(getContext()).displayImage(userHeadImageView, headUrl, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                // A server head image that loads counts as an existing picture, so
                                // commit() will not demand a new one.
                                isPerfect = 1;
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
                        //性别，初始化时判断性别（性别：0-男；1-女 ）
                        sex = jsonObject1.getIntValue("sex");

                        // A sex value other than 0 or 1 leaves both buttons unchecked; commit()
                        // then sends 1, because the man button is not checked.
                        manButton.setChecked(sex == 0);
                        womenButton.setChecked(sex == 1);
                        //地址
                        String address = jsonObject1.getString("address");
                        if (address != null) {
                            // Splits at the last dash, the reverse of how commit() joins them:
                            // "A-B-C-Street 5" gives district "A-B-C" and detailed address "Street
                            // 5".
                            if (address.contains("-")) {
                                int i = address.lastIndexOf("-");
                                String substring = address.substring(0, i);
                                String s1 = address.substring(i + 1, address.length());
                                AddressView.setText(s1);
                                mDetailedDistrict.setText(substring);

                            } else {
                                // With no dash the whole text goes to the detailed address and the
                                // district stays empty, so commit() will ask for a district.
                                AddressView.setText(jsonObject1.getString("address"));
                            }


                        }

                        //年龄
                        int age = jsonObject1.getIntValue("age");
                        ageView.setText(age + "");

                        break;
                    case 0://不存在
                        Util.showToast(getContext(), "该用户编号不存在或登录令牌错误");
                        break;
                    case -1://参数为空
                        Util.showToast(getContext(), "参数为空");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObg) {
                // The failure object is cast to OkHttpException; the toast shows its message
                // followed directly by its code.
                OkHttpException okHttpException = (OkHttpException) reasonObg;
                String message = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), message + ecode);
            }
        });
    }

    //选择地区
    void onDetailedDistrict() {
        // Acts only when RepeatCllickUtil.isFastDoubleClick returns false. It hides the keyboard,
        // configures the picker to open on the province set here, and writes the chosen region
        // into mDetailedDistrict.
        if (!RepeatCllickUtil.isFastDoubleClick()) {
            Log.i(TAG, "onViewClicked: ");
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden first so it does not cover the wheel picker.
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            CityConfig cityConfig = new CityConfig.Builder()
                    .confirTextColor("#23c7a2")
                    .province("上海市")
                    .setLineColor("#23c7a2")
                    .build();
            mPicker.setConfig(cityConfig);
            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                    // When the city name equals the placeholder string checked here, the city is
                    // left out: province P, district D gives "P-D"; otherwise P, C, D gives
                    // "P-C-D".
                    if (city.getName().equals("省直辖县级行政单位")) {
                        mDetailedDistrict.setText(province.getName() + "-" + district.getName());
                    } else {
                        mDetailedDistrict.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                    }
                    Log.i("mDetailedDistrict", province.getName() + "/" + city.getName() + "/" + district.getName());
                }

                @Override
                public void onCancel() {
                }
            });
            mPicker.showCityPicker();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must follow super; after this, callbacks that are still pending see null views.
        unbinder.unbind();
    }

    /**
     * The submit button hides mTvHead before validating, the hint text hides itself, and the head
     * image opens the photo dialog.
     */
    @OnClick({R.id.commit_button_perfect_fragment, R.id.top_hint_text_perfect_fragment, R.id.user_head_perfect_fragment})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.commit_button_perfect_fragment:
                mTvHead.setVisibility(View.GONE);
                //提交
                commit();
                break;
            case R.id.top_hint_text_perfect_fragment:
                //提示关闭
                topHintView.setVisibility(View.GONE);
                break;
            case R.id.user_head_perfect_fragment:
                //选择头像
                selectPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Any change to name or age reveals the submit button; the setText calls in request() also
     * fire this, so prefilling shows the button as well.
     */
    @OnTextChanged({R.id.name_perfect_fragment, R.id.age_perfect_fragment})
    //数据变化
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        commitButton.setVisibility(View.VISIBLE);
    }

    /**
     * The submit button is shown for any of these clicks before the switch runs; clicking the
     * district field only reveals the button here and does not open the picker.
     */
    @OnClick({R.id.name_perfect_fragment, R.id.man_perfect_fragment, R.id.women_perfect_fragment, R.id.mDetailedDistrict_perfect_fragment, R.id.detailedAddress_addAddressFragment, R.id.age_perfect_fragment})
    public void onViewClicked02(View v) {

        commitButton.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.name_perfect_fragment://名字
                commitButton.setVisibility(View.VISIBLE);

                break;
            case R.id.man_perfect_fragment://男
                if (sex == 1)
                    commitButton.setVisibility(View.VISIBLE);
                //性别改变
                break;
            case R.id.women_perfect_fragment://女
                //性别改后
                commitButton.setVisibility(View.VISIBLE);
                break;
            case R.id.age_perfect_fragment://年龄
                commitButton.setVisibility(View.VISIBLE);
                break;
            case R.id.detailedAddress_addAddressFragment://详细地址
                //地址变
                commitButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //选择头像
    private void selectPopup() {
        // Shows the dialog built in initData; the rows then route through initListener.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Validates in a fixed order: head picture, name, age, district, detailed address. The first
     * failure shows a toast and returns without sending anything.
     */
    private void commit() {
        // Derived from the radio buttons, not the sex field: man checked gives 0, otherwise 1.
        int sex = manButton.isChecked() ? 0 : 1;
        String age = ageView.getText().toString();
        String name = nameView.getText().toString();
        String address = AddressView.getText().toString();
        String district = mDetailedDistrict.getText().toString();

        // A head picture is required only while isPerfect is 0, that is, on a first fill-in under
        // LoginActivity with no server image loaded.
        if (isPerfect == 0) {
            if (lastFile == null) {
                Util.showToast(getContext(), "请上传头像");
                return;
            }
        }
        if (name == null || name.isEmpty()) {
            Util.showToast(getContext(), "请填写真实姓名");
            return;
        }
        if (age == null || age.isEmpty()) {
            Util.showToast(getContext(), "请填写年龄");
            return;
        }
        // Age must parse as an int no greater than 90: "90" passes, "91" is rejected, and "abc"
        // hits NumberFormatException and its own toast.
        try {
            if (Integer.parseInt(age) > 90) {
                Util.showToast("年龄须在90以下");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Util.showToast("年龄请填写纯数字");
            return;
        }
        if (district == null || district.isEmpty()) {
            Util.showToast(getContext(), "请填写地区");
            return;
        }
        if (address == null || address.isEmpty()) {
            Util.showToast(getContext(), "请填写详细地址");
            return;
        }
        //填写完毕提交到服务器
        Util.tanchu(getContext(), "上传中");
        Log.i(TAG, "district  address: " + FormatUtil.Kong(address));
        // District and detailed address are sent as one string joined by "-", which request()
        // later splits at the last dash; lastFile may be null here.
        RequestCenter.UserInfo_4a102(userId, token, sex, age, FormatUtil.Kong(name), district + "-" + FormatUtil.Kong(address), lastFile, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObg) {
                Util.Cancel();
                // {"msg":1}
                JSONObject jsonObject = JSONObject.parseObject(responseObg.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {

                    case 1:
                        Util.showToast(getContext(), "提交成功");
                        // Persisting 1 means a later load under LoginActivity no longer demands a
                        // head picture.
                        userData.edit().putInt("isPerfect", 1).commit();
                        //根据用户身份跳转
                        toWhere();
                        break;
                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该用户编号不存在或登录令牌错误");
                        break;
                    case -3:
                        Util.showToast(getContext(), "头像上传失败");
                        break;

                    default:
                        Util.showToast(getContext(), "当前网络不好，请重试" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObg) {
                Util.Cancel();
                OkHttpException okHttpException = (OkHttpException) reasonObg;
                String message = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), message + ecode);

            }
        });
    }

    /******************* 照相机 **************************************************/

    //获取相机权限，打开相机
    private void autoObtainCameraPermission() {

        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing, both
        // are requested under code 3.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有调起相机拍照。
            if (PhotoUtils.hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);

                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", fileUri);
                }
                // The camera writes to fileUri, and the 161 result goes on to cropping in
                // onActivityResult.
                PhotoUtils.takePicture(this, imageUri, 161);
            } else {
                Util.showToast(getContext(), "设备没有SD卡！");
            }
        } else {
            //没有权限，申请权限。
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Util.showToast(getActivity(), "您已经拒绝过一次");
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);//申请权限
        }
    }

    /***************** 相册 **********************************************************/

    //获取SD卡写操作权限
    private void autoObtainStoragePermission() {
        // The gallery path needs only WRITE_EXTERNAL_STORAGE, requested under code 4; once
        // granted, the picker is opened with request code 160.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //如果没有获取读取SD卡的权限，那就去获取权限
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            PhotoUtils.openPic(this, 160);
        }
    }

    //把处理后的图片显示在UI上，并记录裁剪后的文件
    private void showImages(Bitmap bitmap) {
        userHeadImageView.setImageBitmap(bitmap);
        lastFile = new File(cropImageUri.getPath());
        lastFile.getPath();
        Log.e(TAG, "showImages: lastFile.getPath()" + lastFile.getPath());
        commitButton.setVisibility(View.VISIBLE);//修改显示
    }


    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] decides each case; for code 3 that is the CAMERA result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3://调起相机拍照
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //有调起相机拍照。
                    if (PhotoUtils.hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, 161);
                    } else {
                        Util.showToast(getActivity(), "设备没有SD卡！");
                    }
                } else {
                    Util.showToast(getActivity(), "请允许打开相机！");
                }

                break;
            case 4://获取SD卡写操作权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //如果在权限中选择允许，那就去打开相册
                    PhotoUtils.openPic(this, 160);
                } else {
                    Util.showToast(getActivity(), "请允许打操作SDCard！");
                }
                break;
            default:
                break;
        }
    }

    //收集返回的图片信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: requestCode: " + requestCode + "  resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step is only logged; the current picture and lastFile stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 161://相机返回至图片编辑
                    // Camera results are cropped from imageUri at a 1:1 aspect ratio and 480x480
                    // output, returning under 162.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, 162);
                    break;
                case 160://图库返回至图片编辑
                    if (PhotoUtils.hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The gallery Uri is turned into a file path by PhotoUtils.getPath, then
                        // wrapped as a content Uri on API 24 and up before cropping.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(getActivity(), data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", new File(newUri.getPath()));
                            Log.e(TAG, "onActivityResult: newUri" + newUri.getPath());
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, 162);
                    } else {
                        Util.showToast(getContext(), "设备没有SD卡！");
                    }
                    break;
                case 162://编辑图片返回至显示
                    // If no bitmap can be read, nothing is shown and lastFile keeps its earlier
                    // value.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, getActivity());
                    if (bitmap != null) {
                        showImages(bitmap);//在UI上显示出来
                    }
                    break;
            }
        } else {
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK：" + resultCode);
        }
    }

    //        根据用户身份跳转
    private void toWhere() {
        // Re-read if missing so the identity flags below can still be read.
        if (userData == null) {
            userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        }
        int isDoctor = userData.getInt("isDoctor", 0);
        int isPharmacy = userData.getInt("isPharmacy", 0);
        int currentIdentity = userData.getInt("currentIdentity", 0);
        //arguments为空时，直接返回上一界面
        if (arguments != null) {
            int newIdentity = arguments.getInt("jumpType", 0);
            boolean flag = LoginActivity.class.isInstance(getActivity());

            Log.e(TAG, "toWhere:getActivity()：" + getActivity());
            // Identity routing happens when jumpType is 1 or the host is LoginActivity. For
            // example, currentIdentity 2 with isDoctor 0 opens DoctorIdentificationFragment with
            // the same arguments, while isDoctor 1 starts DoctorActivity and finishes this
            // activity.
            if (newIdentity == 1 || flag) {
                //主动添加职业(isPharmacy、isDoctor不是0时，都应以各自身份的界面启动！)
                switch (currentIdentity) {
                    case 1://用户
                        intent = new Intent(getContext(), UserActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        break;
                    case 2://医生
                        if (isDoctor == 0) {
                            //开始医生身份证认证
                            DoctorIdentificationFragment.startFragment(R.id.frameLayout_activity, DoctorIdentificationFragment.class, arguments, getFragmentManager());
                        } else {
                            intent = new Intent(getContext(), DoctorActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        break;
                    case 3://药店
                        if (isPharmacy == 0) {
                            //开始药店身份证认证
                            DrugstoreIdentificationFragment.startFragment(R.id.frameLayout_activity, DrugstoreIdentificationFragment.class, arguments, getFragmentManager());
                        } else {
                            intent = new Intent(getContext(), DrugStoreActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        break;
                    // An unknown identity only shows a debug toast, and the fragment stays on
                    // screen.
                    default:
                        Util.showDebugToast("currentIdentity：" + currentIdentity);
                        break;
                }
            } else {
                //登录之后，然后到当前界面
                userData.edit().putInt("isRequest", 1).commit();
                getActivity().onBackPressed();
            }
        } else {
            userData.edit().putInt("isRequest", 1).commit();
            getActivity().onBackPressed();
        }
    }
}
