/*
 * Drives the login screen, offering phone login by password or by SMS code plus third-party login
 * through WeChat and Alipay. Every route ends in userInfoData, which saves the returned profile in
 * App.kv and starts the next screen chosen by profile completion and current identity. The tab
 * listener sets loginType, which onClick and userLogin read. WeChat results come back through the
 * WXAuthReceiver broadcast receiver. Alipay results come back through mHandler after a background
 * thread. The loading dialog opened in onClick is closed by whichever callback ends that flow.
 */
package com.briroren.suieya.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.DrugstoreActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.UserActivity;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.IdentityEntity;
import com.briroren.suieya.models.entity.user.TabEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreRenZhengActivity;
import com.briroren.suieya.util.CountDownTimerUtils;
import com.briroren.suieya.util.DateUtil;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.RepeatClickUtil;
import com.briroren.suieya.util.aliPayUtils.AuthResult;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class LoginActivity extends SimpleActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.tv_login)
    TextView mTvLongin;
    @BindView(R.id.st_tab)
    CommonTabLayout mStTab;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    /**
     * Kept in step with the selected tab by the tab listener. Sent to the server as the login
     * mode, and used again when reporting a failure code of 0.
     */
    int loginType = 1;//1密码    2验证码
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.cb_see_pwd)
    CheckBox mCbSeePwd;
    @BindView(R.id.ll_pwd)
    LinearLayout mLlPwd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    /**
     * Built anew on each successful code send. It counts down on the send-code button.
     */
    CountDownTimerUtils countDownTimerUtils;
    /**
     * Reused by each navigation branch in userInfoData. Each branch assigns a new Intent and a new
     * Bundle before starting the next screen.
     */
    Intent intent;
    Bundle bundle;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always counts as a fresh press.
     */
    long mBackTime;
    /**
     * The array order fixes the tab positions: index 0 is the password tab and index 1 is the code
     * tab, matching the cases in onTabSelect.
     */
    String[] TITLE = {"账号密码登录", "验证码登录"};
    ArrayList<CustomTabEntity> tabEntities;
    /**
     * Set from the server's current identity in userInfoData, then used to pick the screen to
     * open.
     */
    int identity = 0;// 身份
    /**
     * Stays null until the first onStart. The null check there stops a second registration when
     * the screen is started again.
     */
    private WXAuthReceiver wxAuthReceiver;
    /**
     * Filled by mHandler after a successful Alipay authorization. quickLoginAlipay passes it on to
     * the bind-phone screen when the account is not yet linked.
     */
    String authCode;
    @BindView(R.id.tv_line_pwd)
    TextView mTvLinePwd;
    @BindView(R.id.tv_line_code)
    TextView mTvLineCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        setSwipeBackEnable(false);
        tabEntities = new ArrayList<>();
        // One TabEntity per title, in the same order, so tab positions match the indexes of TITLE.
        for (int i = 0; i < TITLE.length; i++) {
            tabEntities.add(new TabEntity(TITLE[i], 0, 0));
        }
        mStTab.setTabData(tabEntities);
        mStTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps the tab position to the login mode. For example, position 0 gives loginType
                // 1 (password) and position 1 gives loginType 2 (code).
                loginType = position + 1;
                // Shows only the input row and the underline for the chosen mode. The hidden field
                // keeps its text, but the checks in onClick read only the field for the current
                // mode.
                switch (position) {
                    case 0:
                        mLlCode.setVisibility(View.GONE);
                        mLlPwd.setVisibility(View.VISIBLE);
                        mTvLinePwd.setVisibility(View.VISIBLE);
                        mTvLineCode.setVisibility(View.GONE);
                        break;
                    case 1:
                        mLlCode.setVisibility(View.VISIBLE);
                        mLlPwd.setVisibility(View.GONE);
                        mTvLinePwd.setVisibility(View.GONE);
                        mTvLineCode.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart:wxAuthReceiver= " + wxAuthReceiver);
        // Registered in onStart but removed only in onDestroy. The receiver stays live while this
        // screen is stopped behind the WeChat app, which is when the auth result broadcast
        // arrives.
        if (null == wxAuthReceiver) {
            wxAuthReceiver = new WXAuthReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.wxAuth.result");
            // On API 33 and above, a receiver registered at runtime must say whether it is
            // exported. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(wxAuthReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(wxAuthReceiver, intentFilter);
            }
            Log.i(TAG, "onStart: " + wxAuthReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver exists only if onStart has run at least once.
        if (null != wxAuthReceiver) {
            this.unregisterReceiver(wxAuthReceiver);
        }
    }

    /**
     * 手机号登录（密码或验证码）
     */
    private void userLogin() {
        // Sends the phone number, the mode, and both the password and code fields. The server is
        // told which one to use through loginType.
        HttpHelper.loginByPhone(mEtPhone.getText().toString(), loginType, mEtPwd.getText().toString(), mEtCode.getText().toString(),
                new SingleObserver<ApiResponse<IdentityEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<IdentityEntity> data) {
                        // Closed before the code is checked, so the dialog disappears on every
                        // result, including codes not handled below.
                        LoadUtil.closeDialog();
                        Log.i(TAG, "onSuccess: " + data);
                        // Negative codes describe code or input problems and only show a toast.
                        // Any code not listed here does nothing besides closing the dialog.
                        switch (data.getMsg()) {
                            case -3:
                                ToastUtils.show("验证码错误，请重新输入");
                                break;
                            case -2:
                                ToastUtils.show("验证码已失效，请重新发送");
                                break;
                            case -1:
                                ToastUtils.show("请重新填写");
                                break;
                            case 0:
                                // The same code 0 means an unknown account in code mode and a
                                // wrong password in password mode.
                                if (loginType == 2) {
                                    ToastUtils.show("账号未注册");
                                } else {
                                    ToastUtils.show("密码错误");
                                }
                                break;
                            case 1:
                                Log.i(TAG, "onSuccess: " + data.getData().toString());
                                // A successful login returns only a user id. The full profile is
                                // fetched in a second request, which also handles navigation.
                                userInfoData(data.getData().getUserId());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure also has to close the dialog that onClick opened, or
                        // it would stay on screen.
                        LoadUtil.closeDialog();
                        ToastUtils.show("网络忙");
                        Log.i(TAG, "onError: " + e.getMessage());
                    }
                });
    }

    /**
     * 验证码
     */
    private void sendCode() {
        // Requests an SMS for the typed phone number. The result code decides the toast, and only
        // code 1 starts the resend countdown.
        HttpHelper.sendCode(mEtPhone.getText().toString(), 2, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> data) {
                switch (data.getMsg()) {
                    case -4:
                        ToastUtils.show("手机号码不正确");
                        break;
                    case -3:
                        ToastUtils.show("操作频繁，请稍后重试");
                        break;
                    case -2:
                        ToastUtils.show("手机号已注册");
                        break;
                    case -1:
                        ToastUtils.show("请重新填写");
                        break;
                    case 0:
                        ToastUtils.show("发送失败");
                        break;
                    case 1:
                        // Runs for 60 000 ms with a tick every 1 000 ms, so the button counts down
                        // for 60 seconds, one step per second.
                        countDownTimerUtils = new CountDownTimerUtils(LoginActivity.this, mTvSendCode, 60000, 1000);
                        countDownTimerUtils.start();
                        ToastUtils.show("发送成功");
                        break;
                }
                // Placed after the switch so the dialog closes for every result code.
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

    /**
     * Fetches the profile for the given user id and saves it. It then opens one follow-up screen
     * and finishes this one, so the login screen leaves the back stack. It is shared by the phone,
     * WeChat and Alipay flows. It does not close the loading dialog, which each caller handles
     * itself.
     */
    public void userInfoData(String userId) {
        HttpHelper.userInfo(userId, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> data) {
                // Only code 1 saves data or navigates. Any other code, or a network error, leaves
                // the user on this screen.
                if (data.getMsg() == 1) {
                    // Saves the profile to App.kv so later screens can read the session after this
                    // activity finishes.
                    App.kv.putString("userId", data.getData().getUserId());
                    App.kv.putString("realName", data.getData().getRealName());
                    App.kv.putString("user_phone", data.getData().getPhone());
                    App.kv.putString("user_headUrl", data.getData().getHeadUrl());
                    App.kv.putString("userRongToken", data.getData().getUserRongToken());
                    App.kv.putString("userTargetId", data.getData().getUserTargetId());
                    App.kv.putString("user_address", data.getData().getAddress());
                    App.kv.putInt("isPerfect", data.getData().getIsPerfect());
                    App.kv.putInt("isBindPhone", data.getData().getIsBindPhone());
                    App.kv.putInt("user_age", data.getData().getAge());
                    App.kv.putInt("sex", data.getData().getSex());
                    App.kv.putInt("is_doctor", data.getData().getIsDoctor());
                    App.kv.putInt("is_pharmacy", data.getData().getIsPharmacy());
                    App.kv.putInt("currentIdentity", data.getData().getCurrentIdentity());
                    // Copied into fields so the identity switch below can test them without
                    // reading App.kv again.
                    isPharmacy = data.getData().getIsPharmacy();
                    isDoctor = data.getData().getIsDoctor();
                    isPerfect = data.getData().getIsPerfect();
                    identity = data.getData().getCurrentIdentity();
                    // An incomplete profile takes priority over identity. For example, isPerfect 0
                    // with identity 2 still opens PersonalDataActivity, carrying identity 2 under
                    // currentIdentity.
                    if (data.getData().getIsPerfect() == 0) {
                        intent = new Intent(LoginActivity.this, PersonalDataActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("currentIdentity", identity);
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        Log.i(TAG, "identity: " + identity);
                        // When the current date is later than the fixed timestamp, every complete
                        // profile goes to DoctorActivity and the identity switch below is skipped.
                        if (DateUtil.isDateBigger("" + DateUtil.getCurrentDate(), "2021-02-07 12:00:00")) {
                            Log.i(TAG, "onSuccess: " + DateUtil.getCurrentDate());
                            intent = new Intent(LoginActivity.this, DoctorActivity.class);
                            bundle = new Bundle();
                            intent.putExtra("all_value", bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            // Identity 0 leads to identity selection, 1 to the user home screen, 2
                            // to the doctor flow and 3 to the pharmacy flow. Any other value
                            // starts no screen.
                            switch (identity) {
                                case 0:
                                    startActivity(new Intent(LoginActivity.this, IdentityActivity.class));
                                    finish();
                                    break;
                                case 1:
                                    if (isPerfect == 0) {
                                        intent = new Intent(LoginActivity.this, PersonalDataActivity.class);
                                        bundle = new Bundle();
                                        bundle.putInt("currentIdentity", identity);
                                        intent.putExtra("all_value", bundle);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        startActivity(new Intent(LoginActivity.this, UserActivity.class));
                                        finish();
                                    }
                                    break;
                                // A doctor identity without doctor verification goes to the doctor
                                // verification screen. Otherwise it goes to the doctor home
                                // screen.
                                case 2:
                                    if (isDoctor == 0) {
                                        intent = new Intent(LoginActivity.this, DoctorRenZhengActivity.class);
                                        bundle = new Bundle();
                                        intent.putExtra("all_value", bundle);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        intent = new Intent(LoginActivity.this, DoctorActivity.class);
                                        bundle = new Bundle();
                                        intent.putExtra("all_value", bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                    break;
                                // Same pattern for pharmacies: unverified accounts go to
                                // verification, and verified ones open DrugstoreActivity with
                                // activity_type set to 1001.
                                case 3:
                                    if (isPharmacy == 0) {
                                        intent = new Intent(LoginActivity.this, DrugstoreRenZhengActivity.class);
                                        bundle = new Bundle();
                                        intent.putExtra("all_value", bundle);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        intent = new Intent(LoginActivity.this, DrugstoreActivity.class);
                                        bundle = new Bundle();
                                        bundle.putInt("activity_type", 1001);
                                        intent.putExtra("all_value", bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                    break;
                            }
                        }
                    }
                }
                Log.i(TAG, "onSuccess: " + data.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("请重试");
            }
        });
    }

    /**
     * 查看支付宝信息
     */
    private void alipyAuth() {
        // First step of Alipay login. It asks the server for the signed auth info string that the
        // Alipay SDK needs.
        HttpHelper.alipyAuth(new SingleObserver<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<String> data) {
                // On success the dialog stays open, because goZfbAuth and mHandler close it later.
                // It is closed here only on failure.
                if (data.getMsg() == 1) {
                    goZfbAuth(data.getData());
                } else {
                    ToastUtils.show("支付宝信息获取失败,请重试");
                    LoadUtil.closeDialog();
                }
                Log.i(TAG, "onSuccess: " + data.getData());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络忙");
                LoadUtil.closeDialog();
            }
        });
    }

    /**
     * 支付宝
     */
    private void goZfbAuth(String authInfo) {
        // AuthTask.authV2 blocks until the user finishes in Alipay, so it runs on a new thread.
        // The result map is handed back to the UI thread through mHandler.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Log.e("msp", result.toString());

                Log.e(TAG, "run: " + result.toString());

                // what = 2 is the only value mHandler treats as an auth result. Any other value
                // just closes the dialog.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created while the activity is being constructed, so it is bound to that thread's Looper.
     * handleMessage therefore runs on the UI thread, where the toasts and dialog calls are
     * allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String alipayOpenId = authResult.getAlipayOpenId();
                        String memo = authResult.getMemo();
                        // Kept in a field because quickLoginAlipay may need it later for the
                        // bind-phone screen.
                        authCode = authResult.getAuthCode();
                        String result = authResult.getResult();
                        Log.e(TAG, "handleMessage: alipayOpenId:" + alipayOpenId);
                        Log.e(TAG, "handleMessage: memo:" + memo);
                        Log.e(TAG, "handleMessage: resultStatus:" + resultStatus);
                        Log.e(TAG, "handleMessage: appId:" + authResult.getAppId());
                        Log.e(TAG, "handleMessage: result:" + result);
                        // Logs in by the Alipay user id. The server decides whether that id is
                        // already linked to an account.
                        quickLoginAlipay(authResult.getUserId());
                    } else {
                        // 其他状态值则为授权失败
                        LoadUtil.closeDialog();
                        ToastUtils.show("取消授权");

                    }
                    break;
                // Any unexpected message still closes the loading dialog, so it does not stay on
                // screen.
                default:
                    LoadUtil.closeDialog();
                    break;
            }
        }
    };

    /**
     * 快速登录支付宝
     */
    private void quickLoginAlipay(String userId) {
        // Completes Alipay login on the server. Code 1 continues to the profile fetch, and code 0
        // means the Alipay account is not yet linked to a phone number.
        HttpHelper.alipayLogin(userId, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> data) {
                switch (data.getMsg()) {
                    case -2:
                        ToastUtils.show("获取失败，请重试");
                        break;
                    case -1:
                        ToastUtils.show("请重试");
                        break;
                    case 0:
                        // Does not finish this activity, so the user can come back here from the
                        // bind screen. is_wechat 2 marks Alipay, and authCode comes from the
                        // earlier authorization.
                        Intent intent = new Intent(LoginActivity.this, BindMobileActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("is_wechat", 2);
                        bundle.putString("authCode", authCode);
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        userInfoData(data.getData().getUserId());
                        break;
                }
                // Placed after the switch so the dialog closes on every result code. On code 1 it
                // closes while the profile request is still running.
                LoadUtil.closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                LoadUtil.closeDialog();
            }
        });

    }


    @OnClick({R.id.tv_login, R.id.cb_see_pwd, R.id.tv_register, R.id.tv_send_code, R.id.tv_forget_pwd, R.id.img_wechat, R.id.img_ali})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Checks the phone number first, because both login modes need it.
                if (mEtPhone.getText().toString().isEmpty() || !FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    ToastUtils.show("手机号不正确");
                    return;
                }
                // The length rule applies only in password mode. For example, a 7-character
                // password is rejected, while 8 characters pass.
                if (loginType == 1 && (mEtPwd.getText().toString().isEmpty() || mEtPwd.getText().toString().length() < 8)) {
                    ToastUtils.show("密码不能少于八位");
                    return;
                }

                // Code mode only checks that the field is not empty. Whether the code is correct
                // is left to the server.
                if (loginType == 2 && mEtCode.getText().toString().isEmpty()) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // The loading dialog and the request start only when
                // RepeatClickUtil.isFastDoubleClick() returns true. Otherwise the click does
                // nothing.
                if (RepeatClickUtil.isFastDoubleClick()) {
                    LoadUtil.LoadingDialog(this);
                    userLogin();
                }
                break;
            case R.id.cb_see_pwd:
                if (mCbSeePwd.isChecked()) {
                    // Both branches keep TYPE_CLASS_TEXT and change only the variation, which
                    // switches the field between plain and masked text.
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_send_code:
                // The same phone check as login, so no SMS is requested for a malformed number.
                if (mEtPhone.getText().toString().isEmpty() || !FormatUtil.isMobileNO(mEtPhone.getText().toString())) {
                    ToastUtils.show("手机号不正确");
                    return;
                }
                if (RepeatClickUtil.isFastDoubleClick()) {
                    LoadUtil.LoadingDialog(this);
                    sendCode();
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.img_wechat:
                // The dialog opened here is closed by requestWeiXinCode if WeChat cannot be
                // reached, or later by the broadcast receiver or by userWxLogin.
                LoadUtil.LoadingDialog(this);
                requestWeiXinCode();
                break;
            case R.id.img_ali:
                // The dialog stays open through the server request, the Alipay app and the server
                // login. Each failure point along the way closes it.
                LoadUtil.LoadingDialog(this);
                alipyAuth();
                break;

        }
    }

    /**
     * 微信获取code
     */
    private void requestWeiXinCode() {
        // Asks WeChat for an auth code with the user-info scope. The answer does not return here;
        // it arrives later as the com.wxAuth.result broadcast picked up by WXAuthReceiver.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The app is registered with the WeChat API object before each request is sent.
        App.wxapi.registerApp("YOUR_WX_APP_ID");
        boolean b = App.wxapi.sendReq(req);
        Log.e(TAG, "requestWeiXinCode: b =" + b);

        // sendReq returning false means the request never reached WeChat, so no broadcast will
        // follow and the dialog must be closed here.
        if (!b) {
            LoadUtil.closeDialog();
            ToastUtils.show("你还没有安装微信");
        }
    }


    /**
     * 用微信code登录
     */
    public void RequestWeiXin(String code) {
        // Entry point used by WXAuthReceiver once it has pulled the code out of the broadcast.
        Log.i(TAG, "RequestWeiXin: " + code);
        userWxLogin(code);
    }

    /**
     * 微信用户登录
     */
    private void userWxLogin(String code) {
        Log.i(TAG, "userWxLogin: " + code);
        // Trades the WeChat code for a login on the server. Code 1 continues to the profile fetch,
        // and code 0 leads to phone binding.
        HttpHelper.userWxLogin(code, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> data) {
                // Closed first, so the dialog disappears even for codes not handled below.
                LoadUtil.closeDialog();
                switch (data.getMsg()) {
                    case -2:
                        ToastUtils.show("获取失败，请重试");
                        break;
                    case -1:
                        ToastUtils.show("请重试");
                        break;
                    case 0:
                        // Like the Alipay case, but is_wechat is 1, and the WeChat token, openId
                        // and unionid from the response go to the bind screen. This activity is
                        // not finished.
                        Intent intent = new Intent(LoginActivity.this, BindMobileActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("is_wechat", 1);
                        bundle.putString("access_token", data.getAccess_token());
                        bundle.putString("openId", data.getOpenId());
                        bundle.putString("unionid", data.getUnionid());
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        Log.i(TAG, "onSuccess: " + data.getOpenId());
                        Log.i(TAG, "onSuccess: " + data.getUnionid());
                        break;
                    case 1:
                        userInfoData(data.getData().getUserId());
                        break;
                }
                Log.i(TAG, "onSuccess: " + data.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                LoadUtil.closeDialog();
                Log.i(TAG, "onError: " + e.getMessage());
                ToastUtils.show("网络忙");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Catches the back key on key-down and always consumes it, so the default back action
        // never runs from here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2 seconds exit. For example, a press at 10 000 ms with mBackTime
            // 0 gives 10 000 > 2000, shows the hint and records 10 000. A second press at 11 500
            // ms gives 1 500 and finishes.
            long s = System.currentTimeMillis() - mBackTime;
            if (s > 2000) {
                Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
                mBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the WeChat auth result forwarded as the com.wxAuth.result broadcast. It reads the
     * SDK fields from the extras and, when the user consented, passes the auth code to
     * RequestWeiXin.
     */
    public class WXAuthReceiver extends BroadcastReceiver {

        /**
         * Set only when the user consents. Nothing in this class clears it.
         */
        private boolean isRequestWeiXin = false; //是否是点击的微信登陆

        String result;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive: 收到微信支付后的广播啦");
            Bundle bundle = intent.getExtras();

            // The later SendAuth.Resp.fromBundle call reads this same bundle.
            if (bundle != null) {

                // Fields are read by the key names the WeChat SDK uses when it writes a response
                // to a Bundle. The command type and error code default to 0 when absent.
                int _wxapi_command_type = bundle.getInt("_wxapi_command_type", 0);
                int _wxapi_baseresp_errcode = bundle.getInt("_wxapi_baseresp_errcode", 0);
                String __wxapi_baseresp_errstr = bundle.getString("_wxapi_baseresp_errstr");
                String __wxapi_baseresp_transaction = bundle.getString("_wxapi_baseresp_transaction");
                String __wxapi_baseresp_openId = bundle.getString("_wxapi_baseresp_openId");

                // Only auth responses are checked here. Any other command type falls through to
                // the isRequestWeiXin check unchanged.
                switch (_wxapi_command_type) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        switch (_wxapi_baseresp_errcode) {
                            // Consent is the only case that goes on to the code exchange. The
                            // cancel, reject and other error cases close the dialog, show a toast
                            // and return.
                            case 0://用户同意
                                isRequestWeiXin = true;
                                break;
                            case -2://用户取消
                                result = "用户取消";
                                LoadUtil.closeDialog();
                                ToastUtils.show(result);
                                return;
                            case -4://用户拒绝授权
                                result = "用户拒绝授权";
                                LoadUtil.closeDialog();
                                ToastUtils.show(result);
                                return;
                            default:
                                result = "网络异常，请重试";
                                LoadUtil.closeDialog();
                                ToastUtils.show(result);
                                return;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Rebuilds the SDK response object from the extras so the auth code can be read from
            // its code field.
            if (isRequestWeiXin) {
                Log.e(TAG, "onStart:isRequestWeiXin " + isRequestWeiXin);
                SendAuth.Resp sendResp = new SendAuth.Resp();
                sendResp.fromBundle(bundle);
                final String code = sendResp.code;
                RequestWeiXin(code);
            }
        }
    }

}
