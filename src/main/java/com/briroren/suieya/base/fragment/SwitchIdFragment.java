/*
 * Lets the person pick one of three identities (1, 2 or 3, each with its own check box) and sends
 * them to that identity's home activity or to a setup fragment. onCreateView loads the stored
 * profile from the "user_data" preferences. A click in onViewClicked sets currentIdentity and
 * calls requestChange, which writes the server reply back to the same preferences. For identities
 * 1 and 2, jump() runs only after RongIM.connect succeeds; identity 3 jumps at once. isBackable
 * and exittime drive onBackPressed, which needs a second press within two seconds before it quits.
 */
package com.briroren.suieya.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.identification.DoctorIdentificationFragment;
import com.briroren.suieya.base.fragment.identification.DrugstoreIdentificationFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.drugstore.DrugStoreActivity;
import com.briroren.suieya.user.UserActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * 切换身份
 */
public class SwitchIdFragment extends BaseFragment {
    public static String TAG = "SwitchIdFragment";
    /**
     * Set only from a msg 1 reply, so it stays null until one arrives. It is passed to
     * RongIM.connect only when it is non-null.
     */
    String rongToken = null;
    /**
     * Starts true. jump() sets it false, and from then on the back key click does nothing and
     * onBackPressed always takes the two-press exit branch.
     */
    boolean isBackable = true;
    /**
     * Holds the time in ms of the last "press again" toast. Because it starts at 0, the first back
     * press always shows the toast instead of exiting.
     */
    private long exittime = 0;
    /**
     * Editor on user_data, used only by the hint dialog buttons to store isShowPerfect.
     */
    private SharedPreferences.Editor edit;
    private SharedPreferences.Editor isShowPerfect1;
    private String userId;
    private String token;
    private String targetId;
    /**
     * Holds 1, 2 or 3 as used by initView, onViewClicked and jump. The stored default 0 ticks no
     * box, and jump() then picks no screen.
     */
    private int currentIdentity;
    /**
     * Read once in onCreateView with default true. When it is false, identity 1 goes home even if
     * isPerfect is not 1.
     */
    private Boolean isShowPerfect;
    /**
     * A value of 1 counts as a complete profile. Any other value sends an identity toward
     * HintPerfectFragment unless that identity's own flag lets it through first.
     */
    private int isPerfect;
    /**
     * A non-zero value lets identity 3 open DrugStoreActivity directly. With 0, jump() picks a
     * fragment instead.
     */
    private int isPharmacy;
    /**
     * A non-zero value lets identity 2 open DoctorActivity directly, whatever isPerfect is.
     */
    private int isDoctor;

    private Intent intent;
    private Dialog dialog; //提示完善信息窗口
    private View inflate;
    private int isP_receive; //药店接单状态
    /**
     * This and isPharmacyAgain are only copied from the reply into preferences and are not read
     * here.
     */
    private int isDoctorAgain;
    private int isPharmacyAgain;
    private int isD_receive;//医生接单状态
    /**
     * Set by ButterKnife.bind and released in onDestroyView. Between the two, the bound view
     * fields are usable; after unbind they are null.
     */
    Unbinder unbinder;

    /**
     * The order matters: ButterKnife.bind must run before initView, which uses the check boxes and
     * backKeyView that the bind assigns. userData is the inherited preferences field, and missing
     * keys fall back to empty strings, 0 or true.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_switch_id, container,false);

        //完善信息提示弹窗
        inflate = inflater.inflate(R.layout.dialog_hint_perfect, null, false);
        // Both dialog buttons share perfectHintClickListener, which branches on the clicked view's
        // id.
        dialog = new MyDialog(getContext());
        dialog.setContentView(inflate);

        inflate.findViewById(R.id.close_button_hint_perfect).setOnClickListener(perfectHintClickListener);
        inflate.findViewById(R.id.commit_button_hint_perfect).setOnClickListener(perfectHintClickListener);

        //使用ButterKnife框架
        unbinder = ButterKnife.bind(this, view);
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        edit = userData.edit();
        userId = userData.getString("userId", "");
        token = userData.getString("token", "");
        targetId = userData.getString("targetId", "");
        currentIdentity = userData.getInt("currentIdentity", 0);
        isShowPerfect = userData.getBoolean("isShowPerfect",true);
        isPerfect = userData.getInt("isPerfect",0);
        isDoctor = userData.getInt("isDoctor",0);
        isPharmacy = userData.getInt("isPharmacy",0);

        initView();

        return view;
    }

    /*已隐藏--》取消dialog显示*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The dialog is cancelled only when the fragment is no longer added, not on every hide.
        super.onHiddenChanged(hidden);
        if (dialog!=null&&!isAdded()){
            dialog.cancel();
        }
    }
    /** dialog点击事件监听 **/
    private View.OnClickListener perfectHintClickListener = new View.OnClickListener() {
        // The close button opens UserActivity and finishes the host activity. The commit button
        // stays in this activity and opens PerfectDataFragment. Both buttons store
        // isShowPerfect=false, so on a later load jump() sends identity 1 straight home.
        @Override
        public void onClick(View view) {
            // 点击事件。由switch判断执行相应的操作。
            switch (view.getId()) {
                // 点击了 × 退出
                case R.id.close_button_hint_perfect:
                    if (dialog != null) {
                        intent = new Intent(getContext(), UserActivity.class);
                        startActivity(intent);
                        if (!isAdded()) {
                            dialog.cancel();
                        }
                        // commit() writes synchronously, so the false flag is saved before
                        // getActivity().finish() closes the screen.
                        edit.putBoolean("isShowPerfect", false);
                        edit.commit();
                        getActivity().finish();
                    }
                    break;

                // 点击了 去完善 按钮，跳转到完善资料页面
                case R.id.commit_button_hint_perfect:
                    edit.putBoolean("isShowPerfect", false);
                    edit.commit();
                    if (dialog != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("jumpType", 1);
                        // Puts PerfectDataFragment into frameLayout_activity through this
                        // fragment's manager, with jumpType 1 in its arguments.
                        PerfectDataFragment.startFragment(R.id.frameLayout_activity, PerfectDataFragment.class, bundle, getFragmentManager());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * These fields are assigned by SwitchIdFragment_ViewBinding and nulled again by its unbind.
     * They are package-private so that class can write them.
     */
    CheckBox checkBoxView01;
    CheckBox checkBoxView02;
    CheckBox checkBoxView03;
    CardView userLayout;
    CardView doctorLayout;
    CardView drugstoreLayout;
    TextView backKeyView;

    /**
     * Ticks only the box that matches currentIdentity; for example, 2 ticks checkBoxView02 and
     * clears the other two. It hides the back key when there is nothing behind this screen.
     */
    private void initView() {
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_perfect, null, false);
        //先全部初始化为没选中
        checkBoxView01.setChecked(false);
        checkBoxView02.setChecked(false);
        checkBoxView03.setChecked(false);
        switch (currentIdentity) {
            case 1:
                checkBoxView01.setChecked(true);
                break;
            case 2:
                checkBoxView02.setChecked(true);
                break;
            case 3:
                checkBoxView03.setChecked(true);
                break;
        }
        //处理是否可以返回的情况
        List<Fragment> fragments = getFragmentManager().getFragments();
        // activityStack is the application's own list of tracked activities. One activity holding
        // one fragment means neither stack has anything to return to.
        int size = MyApplication.getActivityManager().activityStack.size();//Activity返回栈中
        if(fragments.size()==1&&size==1){
            backKeyView.setVisibility(View.INVISIBLE);
            isBackable=true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, so network callbacks arriving later find
        // backKeyView == null and return early.
        unbinder.unbind();
    }

    /**
     * The binding class calls this for all seven bound views, and the card and check box of one
     * identity share a case. Each identity case starts the asynchronous request and then, without
     * waiting for the reply, closes every tracked activity except LoginActivity and that
     * identity's home activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_am_user_layout_switch_fragment:
            case R.id.checkBoxView_01:
                currentIdentity = 1;
                requestChange();
                MyApplication.getActivityManager().finishAllActivityExceptOnes(LoginActivity.class,UserActivity.class);
                break;
            case R.id.i_am_doctor_layout_switch_fragment:
            case R.id.checkBoxView_02:
                currentIdentity = 2;
                requestChange();
                MyApplication.getActivityManager().finishAllActivityExceptOnes(LoginActivity.class,DoctorActivity.class);
                break;
            case R.id.i_am_drugstore_layout_switch_fragment:
            case R.id.checkBoxView_03:
                currentIdentity = 3;
                requestChange();
                MyApplication.getActivityManager().finishAllActivityExceptOnes(LoginActivity.class,DrugStoreActivity.class);
                break;
            case R.id.backKey_SwitchIdFragment:
                // Once jump() has run, isBackable is false and this click is ignored.
                if (isBackable) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }
    //切换身份请求
    private void requestChange() {
        Log.i(TAG, "requestChange: "+currentIdentity);
        if (!isAdded()){
            Util.tanchu(getContext());
        }
        // switchId_1005 sends userId, token and the chosen identity. msg -1 and 0 show their error
        // toasts, 1 applies the returned data, and any other value shows a retry toast with the
        // code.
        RequestCenter.switchId_1005(userId, token, currentIdentity, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if (!isAdded()){
                    Util.Cancel();
                }
                // backKeyView is null once onDestroyView has unbound the views, so a reply that
                // arrives after the view is gone is dropped.
                if (backKeyView==null){
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                Log.i(TAG, "msg---------" + msg);
                switch (msg) {
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("该用户编号不存在或登录令牌错误");
                        break;

                    case 1:
                        // If data is missing or malformed, the exception is logged. Fields not yet
                        // read keep their earlier values, and those values are still saved below.
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            isP_receive = data.getIntValue("isP_Receive");
                            isDoctor = data.getIntValue("isDoctor");
                            isDoctorAgain = data.getIntValue("isDoctorAgain");
                            isPharmacyAgain = data.getIntValue("isPharmacyAgain");
                            // The server's currentIdentity replaces the one set by the click, and
                            // it decides both the branch below and the screen jump() picks.
                            currentIdentity = data.getIntValue("currentIdentity");
                            isD_receive = data.getIntValue("isD_Receive");
                            isPharmacy = data.getIntValue("isPharmacy");
                            isPerfect = data.getIntValue("isPerfect");
                            rongToken = data.getString("rongToken");
                            Log.i(TAG, "rongToken received: " + (rongToken != null));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // All flags go to user_data in one synchronous commit, so later reads such
                        // as onBackPressed's currentIdentity see the new values.
                        SharedPreferences.Editor userDataEditor = userData.edit();
                        userDataEditor.putInt("currentIdentity", currentIdentity);
                        userDataEditor.putInt("isDoctor", isDoctor);
                        userDataEditor.putInt("isD_Receive", isD_receive);
                        userDataEditor.putInt("isDoctorAgain", isDoctorAgain);
                        userDataEditor.putInt("isPharmacy", isPharmacy);
                        userDataEditor.putInt("isP_receive", isP_receive);
                        userDataEditor.putInt("isPharmacyAgain", isPharmacyAgain);
                        userDataEditor.putInt("isPerfect", isPerfect);
                        userDataEditor.putString("rongToken", rongToken);
                        userDataEditor.commit();

                        Log.i(TAG, "currentIdentity: "+currentIdentity);

                        //药店直接跳转
                        if (currentIdentity==3){
                            jump();
                        }else {//融云连接
                            if (rongToken!=null){
                                //RongCloud连接（创建连接）
                                RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                                    @Override
                                    public void onSuccess(String s) {
                                        Log.e(TAG, "融云连接成功 "+s);

                                        if (userData ==null){
                                            Util.showToast("用户数据为空");
                                            return;
                                        }

                                        // The returned id s is saved as targetId. If commit()
                                        // reports failure, the value is written again with
                                        // apply(), so jump() runs on both paths.
                                        boolean isSave = userData.edit().putString("targetId", s).commit();
                                        //跳转
                                        if (isSave){
                                            jump();
                                        }else {
                                            if (userData ==null){
                                                return;
                                            }
                                            userData.edit().putString("targetId", s).apply();
                                            //跳转
                                            jump();
                                        }
                                    }

                                    @Override
                                    public void onError(final RongIMClient.ErrorCode errorCode) {
                                        Log.e(TAG, "融云连接异常 " +
                                                "异常信息：" + errorCode.getMessage() + "异常码：" + errorCode.getValue());
                                        // Each error toast is posted through runOnUiThread so it
                                        // shows on the main thread whichever thread calls back.
                                        // When the fragment is detached (null activity), nothing
                                        // is shown.
                                        final Activity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.showToast("融云连接异常"+errorCode.getMessage()+errorCode.getValue());
                                            }
                                        });

                                    }

                                    @Override
                                    public void onTokenIncorrect() {
                                        Log.e(TAG, "onTokenIncorrect: rongToken错误" );
                                        final Activity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.showToast("切换身份失败，请稍后重试");
                                            }
                                        });

                                    }
                                });
                            }else {
                                // Without a rongToken no screen change happens, although the new
                                // identity and flags are already saved above.
                                Log.e(TAG, "onSuccess:rongToken = " + rongToken);
                                Util.showToast("切换身份失败rongToken = " + rongToken);
                            }
                        }

                        break;

                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // This uses the same detached-view guard as onSuccess. reasonObj is cast to
                // OkHttpException, and the toast joins message and code, so message "abc" with
                // code 5 shows "abc5".
                if (!isAdded()){
                    Util.Cancel();
                }
                if (backKeyView==null){
                    return;
                }
                OkHttpException reason= (OkHttpException) reasonObj;

                String emsg = reason.getEmsg().toString();
                int ecode = reason.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * For identity 1, it opens UserActivity (pageType 100001) if isPerfect is 1 or isShowPerfect
     * is false, and HintPerfectFragment otherwise. For identity 2, it opens DoctorActivity
     * (200001) if isDoctor != 0; otherwise it opens DoctorIdentificationFragment when isPerfect is
     * 1 and HintPerfectFragment when it is not. Identity 3 follows the same pattern with
     * isPharmacy, DrugStoreActivity (300001) and DrugstoreIdentificationFragment. Activity targets
     * finish the host; fragment targets keep it and reuse this fragment's arguments.
     */
    private void jump() {
        // This runs from network and RongIM callbacks, when the view may be gone or the fragment
        // detached.
        if (backKeyView == null || getActivity() == null) {
            return;
        }
        // 跳转后隐藏返回键，并设置不可返回
        backKeyView.setVisibility(View.INVISIBLE);
        isBackable=false;
        Log.e(TAG, "jump: currentIdentity:"+currentIdentity );
        switch (currentIdentity) {
            case 1:
                // For example, isPerfect 0 with isShowPerfect true shows the hint fragment, while
                // isPerfect 0 with isShowPerfect false goes home.
                if (isPerfect == 1||!isShowPerfect){
                    intent = new Intent(getActivity(), UserActivity.class);
                    intent.putExtra("pageType", 100001);//用户首页
                    startActivity(intent);
                    getActivity().finish();
                }else {
                    HintPerfectFragment.startFragment(R.id.frameLayout_activity, HintPerfectFragment.class, getArguments(), getFragmentManager());
                }
                break;
            case 2:
                if (isDoctor != 0) {//医生首页
                    intent = new Intent(getContext(), DoctorActivity.class);
                    intent.putExtra("pageType", 200001);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    if (isPerfect == 1) {
                        DoctorIdentificationFragment.startFragment(R.id.frameLayout_activity, DoctorIdentificationFragment.class, getArguments(), getFragmentManager());
                    } else {
                        HintPerfectFragment.startFragment(R.id.frameLayout_activity, HintPerfectFragment.class, getArguments(), getFragmentManager());
                    }
                }
                break;
            case 3:
                if (isPharmacy != 0) {
                    intent = new Intent(getContext(), DrugStoreActivity.class);
                    intent.putExtra("pageType", 300001);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    if (isPerfect == 1) {
                        DrugstoreIdentificationFragment.startFragment(R.id.frameLayout_activity, DrugstoreIdentificationFragment.class, getArguments(), getFragmentManager());
                    } else {
                        HintPerfectFragment.startFragment(R.id.frameLayout_activity, HintPerfectFragment.class, getArguments(), getFragmentManager());
                    }
                }
                break;
        }
    }

    
    
    /**
     * Returns true except when more than one fragment is listed, where the result of
     * super.onBackPressed() is returned.
     */
    @Override
    public boolean onBackPressed() {
        Log.e(TAG, "onBackPressed: 切换身份返回监听已处理");
        List<Fragment> fragments = getFragmentManager().getFragments();
        int size = MyApplication.getActivityManager().activityStack.size();//Activity返回栈中
        Log.e(TAG, "onBackPressed:activityStack" + MyApplication.getActivityManager().activityStack.toString());
        Log.e(TAG, "onBackPressed: fragments"+fragments.size());
        Log.e(TAG, "onBackPressed: isBackable"+isBackable );
        // Example: isBackable true, two activities, one fragment. The stored identity of 1, 2 or 3
        // each finish the activity; identity 0 does nothing and the press still counts as handled.
        if (isBackable && (size !=1 || fragments.size()!=1)) {//可返回且不是最后一个Activity中的最后一个fragment
            int identity = userData.getInt("currentIdentity", 0);
            if (fragments != null && fragments.size() == 1) {
                //只剩一个fragment时结束当前Activity
                if (identity == 1) {
                    getActivity().finish();
                }
                if (identity == 2) {
                    getActivity().finish();
                }
                if (identity == 3) {
                    getActivity().finish();
                }
            } else if (fragments != null && fragments.size() > 1) {//退出内层fragment回到显示外面一层的fragment
                return super.onBackPressed();
            } else {//不应该走该判断
                if (System.currentTimeMillis() - exittime < 2000) {
                    getActivity().finish();
                } else {
                    Util.showToast(MyApplication.getInstance(), "再点击一次退出");
                    exittime = System.currentTimeMillis();
                }
            }
        } else {//不可返回或已是最后的fragment和Activity，再点击一次则退出应用
            // Presses at 10000 and 11500 ms finish this activity and every tracked one. Presses at
            // 10000 and 12500 ms only show the toast again and restart the window.
            if (System.currentTimeMillis() - exittime < 2000) {
                getActivity().finish();
                MyApplication.getActivityManager().finishAllActivity();
            } else {
                Util.showToast(MyApplication.getInstance(), "再点击一次退出");
                exittime = System.currentTimeMillis();
            }
        }
        return true;//已处理
    }

}
