/*
 * Shows a doctor's profile, partly from values passed in the "all_value" bundle and partly from
 * two network calls. Name, sex and avatar come straight from the bundle. levelData fetches the
 * list of levels and shows the entry at the bundle's level index, while selDoctorAuthenByUserId
 * fetches work years, specialty, profile and hospital for the passed userId. The two requests are
 * independent and may finish in either order, since each writes only its own views. Both
 * Disposables go to addSubscription, and onDestroy calls dispose.
 */
package com.briroren.suieya.ui.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.GlideImage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailActivity extends SimpleActivity {
    private static final String TAG = "DoctorDetailActivity";
    Bundle bundle;
    List<DoctorEntity> mLevelList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_head)
    ImageView mImgHead;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_jibie)
    TextView mTvLevel;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.tv_jianjie)
    TextView mTvJianJie;
    @BindView(R.id.tv_yiyuan)
    TextView mTvYiYuan;
    @BindView(R.id.tv_work_years)
    TextView mTvWorkYears;
    private String realName;
    private String doctorId;
    private String headUrl;
    private int sex;
    private int level;


    @Override
    protected void initEventAndData() {


        mTvTitle.setText("医生详情");
        bundle = getIntent().getBundleExtra("all_value");
        // Without a bundle only the title is set and no request is made.
        if (bundle != null) {
            doctorId = bundle.getString("userId");
            Log.i(TAG, "initEventAndData: " + doctorId);
            sex = bundle.getInt("sex");
            level = bundle.getInt("level");
            realName = bundle.getString("realName");
            headUrl = bundle.getString("user_headUrl");
            // The level is used as a list index, e.g. level 2 shows the name of the third entry
            // returned by the server.
            levelData(level);
            mTvNickname.setText(realName);
            // Only 1 shows 女; any other value, including a missing key read as 0, shows 男.
            if (sex == 1) {
                mTvSex.setText("女");
            } else {
                mTvSex.setText("男");
            }
            if (headUrl != null) {
                // Values containing "http" are loaded as given; anything else is treated as a
                // relative path and prefixed with the fixed base address.
                if (headUrl.contains("http")) {
                    GlideImage.CircleCrop(this, headUrl, mImgHead);
                } else {
                    GlideImage.CircleCrop(this, "http://files.example/media/" + headUrl, mImgHead);
                }
            }
            // Runs only when a bundle was passed, using the doctorId read from it.
            selDoctorAuthenByUserId();


        }
    }

    @OnClick({R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    //获取医生级别
    private void levelData(int level) {
        HttpHelper.doctorLevel(new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);

            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> listApiResponse) {
                // Only -1 and 1 are handled; any other code leaves the level text unchanged.
                switch (listApiResponse.getMsg()) {
                    case -1:
                        ToastUtils.show("网络忙");
                        break;
                    case 1:
                        mLevelList = new ArrayList<>();
                        mLevelList = listApiResponse.getData();
                        mTvLevel.setText(mLevelList.get(level).getName());


                        break;
                }
            }

            // A failed request leaves the level text as it was, with no message.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //医生认证信息查询
    private void selDoctorAuthenByUserId() {
        HttpHelper.selDoctorAuthenByUserId(doctorId, new SingleObserver<ApiResponse<DoctorEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);

            }

            @Override
            public void onSuccess(ApiResponse<DoctorEntity> DoctorEntityApiResponse) {
                // Only code 1 fills the four fields; other codes are just logged.
                if (DoctorEntityApiResponse.getMsg() == 1) {
                    mTvWorkYears.setText(DoctorEntityApiResponse.getData().getWorkYears());
                    mTvGood.setText(DoctorEntityApiResponse.getData().getGoodAtArea());
                    mTvJianJie.setText(DoctorEntityApiResponse.getData().getPersonalProfile());
                    mTvYiYuan.setText(DoctorEntityApiResponse.getData().getHospitalName());
                }
                Log.i(TAG, "onSuccess: " + DoctorEntityApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.getMessage());
                ToastUtils.show("请重试");
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();

    }


}
