/*
 * Drives a password reset screen: the user enters a phone number, asks for a verification code,
 * types a new password and submits. onCreateView inflates the layout, binds the views and then
 * builds the countdown helper around the already bound code button. Clicks arrive through
 * onViewClicked, which sends a code, submits the reset or toggles password visibility. Both
 * requests go through RequestCenter, and their listeners turn the msg integer in the JSON reply
 * into toasts, a shake of the input at fault, the countdown or leaving the screen; they return
 * early once onDestroyView has unbound the views.
 */
package com.briroren.suieya.base.fragment.login;

import android.os.Bundle;
import android.text.InputType;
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
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.CountDownTimerUtils;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;

/**
 * forget pass
 */
public class ForgetPassFragment extends BaseFragment {
    /**
     * These fields are package-private so the binding class in this package can assign them; they
     * are null before onCreateView and after onDestroyView.
     */
    EditText phoneNameForgetPassFragment;
    EditText verificationCodeInputForgetPassFragment;
    RadioButton verificationCodeButtonForgetPassFragment;
    EditText forgetPassInputPassword;
    CheckBox seeCheckBoxForgetPassFragment;
    TextView forgetPassButtonForgetPass;
    LinearLayout forgetPassMainPageLayout;
    Unbinder unbinder;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_forget_pass, container, false);
        // Binding must come before initView, because the countdown helper is handed the code
        // button that binding fills in.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        mShakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_view);
        // The countdown length and tick interval come from integer resources, not from constants
        // in this class.
        countDownTimerUtils = new CountDownTimerUtils(verificationCodeButtonForgetPassFragment, getResources().getInteger(R.integer.countdown_time),
                getResources().getInteger(R.integer.countDownInterval));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; the network callbacks test phoneNameForgetPassFragment
        // for null to detect this and stop before touching views.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // Cases are matched by view id; a click on the page layout, which the binding also sends
        // here, matches no case and does nothing.
        switch (view.getId()) {
            case R.id.commit_button_forget_pass: {
                commit();
                break;
            }

            case R.id.verification_code_Button_forget_pass_fragment: {
                if (null != countDownTimerUtils)
                    sendCode();
                break;
            }
            case R.id.see_check_box_forget_pass_fragment: {
                boolean isChecked = seeCheckBoxForgetPassFragment.isChecked();
                // The length is read before the input type changes so the cursor can be put back
                // at the end, for example at 8 for an eight-character password.
                int length = forgetPassInputPassword.length();
                if (isChecked) {//显示明文
                    forgetPassInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    forgetPassInputPassword.setSelection(length);
                } else {//隐藏明文
                    forgetPassInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    forgetPassInputPassword.setSelection(length);
                }
                break;
            }
        }
    }

    /**
     * Checks the phone number locally and then asks the server to send a code; a number that fails
     * isMobile gets a toast and a shake, and no request is sent.
     */
    private void sendCode() {
        String phoneNumber = phoneNameForgetPassFragment.getText().toString();
        if (!JudgeRules.isMobile(phoneNumber)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            phoneNameForgetPassFragment.startAnimation(mShakeAnim);
            return;
        }
        if(!isAdded()) {
            Util.tanchu(getContext());
        }
        // Passes 2 as the second argument of sendcode; the countdown starts only when the reply
        // reports the code as sent.
        RequestCenter.sendcode(phoneNumber, 2, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if(!isAdded()) {
                    Util.Cancel();
                }
                // A reply that arrives after the view is destroyed finds the field null and is
                // ignored.
                if (null == phoneNameForgetPassFragment) return;
                // getIntValue reads a missing msg as 0, so such a reply takes the send-failure
                // branch; for example {"msg":-5} shows the too-frequent message and shakes the
                // phone field while the countdown stays idle.
                int code = JSONObject.parseObject(responseObj.toString()).getIntValue("msg");
                switch (code) {
                    case 1: {
                        Util.showToast(getString(R.string.send_code_succeed));
                        countDownTimerUtils.start();
                        break;
                    }
                    case -2: {
                        Util.showToast("该手机号已存在，不能重复注册");
                        phoneNameForgetPassFragment.startAnimation(mShakeAnim);
                        break;
                    }
                    case -3: {
                        Util.showToast("该手机号不存在");
                        phoneNameForgetPassFragment.startAnimation(mShakeAnim);
                        break;
                    }
                    case -1: {
                        Util.showToast("参数为空");
                        phoneNameForgetPassFragment.startAnimation(mShakeAnim);
                        break;
                    }
                    case 0: {
                        Util.showToast(getString(R.string.send_code_fail));
                        phoneNameForgetPassFragment.startAnimation(mShakeAnim);
                        break;
                    }
                    case -4: {
                        Util.showToast("非法手机号");
                        phoneNameForgetPassFragment.startAnimation(mShakeAnim);
                        break;
                    }
                    case -5: {
                        Util.showToast("操作太频繁，发送频率超过限制，\n稍后重试");
                        phoneNameForgetPassFragment.startAnimation(mShakeAnim);
                        break;
                    }
                    default: {
                        Util.showToast("未知错误码：" + code);
                        phoneNameForgetPassFragment.startAnimation(mShakeAnim);
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if(!isAdded()) {
                    Util.Cancel();
                }
                if (null == phoneNameForgetPassFragment) return;
                // The listener expects reasonObj to be an OkHttpException; any other object makes
                // this cast throw.
                OkHttpException exception = (OkHttpException) reasonObj;
                String error = exception.getEmsg().toString();
                Util.showToast(getContext(), error);
                Log.e(TAG, "onFailure: " + error);
            }
        });
    }

    /**
     * Checks phone format, then a non-empty code, then the password rule, and stops at the first
     * failure by shaking that input, so the server is called only when all three pass.
     */
    private void commit() {
        String phone = phoneNameForgetPassFragment.getText().toString();
        String verificationCode = verificationCodeInputForgetPassFragment.getText().toString();
        String password = forgetPassInputPassword.getText().toString();
        if (!JudgeRules.isMobile(phone)) {
            Util.showDebugToast(getContext(), "手机号格式有误");
            phoneNameForgetPassFragment.startAnimation(mShakeAnim);
            return;
        }

        if (verificationCode.isEmpty()) {
            Util.showToast(getContext(), getString(R.string.verification_code_cant_be_empty));
            verificationCodeInputForgetPassFragment.startAnimation(mShakeAnim);
            return;
        }

        if (!JudgeRules.isPass(password)) {
            Util.showToast(getContext(), getString(R.string.the_password_format_is_wrong));
            forgetPassInputPassword.startAnimation(mShakeAnim);
            return;
        }
        if(isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.forget(phone, password, verificationCode, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Util.Cancel runs before the null check, so it is called even when the view is
                // already gone.
                Util.Cancel();
                if (null == phoneNameForgetPassFragment) return;
                int code = JSONObject.parseObject(responseObj.toString()).getIntValue("msg");
                // There is no default branch, so a code other than 1, 0, -1, -2 or -3 shows
                // nothing.
                switch (code) {
                    case 1: {
                        Util.showToast(getContext(), getString(R.string.find_succeed));
                        getActivity().onBackPressed();
                        break;
                    }
                    case -1:
                    case 0: {
                        // Codes 0 and -1 share one message with the raw code appended, so the user
                        // can see which of the two occurred.
                        Util.showToast(getContext(), getString(R.string.find_fail) + code);
                        forgetPassButtonForgetPass.startAnimation(mShakeAnim);
                        break;
                    }
                    case -2: {
                        Util.showToast("手机号不存在");
                        forgetPassButtonForgetPass.startAnimation(mShakeAnim);
                        break;
                    }
                    case -3: {
                        Util.showToast(getString(R.string.verification_code_is_wrong));
                        forgetPassButtonForgetPass.startAnimation(mShakeAnim);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (null == phoneNameForgetPassFragment) return;
                OkHttpException exception = (OkHttpException) reasonObj;
                String error = exception.getEmsg().toString();
                // The toast shows the error text followed directly by the error code, with no
                // separator.
                Util.showToast(error+exception.getEcode());
            }
        });
    }
}
