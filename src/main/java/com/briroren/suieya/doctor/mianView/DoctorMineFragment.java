/*
 * Shows the doctor's personal-center page. Login state comes first from the user_data preferences,
 * then the profile, VIP badge, certification status and QR entry are filled in from the user-info
 * request. onCreateView inflates the layout once and caches it, and later calls only rebind the
 * cached view and request again. initInterface must run before initData so the refresh listener
 * exists when it is attached, and every refresh, rebind or reshow goes through request. The
 * response callbacks test swipeRefreshLayout for null because the unbind in onDestroyView clears
 * the bound fields while a request may still be in flight.
 */
package com.briroren.suieya.doctor.mianView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.PerfectDataFragment;
import com.briroren.suieya.base.fragment.mine.DoctorMyWalletFragment;
import com.briroren.suieya.base.fragment.mine.UserFeedbackFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.doctor.KuaiPrescriptionActivity;
import com.briroren.suieya.doctor.QRCodesActivity;
import com.briroren.suieya.doctor.mineView.DoctorIdentificationShowFragment;
import com.briroren.suieya.doctor.mineView.MyCommonDrugListFragment;
import com.briroren.suieya.doctor.mineView.MyPrescriptionListFragment;
import com.briroren.suieya.user.fragment.UserFriendListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * DoctorMineFragment 医生端个人中心页
 *
 */

public class DoctorMineFragment extends BaseFragment {
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shared by the collection, QR and quick-prescription clicks; each one overwrites it before
     * starting the activity.
     */
    private Intent intent;
    String TAG = "--DoctorMineFragment";
    /**
     * Opened in initData and reused by request's success handler and by onHiddenChanged, which
     * read and write the isRequest flag here.
     */
    private SharedPreferences userData;
    private boolean isLogin;
    /**
     * Read only in initData, which runs once per fragment instance, so every later refresh sends
     * the same stored userId and token.
     */
    private String token;
    private String userId;
    /**
     * These are cached from the last response with msg 1 and forwarded to QRCodesActivity; they
     * stay null or 0 until such a response arrives.
     */
    String userNickName;
    String userHeadImg;
    String userLevel;
    int userIsDoctor;
    /**
     * When this is nonzero it replaces userIsDoctor in deciding the status text; see request.
     */
    int isDoctorAgain;

    //头部
    RelativeLayout noLoginLayout;
    RelativeLayout loginLayout;
    TextView userName;
    TextView vip;
    TextView levelView;
    TextView myPurse;
    TextView myPrescription;
    TextView familyMember;
    TextView myFriends;
    TextView userFeedback;
    TextView myCollection;
    TextView healthyService;
    TextView doctorIdentificationView;

    ScrollView scrollView;
    CircleImageView userHead;
    ImageView mImgQR;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    Unbinder unbinder;
    /**
     * The inflated root is kept across view destruction so onCreateView can return it again
     * instead of inflating a new one.
     */
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment outlived its view. onDestroyView unbound the cached root, so it is bound
        // again here, and data is re-requested without reading the preferences again.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            request();
            return view;
        }
        view = inflater.inflate(R.layout.fragment_mine_doctor, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come before initData, which attaches onRefreshListener; in the other order the
        // listener passed would still be null.
        initInterface();
        initData();
        return view;
    }

    // 初始化数据
    private void initData() {
        // Hidden until a response shows certification; request only ever makes it visible and
        // never hides it again.
        mImgQR.setVisibility(View.GONE);
        // 获取用户信息，登录信息
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        isLogin = userData.getBoolean("isLogin", false);
        // 登录状态
        loginLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        noLoginLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        request();
    }

    private void initInterface() {
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        };
    }

    /**
     * Fetches the profile with the stored userId and token and renders it. Called on first
     * creation, on rebinding, on pull-to-refresh and from onHiddenChanged.
     */
    public void request() {
        // 获取用户信息
        RequestCenter.UserInfo_4a101(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // unbind nulls the bound fields after onDestroyView, so a late response is dropped
                // instead of touching cleared views.
                if (swipeRefreshLayout == null) {
                    return;
                }
                // Clears the reload flag that onHiddenChanged checks, so showing the page again
                // does not fetch until the flag is 1 again.
                userData.edit().putInt("isRequest", 0).apply();
                swipeRefreshLayout.setRefreshing(false);
                String response = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(response);
                // msg 1 counts as a valid session. Any other value switches to the logged-out
                // layout, whatever the stored isLogin says.
                if (jsonObject.getIntValue("msg") == 1) {
                    loginLayout.setVisibility(View.VISIBLE);
                    noLoginLayout.setVisibility(View.GONE);
                    JSONObject data = jsonObject.getJSONObject("data");
                    userName.setText(data.getString("name"));
                    userNickName = data.getString("name");
                    userHeadImg = data.getString("headUrl");
                    userLevel = data.getString("level");
                    userIsDoctor = data.getIntValue("isDoctor");
                    ImageLoaderManager.getInstance(getContext()).displayImage(userHead, data.getString("headUrl"));
                    int isVip = data.getIntValue("isVip");
                    // INVISIBLE rather than GONE keeps the badge's space, so the layout around it
                    // does not shift.
                    vip.setVisibility(isVip == 0 ? View.INVISIBLE : View.VISIBLE);
                    String level = data.getString("level");
                    data.getIntValue("isDoctor");
                    isDoctorAgain = data.getIntValue("isDoctorAgain");
                    Log.i(TAG, "isDoctorAgain: " + isDoctorAgain);
                    // Example: isDoctorAgain 0 with isDoctor 2 shows 审核中. isDoctor 1 keeps the
                    // server level and reveals the QR button. A null or empty level with no status
                    // override shows 暂无等级. Codes outside 0 to 3 leave the server level as it is.
                    if (isDoctorAgain == 0) {
                        if (userIsDoctor == 0) {
                            //普通用户
                            // 未认证
                            level = "未认证";
                        } else if (userIsDoctor == 1) {
                            //已认证生成二维码
                            mImgQR.setVisibility(View.VISIBLE);
                        } else if (userIsDoctor == 2) {
                            //审核中
                            level = "审核中";
                        } else if (userIsDoctor == 3) {
                            level = "审核不通过";
                        }
                        levelView.setText((level == null || level.isEmpty()) ? "暂无等级" : level);

                    } else {
                        // Same codes as isDoctor but without a 0 case; for example isDoctorAgain 3
                        // shows 审核不通过 whatever isDoctor holds.
                        if (isDoctorAgain == 1) {
                            //已认证生成二维码
                            mImgQR.setVisibility(View.VISIBLE);
                        } else if (isDoctorAgain == 2) {
                            //审核中
                            level = "审核中";
                        } else if (isDoctorAgain == 3) {
                            level = "审核不通过";
                        }
                        levelView.setText((level == null || level.isEmpty()) ? "暂无等级" : level);
                    }

                } else {
                    loginLayout.setVisibility(View.GONE);
                    noLoginLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Object responseObj) {
                // Failure only stops the spinner. The shown content stays, and isRequest is not
                // reset, so onHiddenChanged may still trigger a retry.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running refresh indicator on the cached view before unbind clears the
        // reference to it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // unbind throws if called twice, so each onDestroyView must follow a bind made in
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Receives every click wired by DoctorMineFragment_ViewBinding and dispatches on the view id.
     * Fragment destinations are started in the frameLayout_activity container and receive this
     * fragment's arguments.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.healthy_service_mineDoctorFragment: { // 健康服务
            // 点击立即客服电话
            // 拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + getString(R.string.call_phone));
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.user_head_mineDoctorFragment:
                // 查看用户信息
                if (isLogin) {
                    toPerfectData();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.my_purse_mineDoctorFragment: // 我的钱包
                DoctorMyWalletFragment.startFragment(R.id.frameLayout_activity, DoctorMyWalletFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.my_prescription_mineDoctorFragment: // 我的处方
                MyPrescriptionListFragment.startFragment(R.id.frameLayout_activity, MyPrescriptionListFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.myCommonDrug_mineDoctorFragment: // 常用药品
                MyCommonDrugListFragment.startFragment(R.id.frameLayout_activity, MyCommonDrugListFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.doctorIdentification_mineDoctorFragment: // 医生认证
                DoctorIdentificationShowFragment.startFragment(R.id.frameLayout_activity, DoctorIdentificationShowFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.my_friends_mineDoctorFragment: // 我的好友
                UserFriendListFragment.startFragment(R.id.frameLayout_activity, UserFriendListFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.user_feedback_mineDoctorFragment: // 意见反馈
                UserFeedbackFragment.startFragment(R.id.frameLayout_activity, UserFeedbackFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.my_collection_mineDoctorFragment: // 我的收藏
                // Opens LoginActivity with pageType 113 whatever the login state is.
                intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("pageType", 113);
                startActivity(intent);
                break;

            case R.id.img_QR:
                intent = new Intent(getActivity(), QRCodesActivity.class);
                // These extras come from the last successful request; before one, name, head and
                // level are null and userIsDoctor is 0.
                intent.putExtra("user_name", userNickName);
                intent.putExtra("userHead", userHeadImg);
                intent.putExtra("userLevel", userLevel);
                intent.putExtra("userIsDoctor", userIsDoctor);
                startActivityForResult(intent,0);
                break;


            case R.id.ll_kaidan:  //快处方
                intent = new Intent(getActivity(), KuaiPrescriptionActivity.class);
                startActivityForResult(intent,4);
                break;

            // Reached only while the logged-in layout is visible, since a GONE view gets no
            // clicks, so no isLogin check is needed here.
            case R.id.login_mineDoctorFragment:    // 登录注册后的页面  查看个人资料
                toPerfectData();
                break;
            default:
                break;
        }
    }

    private void toPerfectData() {
        // Builds fresh arguments instead of passing this fragment's own, carrying only jumpType 0.
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", 0);
        PerfectDataFragment.startFragment(R.id.frameLayout_activity, PerfectDataFragment.class, bundle, getFragmentManager());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: " + hidden);
        // Reloads only when the page is shown again and the isRequest flag in user_data equals 1.
        // request's success sets the flag back to 0, so each time it is set yields one reload.
        if (!hidden) {
            if (userData.getInt("isRequest", 0) == 1) {
                request();
            }
        }
    }
}
