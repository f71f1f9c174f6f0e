/*
 * Binds a phone number to an account that arrived through a third-party login, reading either a
 * WeChat access token, openId and unionid or an Alipay authCode from the "all_value" extras at
 * start. The user first asks for an SMS code through sendCode, whose reply sets isBindPhone and so
 * decides whether confirm demands a password. Confirm checks the inputs, then calls wxRegister or
 * alipayRegister according to isWrChat, and a reply code of 1 hands the new userId to
 * userInfoData. userInfoData caches the profile in App.kv and opens the next screen by profile
 * completion and current identity, then finishes this one. Each request is preceded by a loading
 * dialog that its own callbacks close.
 */
package com.briroren.suieya.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.DrugstoreActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.UserActivity;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.IdentityEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreRenZhengActivity;
import com.briroren.suieya.util.CountDownTimerUtils;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.RepeatClickUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BindMobileActivity extends SimpleActivity {

    private static final String TAG = "BindMobileActivity";
    /**
     * Holds the incoming "all_value" bundle after initEventAndData, and is later replaced by the
     * bundle handed to whichever screen userInfoData opens.
     */
    Bundle bundle;
    Intent intent;
    /**
     * A new timer is created on every successful code send, so each success restarts the
     * countdown.
     */
    CountDownTimerUtils countDownTimerUtils;
    /**
     * Filled only from the incoming bundle: the first three when is_wechat is 1, otherwise only
     * authCode.
     */
    String openId, unionId, token, authCode;
    /**
     * isWrChat picks the provider at confirm (1 WeChat, 2 Alipay). isBindPhone stays 0 until a
     * code send succeeds, so a password is required until the server reports 1. The other four are
     * set only in userInfoData.
     */
    int isWrChat, isBindPhone, isDoctor, isPharmacy, isPerfect, identity;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_sendCode)
    TextView mTvSendCode;
    @BindView(R.id.rl_tip)
    RelativeLayout mRlTip;
    @BindView(R.id.ll_pwd)
    LinearLayout mLlPwd;
    @BindView(R.id.cb_see_pwd)
    CheckBox mCbSeePwd;


    @Override
    protected int getLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("绑定手机号");
        // getBundleExtra gives null when the extra is absent, and then every field keeps its
        // default (isWrChat 0).
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            isWrChat = bundle.getInt("is_wechat");
            // Any is_wechat other than 1 reads authCode here, but confirm only sends a request
            // when the value is exactly 2.
            if (isWrChat == 1) {
                token = bundle.getString("access_token");
                openId = bundle.getString("openId");
                unionId = bundle.getString("unionid");
            } else {
                authCode = bundle.getString("authCode");
            }
        }

    }

    /**
     * 微信注册
     */
    private void wxRegister() {
        // Phone, password and code are read from the inputs when the call is made; the password
        // can be empty when isBindPhone is 1.
        HttpHelper.wxRegister(token, openId, unionId, mEtPhone.getText().toString(), mEtPwd.getText().toString(),
                mEtCode.getText().toString(), new SingleObserver<ApiResponse<IdentityEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<IdentityEntity> response) {
                        // Branches on the numeric result code carried in msg; a code not listed
                        // shows no toast but still reaches closeDialog below.
                        switch (response.getMsg()) {
                            case -2:
                                ToastUtils.show("验证码已过期，请重新发送");
                                break;
                            case -1:
                                ToastUtils.show("请重试");
                                break;
                            case -3:
                                ToastUtils.show("验证码有误");
                                break;
                            case -4:
                                ToastUtils.show("该手机号已绑定其它微信账号");
                                break;
                            case -5:
                                ToastUtils.show("微信获取失败,请重新登录");
                                break;
                            case 0:
                                ToastUtils.show("绑定失败");
                                break;
                            case 1:
                                // Success chains into a second request for the full profile; the
                                // success toast appears at once, before that profile arrives.
                                userInfoData(response.getData().getUserId());
                                ToastUtils.show("绑定成功");
                                break;
                        }
                        // Runs after every result code, success included, so userInfoData's
                        // request proceeds without the dialog.
                        LoadUtil.closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers transport and parsing failures, which never reach the code
                        // switch.
                        Log.i(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("网络忙");
                        LoadUtil.closeDialog();
                    }
                });
    }

    /**
     * Loads the profile for userId, stores it in App.kv and routes to the screen matching the
     * account's state. Public because both register callbacks call it.
     */
    public void userInfoData(String userId) {
        HttpHelper.userInfo(userId, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> response) {
                // Only code 1 stores data and navigates; any other code just logs below and leaves
                // the user on this screen.
                if (response.getMsg() == 1) {
                    // Each profile value is written under its own key, strings first and then
                    // ints, before any navigation begins.
                    App.kv.putString("userId", response.getData().getUserId());
                    App.kv.putString("realName", response.getData().getRealName());
                    App.kv.putString("user_phone", response.getData().getPhone());
                    App.kv.putString("user_headUrl", response.getData().getHeadUrl());
                    App.kv.putString("userRongToken", response.getData().getUserRongToken());
                    App.kv.putString("userTargetId", response.getData().getUserTargetId());
                    App.kv.putString("user_address", response.getData().getAddress());
                    App.kv.putInt("isPerfect", response.getData().getIsPerfect());
                    App.kv.putInt("isBindPhone", response.getData().getIsBindPhone());
                    App.kv.putInt("user_age", response.getData().getAge());
                    App.kv.putInt("sex", response.getData().getSex());
                    App.kv.putInt("is_doctor", response.getData().getIsDoctor());
                    App.kv.putInt("is_pharmacy", response.getData().getIsPharmacy());
                    App.kv.putInt("currentIdentity", response.getData().getCurrentIdentity());

                    // Copied into fields so the routing below can read them.
                    isPharmacy = response.getData().getIsPharmacy();
                    isDoctor = response.getData().getIsDoctor();
                    isPerfect = response.getData().getIsPerfect();
                    identity = response.getData().getCurrentIdentity();

                    // An incomplete profile wins over identity: any isPerfect of 0 goes to
                    // PersonalDataActivity carrying the identity as currentIdentity.
                    if (response.getData().getIsPerfect() == 0) {
                        //未完善信息
                        intent = new Intent(BindMobileActivity.this, PersonalDataActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("currentIdentity", identity);
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        // Handles identities 0 to 3; any other value starts nothing and the screen
                        // stays open. Example: identity 2 with isDoctor 0 opens
                        // DoctorRenZhengActivity and finishes this activity.
                        switch (identity) {
                            case 0://身份未认证
                                // Unset identity goes to the identity choice screen with no
                                // extras.
                                startActivity(new Intent(BindMobileActivity.this, IdentityActivity.class));
                                finish();
                                break;
                            case 1://普通
                                if (isPerfect == 0) {//未完善信息
                                    intent = new Intent(BindMobileActivity.this, PersonalDataActivity.class);
                                    bundle = new Bundle();
                                    bundle.putInt("currentIdentity", identity);
                                    intent.putExtra("all_value", bundle);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    startActivity(new Intent(BindMobileActivity.this, UserActivity.class));
                                    finish();
                                }
                                break;
                            case 2://医生
                                if (isDoctor == 0) {//未认证
                                    // Doctor role not yet certified leads to the doctor
                                    // certification screen with an empty "all_value" bundle.
                                    intent = new Intent(BindMobileActivity.this, DoctorRenZhengActivity.class);
                                    bundle = new Bundle();
                                    intent.putExtra("all_value", bundle);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // A certified doctor goes straight to the doctor home screen.
                                    intent = new Intent(BindMobileActivity.this, DoctorActivity.class);
                                    bundle = new Bundle();
                                    intent.putExtra("all_value", bundle);
                                    startActivity(intent);
                                    finish();
                                }
                                break;
                            case 3://药企
                                if (isPharmacy == 0) {//未认证
                                    // Pharmacy role not yet certified leads to the drugstore
                                    // certification screen.
                                    intent = new Intent(BindMobileActivity.this, DrugstoreRenZhengActivity.class);
                                    bundle = new Bundle();
                                    intent.putExtra("all_value", bundle);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    intent = new Intent(BindMobileActivity.this, DrugstoreActivity.class);
                                    bundle = new Bundle();
                                    // Only the certified drugstore route passes an activity_type
                                    // value, 1001, to the next screen.
                                    bundle.putInt("activity_type", 1001);
                                    intent.putExtra("all_value", bundle);
                                    startActivity(intent);
                                    finish();
                                }
                                break;
                        }
                    }
                }
                // Logged for every reply code, also after navigation has been started.
                Log.i(TAG, "onSuccess: " + response.getMsg());
            }

            @Override
            public void onError(Throwable e) {

                // A failed profile request only shows a toast; no data is stored and no screen
                // opens.
                ToastUtils.show("请重试");

            }
        });
    }

    /**
     * 支付宝注册
     */
    private void alipayRegister() {
        // Same flow as wxRegister, but the account is identified by authCode instead of token,
        // openId and unionId.
        HttpHelper.alipayRegister(authCode, mEtPhone.getText().toString(), mEtPwd.getText().toString(),
                mEtCode.getText().toString(), new SingleObserver<ApiResponse<IdentityEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<IdentityEntity> response) {
                        // Uses the same code table and messages as the WeChat path, with code 1
                        // again chaining into userInfoData.
                        switch (response.getMsg()) {
                            case -2:
                                ToastUtils.show("验证码已过期，请重新发送");
                                break;
                            case -1:
                                ToastUtils.show("请重试");
                                break;
                            case -3:
                                ToastUtils.show("验证码有误");
                                break;
                            case -4:
                                ToastUtils.show("该手机号已绑定其它微信账号");
                                break;
                            case -5:
                                ToastUtils.show("微信获取失败,请重新登录");
                                break;
                            case 0:
                                ToastUtils.show("绑定失败");
                                break;
                            case 1:
                                userInfoData(response.getData().getUserId());
                                ToastUtils.show("绑定成功");
                                break;
                        }
                        LoadUtil.closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("网络忙");
                        LoadUtil.closeDialog();
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Sends the phone text as typed together with a fixed type argument of 4; onClick has
        // already checked its format.
        HttpHelper.sendCode(mEtPhone.getText().toString(), 4, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> response) {
                // Closed first in both callbacks, so the dialog goes away whatever the result.
                LoadUtil.closeDialog();
                switch (response.getMsg()) {
                    case -1:
                        ToastUtils.show("请重新填写");
                        break;
                    case 0:
                        ToastUtils.show("发送失败");
                        break;
                    case 1:
                        // 60000 ms total with a 1000 ms tick gives sixty one-second ticks shown on
                        // the send-code label.
                        countDownTimerUtils = new CountDownTimerUtils(BindMobileActivity.this, mTvSendCode, 60000, 1000);
                        countDownTimerUtils.start();
                        // Read from the response itself, not its data; keeps the value from the
                        // last successful send until another succeeds.
                        isBindPhone = response.getIsBindPhone();
                        //isBindPhone 1-已绑定手机号 密码可选填
                        if (isBindPhone == 1) {
                            // Shown before the "sent" toast, so the user sees both on an already
                            // bound number.
                            ToastUtils.show("密码可选填");
                        }
                        ToastUtils.show("发送成功");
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
            }

            @Override
            public void onError(Throwable e) {
                LoadUtil.closeDialog();
                ToastUtils.show("网络忙");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    @OnClick({R.id.tv_sendCode, R.id.img_back, R.id.img_close, R.id.tv_confirm, R.id.cb_see_pwd})
    void onClick(View view) {
        // One handler serves all five bound views; the id picks the action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sendCode://发送验证码
                // The format check runs before any dialog or request, so an invalid number never
                // reaches the server.
                if (!FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    ToastUtils.show("手机号不正确");
                } else {
                    // The dialog and request start only when isFastDoubleClick returns true.
                    if (RepeatClickUtil.isFastDoubleClick()) {
                        LoadUtil.LoadingDialog(this);
                        sendCode();
                    }
                }
                break;
            case R.id.img_close:
                // Hides the tip banner for the rest of this screen's life.
                mRlTip.setVisibility(View.GONE);
                break;
            case R.id.cb_see_pwd://是否可见
                // The check state has already changed when the click arrives, so checked means the
                // password is shown as plain text.
                if (mCbSeePwd.isChecked()) {
                    mEtPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT |
                            EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEtPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT |
                            EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_confirm:
                // Checks run in order: phone, then code, then password; each failure shows one
                // toast and returns before the dialog appears.
                if (mEtPhone.getText().toString().isEmpty() || !FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    ToastUtils.show("手机号不正确");
                    return;
                }
                if (mEtCode.getText().toString().isEmpty()) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // With isBindPhone 1 an empty password passes, and the register call sends it
                // empty.
                if (isBindPhone != 1) {
                    //isBindPhone 1-已绑定手机号 密码可选填
                    if (mEtPwd.getText().toString().isEmpty()) {
                        ToastUtils.show("密码不能为空");
                        return;
                    }
                }
                // Shown before dispatch; the register callbacks close it.
                LoadUtil.LoadingDialog(this);
                // isWrChat 1 sends the WeChat registration and 2 the Alipay one; any other value
                // starts no request.
                if (isWrChat == 1) {
                    wxRegister();
                } else if (isWrChat == 2) {
                    alipayRegister();
                }
                break;
        }
    }
}
