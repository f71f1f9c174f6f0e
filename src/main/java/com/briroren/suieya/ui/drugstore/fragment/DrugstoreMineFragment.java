/*
 * Drugstore profile screen: it loads the user's profile from the server on every resume and on
 * pull-to-refresh, with load-more turned off. A successful response is copied field by field into
 * the App.kv store and drives the name, avatar and certification label. The click handler routes
 * each menu row to its screen. Logout asks for confirmation in a popup, then clears the store,
 * closes the collected activities, signs out of RongIM and opens the login screen. userInfoData is
 * only called when the inherited userId is non-null.
 */
package com.briroren.suieya.ui.drugstore.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.briroren.suieya.ui.drugstore.activity.DrugstoreOrderActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreRenZhengActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreYayiNumActivity;
import com.briroren.suieya.util.ActivityCollector;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.popup.CancelPopup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

/**
 * 药店
 */

public class DrugstoreMineFragment extends SimpleFragment {

    private static final String TAG = "DrugstoreMineFragment";
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_renzheng)
    TextView mTvRenZheng;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(2131363005)
    TwinklingRefreshLayout mTRefresh;

    /**
     * Holds the last resolved avatar URL; a response with a null headUrl leaves the previous
     * value, so the old avatar is loaded again.
     */
    private String headUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drugstore_mine;
    }

    @Override
    protected void initEventAndData() {
        // Only pull-down is used here, since there is no list to page through.
        mTRefresh.setEnableLoadmore(false);
        mTRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The request is skipped when userId is null.
                if (userId != null) {
                    userInfoData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes the header show the latest server data after returning
        // from any screen opened here.
        if (userId != null) {
            Log.i(TAG, "onResume: " + userId);
            userInfoData();
        }
    }

    @OnClick({R.id.img_setting, R.id.ll_order, R.id.ll_user_info, R.id.ll_yinsi, R.id.ll_out_login,
            R.id.ll_setting_yayi, R.id.ll_fuwu, R.id.ll_select_id, R.id.ll_zhensuo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_order://订单管理
                startActivity(new Intent(getActivity(), DrugstoreOrderActivity.class));
                break;
            case R.id.ll_user_info://个人信息
                startActivity(new Intent(getActivity(), PersonalTwoDataActivity.class));
                break;
            case R.id.ll_yinsi://隐私声明
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
            case R.id.ll_out_login://退出登录
                // The popup is built anew on each tap; its listener decides what happens after it
                // closes.
                CancelPopup cancelPopup = new CancelPopup(getActivity(), "确定要退出？");
                cancelPopup.setItemClickListener(new CancelPopup.onItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        // Only the confirm button logs out; any tap that reaches this listener
                        // dismisses the popup.
                        if (view.getId() == R.id.tv_confirm) {
                            // Stored values are cleared before the login screen starts, so it sees
                            // no saved user data.
                            App.kv.clearAll();
                            ActivityCollector.removeAllActivity();
                            RongIM.getInstance().logout();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        cancelPopup.dismiss();
                    }
                });
                cancelPopup.showPopupWindow(); //popupwindow 显示
                break;
            case R.id.ll_setting_yayi://申请雅医号
                startActivity(new Intent(getActivity(), DrugstoreYayiNumActivity.class));
                break;
            case R.id.ll_fuwu://服务协议
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.ll_select_id://身份选择
                startActivity(new Intent(getActivity(), IdentityActivity.class));
                break;
            case R.id.ll_zhensuo://身份认证
                startActivity(new Intent(getActivity(), DrugstoreRenZhengActivity.class));
                break;
        }
    }

    /**
     * Overrides the base class method; both refresh and resume lead here.
     */
    @Override
    public void userInfoData() {
        HttpHelper.userInfo(userId, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> identityEntityApiResponse) {
                // Only msg 1 writes to the store and updates the views; any other code just ends
                // the refresh below.
                if (identityEntityApiResponse.getMsg() == 1) {
                    App.kv.putString("realName", identityEntityApiResponse.getData().getRealName());
                    App.kv.putString("user_phone", identityEntityApiResponse.getData().getPhone());
                    App.kv.putString("user_headUrl", identityEntityApiResponse.getData().getHeadUrl());
                    App.kv.putString("userRongToken", identityEntityApiResponse.getData().getUserRongToken());
                    App.kv.putString("userTargetId", identityEntityApiResponse.getData().getUserTargetId());
                    App.kv.putString("user_address",identityEntityApiResponse.getData().getAddress());
                    App.kv.putInt("isPerfect", identityEntityApiResponse.getData().getIsPerfect());
                    App.kv.putInt("isBindPhone", identityEntityApiResponse.getData().getIsBindPhone());
                    App.kv.putInt("is_doctor", identityEntityApiResponse.getData().getIsDoctor());
                    App.kv.putInt("is_pharmacy", identityEntityApiResponse.getData().getIsPharmacy());
                    App.kv.putInt("user_age",identityEntityApiResponse.getData().getAge());
                    App.kv.putInt("sex",identityEntityApiResponse.getData().getSex());
                    App.kv.putInt("currentIdentity", identityEntityApiResponse.getData().getCurrentIdentity());

                    mTvNickname.setText(identityEntityApiResponse.getData().getRealName());
                    // An absolute URL is used as is, while a relative path is prefixed with the
                    // media base address, so "a/b.png" becomes that base followed by "a/b.png".
                    if (identityEntityApiResponse.getData().getHeadUrl() != null &&
                            identityEntityApiResponse.getData().getHeadUrl().contains("http")) {
                        headUrl = identityEntityApiResponse.getData().getHeadUrl();
                    }
                    if (identityEntityApiResponse.getData().getHeadUrl() != null &&
                            !identityEntityApiResponse.getData().getHeadUrl().contains("http")) {
                        headUrl = "http://files.example/media/" + identityEntityApiResponse.getData().getHeadUrl();
                    }
                    GlideImage.CircleCrop(getActivity(), headUrl, mImgHead);

                    // The certification state comes from the stored "is_drugstore_rz" value, not
                    // from this response; when it is absent the default -1 shows "未认证", and 0, 1
                    // and 2 show pending, passed and rejected.
                    switch (App.kv.decodeInt("is_drugstore_rz", -1)) {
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
                // The refresh indicator is closed after every successful reply, whatever its msg
                // code.
                mTRefresh.finishRefreshing();
                Log.i(TAG, "onSuccess: " + identityEntityApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only stops the indicator; the user sees no message.
                mTRefresh.finishRefreshing();
            }
        });
    }


}
