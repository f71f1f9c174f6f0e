/*
 * A screen where the user types usage-and-dosage text for the drug named by the "drugId" argument
 * and sends it to the server. onCreateView binds the views and then initData reads the drug id and
 * the stored userId and token. Clicks go through onViewClicked: back pops the back stack, and
 * commit checks the input, shows a loading dialog and sends the request. The response code picks a
 * toast. On success it sets "isRefresh" in the arguments bundle and goes back.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AddUseAndDosFragment extends BaseFragment {
    TextView backKeyAddUseAndDosFragment;
    TextView titleAddUseAndDosFragment;
    EditText useAndDosAddUseAndDosFragment;
    TextView commitButtonAddUseAndDosFragment;

    Unbinder unbinder;
    private String drugId;
    private Bundle arguments;
    private String userId;
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_use_and_dos, container, false);
        // The unbinder is kept so onDestroyView can undo the binding, which wires the click
        // listeners that call onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        arguments = getArguments();
        if (arguments != null) {
            // drugId stays null when there are no arguments, which commit rejects before any
            // request is made.
            drugId = arguments.getString("drugId");
        }
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Missing preferences give null for userId and token, and these are passed to the request
        // unchecked.
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields back to null. The network callbacks test
        // backKeyAddUseAndDosFragment for null to tell that the view is gone.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_add_useAndDosFragment:
                getFragmentManager().popBackStack();
                break;
            case R.id.commitButton_addUseAndDosFragment:
                commit();
                break;
        }
    }

    /**
     * 添加数据
     */
    private void commit() {
        String useAndDos = useAndDosAddUseAndDosFragment.getText().toString();
        if (useAndDos.isEmpty()) {
            Util.showToast("请输入用法用量");
            return;
        }
        // The text is checked first, so an empty field reports the missing dosage even when the
        // drug id is missing too.
        if (drugId == null || drugId.isEmpty()) {
            Util.showToast("药品id为空");
            return;
        }
        // The loading dialog is only shown when the fragment is attached; Util.Cancel() in
        // both callbacks dismisses it either way.
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_4B304(userId, token, useAndDos, drugId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // A null view field means the view was destroyed while the request ran, so no
                // toast or navigation is attempted.
                if (backKeyAddUseAndDosFragment == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                // Known codes map to fixed messages; any other value is shown with its number, for
                // example msg 3 shows the busy text followed by 3.
                switch (msg) {
                    case 1:
                        Util.showToast("添加成功");
                        if(arguments != null){
                            // The flag is written into the arguments bundle before leaving, so
                            // code reading that bundle can tell a row was added.
                            arguments.putBoolean("isRefresh",true);
                        }
                        getActivity().onBackPressed();
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("不存在此用户");
                        break;
                    case -2:
                        Util.showToast("增加失败");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKeyAddUseAndDosFragment == null) {
                    return;
                }
                // The failure object is cast to OkHttpException; its message and code are joined
                // into one toast, for example "timeout" and 2 show "timeout2".
                OkHttpException reason = (OkHttpException) reasonObj;
                String emsg = reason.getEmsg().toString();
                int ecode = reason.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }
}
