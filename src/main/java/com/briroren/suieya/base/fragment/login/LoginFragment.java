/*
 * Signs a user in on a login screen by phone plus password, phone plus SMS code, WeChat
 * authorization or Alipay authorization. Each path checks input or first obtains an authorization
 * code, sends it through RequestCenter, and on a reply whose "msg" is 1 it stores the returned
 * UserDataModule, saves isBindPhone to the "user_data" preferences, connects RongIM, sets a JPush
 * alias and calls jump() to pick the next screen. The tab layout sets loginType, which tells
 * commit() which credential to check and send, and isGetCode blocks code login until a code
 * request has succeeded. Network callbacks return early once ButterKnife has unbound the views,
 * and the Alipay SDK call runs on a worker thread whose result comes back through mHandler.
 */
package com.briroren.suieya.base.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.SwitchIdFragment;
import com.briroren.suieya.base.module.UserDataModule;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.CountDownTimerUtils;
import com.briroren.suieya.base.utils.DataUtil;
import com.briroren.suieya.base.utils.JPushUtils.JPushUtil;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.utils.aliPayUtils.AuthResult;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.drugstore.DrugStoreActivity;
import com.briroren.suieya.user.UserActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Map;

/**
 * 登陆
 */
public class LoginFragment extends BaseFragment {

    /**
     * Only the tab listener changes this: tab position 1 gives 2 and any other tab gives 1;
     * commit() both validates and sends it to the server.
     */
    private int loginType = 1;// 1 为账号密码登录,2为验证码登陆
    @BindView(R.id.phone_name)
    EditText phoneName;
    @BindView(R.id.img_empty)
    ImageView mImgEmpty;
    /**
     * Holds the ButterKnife binding; onDestroyView() unbinds it, which clears the bound view
     * fields that the network callbacks test for null.
     */
    Unbinder unbinder;

    String TAG = "--LoginFragment";

    @BindView(R.id.login_main_layout)
    LinearLayout loginMainLayout;
    @BindView(R.id.password_login_fragment)
    LinearLayout passwordLoginFragment;
    @BindView(R.id.login_input_password)
    EditText loginInputPassword;
    @BindView(R.id.see_check_box_login_fragment)
    CheckBox seeCheckBoxLoginFragment;
    @BindView(R.id.forget_password_login_fragment)
    TextView forgetPasswordLoginFragment;
    @BindView(R.id.verification_code_input_login_fragment)
    EditText verificationCodeInputLoginFragment;
    @BindView(R.id.verification_code_Button_login_fragment)
    RadioButton verificationCodeButtonLoginFragment;
    @BindView(R.id.verification_code_layout_login_fragment)
    LinearLayout verificationCodeLayoutLoginFragment;
    @BindView(R.id.login_button_login)
    TextView loginButtonLogin;

    /**
     * Built in initView() on the verification-code button; sendCode() starts it only after the
     * server confirms a code was sent.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Kept as a field and written by the password/code login callback, so the switch there reads
     * the response code of the latest reply.
     */
    private int msg;
    private Intent intent;
    private Bundle extras;

    @BindView(R.id.login_tabLayout)
    TabLayout loginTabLayout;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.weixin_view_login_fragment)
    View weixinViewLoginFragment;
    @BindView(R.id.pay_view_login_fragment)
    View payViewLoginFragment;
    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.rl_login_input)
    RelativeLayout rlLoginInput;

    /**
     * Created anew on each WeChat button press in requestWeiXinCode().
     */
    private IWXAPI wxapi;
    private boolean isRequestWeiXin = false;
    String wxCode = "";

    /**
     * Created with no looper argument, so it handles messages on the thread that builds the
     * fragment; this lets the Alipay result from the worker thread in goZfbAuth() touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message other than the Alipay result is ignored.
            if (msg.what == SDK_AUTH_FLAG) {
                // The view may be gone by the time authorization returns; unbinding clears
                // mRlProgress, so the result is dropped.
                if (mRlProgress == null) return;
                // msg.obj is the Map returned by AuthTask.authV2, posted by goZfbAuth().
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // Only the auth code is sent on to the server; the open id and memo are just
                    // logged.
                    String alipayOpenId = authResult.getAlipayOpenId();
                    String memo = authResult.getMemo();
                    String authCode = authResult.getAuthCode();

                    Log.e(TAG, "handleMessage: alipayOpenId:" + alipayOpenId);
                    Log.e(TAG, "handleMessage: memo:" + memo);
                    Log.e(TAG, "handleMessage: resultStatus:" + resultStatus);

                    //请求登录
                    quickLoginAlipay(authCode);
                } else {
                    // 其他状态值则为授权失败
                    mRlProgress.setVisibility(View.GONE);
                    // Every status other than the success pair, including a user cancel, ends here
                    // with the same toast.
                    Util.showToast("取消授权");
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView: ");
        // The layout must be inflated and bound before initView(), which reads the bound views.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: ");
    }

    /**
     * Exchanges a WeChat authorization code for a login on the server; it is public and is not
     * called from within this class. The progress overlay stays up until one of the callbacks
     * hides it.
     */
    public void RequestWeiXin(String weixinCode) {

        mRlProgress.setVisibility(View.VISIBLE);
        // The reply is JSON whose integer "msg" selects the outcome; only 1 carries user data
        // under "data".
        RequestCenter.checkToken_1011(weixinCode, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // phoneName is null after onDestroyView(), so a reply that arrives after the
                // screen is gone does nothing.
                if (phoneName == null) return;
                mRlProgress.setVisibility(View.GONE);

                JSONObject json = JSONObject.parseObject(responseObj.toString());
                int msg = json.getIntValue("msg");

                switch (msg) {
                    case 1:
                        try {
                            //保存用户信息
                            UserDataModule userDataModule = JSONObject.toJavaObject(json.getJSONObject("data"), UserDataModule.class);
                            // User data is stored before jump() runs, since jump() picks its
                            // target from the saved preferences.
                            DataUtil.putUserData(userDataModule);

                            //连接融云
                            String rongToken = userDataModule.getRongToken();
                            int isBindPhone = userDataModule.getIsBindPhone();
                            // commit() writes synchronously, so the value is on disk before the
                            // screen changes.
                            userData.edit().putInt("isBindPhone", isBindPhone).commit();
                            Log.e(TAG, "onSuccess: isBindPhone:" + isBindPhone);
                            // Here the RongIM token comes straight from the response model.
                            connectRongYun(rongToken);

                            //设置别名
                            JPushUtil.setJPushTagAlias(userDataModule.getUserId(), 0);
                            //调转界面
                            jump();

                        } catch (Exception e) {
                            // A parse failure in the success branch is only logged: no toast is
                            // shown and the user stays on this screen.
                            e.printStackTrace();
                            Log.e(TAG, "RequestWeiXin.onSuccess: 微信登录解析抛异常了:" + e.getMessage());
                        }

                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;

                    case -2:
                        Util.showToast("获取失败");
                        break;

                    case 0:
                        Util.showToast("微信登录失败");
                        break;
                    default:
                        // Any code other than 1, -1, -2 or 0 is shown with its number, e.g. a
                        // reply of 5 shows the busy message followed by 5.
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (phoneName == null) return;
                mRlProgress.setVisibility(View.GONE);
                // Checked after the progress view so the overlay is hidden even when preferences
                // are not set.
                if (userData == null) return;

                // The failure object is assumed to be an OkHttpException; its message and code are
                // joined into one toast.
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    private void initView() {
        // Shake animation reused by commit() and the login callback to mark the field or button
        // that failed.
        mShakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_view);
        // The "user_data" preferences shared by the login callbacks, connectRongYun() and jump().
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);

        // The countdown length and tick interval come from integer resources.
        countDownTimerUtils = new CountDownTimerUtils(verificationCodeButtonLoginFragment,
                getResources().getInteger(R.integer.countdown_time),
                getResources().getInteger(R.integer.countDownInterval));

        // Hides the soft keyboard whenever the main layout's focus changes.
        loginMainLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Util.HideKeyboard(v);
            }
        });

        //TabLayout切换监听

        loginTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.e(TAG, "onTabSelected:position" + " " + position);
                // Switching tabs swaps which input block is visible; the other block's text is
                // kept and still sent by commit().
                if (position == 1) {
                    loginType = 2;
                    passwordLoginFragment.setVisibility(View.GONE);
                    verificationCodeLayoutLoginFragment.setVisibility(View.VISIBLE);
                } else {
                    loginType = 1;
                    passwordLoginFragment.setVisibility(View.VISIBLE);
                    verificationCodeLayoutLoginFragment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //文本框监听空图标显示隐藏
        phoneName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the phone field has text; a click on it empties
                // the field, which hides it again.
                if (phoneName.length() > 0) {
                    mImgEmpty.setVisibility(View.VISIBLE);
                } else {
                    mImgEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null checks in the network callbacks
        // rely on.
        unbinder.unbind();
    }

    /**
     * @param view
     * @function 按钮监听
     */
    @OnClick({R.id.img_empty, R.id.see_check_box_login_fragment, R.id.forget_password_login_fragment, R.id.verification_code_Button_login_fragment, R.id.login_button_login, R.id.weixin_view_login_fragment, R.id.pay_view_login_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //忘记密码
            case R.id.forget_password_login_fragment:
                // Opens the forgot-password screen in the activity's frame, passing on this
                // fragment's arguments.
                ForgetPassFragment.startFragment(R.id.frameLayout_activity, ForgetPassFragment.class, getArguments(), getFragmentManager());
                Util.HideKeyboard(view);
                break;
            //密码显示
            case R.id.see_check_box_login_fragment:
                //获取checkbox的选中状态
                boolean isChecked = seeCheckBoxLoginFragment.isChecked();
                int length = loginInputPassword.length();
                Log.e(TAG, "onViewClicked: TYPE_TEXT_VARIATION_PASSWORD=:" + (InputType.TYPE_TEXT_VARIATION_PASSWORD));
                Log.e(TAG, "onViewClicked: TYPE_TEXT_VARIATION_VISIBLE_PASSWORD=:" + (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                // Changing the input type moves the cursor, so setSelection(length) puts it back
                // at the end of the text in both branches.
                if (isChecked) {
                    loginInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginInputPassword.setSelection(length);
                } else {
                    loginInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginInputPassword.setSelection(length);
                }
                break;
            //获取验证码
            case R.id.verification_code_Button_login_fragment:
                // Presses are ignored while the button is not clickable.
                if (verificationCodeButtonLoginFragment.isClickable()) {
                    sendCode();
                }
                break;
            case R.id.login_button_login:
                // commit() validates first and may return without a request.
                commit();
                Util.HideKeyboard(view);

                break;

            case R.id.weixin_view_login_fragment:
                requestWeiXinCode();
                Util.HideKeyboard(view);
                break;

            case R.id.img_empty:
                // Clearing the text fires the text watcher, which hides this icon.
                phoneName.setText("");
                break;
            case R.id.pay_view_login_fragment:
                // Shown here and hidden by requestAliPayCode()'s callbacks; quickLoginAlipay()
                // shows it again later.
                mRlProgress.setVisibility(View.VISIBLE);
                requestAliPayCode();
                Util.HideKeyboard(view);
                break;
        }
    }


    private void requestWeiXinCode() {

        //注册微信

        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for user-info scope; the resulting code is delivered outside this class, and
        // RequestWeiXin() takes such a code.
        req.scope = "snsapi_userinfo";
        wxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        // sendReq returns false when the request cannot be handed to WeChat, which this code
        // reports as WeChat not being installed.
        boolean b = wxapi.sendReq(req);
        Log.e(TAG, "requestWeiXinCode: b =" + b);
        if (!b) {
            Util.showToast("你还没有安装微信");
        }
        Log.e(TAG, "requestWeiXinCode: ");
    }

    private void requestAliPayCode() {

        // First step of Alipay login: fetches from the server the signed auth string that AuthTask
        // needs.
        RequestCenter.checkToken_1009(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                if (mRlProgress == null) return;
                mRlProgress.setVisibility(View.GONE);

                JSONObject json = JSONObject.parseObject(responseObj.toString());
                int msg = json.getIntValue("msg");

                switch (msg) {

                    // Only 1 continues; 0 and any other code end the Alipay flow with a toast.
                    case 0:
                        Util.showToast("该成员编号不存在");
                        break;

                    case 1:
                        // The "data" value is passed unchanged to the Alipay SDK as its auth info
                        // string.
                        String orderInfo = json.getString("data");
                        goZfbAuth(orderInfo);
                        break;
                    default:
                        Util.showToast("授权失败：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // A failure only hides the overlay; no message is shown.
                if (mRlProgress == null) return;
                mRlProgress.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The what value that marks Alipay authorization results for mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    private void goZfbAuth(final String orderInfo) {


        // authV2 blocks while the Alipay flow runs, so it is called on a new thread rather than
        // the main thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(orderInfo, true);

                // The result map goes back to the main thread through mHandler, which checks
                // SDK_AUTH_FLAG and reads msg.obj.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Final step of Alipay login: trades the auth code from the SDK for the user's session on the
     * server.
     */
    private void quickLoginAlipay(final String auth_code) {

        mRlProgress.setVisibility(View.VISIBLE);
        RequestCenter.loginAliPayAuth1010(auth_code, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                if (mRlProgress == null) return;
                mRlProgress.setVisibility(View.GONE);

                JSONObject json = JSONObject.parseObject(responseObj.toString());
                int msg = json.getIntValue("msg");

                switch (msg) {

                    // Codes -3, -2 and any code not handled below are only logged, so the user
                    // sees no message.
                    case -3:
                        Log.e(TAG, "onSuccess: 获取用户信息失败" + msg);
                        break;

                    case -2:
                        Log.e(TAG, "onSuccess: 获取注册信息失败" + msg);
                        break;

                    case -1:
                        Util.showToast("参数为空");
                        break;

                    case 0:
                        Util.showToast("请求失败");
                        break;

                    case 1:
                        //保存用户信息
                        UserDataModule userDataModule = JSONObject.toJavaObject(json.getJSONObject("data"), UserDataModule.class);
                        // Saves the user before the isBindPhone write and the jump() lookup below.
                        DataUtil.putUserData(userDataModule);

                        int isBindPhone = userDataModule.getIsBindPhone();
                        userData.edit().putInt("isBindPhone", isBindPhone).commit();
                        Log.e(TAG, "onSuccess: isBindPhone:" + isBindPhone);
                        //连接融云
                        String rongToken = userData.getString("rongToken", null);
                        connectRongYun(rongToken);

                        JPushUtil.setJPushTagAlias(userDataModule.getUserId(), 0);
                        jump();
                        break;

                    default:
                        Log.e(TAG, "onSuccess: 网络忙，请重试" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (mRlProgress == null) return;
                mRlProgress.setVisibility(View.GONE);

                // As in the other failure handlers, reasonObj is cast to OkHttpException; its
                // details are only logged while the user sees a generic message.
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();


                Util.showToast(getContext(), getString(R.string.no_access));
                Log.e(TAG, "onFailure: " + emsg + ecode);
            }
        });
    }

    /**
     * Set to true only when a code request succeeds and never reset here, so one successful
     * request opens code login for the life of this fragment.
     */
    private Boolean isGetCode = false;

    //获取验证码
    private void sendCode() {

        // The phone number is checked for emptiness and then format before any request, each
        // failure showing its own toast.
        String phone = phoneName.getText().toString();
        if (phone.isEmpty()) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.phone_number_null));
            return;
        }

        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            return;
        }

        // Requests an SMS code for the phone number; the reply's "msg" picks one of the messages
        // below.
        RequestCenter.sendcode(phone, 2, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Skips the reply if the view has been destroyed.
                if (phoneName == null) return;
                JSONObject json = JSONObject.parseObject(responseObj.toString());
                int msg = json.getIntValue("msg");
                switch (msg) {
                    case -5:
                        Util.showToast(getContext(), getString(R.string.too_often));
                        break;
                    case -4:
                        Util.showToast(getContext(), "手机号格式有误");
                        break;
                    case -3:
                        Util.showToast(getContext(), "手机号未注册");
                        break;
                    case -2:
                        Util.showToast(getContext(), getString(R.string.phone_already_exists));
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), getString(R.string.send_code_fail));
                        break;
                    case 1:
                        Util.showToast(getContext(), getString(R.string.send_code_succeed));
                        // Unlocks code login in commit() and starts the countdown on the code
                        // button.
                        isGetCode = true;
                        //获取验证码成功后启动倒计时
                        countDownTimerUtils.start();
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙,请稍候再试" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (phoneName == null) return;

                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();

                // The failure message and code are shown together, e.g. text followed by its
                // number.
                Util.showToast(emsg + ecode);
            }
        });

    }


    //密码登录或者验证码登陆
    private void commit() {
        // All three fields are read even though only one credential matters for the current
        // loginType; both values are sent to the server.
        String phone = phoneName.getText().toString();
        String passWord = loginInputPassword.getText().toString();
        String verificationCode = verificationCodeInputLoginFragment.getText().toString();


        // Phone checks run first for both login modes and shake the phone field on failure.
        if (phone.isEmpty()) {
            Util.showToast(getContext(), getString(R.string.phone_number_cant_be_empty));
            phoneName.startAnimation(mShakeAnim);
            return;
        } else if (!JudgeRules.isMobile(phone)) {
            Util.showToast(getContext(), getString(R.string.the_phone_format_is_wrong));
            phoneName.startAnimation(mShakeAnim);
            return;
        } else {
            // Password mode: the password must be non-empty and pass JudgeRules.isPass.
            if (loginType == 1) {
                if (passWord.isEmpty()) {
                    Util.showToast(getContext(), getString(R.string.password_cant_be_empty));
                    loginInputPassword.startAnimation(mShakeAnim);
                    return;
                }
                if (!JudgeRules.isPass(passWord)) {
                    Util.showToast(getContext(), getString(R.string.the_password_format_is_wrong));
                    loginInputPassword.startAnimation(mShakeAnim);
                    return;
                }

            } else if (loginType == 2) {
                // Code mode checks in order: a code was requested, the field is not empty, and its
                // length matches 6 via JudgeRules.isLength.
                if (!isGetCode) {
                    Util.showToast(getContext(), getString(R.string.please_get_code));
                    verificationCodeInputLoginFragment.startAnimation(mShakeAnim);
                    return;
                }
                if (verificationCode.isEmpty()) {
                    Util.showToast(getContext(), getString(R.string.verification_code_cant_be_empty));
                    verificationCodeInputLoginFragment.startAnimation(mShakeAnim);
                    return;
                }
                if (!JudgeRules.isLength(verificationCode, 6)) {
                    Util.showToast(getContext(), getString(R.string.verification_code_format_is_wrong));
                    verificationCodeInputLoginFragment.startAnimation(mShakeAnim);
                    return;
                }
            }
        }

        // The overlay is shown only after validation passes, and each callback hides it.
        mRlProgress.setVisibility(View.VISIBLE);
        RequestCenter.login(phone, passWord, verificationCode, loginType, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // A reply arriving after the view is destroyed is ignored.
                if (phoneName == null) return;
                mRlProgress.setVisibility(View.GONE);
                String responseText = responseObj.toString();
                JSONObject json = null;
                try {
                    json = JSONObject.parseObject(responseText);
                    Log.i(TAG, responseText + "-----------------------------");
                    // On a parse error msg is not updated and json stays null; the switch below
                    // still runs.
                    msg = json.getIntValue("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onSuccess: 账号密码登录解析异常");

                }

                // Failure codes shake the login button; only 1 moves on to saving the user and
                // leaving this screen.
                switch (msg) {
                    case -3:
                        Util.showToast("验证码已失效");
                        loginButtonLogin.startAnimation(mShakeAnim);
                        break;
                    case -2:
                        Util.showToast(getContext(), getString(R.string.login_fail));
                        loginButtonLogin.startAnimation(mShakeAnim);
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        loginButtonLogin.startAnimation(mShakeAnim);
                        break;
                    case 0:
                        Util.showToast(getContext(), getString(R.string.verification_code_is_wrong));
                        loginButtonLogin.startAnimation(mShakeAnim);
                        break;
                    case 1:
                        try {
                            //保存用户信息
                            UserDataModule userDataModule = JSONObject.toJavaObject(json.getJSONObject("data"), UserDataModule.class);
                            DataUtil.putUserData(userDataModule);
                            //检查融云token
                            String token = userData.getString("rongToken", null);
                            int isBindPhone = userDataModule.getIsBindPhone();
                            userData.edit().putInt("isBindPhone", isBindPhone).commit();
                            Log.e(TAG, "onSuccess: isBindPhone:" + isBindPhone);
                            //连接融云
                            connectRongYun(token);
                            JPushUtil.setJPushTagAlias(userDataModule.getUserId(), 0);
                            //调转界面
                            jump();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "onSuccess: 账号密码登录解析异常" + e.getMessage());
                        }
                        break;
                    default:
                        // Unknown codes show the busy message with the number, e.g. a reply of 7
                        // appends 7.
                        Util.showToast(getContext(), "网络忙,请稍候再试" + msg);
                        loginButtonLogin.startAnimation(mShakeAnim);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (phoneName == null) return;
                mRlProgress.setVisibility(View.GONE);

                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();

                // Shown without a Context argument, unlike the toasts in onSuccess.
                Util.showToast(emsg + ecode);
            }
        });
    }

    /**
     * @function <p>Method：connectRongYun</p>
     * 链接融云
     * @params: rongToken:连接融云需要的token
     */
    private void connectRongYun(String rongToken) {

        // A null or empty token skips RongIM entirely; login still continues to jump() in the
        // callers.
        if (rongToken == null || rongToken.isEmpty()) return;

        // Runs asynchronously; the callers do not wait for it before calling jump().
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "onTokenIncorrect:Token有误 ");
            }

            @Override
            public void onSuccess(String userId) {
                Log.e(TAG, "onSuccess: targetId--" + userId);
                // Uses the application's preferences rather than this fragment's userData, so the
                // write still works if the fragment is gone by the time RongIM answers.
                SharedPreferences.Editor edit = MyApplication.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
                edit.putString("targetId", userId);
                edit.commit();
                Log.e(TAG, " 账号密码登录:connectRongYun.onSuccess:");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "融云onError: " + errorCode.getMessage() + errorCode.getValue());
                // A connect error is logged and shown as a debug toast; login is not rolled back.
                Util.showDebugToast("融云onError: " + errorCode.getMessage() + errorCode.getValue());
            }
        });
    }

    /**
     * <p>Method：jump</p>
     * <p>Description:根据保存的用户数据跳转首页</p>
     */
    private void jump() {

        // Both values default to 0 when the preferences have no entry for them.
        int currentIdentity = userData.getInt("currentIdentity", 0);//当前身份
        int isPerfect = userData.getInt("isPerfect", 0);//完善认证信息状态

        // Chooses the next screen from the saved identity: 0 and any identity whose profile or
        // certification is incomplete go to SwitchIdFragment, while 1, 2 and 3 open the user,
        // doctor or drugstore activity and finish this one. Any other value does nothing, leaving
        // the user on this screen.
        switch (currentIdentity) {

            case 0:
                SwitchIdFragment.startFragment(R.id.frameLayout_activity, SwitchIdFragment.class, getArguments(), getFragmentManager());
                break;
            case 1:
                boolean isShowPerfect = userData.getBoolean("isShowPerfect", true);//是否展示完善身份信息窗
                // For example, isPerfect 0 with isShowPerfect missing (default true) opens
                // SwitchIdFragment; isPerfect 1 or isShowPerfect false opens UserActivity.
                if (isPerfect != 1 && isShowPerfect) {
                    SwitchIdFragment.startFragment(R.id.frameLayout_activity, SwitchIdFragment.class, getArguments(), getFragmentManager());
                } else {
                    intent = new Intent(getContext(), UserActivity.class);
                    getContext().startActivity(intent);
                    getActivity().finish();
                }
                break;
            case 2:
                int isDoctor = userData.getInt("isDoctor", 0);//医生认证状态
                // Any non-zero doctor status counts as certified, e.g. 1 or 2 both open
                // DoctorActivity.
                if (isDoctor != 0) {
                    intent = new Intent(getContext(), DoctorActivity.class);
                    getContext().startActivity(intent);
                    getActivity().finish();
                } else {
                    SwitchIdFragment.startFragment(R.id.frameLayout_activity, SwitchIdFragment.class, getArguments(), getFragmentManager());
                }
                break;
            case 3:
                int isPharmacy = userData.getInt("isPharmacy", 0);//药店认证状态
                // Same rule for drugstores: any non-zero isPharmacy opens DrugStoreActivity, while
                // 0 sends the user to SwitchIdFragment.
                if (isPharmacy != 0) {
                    intent = new Intent(getContext(), DrugStoreActivity.class);
                    getContext().startActivity(intent);
                    getActivity().finish();
                } else {
                    SwitchIdFragment.startFragment(R.id.frameLayout_activity, SwitchIdFragment.class, getArguments(), getFragmentManager());
                }
                break;
        }
    }
}
