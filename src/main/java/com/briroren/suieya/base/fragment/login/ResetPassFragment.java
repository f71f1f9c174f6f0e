/*
 * Lets a logged-in user change their password. It reads userId and token from the "user_data"
 * preferences, checks both typed passwords locally, then sends them through
 * RequestCenter.UserInfo_4a901 while the Util.tanchu popup is up. The generated
 * ResetPassFragment_ViewBinding fills the view fields and routes clicks to onViewClicked.
 * onDestroyView unbinds those fields to null, and the response callbacks test for that before
 * touching the UI. On a server msg of 1 the stored user data is wiped, LoginActivity is opened
 * with pageType 100, and the current activity finishes.
 */
package com.briroren.suieya.base.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;

/**
 * 重置密码
 */
public class ResetPassFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind; calling unbind on it nulls the view fields below and removes
     * the two click listeners.
     */
    Unbinder unbinder;
    String TAG="ResetPassFragment";
    LinearLayout linearLayout;
    /**
     * Read once per view creation in initData; both may be null if the preferences hold no such
     * keys, and they are passed to the request unchanged.
     */
    private String userId;
    private String token;
    EditText oldPasswordView;
    EditText newPasswordView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_reset_pass, container, false);
        // Binding has to run before initView, because linearLayout is only assigned by the binding
        // and initView dereferences it.
        unbinder= ButterKnife.bind(this,view);
        initData();
        initView();
        return view;


    }

    private void initData() {
        // The preference object is kept in userData and used for the two reads below.
        userData=getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }

    /**
     * 点击空白处，隐藏键盘
     */
    private void initView() {
        //给布局控件设置焦点监听器
        linearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                Log.e(TAG, "onFocusChange: b "+b );
                //若获得焦点  隐藏键盘
                if (b) {
                    // Util.HideKeyboard only runs when the layout gains focus, not when it loses
                    // it.
                    Util.HideKeyboard(v);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, oldPasswordView is null, which is how callbacks that arrive later know the
        // views are gone.
        unbinder.unbind();
    }

    /**
     * Reached from the binding's debounced listeners for the back key and the reset button, told
     * apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_ResetPassFragment:
                getActivity().onBackPressed();
                break;
            case R.id.reset_password_button_register:
                resetPassWord();
                break;
        }
    }
    //修改密码
    private void resetPassWord() {
        String oldPassword = oldPasswordView.getText().toString();
        String newPassword = newPasswordView.getText().toString();

           // Checks stop at the first failure in this order: new empty, old empty, old format, new
           // format. So if both fields are empty, only the new-password prompt is shown.
           if (newPassword.isEmpty()) {
               Util.showToast(getString(R.string.input_new_password));
               return;
           }
            if (oldPassword.isEmpty()) {
                Util.showToast(getString(R.string.input_old_password));
                return;
            }

            // The old password must pass the same JudgeRules.isPass rule as the new one; if it
            // fails, the "old password is wrong" text is shown without any request.
            if (!JudgeRules.isPass(oldPassword)) {
                Util.showToast(getContext(),getString(R.string.old_password_is_wrong));
                return;
            }
        if (!JudgeRules.isPass(newPassword)) {
            Util.showToast(getContext(),getString(R.string.new_password_format_is_wrong));
            return;
        }
        // The progress popup is shown only when the fragment is added; Util.Cancel is still
        // called on every response.
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_4a901(userId, token, oldPassword, newPassword, new DisposeDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                // Cancel runs before the null check, so the popup is dismissed even when the view
                // has already been destroyed.
                Util.Cancel();
                if (oldPasswordView == null) {
                    return;
                }
                String json=responseObj.toString();
                JSONObject jsonObject=JSONObject.parseObject(json);
                // fastjson's getIntValue yields 0 for an absent "msg", so a reply without it lands
                // in case 0 and shows the wrong-old-password text.
                int a=jsonObject.getIntValue("msg");
                switch (a){
                    case -2:
                        Util.showToast("修改失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast(getString(R.string.old_password_is_wrong));
                        break;
                    // Only this code logs out. It starts LoginActivity, clears every user_data
                    // entry with a synchronous commit, and then finishes the host activity.
                    case 1:
                        Util.showToast("修改成功");
                        Intent intent=new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("pageType",100);
                        getActivity().startActivity(intent);
                        getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().clear().commit();
                        getActivity().finish();
                        break;
                        default:
                            Util.showToast("网络忙，请重试：" + a );
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();

                if (oldPasswordView == null) {
                    return;
                }
                // reasonObj is expected to be an OkHttpException; the toast is the error message
                // directly followed by the error code, e.g. message "timeout" and code -1 give
                // "timeout-1".
                OkHttpException e=(OkHttpException)reasonObj;
                Util.showToast(e.getEmsg().toString() + e.getEcode());
            }
        });
    }
}
