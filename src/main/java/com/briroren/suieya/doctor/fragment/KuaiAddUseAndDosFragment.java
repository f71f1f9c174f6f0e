/*
 * Collects usage-and-dosage text for the drug named by the drugId argument and submits it, with
 * the stored userId and token, through RequestCenter.UserInfo_4B304. onCreateView inflates and
 * binds the layout, then initData reads the argument and the credentials. The back key and the
 * commit button both go to onViewClicked. commit validates the input, shows a loading dialog and
 * handles the reply by the integer in its msg field; on success it marks isRefresh in the
 * arguments Bundle and goes back. Both request callbacks return early once the views are unbound.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;

public class KuaiAddUseAndDosFragment extends BaseFragment {
    @BindView(R.id.title_add_useAndDosFragment)
    TextView titleAddUseAndDosFragment;
    @BindView(R.id.back_key_add_useAndDosFragment)
    TextView backKeyAddUseAndDosFragment;
    @BindView(R.id.useAndDos_addUseAndDosFragment)
    EditText useAndDosAddUseAndDosFragment;
    @BindView(R.id.commitButton_addUseAndDosFragment)
    TextView commitButtonAddUseAndDosFragment;

    Unbinder unbinder;

    private Bundle arguments;
    private String drugId;
    private String userId,token;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_use_and_dos, container, false);
        // Binding happens before initData and before any click can reach onViewClicked; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();

        return view;
    }

    private void initData() {
        // Without arguments, drugId stays null and commit then refuses to submit.
        arguments = getArguments();
        if (arguments != null){
            drugId = arguments.getString("drugId");
        }
        userData = getContext().getSharedPreferences("user_data",
                Context.MODE_PRIVATE);
        // Both credentials default to null when not stored, and they are passed to the request
        // without a check.
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the request callbacks test to learn that the view
        // is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.back_key_add_useAndDosFragment, R.id.commitButton_addUseAndDosFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_add_useAndDosFragment:
                onBackPressed();
                break;
            case R.id.commitButton_addUseAndDosFragment:
                commit();
                break;
        }
    }

    private void commit() {
        String useAndDos = useAndDosAddUseAndDosFragment.getText().toString();
        // Only a zero-length string is rejected; text made only of spaces is submitted.
        if (useAndDos.isEmpty()) {
            Util.showToast("请输入用法用量");
            return;
        }
        if (drugId == null || drugId.isEmpty()) {
            Util.showToast("药品id为空");
            return;
        }
        //显示加载dialog
        if (isAdded()) {
            // getContext is used only while the fragment is attached.
            Util.tanchu(getContext());
        }
        //网络请求
        RequestCenter.UserInfo_4B304(userId, token, useAndDos, drugId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Util.Cancel runs before the view check, so it is reached even after the view has
                // been destroyed.
                Util.Cancel();
                // After onDestroyView the bound fields are null, so a reply arriving late shows no
                // toast and does not navigate.
                if (backKeyAddUseAndDosFragment == null) {
                    return;
                }
                JSONObject result = JSONObject.parseObject(responseObj.toString());
                // The reply's msg field holds an integer outcome: -1, -2 and 0 are errors and 1 is
                // success. Any other value, for example 5, shows the busy message with the code
                // appended, as in 网络忙，请重试：5.
                int code = result.getIntValue("msg");
                switch (code) {
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("增加失败");
                        break;
                    case 0:
                        Util.showToast("不存在此用户");
                        break;
                    case 1:
                        Util.showToast("添加成功");
                        //设置需要刷新列表
                        if (arguments != null) {
                            // The flag goes into the same Bundle that getArguments returns, so
                            // code holding that Bundle can read it after this fragment goes back.
                            arguments.putBoolean("isRefresh", true);
                        }
                        //返回上一个Fragment
                        onBackPressed();
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + code);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKeyAddUseAndDosFragment == null) {
                    return;
                }
                // reasonObj is cast to OkHttpException, and the toast joins the message and the
                // code with no separator; for example, message "timeout" with code 3 shows
                // "timeout3".
                OkHttpException e = (OkHttpException) reasonObj;
                String emsg = e.getEmsg().toString();
                int ecode = e.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
}
