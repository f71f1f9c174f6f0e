/*
 * Binds a new phone number to the account in two steps. sendCode requests a verification code for
 * the typed number and starts a countdown on the code button. commit then sends userId, token,
 * number and code to the server. Both steps read the number from the field again, so the user may
 * edit it between them. Clicks reach onViewClicked, which routes by view id. On success the number
 * is stored under phone in the user_data preferences and the screen closes.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.CountDownTimerUtils;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;

/**
 * 绑定（更换）手机号：向新手机号发验证码，提交后保存为当前手机号。
 */
public class ChangePhoneFragment extends BaseFragment {
    TextView backKeyChangePhoneFragment;
    TextView titleMyCollectListFragment;
    TextView topHintTextChangePhoneFragment;
    EditText phoneNameChangePhoneFragment;
    EditText verificationCodeChangePhoneFragment;
    RadioButton verificationCodeButtonChangePhoneFragment;
    Button commitButtonChangePhoneFragment;
    Unbinder unbinder;
    /**
     * Drives the countdown on the code button. It is built in onCreateView, so it exists only once
     * the view does.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_phone, container, false);
        // The unbinder returned here is released in onDestroyView, and the bound view fields are
        // meant to be used only between these two calls.
        unbinder = ButterKnife.bind(this, view);
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String phone = userData.getString("phone", null);
        topHintTextChangePhoneFragment.setText(phone == null ? "尚未绑定手机号" : "当前绑定手机号：" + phone);
        // The countdown length and tick interval come from integer resources, so the timing is
        // changed there, not here.
        countDownTimerUtils = new CountDownTimerUtils(verificationCodeButtonChangePhoneFragment,
                getResources().getInteger(R.integer.countdown_time), getResources().getInteger(R.integer.countDownInterval));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_ChangePhoneFragment:
                getActivity().onBackPressed();
                break;
            case R.id.verificationCodeButton_ChangePhoneFragment:
                sendCode();
                break;
            case R.id.commitButton_ChangePhoneFragment:
                commit();
                break;
        }
    }

    private void sendCode() {
        String phone = phoneNameChangePhoneFragment.getText().toString();
        // The number is checked locally, so a malformed number never reaches the server.
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(getString(R.string.the_phone_format_is_wrong));
            return;
        }
        RequestCenter.sendcode(phone, 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // A null field means the view has already been unbound, so a late reply is
                // ignored.
                if (phoneNameChangePhoneFragment == null) return;
                int msg = JSONObject.parseObject(responseObj.toString()).getIntValue("msg");
                // Only msg 1 starts the countdown, so a failed send leaves the button usable right
                // away. Any other code is appended to the failure text; for example, msg 0 shows
                // the failure message followed by 0.
                if (msg == 1) {
                    Util.showToast(getString(R.string.send_code_succeed));
                    countDownTimerUtils.start();
                } else {
                    Util.showToast(getString(R.string.send_code_fail) + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException e = (OkHttpException) reasonObj;
                Util.showToast(e.getEmsg().toString() + e.getEcode());
            }
        });
    }

    private void commit() {
        final String phone = phoneNameChangePhoneFragment.getText().toString();
        String code = verificationCodeChangePhoneFragment.getText().toString();
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(getString(R.string.the_phone_format_is_wrong));
            return;
        }
        // Only an empty code is rejected here; whether the code is correct is left to the server.
        if (code.isEmpty()) {
            Util.showToast(getString(R.string.verification_code_cant_be_empty));
            return;
        }
        // A progress dialog stays up until the reply. Both callbacks close it with Util.Cancel
        // before anything else, even when the view is already gone.
        Util.tanchu(getContext(), "提交中...");
        RequestCenter.UserInfo_4a902(userData.getString("userId", null), userData.getString("token", null), phone, code,
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        if (phoneNameChangePhoneFragment == null) return;
                        int msg = JSONObject.parseObject(responseObj.toString()).getIntValue("msg");
                        // msg 1 completes the binding and -1 gets its own hint. Any other value is
                        // shown with its code; for example, 5 gives the failure text plus 5.
                        switch (msg) {
                            case 1:
                                // phone is the final copy taken before the request, so the stored
                                // value is the number that was submitted, even if the field
                                // changed since.
                                userData.edit().putString("phone", phone).apply();
                                Util.showToast("绑定成功");
                                getActivity().onBackPressed();
                                break;
                            case -1:
                                Util.showToast("参数为空");
                                break;
                            default:
                                Util.showToast("绑定失败：" + msg);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        Util.Cancel();
                        OkHttpException e = (OkHttpException) reasonObj;
                        Util.showToast(e.getEmsg().toString() + e.getEcode());
                    }
                });
    }
}
