/*
 * Shows the signed-in user's profile page. On each resume, if a user id is set, it fetches the
 * profile, stores the fields in App.kv, and shows the name and a circle-cropped avatar. Taps on
 * the page's rows open the matching screens. The logout row asks for confirmation before it wipes
 * stored data and opens the login screen. Network subscriptions are passed to addSubscription from
 * the base class.
 */
package com.briroren.suieya.ui.user.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.briroren.suieya.ui.user.activity.AddressActivity;
import com.briroren.suieya.ui.user.activity.MyWalletActivity;
import com.briroren.suieya.ui.user.activity.UserForWardActivity;
import com.briroren.suieya.util.ActivityCollector;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.popup.CancelPopup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

public class UserMineFragment extends SimpleFragment {

    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;

    /**
     * Holds the last resolved avatar URL. It is only reassigned when the server sends a non-null
     * head path, so a null path keeps whatever value was set before.
     */
    String headUrl;
    private static final String TAG = "UserMineFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_mine;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * Fetching here rather than in initEventAndData refreshes the profile each time the page
     * returns to the foreground, for example after PersonalTwoDataActivity closes. While userId is
     * null, no request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: " + userId);
        if (userId != null) {
            userInfoData();
        }
    }

    /**
     * Every row except the logout row just starts its screen and awaits no result.
     */
    @OnClick({R.id.ll_user_info, R.id.img_setting, R.id.ll_select_id, R.id.ll_fuwu, R.id.ll_order,
            R.id.ll_yinsi, R.id.ll_wallet, R.id.ll_address, R.id.ll_out_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                startActivity(new Intent(getActivity(), PersonalTwoDataActivity.class));
                break;
            case R.id.img_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_select_id:
                startActivity(new Intent(getActivity(), IdentityActivity.class));
                break;
            case R.id.ll_fuwu:
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(getActivity(), UserForWardActivity.class));
                break;
            case R.id.ll_yinsi:
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.ll_address:
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
            case R.id.ll_out_login:
                CancelPopup cancelPopup = new CancelPopup(getActivity(), "确定要退出？");
                cancelPopup.setItemClickListener(new CancelPopup.onItemClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        // Only the confirm button logs out; any other view the popup reports skips
                        // straight to dismissal. Stored values are cleared, collected activities
                        // are removed and the chat session is logged out, all before LoginActivity
                        // starts.
                        if (v.getId() == R.id.tv_confirm) {
                            App.kv.clearAll();
                            ActivityCollector.removeAllActivity();
                            RongIM.getInstance().logout();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        // This runs after both confirm and any other click, so the popup closes
                        // whichever view was tapped.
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
        Log.i(TAG, "userInfoData: " + userId);
        // Requests the profile for the current userId. The disposable from onSubscribe goes to
        // addSubscription so the base class holds it.
        HttpHelper.userInfo(userId, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> response) {
                // Only msg 1 counts as success. Any other value skips all caching and view updates
                // and is only logged below.
                switch (response.getMsg()) {
                    case 1:
                        // Each profile field is cached in App.kv under a fixed string key.
                        // Renaming a key changes where that value is stored for every reader of
                        // it.
                        App.kv.putString("realName", response.getData().getRealName());
                        App.kv.putString("user_phone", response.getData().getPhone());
                        App.kv.putString("user_headUrl", response.getData().getHeadUrl());
                        App.kv.putString("userRongToken", response.getData().getUserRongToken());
                        App.kv.putString("userTargetId", response.getData().getUserTargetId());
                        App.kv.putString("user_address", response.getData().getAddress());
                        App.kv.putInt("isPerfect", response.getData().getIsPerfect());
                        App.kv.putInt("isBindPhone", response.getData().getIsBindPhone());
                        App.kv.putInt("user_age", response.getData().getAge());
                        App.kv.putInt("sex", response.getData().getSex());
                        App.kv.putInt("is_doctor", response.getData().getIsDoctor());
                        App.kv.putInt("is_pharmacy", response.getData().getIsPharmacy());
                        App.kv.putInt("currentIdentity", response.getData().getCurrentIdentity());
                        mTvNickName.setText(response.getData().getRealName());

                        // relative paths are resolved against the image server
                        if (response.getData().getHeadUrl() != null && response.getData().getHeadUrl().contains("http")) {
                            headUrl = response.getData().getHeadUrl();
                        }
                        if (response.getData().getHeadUrl() != null && !response.getData().getHeadUrl().contains("http")) {
                            headUrl = "http://files.example/media/" + response.getData().getHeadUrl();
                        }
                        // Runs whether or not either branch above set headUrl, so it may load the
                        // previous value or null.
                        GlideImage.CircleCrop(getActivity(), headUrl, mImgHead);
                        break;
                }
                // Logged for every response, including ones the switch ignored.
                Log.i(TAG, "onSuccess: " + response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
