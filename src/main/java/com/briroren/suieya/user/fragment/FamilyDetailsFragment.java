/*
 * Shows a form for one family member and submits it as either a new member or an update to an
 * existing one. initData reads userId and token from the "user_data" preferences. When the
 * arguments carry a non-empty memberId, initData sets commitType to 2 and calls request, whose
 * callback fills the form with the fetched member. commit reads the form, checks the name and
 * phone, then sends the add request while commitType is still 0 and the update request otherwise;
 * a msg of 1 in either reply goes back. The request callbacks check backKey, which unbinding sets
 * to null, before touching any view.
 */
package com.briroren.suieya.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.FamilyMemberBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;

/**
 * 家庭管理生成界面
 */
public class FamilyDetailsFragment extends BaseFragment {
    /**
     * Each of these views is assigned by FamilyDetailsFragment_ViewBinding when onCreateView binds
     * the layout and set back to null when onDestroyView unbinds, so they are usable only between
     * those two calls.
     */
    @BindView(R.id.back_key_familyDetails_fragment)
    TextView backKey;
    @BindView(R.id.commit_button_familyDetails_fragment)
    TextView commitButtonFamilyDetailsFragment;
    @BindView(R.id.name_familyDetails_fragment)
    EditText nameFamilyDetailsFragment;
    @BindView(R.id.man_familyDetails_fragment)
    RadioButton man;
    @BindView(R.id.women_familyDetails_fragment)
    RadioButton women;
    @BindView(R.id.age_familyDetails_fragment)
    EditText ageFamilyDetailsFragment;
    @BindView(R.id.phone_familyDetails_fragment)
    EditText phoneFamilyDetailsFragment;
    @BindView(R.id.IdCard_familyDetails_fragment)
    EditText IdCardFamilyDetailsFragment;
    @BindView(R.id.detailed_address_familyDetails_fragment)
    EditText Address;
    /**
     * Read from preferences in initData; null when the key was never stored, and passed as-is to
     * the requests.
     */
    private String userId;
    Unbinder unbinder;
    private String TAG = "--FamilyDetailsFragment";
    private String token;
    /**
     * Stays 0 (add) unless initData finds a memberId, which sets it to 2; commit treats any
     * non-zero value as an update.
     */
    private int commitType;
    /**
     * Non-null and non-empty only in edit mode; sent with the fetch and update requests.
     */
    private String memberId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_family_details, container, false);
        // Binding comes before initData so the view fields exist by the time the fetch started by
        // request replies and fills them.
        unbinder = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    private void initData() {
        SharedPreferences user_data = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = user_data.getString("userId", null);
        //获取登录令牌 token
        token = user_data.getString("token", null);
        // With no arguments, or with a null or empty memberId, the form opens blank and commitType
        // stays 0, so submitting adds a new member.
        Bundle arguments = getArguments();
        if (arguments != null) {
            memberId = arguments.getString("memberId", null);
            if (memberId != null && !memberId.isEmpty()) {
                commitType = 2;
                request();
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the request callbacks test backKey to notice this and skip
        // the form.
        unbinder.unbind();
    }

    @OnClick({R.id.back_key_familyDetails_fragment, R.id.commit_button_familyDetails_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_familyDetails_fragment:
                Activity activity = getActivity();
                // The back key behaves like the system back button and leaves without sending
                // anything.
                activity.onBackPressed();
                break;
            case R.id.commit_button_familyDetails_fragment:
                //提交 添加家庭成员
                commit();
                break;
            default:
                break;
        }

    }

    /**
     * 添加家庭成员
     */
    private void commit() {
        // Every field is read before validation; age, address and ID card are sent as typed, even
        // when empty, since only name and phone are checked.
        String name = nameFamilyDetailsFragment.getText().toString();
        int sex;
        // Only a checked male button gives 0; a checked female button, or neither button checked,
        // gives 1, and the value is sent as the text "0" or "1".
        if (!man.isChecked()) {
            sex = 1;
        } else {
            //男
            sex = 0;
        }
        String phone = phoneFamilyDetailsFragment.getText().toString();
        String age = ageFamilyDetailsFragment.getText().toString();
        String address = Address.getText().toString();
        String IdCard = IdCardFamilyDetailsFragment.getText().toString();
        if (name.isEmpty()) {
            Util.showToast(getString(R.string.input_name));
            return;
        }

        // JudgeRules.isMobile decides the phone format; a failing number stops the submit with a
        // toast, and no request is sent.
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(getString(R.string.the_phone_format_is_wrong));
            return;
        }
        // commitType 0 means add, which sends the login token; the else branch updates the member
        // named by memberId and sends no token.
        if (commitType == 0) {
            //没有添加过家庭成员 添加
            if (isAdded()) {
                // Util.tanchu is called only while the fragment is attached, and each callback
                // below starts with Util.Cancel whatever the reply.
                Util.tanchu(getContext());
            }
            RequestCenter.UserInfo_4a202(userId, token, name, sex + "", phone, age, address, IdCard, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    Util.Cancel();
                    JSONObject object = JSONObject.parseObject(responseObj.toString());
                    // The server reports its result as an integer in msg: 1 is success, -2, -1 and
                    // 0 each get their own toast, and any other value falls through with no
                    // message.
                    switch (object.getIntValue("msg")) {
                        case -2:
                            //该用户编号不存在或登录令牌错误
                            Util.showToast(getContext(), "该用户编号不存在或登录令牌错误");
                            break;
                        case -1:
                            //参数为空
                            Util.showToast(getContext(), "参数为空");
                            break;
                        case 0:
                            //没有家庭成员信息
                            Util.showToast(getContext(), "没有家庭成员信息");
                            break;
                        case 1:
                            //添加成功
                            Util.showToast("添加成功");
                            // After a successful add, back navigation returns to the previous
                            // screen; the null check covers a reply that arrives after the
                            // fragment has left its activity.
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    Util.Cancel();
                    // The failure object is cast to OkHttpException; the toast joins its message
                    // and code with no separator, so message "err" and code 3 show as "err3".
                    OkHttpException error = (OkHttpException) reasonObj;
                    String emsg = error.getEmsg().toString();
                    int ecode = error.getEcode();
                    Util.showToast(getContext(), emsg + ecode);
                }
            });
        } else {
            //修改家庭成员信息
            if (isAdded()) {
                Util.tanchu(getContext());
            }
            RequestCenter.UserInfo_4a204(userId, memberId, name, sex + "", phone, age, address, IdCard, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    Util.Cancel();
                    JSONObject object = JSONObject.parseObject(responseObj.toString());
                    // Same msg codes as the add reply, except that 0 here means the update was
                    // refused; unlisted values again show nothing.
                    switch (object.getIntValue("msg")) {
                        case -2:
                            //该用户编号不存在
                            Util.showToast(getContext(), "该用户编号不存在");
                            break;
                        case -1:
                            //参数为空
                            Util.showToast(getContext(), "参数为空");
                            break;
                        case 0:
                            //修改失败
                            Util.showToast(getContext(), "修改失败");
                            break;
                        case 1:
                            //修改成功
                            Util.showToast("修改成功");
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    Util.Cancel();
                    OkHttpException error = (OkHttpException) reasonObj;
                    String emsg = error.getEmsg().toString();
                    int ecode = error.getEcode();
                    Util.showToast(getContext(), emsg + ecode);
                }
            });

        }
    }

    /**
     * 单独查询一个
     */
    private void request() {
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        // Fetches a single member by userId and memberId, without the token.
        RequestCenter.UserInfo_4a203(userId, memberId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // The reply may arrive after onDestroyView has unbound the views; a null backKey
                // then means the form is gone, so nothing is parsed or shown.
                if (backKey == null) {
                    //视图已销毁
                    return;
                }
                JSONObject object = JSONObject.parseObject(responseObj.toString());

                switch (object.getIntValue("msg")) {
                    case -1:
                        //参数为空
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        //成员编号不存在
                        Util.showToast(getContext(), "该成员编号不存在");
                        break;
                    // On msg 1 the data object is mapped to FamilyMemberBean and copied into the
                    // form; sex 0 checks the male button, 1 the female one, and any other value
                    // leaves both unchecked.
                    case 1:
                        JSONObject data = object.getJSONObject("data");
                        FamilyMemberBean bean = data.toJavaObject(FamilyMemberBean.class);
                        nameFamilyDetailsFragment.setText(bean.getRealName());
                        man.setChecked(bean.getSex() == 0 ? true : false);
                        women.setChecked(bean.getSex() == 1 ? true : false);
                        // The age is appended to an empty string to turn it into text for the
                        // EditText.
                        ageFamilyDetailsFragment.setText(bean.getAge() + "");
                        phoneFamilyDetailsFragment.setText(bean.getPhone());
                        IdCardFamilyDetailsFragment.setText(bean.getIDCard());
                        Address.setText(bean.getAddress());
                        break;
                    default:
                        // Unlike commit, an unexpected msg value here shows a toast that ends with
                        // the code itself.
                        Util.showToast(getContext(), "网络忙，请重试：" + object.getIntValue("msg"));
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                // Same destroyed-view check as in onSuccess, made before the failure is reported.
                if (backKey == null) {
                    //视图已销毁
                    return;
                }
                OkHttpException error = (OkHttpException) reasonObj;
                String emsg = error.getEmsg().toString();
                int ecode = error.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }
}
