/*
 * Lets the user pick one of three identities (1 user, 2 medical staff, 3 outpatient pharmacy),
 * remembers the choice and opens the screen that fits it. On start it restores the last identity
 * from App.kv, or defaults to 1. The radio buttons and their surrounding rows all lead into
 * switchId, which keeps identityUser and the checked button in step. Confirm sends userId and
 * identityUser to the server. Only a reply with status 1 saves the identity and moves on, choosing
 * the next screen from flags in the reply together with values stored on the device.
 */
package com.briroren.suieya.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.DrugstoreActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.UserActivity;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.IdentityEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreRenZhengActivity;
import com.briroren.suieya.util.ActivityCollector;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class IdentityActivity extends SimpleActivity {

    private static final String TAG = "IdentityActivity";
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rb_yiwu)
    RadioButton mRbYiWu;
    @BindView(R.id.rb_menzhen)
    RadioButton mRbMenZhen;
    @BindView(R.id.rb_user)
    RadioButton mRbUser;
    /**
     * Current selection, 1 to 3; starts at 1, is overwritten by switchId, and is sent to the
     * server and stored on success.
     */
    private int identityUser = 1;
    private int isDoctorRz;
    private int isDrugstoreRz;

    @Override
    protected int getLayout() {
        return R.layout.activity_identity;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("选择登录身份");

        // Both values are read once here and default to -1 when the key is absent; changeIdentity
        // later compares them against -1.
        isDoctorRz = App.kv.getInt("is_doctor_rz", -1);
        isDrugstoreRz = App.kv.getInt("is_drugstore_rz", -1);
        Log.i(TAG, "initEventAndData: " + App.kv.decodeInt("currentIdentity"));
        // A stored identity above 0 is restored, e.g. a saved 3 checks rb_menzhen; otherwise the
        // default 1 is shown.
        if (App.kv.decodeInt("currentIdentity") > 0) {
            switchId(App.kv.decodeInt("currentIdentity"));
        } else {
            switchId(identityUser);
        }
    }

    //身份 1:用户  2:医务人员 3:门诊药房
    @OnClick({R.id.img_back, R.id.rb_yiwu, R.id.ll_medical_staff, R.id.ll_outpatients, R.id.rb_menzhen, R.id.rb_user, R.id.ll_user, R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // A radio button and its surrounding row map to the same identity, so tapping either
            // one selects it.
            case R.id.rb_user:
            case R.id.ll_user:
                switchId(1);
                break;
            case R.id.rb_yiwu:
            case R.id.ll_medical_staff:
                switchId(2);
                break;
            case R.id.rb_menzhen:
            case R.id.ll_outpatients:
                switchId(3);
                break;
            case R.id.tv_confirm:
                // Shown before the request because changeIdentity's callbacks are what close it.
                LoadUtil.LoadingDialog(IdentityActivity.this);
                changeIdentity();
                Log.i(TAG, "onClick: ");
                break;
        }
    }


    /**
     * Sets all three buttons explicitly, so exactly one stays checked even though a tapped radio
     * button has already checked itself; a value outside 1 to 3 is stored but leaves the buttons
     * unchanged.
     */
    private void switchId(int identity) {
        identityUser = identity;
        switch (identityUser) {
            case 1:
                mRbUser.setChecked(true);
                mRbYiWu.setChecked(false);
                mRbMenZhen.setChecked(false);
                break;
            case 2:
                mRbUser.setChecked(false);
                mRbYiWu.setChecked(true);
                mRbMenZhen.setChecked(false);
                break;
            case 3:
                mRbUser.setChecked(false);
                mRbYiWu.setChecked(false);
                mRbMenZhen.setChecked(true);
                break;
        }
    }

    /**
     * Shared by all the navigation branches in changeIdentity, and rebuilt in each branch before
     * it is used.
     */
    Intent intent;
    Bundle bundle;

    /**
     * 身份切换
     */
    private void changeIdentity() {
        Log.i(TAG, identityUser + "changeIdentity: " + userId);
        HttpHelper.changeIdentity(userId, identityUser, new SingleObserver<ApiResponse<IdentityEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<IdentityEntity> response) {

                // Any status other than 1 leaves the stored identity unchanged and only shows a
                // retry toast.
                if (response.getMsg() == 1) {
                    App.kv.putInt("currentIdentity", identityUser);
                    isPerfect = response.getData().getIsPerfect();
                    switch (identityUser) {
                        //用户
                        case 1:
                            // With isPerfect 0, the is_first_loading flag picks the screen: true
                            // opens UserActivity and false opens PersonalDataActivity; any
                            // non-zero isPerfect opens UserActivity.
                            if (isPerfect == 0) {
                                if (App.kv.decodeBool("is_first_loading")) {
                                    intent = new Intent(IdentityActivity.this, UserActivity.class);
                                    startActivity(intent);
                                    ActivityCollector.removeTActivity(UserActivity.class);
                                    finish();
                                } else {
                                    intent = new Intent(IdentityActivity.this, PersonalDataActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                intent = new Intent(IdentityActivity.this, UserActivity.class);
                                startActivity(intent);
                                ActivityCollector.removeTActivity(UserActivity.class);
                                finish();
                            }
                            break;
                        //医务人员
                        case 2:
                            Log.i(TAG, "isDoctorRz: " + isDoctorRz);
                            // DoctorActivity opens if the server's isDoctor flag is non-zero or
                            // the stored is_doctor_rz is anything but -1; e.g. isDoctor 0 with no
                            // stored key (-1) opens DoctorRenZhengActivity instead.
                            if (response.getData().getIsDoctor() != 0 || isDoctorRz != -1) {
                                intent = new Intent(IdentityActivity.this, DoctorActivity.class);
                                // The chosen identity travels as "currentIdentity" inside a bundle
                                // under "all_value", in the same shape in every branch for
                                // identities 2 and 3.
                                bundle = new Bundle();
                                bundle.putInt("currentIdentity", identityUser);
                                intent.putExtra("all_value", bundle);
                                startActivity(intent);
                                ActivityCollector.removeTActivity(DoctorActivity.class);
                                finish();
                            } else {
                                intent = new Intent(IdentityActivity.this, DoctorRenZhengActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("currentIdentity", identityUser);
                                intent.putExtra("all_value", bundle);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        //门诊药房
                        case 3:
                            Log.i(TAG, "isDrugstoreRz: " + isDrugstoreRz);
                            // Same rule as identity 2, using isPharmacy and is_drugstore_rz: e.g.
                            // isPharmacy 1 opens DrugstoreActivity even when the stored value is
                            // -1.
                            if (response.getData().getIsPharmacy() != 0 || isDrugstoreRz != -1) {
                                intent = new Intent(IdentityActivity.this, DrugstoreActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("currentIdentity", identityUser);
                                intent.putExtra("all_value", bundle);
                                startActivity(intent);
                                ActivityCollector.removeTActivity(DrugstoreActivity.class);
                                finish();
                            } else {
                                intent = new Intent(IdentityActivity.this, DrugstoreRenZhengActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("currentIdentity", identityUser);
                                intent.putExtra("all_value", bundle);
                                startActivity(intent);
                                finish();
                            }
                            break;
                    }
                } else {
                    Log.i(TAG, "onSuccess: " + response.getMsg());
                    ToastUtils.show("切换失败，请重试");
                }
                // Runs after every status, failures included, so the dialog closes whether or not
                // the screen finishes.
                LoadUtil.closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On failure nothing is stored and the screen stays open for another try.
                LoadUtil.closeDialog();
                ToastUtils.show("网络忙");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }


}
