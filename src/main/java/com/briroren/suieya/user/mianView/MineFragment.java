/*
 * Shows the user's profile page and routes taps on its menu entries to other screens. Login state
 * and credentials come from the user_data shared preferences, which choose one of two layouts
 * before a profile request is sent. The server reply can then override that choice. The request
 * runs on first creation, on pull-to-refresh, and when the fragment is unhidden with isRequest at
 * 1. A successful reply resets that flag to 0.
 */
package com.briroren.suieya.user.mianView;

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
import com.briroren.suieya.base.fragment.mine.UserFeedbackFragment;
import com.briroren.suieya.base.fragment.mine.UserMyWalletFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.doctor.fragment.AppExpandableListFragment;
import com.briroren.suieya.user.fragment.CaseReportListFragment;
import com.briroren.suieya.user.fragment.FamilyMembersFragment;
import com.briroren.suieya.user.fragment.MyPrescriptionListFragment;
import com.briroren.suieya.user.fragment.UserFriendListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {
    Unbinder unbinder;

    CircleImageView userHead;
    TextView userName;
    TextView integralView;
    TextView vip;
    TextView myPurse;
    TextView myPrescription;
    TextView myCollection;
    TextView myFriends;
    TextView caseReport;
    TextView familyMember;
    TextView healthyService;
    TextView userFeedback;
    ScrollView scrollView;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout loginLayout;
    RelativeLayout noLoginLayout;
    String TAG = "--MineFragment";

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private AppExpandableListFragment appExpandableListFragment;
    private Intent intent;
    private View view;

    /**
     * Set in initData and read again in onHiddenChanged, so that method relies on initData having
     * run first.
     */
    private SharedPreferences userData;
    private String userId;
    private String token;
    private boolean isLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a reused view only the bindings are redone. Preferences are not reread and no request
        // is sent on this path.
        if (view != null) {
            unbinder = ButterKnife.bind(this,view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_mine, null, false);

        unbinder = ButterKnife.bind(this, view);

        // initInterface runs before initData because initData installs onRefreshListener on the
        // swipe layout.
        initInterface();
        initData();
        return view;
    }

    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Missing keys leave userId and token null and isLogin false, which shows the logged-out
        // layout.
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        isLogin = userData.getBoolean("isLogin",false);

        // Visibility is set from the stored flag first so a layout shows while the request is
        // pending.
        loginLayout.setVisibility(isLogin?View.VISIBLE:View.GONE);
        noLoginLayout.setVisibility(isLogin?View.GONE:View.VISIBLE);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorAccent);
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
     * Sends the stored userId and token and fills the views from the reply. Both callbacks return
     * early once the bindings are null after onDestroyView, so a late reply touches no released
     * view.
     */
    private void request() {
        RequestCenter.UserInfo_4a101(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if (swipeRefreshLayout == null){
                    return;
                }
                // Clearing isRequest means onHiddenChanged will not refetch until the flag is set
                // to 1 again.
                userData.edit().putInt("isRequest",0).commit();
                swipeRefreshLayout.setRefreshing(false);

                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // A msg of 1 counts as logged in. Any other value switches to the logged-out
                // layout, including a missing msg, which getIntValue reads as 0.
                if (jsonObject.getIntValue("msg") == 1){
                    loginLayout.setVisibility(View.VISIBLE);
                    noLoginLayout.setVisibility(View.GONE);

                    JSONObject data = jsonObject.getJSONObject("data");
                    String name = data.getString("name");
                    userName.setText(name);

                    String headUrl = data.getString("headUrl");
                    ImageLoaderManager.getInstance(getContext()).displayImage(userHead, headUrl);

                    int isVip = data.getIntValue("isVip");
                    // isVip 0 hides the badge with INVISIBLE rather than GONE, so it keeps its
                    // space and the row does not shift.
                    vip.setVisibility(isVip==0?View.INVISIBLE:View.VISIBLE);

                    int integral = data.getIntValue("integral");
                    // The points count follows the localized label directly; for example, 120
                    // points gives the label followed by 120.
                    integralView.setText(getString(R.string.integral) + integral);
                }else {
                    loginLayout.setVisibility(View.GONE);
                    noLoginLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (swipeRefreshLayout == null){
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // The failure object is cast to OkHttpException, and the toast text is its message
                // immediately followed by its numeric code.
                OkHttpException error = (OkHttpException) reasonObj;
                String emsg = error.getEmsg().toString();
                int ecode = error.getEcode();
                Util.showToast(getContext(),emsg + ecode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the spinner before unbinding, while the reference is still set.
        swipeRefreshLayout.setRefreshing(false);
        unbinder.unbind();
    }

    /**
     * Dispatches on the clicked view's id. Most entries open a screen in the frameLayout_activity
     * container and pass this fragment's own arguments through. Ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_purse_mine_fragment://我的钱包
                UserMyWalletFragment.startFragment(R.id.frameLayout_activity,
                        UserMyWalletFragment.class,getArguments(),getFragmentManager());
                break;
            case R.id.my_prescription_mine_fragment://我的处方
                MyPrescriptionListFragment.startFragment(R.id.frameLayout_activity,
                        MyPrescriptionListFragment.class,getArguments(),getFragmentManager());
                break;
            case R.id.my_collection_mine_fragment://我的收藏
                // The collection entry opens LoginActivity with pageType 113 instead of a
                // fragment.
                intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("pageType",113);
                startActivity(intent);
                break;
            case R.id.my_friends_mine_fragment://好友动态
                UserFriendListFragment.startFragment(R.id.frameLayout_activity,
                        UserFriendListFragment.class,getArguments(),getFragmentManager());
                break;
            case R.id.case_report_mine_fragment://健康案例
                CaseReportListFragment.startFragment(R.id.frameLayout_activity,
                        CaseReportListFragment.class,getArguments(),getFragmentManager());
                break;
            case R.id.family_member_mine_fragment://家庭成员
                FamilyMembersFragment.startFragment(R.id.frameLayout_activity,
                        FamilyMembersFragment.class,getArguments(),getFragmentManager());
                break;
            case R.id.healthy_service_mine_fragment: {//健康服务  ---打电话---
                // ACTION_DIAL only fills the dialer with the call_phone number; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + getString(R.string.call_phone));
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.user_feedback_mine_fragment://用户反馈
                UserFeedbackFragment.startFragment(R.id.frameLayout_activity,
                        UserFeedbackFragment.class,getArguments(),getFragmentManager());
                break;
            case R.id.login_mineFragment:
               toPerfectData();
                break;
            case R.id.user_head_mine_fragment:
                // Chooses between editing the profile and logging in from the isLogin read from
                // preferences, not from the server reply.
                if (isLogin) {
                    toPerfectData();
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Opens the profile editor with jumpType 0 in a fresh bundle, so this fragment's own arguments
     * are not passed on.
     */
    private void toPerfectData() {
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType",0);
        PerfectDataFragment.startFragment(R.id.frameLayout_activity,
                PerfectDataFragment.class,bundle,getFragmentManager());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: " + hidden);
        // Refetches only when becoming visible with isRequest at 1; a value of 0 or a missing key
        // skips the request.
        if (!hidden) {
            int isRequest = userData.getInt("isRequest",0);
            if (isRequest == 1) {
                request();
            }
        }
    }
}
