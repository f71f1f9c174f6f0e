/*
 * Resets a forgotten password in two server calls: the send-code button checks the phone number
 * and asks the server for a verification code, and the confirm button checks phone, code and new
 * password before submitting all three. Each request shows a loading dialog first, and both the
 * success and error callbacks close it, so every request ends with the dialog dismissed. Each
 * server reply carries an integer status in getMsg() that is mapped to a toast. Only status 1 does
 * more: after a code is sent it starts the resend countdown, and after a reset it closes the
 * screen.
 */
package com.briroren.suieya.ui.activity.login;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.IdentityEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.CountDownTimerUtils;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.RepeatClickUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.R;

public class ForgetPwdActivity extends SimpleActivity {
    private static final String TAG = "ForgetPwdActivity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.briroren.suieya.R.id.et_phone)
    EditText mEtPhone;
    @BindView(com.briroren.suieya.R.id.et_code)
    EditText mEtCode;
    @BindView(com.briroren.suieya.R.id.et_pwd)
    EditText mEtPwd;
    @BindView(com.briroren.suieya.R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(com.briroren.suieya.R.id.cb_see_pwd)
    CheckBox mCbSeePwd;
    /**
     * Created anew on each successful code send; it drives the countdown shown on mTvSendCode.
     */
    CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayout() {
        return com.briroren.suieya.R.layout.activity_forget_pwd;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("忘记密码");
    }

    /**
     * Single handler for all four bound views; a failed check shows a toast and uses break to
     * leave the switch, so no dialog or request is started.
     */
    @OnClick({com.briroren.suieya.R.id.img_back, com.briroren.suieya.R.id.tv_confirm, com.briroren.suieya.R.id.tv_send_code, com.briroren.suieya.R.id.cb_see_pwd})
    void onClick(View view) {
        switch (view.getId()) {
            case com.briroren.suieya.R.id.img_back:
                finish();
                break;
            case com.briroren.suieya.R.id.tv_confirm:
                // An empty phone fails before isMobileNO is consulted; the same two-part check
                // guards sending a code.
                if (mEtPhone.getText().toString().isEmpty() || !FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    ToastUtils.show("手机号不正确");
                    break;
                }
                if (mEtCode.getText().toString().isEmpty()) {
                    ToastUtils.show("验证码不能为空");
                    break;
                }
                // An empty password has length 0 and already fails the length test; e.g. "abc1234"
                // (7 chars) is rejected and "abc12345" (8) passes.
                if (mEtPwd.getText().toString().isEmpty() || mEtPwd.getText().toString().length() < 8) {
                    ToastUtils.show("密码不能少于八位");
                    break;
                }
                // The dialog must be shown before the request because userForget's callbacks are
                // what close it.
                LoadUtil.LoadingDialog(this);
                userForget();
                break;
            case com.briroren.suieya.R.id.tv_send_code:
                if (mEtPhone.getText().toString().isEmpty() || !FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    ToastUtils.show("手机号不正确");
                    break;
                }
                if (RepeatClickUtil.isFastDoubleClick()) {
                    LoadUtil.LoadingDialog(this);
                    sendCode();
                }
                break;
            case com.briroren.suieya.R.id.cb_see_pwd:
                // The checkbox has already flipped its state when the click reaches this handler,
                // so checked means show the text and unchecked means mask it.
                if (mCbSeePwd.isChecked()) {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    /**
     * Reads phone, password and code from the fields again and passes them in that order, phone
     * first and code last.
     */
    private void userForget() {
        HttpHelper.forgetPwd(mEtPhone.getText().toString(), mEtPwd.getText().toString(), mEtCode.getText().toString(), new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<Integer> loginRegisteredApiResponse) {
                Log.i(TAG, "onSuccess: " + loginRegisteredApiResponse);

                // A status with no case, such as 2, shows no toast but still reaches closeDialog;
                // only status 1 finishes the activity.
                switch (loginRegisteredApiResponse.getMsg()) {
                    case 0:
                        ToastUtils.show("重置失败");
                        break;
                    case -1:
                        ToastUtils.show("请重新填写");
                        break;
                    case -2:
                        ToastUtils.show("验证码已失效，请重新发送");
                        break;
                    case -3:
                        ToastUtils.show("验证码错误，请重新输入");
                        break;
                    case -4:
                        ToastUtils.show("该账号不存在，请去注册");
                        break;
                    case 1:
                        ToastUtils.show("修改成功");
                        finish();
                        break;
                }
                LoadUtil.closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the screen open with its input intact so the user can
                // try again.
                ToastUtils.show("网络忙");
                Log.i(TAG, "onError: " + e.getMessage());
                LoadUtil.closeDialog();
            }
        });
    }

    private void sendCode() {
        // The phone is sent together with the fixed value 3; the IdentityEntity payload of the
        // reply is not read here.
        HttpHelper.sendCode(mEtPhone.getText().toString(), 3, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> response) {
                switch (response.getMsg()) {
                    case 1:
                        //验证码倒计时
                        countDownTimerUtils = new CountDownTimerUtils(ForgetPwdActivity.this, mTvSendCode, 60000, 1000);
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
                // Reached for every status, including unhandled ones, so the dialog shown before
                // sendCode is dismissed on each success.
                LoadUtil.closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络忙");
                LoadUtil.closeDialog();
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }
}
