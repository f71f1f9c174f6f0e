package com.briroren.suieya.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.DrugstoreActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.UserActivity;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreRenZhengActivity;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.ImgSelectUtil;
import com.briroren.suieya.util.KeyboardUtil;
import com.briroren.suieya.util.PickerViewUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * 首次登录完善个人资料：the profile form of PersonalTwoDataActivity (same layout, same requests),
 * opened by the login screens while isPerfect is 0; once saved it goes on to the home of the
 * current identity (all_value "currentIdentity", else the stored one), as the login screens route.
 * Its views are bound by the checked-in PersonalDataActivity_ViewBinding.
 */
public class PersonalDataActivity extends SimpleActivity {

    TextView mTvTitle;
    TextView mTvRight;
    TextView mTvAddress;
    ImageView mImgHead;
    EditText mEtName;
    EditText mEtAge;
    EditText mEtAddress;
    RadioButton mRbMan;
    RadioButton mRbWoMan;
    RelativeLayout mRlTip;

    int sexType = 0;//0：男士，1：女士
    int identity;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("完善个人资料");
        App.kv.putBoolean("is_first_loading", true);
        Bundle bundle = getIntent().getBundleExtra("all_value");
        identity = bundle != null ? bundle.getInt("currentIdentity") : App.kv.decodeInt("currentIdentity");
        sexType = sex;
        if (sex == 0) {
            mRbMan.setChecked(true);
        } else mRbWoMan.setChecked(true);
        if (userName != null) mEtName.setText(userName);
        if (age > 0) mEtAge.setText(age + "");
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                mRlTip.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (mEtName.getText().toString().isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                } else if (!mRbMan.isChecked() && !mRbWoMan.isChecked()) {
                    ToastUtils.show("请选择性别");
                } else if (mEtAge.getText().toString().isEmpty()) {
                    ToastUtils.show("年龄不能小于1岁");
                } else if (mTvAddress.getText().toString().isEmpty()) {
                    ToastUtils.show("地区不能为空");
                } else if (mEtAddress.getText().toString().isEmpty()) {
                    ToastUtils.show("详细地址不能为空");
                } else {
                    LoadUtil.LoadingDialog(this);
                    updUserInfo();
                }
                break;
            case R.id.rb_man:
                sexType = 0;
                break;
            case R.id.rb_woman:
                sexType = 1;
                break;
            case R.id.tv_address:
                mPickerViewUtil = new PickerViewUtil(this);
                mPickerViewUtil.loadProCity();
                mPickerViewUtil.setOnOptionsData(new PickerViewUtil.OnOptionsData() {
                    @Override
                    public void selectIndex(int index) {
                    }

                    @Override
                    public void selectData(String items) {
                        mTvAddress.setText(items);
                    }
                });
                break;
            case R.id.img_head:
                KeyboardUtil.hideKeyboard(this);
                mImgSelectUtil.imgData(this);
                mImgSelectUtil.setOnOptionsData(new ImgSelectUtil.ImgDataSelect() {
                    @Override
                    public void dataList(List<LocalMedia> list) {
                        uploadImg(new File(list.get(0).getRealPath()));
                        GlideImage.CircleCrop(PersonalDataActivity.this, list.get(0).getPath(), mImgHead);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    private void uploadImg(File file) {
        HttpHelper.uploadImg(file, new SingleObserver<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiResponse<String> s) {
                if (s.getMsg() == 1) {
                    userHeadUrl = s.getData();
                } else {
                    ToastUtils.show("图片上传失败请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络忙");
            }
        });
    }

    private void updUserInfo() {
        HttpHelper.updUserInfo(userId, sexType, FormatUtil.replaceBlank(mEtAge.getText().toString()),
                FormatUtil.replaceBlank(mEtName.getText().toString()),
                FormatUtil.replaceBlank(mTvAddress.getText().toString() + "," + mEtAddress.getText().toString()),
                userHeadUrl,
                new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadUtil.closeDialog();
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> response) {
                        if (response.getMsg() == 1) {
                            App.kv.putInt("isPerfect", 1);
                            toHome();
                        } else {
                            ToastUtils.show("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("网络忙");
                    }
                });
    }

    /**
     * The login screens' routing for a complete profile: 1 user home; 2 doctor home or its
     * certification; 3 clinic home or its certification; no identity yet: choose one.
     */
    private void toHome() {
        Intent intent;
        switch (identity) {
            case 1:
                intent = new Intent(this, UserActivity.class);
                break;
            case 2:
                intent = new Intent(this, isDoctor == 0 ? DoctorRenZhengActivity.class : DoctorActivity.class);
                break;
            case 3:
                intent = new Intent(this, isPharmacy == 0 ? DrugstoreRenZhengActivity.class : DrugstoreActivity.class);
                break;
            default:
                intent = new Intent(this, IdentityActivity.class);
                break;
        }
        startActivity(intent);
        finish();
    }
}
