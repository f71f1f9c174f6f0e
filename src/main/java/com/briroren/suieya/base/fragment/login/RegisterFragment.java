/*
 * Collects a phone number, a verification code and a password, checks them locally, and sends them
 * with the host activity's coordinates to the server to register an account. After onCreateView
 * inflates and binds the layout, clicks arrive in onViewClicked, which opens the agreement page,
 * toggles password visibility, requests a code through sendCode or submits through commit. Both
 * requests answer asynchronously with an integer msg that selects a toast and, on failure, a shake
 * of the relevant view. Because onDestroyView unbinds and so nulls the view fields, every callback
 * first checks the phone field and returns once the view is gone.
 */
package com.briroren.suieya.base.fragment.login;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.ReadTextFragment;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.CountDownTimerUtils;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;

/**
 * 这是一个在注册页面显示的Fragment,主要是用于用户注册的一些数据的填写和传给服务器去注册
 */
public class RegisterFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbinder.unbind in onDestroyView,
     * so these are usable only between those two calls.
     */
    EditText phoneNameRegisterFragment;
    EditText verificationCode;
    RadioButton verificationCodeButton;
    EditText registerInputPassword;
    CheckBox seeCheckBox;
    LinearLayout registerMainPageLl;
    TextView mTvRegister;
    Unbinder unbinder;
    /**
     * Created in initView around the code button, and started only after the server confirms that
     * a code was sent.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Stays 0.0 until commit copies it from a BaseActivity host; the value is then sent with the
     * registration.
     */
    private double longitude;
    private double latitude;
    /**
     * Cached by commit, and keeps its previous value if the host cannot be cast.
     */
    private BaseActivity activity;

    public RegisterFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding must happen before initView, which uses verificationCodeButton and
        // registerMainPageLl.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // mShakeAnim is shared by every validation path and server error path to shake the
        // offending view.
        mShakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_view);
        // 实例化倒计时的方法
        countDownTimerUtils = new CountDownTimerUtils(verificationCodeButton,
                getResources().getInteger(R.integer.countdown_time),
                getResources().getInteger(R.integer.countDownInterval));
        //焦点变化处理
        registerMainPageLl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, since hasFocus is not checked.
                Util.HideKeyboard(v);
            }
        });
    }

    /**
     * After unbind the view fields are null, and the request callbacks test exactly that to skip
     * UI work for a view that no longer exists. unbind throws if it is called a second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑，防止内存泄露
        unbinder.unbind();
    }


    /**
     * Every bound click lands here and is dispatched on the view id. The main layout is also bound
     * to this method but has no case here, so its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_text_register_fragment://服务与协议
                // Opens ReadTextFragment in frameLayout_activity and passes this fragment's own
                // arguments through.
                ReadTextFragment.startFragment(R.id.frameLayout_activity, ReadTextFragment.class,
                        getArguments(), getFragmentManager());
                break;
            case R.id.see_check_box_register_fragment://密码可见性
                boolean isChecked = seeCheckBox.isChecked();
                // The length is read before the input type changes and is then used to put the
                // cursor back after the last character; for example, with 8 characters typed the
                // selection becomes 8.
                int inputLength = registerInputPassword.length();
                // The checkbox has already toggled when its click listener runs, so checked means
                // the password should be shown.
                if (isChecked) {
                    // 显示密码，
                    // 0x00000001 |0x00000090
                    registerInputPassword.setInputType(0x00000091);
                    registerInputPassword.setSelection(inputLength);
                } else {
                    // 隐藏密码
                    // 0x00000001 |0x00000080
                    registerInputPassword.setInputType(0x00000081);
                    registerInputPassword.setSelection(inputLength);
                }
                break;
            case R.id.verification_code_Button_register_fragment://获取验证码
                // The clickable flag of the code button gates sending; a tap while the button is
                // not clickable is ignored.
                if (verificationCodeButton.isClickable()) {
                    sendCode();
                }
                break;
            case R.id.register_button_register://设置密码，注册
                commit();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commit() {
        String phoneName = phoneNameRegisterFragment.getText().toString();
        String code = verificationCode.getText().toString();
        String password = registerInputPassword.getText().toString();

        // Checks run in a fixed order: phone, then code, then password. The first failure shows
        // one toast, shakes that field and returns, so only one error is reported per tap.
        if (!JudgeRules.isMobile(phoneName)) {
            Util.showToast(getContext(), "手机号格式有误");
            phoneNameRegisterFragment.startAnimation(mShakeAnim);
            return;
        }
        // Only emptiness is checked for the code; whether it is correct is decided by the server.
        if (code.isEmpty()) {
            Util.showToast(getContext(), getString(R.string.verification_code_cant_be_empty));
            verificationCode.startAnimation(mShakeAnim);
            return;
        }
        if (!JudgeRules.isPass(password)) {
            Util.showToast(getContext(), getString(R.string.the_password_format_is_wrong));
            registerInputPassword.startAnimation(mShakeAnim);
            return;
        }
        // If the host is not a BaseActivity, the cast throws, the exception is printed and
        // activity keeps its previous value, so the coordinates may stay at 0.0.
        try {
            activity = (BaseActivity) getActivity();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity != null) {
            latitude = activity.getLatitude();
            longitude = activity.getLongitude();
        }

        // Sent only after all three checks pass. Its callbacks may run after the view has been
        // destroyed.
        RequestCenter.register(phoneName, code, password, longitude, latitude, new
                DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        // Returns early when unbind has already cleared the views, since the code
                        // below uses mTvRegister and the activity.
                        if (phoneNameRegisterFragment == null) return;
                        String s = responseObj.toString();

                        try {


                            JSONObject jsonObject = JSONObject.parseObject(s);

                            // getIntValue yields 0 when msg is absent, and 0 falls into the
                            // default branch.
                            int msg = jsonObject.getIntValue("msg");
                            switch (msg) {

                                case 1://注册成功
                                    Util.showToast(getString(R.string.register_succeed));

                                    // Success leaves the page by triggering the activity's back
                                    // handling.
                                    getActivity().onBackPressed();

                                    break;
                                case -1://参数为null
                                    Util.showToast(getString(R.string.parameter_is_null));
                                    mTvRegister.startAnimation(mShakeAnim);

                                    break;
                                case -2://电话号码已经注册
                                    Util.showToast(getString(R.string.
                                            phone_already_exists));
                                    mTvRegister.startAnimation(mShakeAnim);

                                    break;
                                case -3://验证码错误
                                    Util.showToast(getString(R.string.verification_code_is_wrong));
                                    mTvRegister.startAnimation(mShakeAnim);

                                    break;
                                default:
                                    // Unknown codes are appended to the failure text; for example,
                                    // msg 5 shows the register_fail string followed by 5.
                                    Util.showToast(getString(R.string.register_fail)+msg);
                                    mTvRegister.startAnimation(mShakeAnim);

                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Util.showDebugToast(e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        if (phoneNameRegisterFragment == null) return;
                        // The failure object is cast to OkHttpException. Its message and code are
                        // joined with no separator, so message text abc with code 2 gives abc2,
                        // both in the toast and in the log.
                        OkHttpException e = (OkHttpException) reasonObj;
                        Object emsg = e.getEmsg();
                        int ecode = e.getEcode();
                        Util.showToast(emsg.toString() + ecode);
                        Log.e(TAG, "onFailure: " + emsg.toString() + ecode);
                    }
                });


    }

    /**
     * 发送验证码
     */
    private void sendCode() {

        final String phoneName = phoneNameRegisterFragment.getText().toString();
        // The phone number is checked with the same isMobile rule as commit before any request is
        // sent.
        if (!JudgeRules.isMobile(phoneName)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string
                    .the_phone_format_is_wrong));
            phoneNameRegisterFragment.startAnimation(mShakeAnim);
            return;
        }
        RequestCenter.sendcode(phoneName, 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                if (phoneNameRegisterFragment == null) return;
                // Reads msg from the reply. Only 1 starts the countdown; every other value shows a
                // toast and shakes the phone field.
                int i = JSONObject.parseObject(o.toString()).getIntValue("msg");

                switch (i) {
                    case 1://发送成功
                        Util.showToast(RegisterFragment.this.getString(R.string.send_code_succeed));
                        // The timer is started only here, so a failed or refused send leaves the
                        // code button as it was.
                        if (countDownTimerUtils != null) countDownTimerUtils.start();
                        break;
                    case 0://发送失败
                        Util.showToast(RegisterFragment.this.getString(R.string.send_code_fail));
                        phoneNameRegisterFragment.startAnimation(mShakeAnim);
                        break;
                    // -1 and unknown codes produce the same output, the error-code prefix followed
                    // by the raw number; for example, a reply of 3 shows the prefix then 3.
                    case -1:
                        Util.showToast("错误码：" + i);
                        phoneNameRegisterFragment.startAnimation(mShakeAnim);
                        break;
                    case -2://电话号码已存在
                        Util.showToast(RegisterFragment.this.getString(R.string.phone_already_exists));
                        phoneNameRegisterFragment.startAnimation(mShakeAnim);
                        break;
                    case -5://发送过于频繁
                        Util.showToast(RegisterFragment.this.getString(R.string.too_often));
                        phoneNameRegisterFragment.startAnimation(mShakeAnim);
                        break;
                    default:
                        Util.showToast("错误码：" + i);
                        phoneNameRegisterFragment.startAnimation(mShakeAnim);
                }

            }

            @Override
            public void onFailure(Object o) {
                // Uses the same early return and OkHttpException handling as the registration
                // failure path.
                if (phoneNameRegisterFragment == null) return;
                OkHttpException e = (OkHttpException) o;
                Object emsg = e.getEmsg();
                int ecode = e.getEcode();
                Util.showToast(emsg.toString() + ecode);
                Log.e(TAG, "onFailure: " + emsg.toString() + ecode);
            }
        });

    }
}
