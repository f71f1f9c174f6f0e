/*
 * Runs the registration screen. The user enters a phone number, asks for a verification code, then
 * types the code and a password and submits. Every bound tap goes through onClick. The send-code
 * path checks the number, shows a loading dialog and calls sendCode; its callbacks turn the
 * server's msg code into a toast, start a 60-second countdown on the send button on success, and
 * close the dialog. The register path checks phone, code and password length before register posts
 * all three values, and the screen closes only when the server answers 1.
 */
package com.briroren.suieya.ui.activity.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.IdentityEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.activity.agreement.AgreementActivity;
import com.briroren.suieya.ui.activity.agreement.PrivacyActivity;
import com.briroren.suieya.util.CountDownTimerUtils;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.RepeatClickUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 用来注册
 */
public class RegisterActivity extends SimpleActivity {

    private static final String TAG = "RegisterActivity";
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_sendCode)
    TextView mTvSendCode;
    @BindView(R.id.cb_seePwd)
    CheckBox mCbSeePwd;


    /**
     * Set only when the server confirms the code was sent; until then it stays null.
     */
    CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    /**
     * Only sets the title here; all other behaviour is wired through the bound click handler.
     */
    @Override
    protected void initEventAndData() {
        mTvTitle.setText("注册");
    }


    /**
     * One handler for all six clickable views, dispatched by view id; the binding class forwards
     * each debounced click here.
     */
    @OnClick({R.id.tv_sendCode, R.id.tv_register, R.id.cb_seePwd, R.id.tv_protocol, R.id.tv_privacy, R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendCode:
                //点击获取验证码
                if (!mEtPhone.getText().toString().isEmpty() && FormatUtil.isMobileNO(mEtPhone.getText().toString())) {

                    // sendCode runs only when RepeatClickUtil.isFastDoubleClick returns true; its
                    // callbacks close the loading dialog.
                    if (RepeatClickUtil.isFastDoubleClick()) {
                        // The dialog opened here is closed in both of sendCode's callbacks, so
                        // every path out of the request dismisses it.
                        LoadUtil.LoadingDialog(this);
                        sendCode();
                    }

                } else {
                    ToastUtils.show("请输入正确手机号");
                }
                break;
            case R.id.tv_register:
                //点击注册按钮
                if (!mEtPhone.getText().toString().isEmpty() && FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    // Checks run in order (phone, code, then password), so the user sees only the
                    // first failing rule.
                    if (mEtCode.getText().toString().isEmpty()) {
                        ToastUtils.show("验证码不能为空");
                        return;
                    }
                    // A password needs at least 8 characters: "abc12345" (8) passes, while
                    // "abc1234" (7) is rejected here.
                    if (mEtPwd.getText().toString().isEmpty() || (mEtPwd.getText().toString().length() < 8)) {
                        ToastUtils.show("密码不能为空并且不小于8位");
                        return;
                    }
                    // No loading dialog is shown for registration, so its callbacks have none to
                    // close.
                    register();
                } else {
                    ToastUtils.show("手机号不正确");
                }
                break;
            case R.id.tv_privacy:
                //隐私协议
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.tv_protocol:
                //服务协议
                startActivity(new Intent(this, AgreementActivity.class));
                break;

            case R.id.cb_seePwd:
                //是否显示密码
                if (mCbSeePwd.isChecked()) {
                    // The checkbox state picks one of two input types for the password field, so
                    // each tap switches how the typed text is shown.
                    mEtPwd.setInputType(0x91);
                } else {
                    mEtPwd.setInputType(0x81);
                }
                break;
            case R.id.img_back:
                this.finish();
                break;
        }
    }


    /**
     * 发送验证码
     */
    private void sendCode() {
        // The phone text is read again at send time, so edits made after validation but before
        // this call are what get sent.
        HttpHelper.sendCode(mEtPhone.getText().toString(), 1, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> response) {
                // Each msg code maps to its own toast; a code outside 1 to -4 shows nothing, but
                // the dialog is still closed below.
                switch (response.getMsg()) {
                    case 1:
                        // The timer is created fresh on each success with a 60 * 1000 = 60000 ms
                        // span and a 1000 ms step, giving 60 ticks on mTvSendCode.
                        countDownTimerUtils = new CountDownTimerUtils(RegisterActivity.this, mTvSendCode, 60 * 1000, 1000);
                        countDownTimerUtils.start();
                        ToastUtils.show("发送成功");
                        break;
                    case 0:
                        ToastUtils.show("发送失败");
                        break;

                    case -1:
                        ToastUtils.show("请重新填写");
                        break;
                    case -2:
                        ToastUtils.show("手机号已注册");
                        break;
                    case -3:
                        ToastUtils.show("操作频繁，请稍后重试");
                        break;
                    case -4:
                        ToastUtils.show("手机号码不正确");
                        break;


                }

                // Sits after the switch so that every success response, whatever its code,
                // dismisses the dialog.
                LoadUtil.closeDialog();

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a generic toast and also closes the dialog, so the screen
                // is never left blocked.
                ToastUtils.show("网络忙");
                LoadUtil.closeDialog();
                Log.i(TAG, "onError: " + e.getMessage());

            }
        });
    }


    /**
     * 注册
     */
    private void register() {
        // Sends phone, password and code in that order, each read from its field at call time.
        HttpHelper.register(mEtPhone.getText().toString(), mEtPwd.getText().toString(), mEtCode.getText().toString(), new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<Integer> integerApiResponse) {
                switch (integerApiResponse.getMsg()) {
                    case 0:
                        ToastUtils.show("注册失败");
                        break;
                    case 1:
                        ToastUtils.show("注册成功");
                        // Only code 1 closes the screen; every other code keeps the user here to
                        // correct input.
                        RegisterActivity.this.finish();
                        break;
                    case -1:
                        ToastUtils.show("请重新填写");
                        break;
                    case -2:
                        ToastUtils.show("手机号已注册");
                        break;
                    case -3:
                        ToastUtils.show("验证码已失效，请重新发送");
                        break;
                    case -4:
                        ToastUtils.show("验证码输入错误");
                        break;

                }


            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络忙");
                Log.i(TAG, "onError: " + e.getMessage());

            }
        });


    }


}
