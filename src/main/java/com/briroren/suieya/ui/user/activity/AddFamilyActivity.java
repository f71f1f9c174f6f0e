/*
 * Screen that adds a family member or edits an existing one, depending on the launching bundle.
 * initEventAndData reads the "all_value" bundle; in edit mode it sets the title and MemberDetail
 * fills the form from the server by memberId. The confirm button checks the fields in a fixed
 * order, shows a loading dialog, then calls updMemberInfo or insMemberInfo. Their observers close
 * the dialog and finish the screen only when the response code is 1. Each request's Disposable
 * goes to addSubscription and is released by dispose in onDestroy.
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class AddFamilyActivity extends SimpleActivity {

    private static final String TAG = "AddFamilyActivity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_guanxi)
    EditText mEtGuanxi;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_shenfen)
    EditText mEtShenFen;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.rb_man)
    RadioButton mRbMen;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoMen;
    private Intent intent;
    private Bundle bundle;
    /**
     * Sex code sent to the server: 1 for the man button, 2 for the woman button. It stays 1 unless
     * a button is clicked or MemberDetail loads another value.
     */
    private int sexType = 1;
    /**
     * Id of the member being edited; -1 when the bundle lacks "member_id", and 0 when there is no
     * bundle at all.
     */
    private int memberId;
    /**
     * True selects edit mode, which changes both the title and which request confirm sends.
     */
    private boolean isShowUpd = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void initEventAndData() {
        bundle = getIntent().getBundleExtra("all_value");
        // Without a bundle the title is left as laid out and the screen behaves as add mode.
        if (bundle != null) {
            memberId = bundle.getInt("member_id", -1);
            isShowUpd = bundle.getBoolean("is_show_upd", false);
            if (isShowUpd) {
                mTvTitle.setText("修改成员信息");
                MemberDetail();
            } else {
                mTvTitle.setText("添加新成员");
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_confirm, R.id.rb_man, R.id.rb_woman})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Radio clicks record the choice in sexType, since submit reads that field rather than
            // the buttons' checked state.
            case R.id.rb_man:
                sexType = 1;
                break;
            case R.id.rb_woman:
                sexType = 2;
                break;
            case R.id.tv_confirm:
                // Checks stop at the first failing field and show one toast for it; mEtShenFen is
                // not checked, so it may be sent empty.
                if (mEtGuanxi.getText().toString().isEmpty()) {
                    ToastUtils.show("关系不能为空");
                } else if (mEtName.getText().toString().isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                } else if (mEtAge.getText().toString().isEmpty()) {
                    ToastUtils.show("年龄不能为空");
                } else if (!FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    ToastUtils.show("手机号不正确");
                } else if (mEtAddress.getText().toString().isEmpty()) {
                    ToastUtils.show("详细地址不能为空");
                } else {
                    // The dialog opened here is closed by the onSuccess or onError of whichever
                    // request follows.
                    LoadUtil.LoadingDialog(this);
                    if (isShowUpd) {
                        updMemberInfo();
                    } else {
                        insMemberInfo();
                    }
                }

                break;
        }
    }

    private void insMemberInfo() {
        // Sends each form field as text plus sexType and the inherited userId; age is passed as
        // the raw string from mEtAge.
        HttpHelper.insMemberInfo(sexType, userId, mEtAge.getText().toString(), mEtPhone.getText().toString(), mEtShenFen.getText().toString(), mEtAddress.getText().toString(), mEtGuanxi.getText().toString(), mEtName.getText().toString(), new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(ApiResponse<Integer> response) {
                LoadUtil.closeDialog();
                // Only code 1 finishes the screen; -1 and 0 show a toast and keep the form for
                // another try, and any other code only logs.
                switch (response.getMsg()) {
                    case -1:
                        ToastUtils.show("请重试");
                        break;
                    case 0:
                        ToastUtils.show("提交失败");
                        break;
                    case 1:
                        ToastUtils.show("提交成功");
                        finish();
                        break;
                }
                Log.i(TAG, "onSuccess: " + response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                LoadUtil.closeDialog();
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    /**
     * Loads the stored member and copies each value into the form; it opens no loading dialog, so
     * none is closed here.
     */
    private void MemberDetail() {
        HttpHelper.selMemberInfoById(memberId, new SingleObserver<ApiResponse<DoctorEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(ApiResponse<DoctorEntity> response) {
                if (response.getMsg() == 1) {
                    mEtGuanxi.setText(response.getData().getRelation());
                    mEtName.setText(response.getData().getRealName());
                    // Concatenating with an empty string turns the entity's age value into the
                    // text shown.
                    mEtAge.setText(response.getData().getAge()+"");
                    // setChecked does not run onClick, so sexType is assigned directly to keep
                    // submit consistent with the shown button; any value other than 2 checks the
                    // man button.
                    sexType = response.getData().getSex();
                    if (sexType == 2){
                        mRbWoMen.setChecked(true);
                    }else {
                        mRbMen.setChecked(true);
                    }
                    mEtPhone.setText(response.getData().getPhone());
                    mEtShenFen.setText(response.getData().getIDCard());
                    mEtAddress.setText(response.getData().getAddress());
                } else {
                    ToastUtils.show("请重试");
                }
                Log.i(TAG, "onSuccess: " + response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    private void updMemberInfo() {
        // Same payload as insMemberInfo with memberId in front, so the server updates that member.
        HttpHelper.updMemberInfo(memberId,sexType, userId, mEtAge.getText().toString(), mEtPhone.getText().toString(), mEtShenFen.getText().toString(), mEtAddress.getText().toString(), mEtGuanxi.getText().toString(), mEtName.getText().toString(), new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(ApiResponse<Integer> response) {
                LoadUtil.closeDialog();
                switch (response.getMsg()) {
                    case -1:
                        ToastUtils.show("请重试");
                        break;
                    case 0:
                        ToastUtils.show("修改失败");
                        break;
                    case 1:
                        ToastUtils.show("修改成功");
                        finish();
                        break;
                }
                Log.i(TAG, "onSuccess: " + response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                LoadUtil.closeDialog();
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Disposables collected through addSubscription, so callbacks no longer touch
        // the views after the screen is gone.
        dispose();
    }
}
