/*
 * Builds the doctor's "mine" profile screen. On every resume, and on each pull-to-refresh, it
 * fetches the user's profile through HttpHelper, caches its fields in App.kv, and shows the name,
 * the round avatar and a certification label. Loading happens only when the inherited userId is
 * non-null. A single click handler routes each bound row to its activity. Logout asks for
 * confirmation, then clears the App.kv store, closes all collected activities, logs out of RongIM
 * and opens LoginActivity.
 */
package com.briroren.suieya.ui.doctor.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.IdentityEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.activity.agreement.AgreementActivity;
import com.briroren.suieya.ui.activity.agreement.PrivacyActivity;
import com.briroren.suieya.ui.activity.login.IdentityActivity;
import com.briroren.suieya.ui.activity.login.LoginActivity;
import com.briroren.suieya.ui.activity.login.PersonalTwoDataActivity;
import com.briroren.suieya.ui.activity.setting.SettingActivity;
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity;
import com.briroren.suieya.ui.doctor.activity.DoctorOrderActivity;
import com.briroren.suieya.ui.user.activity.MyWalletActivity;
import com.briroren.suieya.util.ActivityCollector;
import com.briroren.suieya.util.DateUtil;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.popup.CancelPopup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

public class DoctorMineFragment extends SimpleFragment {
    private static final String TAG = "UserMineFragment";

    @BindView(R.id.tv_nickName)
    TextView mTvNickName;
    @BindView(R.id.tv_renzheng)
    TextView mTvRenZheng;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.ll_select_id)
    LinearLayout mLLSelectId;
    @BindView(R.id.t_refresh)
    TwinklingRefreshLayout mTRefresh;

    /**
     * Last resolved avatar URL. It is kept between loads, so a response with a null head URL
     * leaves the previous value in place and that value is drawn again.
     */
    private String headUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_mine;
    }

    @Override
    protected void initEventAndData() {
        // Only pull-down refresh is used here, since the screen shows one profile and has nothing
        // to page.
        mTRefresh.setEnableLoadmore(false);
        mTRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                /**
                 * 获取个人信息
                 */
                if (userId != null) {
                    // Without a userId no request is made.
                    userInfoData();
                }
            }
        });
        //获取当前系统时间
        String currentTimeStr = DateUtil.getCurrentDate() + "";
        //2021 - 02 - 07 12:00:00
        String udeskCutTimeStr = "2021-02-07 12:00:00";

        // Compares the current time string with the fixed cutoff string. Once the current time is
        // later, the identity-switch row is hidden for the life of this view.
        if (DateUtil.isDateBigger(currentTimeStr, udeskCutTimeStr)) {
            mLLSelectId.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        //重新获取数据
        if (userId != null) {
            // Refetches on each resume, so changes made in an activity started from this screen
            // appear when the user returns.
            userInfoData();
        }

    }

    /**
     * Each id listed here must also have a matching case below, or its clicks fall into default
     * and do nothing.
     */
    @OnClick({R.id.ll_out_login, R.id.ll_wallet, R.id.ll_order, R.id.img_setting, R.id.ll_user_info,
            R.id.ll_renzheng, R.id.ll_select_id, R.id.ll_fuwu, R.id.ll_yinsi})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fuwu:
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.ll_yinsi:
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
            case R.id.ll_select_id:
                startActivity(new Intent(getActivity(), IdentityActivity.class));
                break;
            case R.id.ll_renzheng:
                startActivity(new Intent(getActivity(), DoctorRenZhengActivity.class));

                break;
            case R.id.ll_user_info:
                startActivity(new Intent(getActivity(), PersonalTwoDataActivity.class));

                break;
            case R.id.img_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));

                break;
            case R.id.ll_order:
                startActivity(new Intent(getActivity(), DoctorOrderActivity.class));
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.ll_out_login:
                final CancelPopup cancelPopup = new CancelPopup(getActivity(), "确定要退出？");
                cancelPopup.setItemClickListener(new CancelPopup.onItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        // Only the confirm button logs out. Any other popup item just falls
                        // through to the dismiss.
                        if (view.getId() == R.id.tv_confirm) {
                            // Steps run in order: wipe the cached user data, finish every tracked
                            // activity, drop the RongIM connection, then open the login screen
                            // from this fragment's host.
                            App.kv.clearAll();
                            ActivityCollector.removeAllActivity();
                            //断开与融云的链接
                            RongIM.getInstance().logout();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        cancelPopup.dismiss();

                    }
                });
                cancelPopup.showPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void userInfoData() {
        // The observer receives one ApiResponse. The Disposable from onSubscribe is not kept, so
        // nothing here cancels the request.
        HttpHelper.userInfo(userId, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> data) {
                // A msg of 1 counts as success. Any other value leaves the cache and views
                // untouched, but the refresh spinner is still stopped below.
                if (data.getMsg() == 1) {
                    // Stores each profile field in App.kv under a fixed key, so it can be read
                    // later without another request.
                    App.kv.putString("realName", data.getData().getRealName());
                    App.kv.putString("user_phone", data.getData().getPhone());
                    App.kv.putString("user_headUrl", data.getData().getHeadUrl());
                    App.kv.putString("userRongToken", data.getData().getUserRongToken());
                    App.kv.putString("userTargetId", data.getData().getUserTargetId());
                    App.kv.putString("user_address", data.getData().getAddress());
                    App.kv.putInt("isPerfect", data.getData().getIsPerfect());
                    App.kv.putInt("isBindPhone", data.getData().getIsBindPhone());
                    App.kv.putInt("user_age", data.getData().getAge());
                    App.kv.putInt("sex", data.getData().getSex());
                    App.kv.putInt("is_doctor", data.getData().getIsDoctor());
                    App.kv.putInt("is_pharmacy", data.getData().getIsPharmacy());
                    App.kv.putInt("currentIdentity",
                            data.getData().getCurrentIdentity());
                    mTvNickName.setText(data.getData().getRealName());
                    // An absolute head URL, one containing "http", is used as-is. A relative one
                    // such as "a/b.jpg" gets the uploads base prepended, giving base + "a/b.jpg".
                    // A null value skips both branches.
                    if (data.getData().getHeadUrl() != null && data.getData().getHeadUrl().contains("http")) {
                        headUrl = data.getData().getHeadUrl();
                    }
                    if (data.getData().getHeadUrl() != null && !data.getData().getHeadUrl().contains("http")) {
                        headUrl = "http://assets.example/uploads/" + data.getData().getHeadUrl();
                    }
                    GlideImage.CircleCrop(getActivity(), headUrl, mImgHead);

                    // The label comes from the cached "is_doctor_rz" value, not from this
                    // response. 0 gives under review, 1 approved and 2 rejected. A missing key
                    // yields -1, and any other value shows not certified.
                    switch (
                            App.kv.decodeInt("is_doctor_rz", -1)) {
                        case 0:
                            mTvRenZheng.setText("审核中");
                            break;
                        case 1:
                            mTvRenZheng.setText("审核通过");
                            break;
                        case 2:
                            mTvRenZheng.setText("未通过");
                            break;
                        default:
                            mTvRenZheng.setText("未认证");
                            break;
                    }

                }
                // Stops the pull-to-refresh indicator whether or not msg was 1.
                mTRefresh.finishRefreshing();
                Log.i(TAG, "onSuccess: " + data.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Errors only end the refresh animation. The views keep their previous content and
                // no message is shown.
                mTRefresh.finishRefreshing();
            }
        });
    }

}
