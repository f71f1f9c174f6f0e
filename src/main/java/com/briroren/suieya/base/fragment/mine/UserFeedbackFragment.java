/*
 * Collects feedback text and submits it with the stored userId and token through
 * RequestCenter.UserInfo_4a701, then reports the server's msg code as a toast. onCreateView binds
 * the views and loads the user_data preferences that commit later reads. onViewClicked routes the
 * back and submit buttons. The reply arrives on the main thread, where the page either closes on
 * success or stays open for another try.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;

/**
 * 意见反馈：填写内容并提交。
 */
public class UserFeedbackFragment extends BaseFragment {
    TextView backKeyUserFeedbackFragment;
    TextView titleUserFeedbackFragment;
    EditText contentViewUserFeedbackFragment;
    Button commitButtonUserFeedbackFragment;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_feedback, container, false);
        // The Unbinder kept here is released in onDestroyView; unbinding clears the bound view
        // fields, and the null check in onSuccess depends on that.
        unbinder = ButterKnife.bind(this, view);
        // Loaded once here so that commit can read userId and token without going back to the
        // activity.
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_UserFeedbackFragment:
                getActivity().onBackPressed();
                break;
            case R.id.commitButton_UserFeedbackFragment:
                commit();
                break;
        }
    }

    private void commit() {
        String content = contentViewUserFeedbackFragment.getText().toString().trim();
        // Trimming first means whitespace-only input counts as empty, so no request is sent for
        // it.
        if (content.isEmpty()) {
            Util.showToast("请输入反馈内容");
            return;
        }
        // Opens the progress prompt; both callbacks call Util.Cancel first, so it closes whatever
        // the outcome.
        Util.tanchu(getContext(), "提交中...");
        RequestCenter.UserInfo_4a701(userData.getString("userId", null), userData.getString("token", null), content,
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        // The reply can outlive the page; if the view was destroyed in the
                        // meantime, the prompt is still closed but no toast or navigation follows.
                        if (contentViewUserFeedbackFragment == null) return;
                        // fastjson's getIntValue yields 0 when msg is missing, which falls into
                        // the default branch and shows the code 0.
                        int msg = JSONObject.parseObject(responseObj.toString()).getIntValue("msg");
                        switch (msg) {
                            case 1:
                                Util.showToast("提交成功，感谢您的反馈");
                                getActivity().onBackPressed();
                                break;
                            case -1:
                                Util.showToast("参数为空");
                                break;
                            default:
                                Util.showToast("网络忙，请重试：" + msg);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        Util.Cancel();
                        // The cast holds because CommonOkHttpClient always hands onFailure an
                        // OkHttpException. The toast joins message and code, so a 500 reply
                        // reading "Internal Server Error" shows "Internal Server Error500".
                        OkHttpException e = (OkHttpException) reasonObj;
                        Util.showToast(e.getEmsg().toString() + e.getEcode());
                    }
                });
    }
}
