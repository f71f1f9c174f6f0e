/*
 * Reads an appointment id from the "all_value" bundle and requests that appointment through
 * HttpHelper.appointmentById. The response code is logged and a "no data" toast is shown when it
 * is 0. The returned entity is not put on screen. The request's subscription is registered with
 * addSubscription, and dispose is called when the activity is destroyed.
 */
package com.briroren.suieya.ui.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.R;

public class UserYuyueDetailActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private Bundle bundle;
    private int id;

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("预约查询");
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            // The key is "Id" with a capital I; Bundle.getInt returns 0 when it is absent.
            id = bundle.getInt("Id");
            // The request is made only when the bundle was passed; otherwise only the title is
            // set.
            appointmentById();
        }
    }


    private void appointmentById() {
        HttpHelper.appointmentById(id, new SingleObserver<ApiResponse<DoctorEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
            @Override
            public void onSuccess(ApiResponse<DoctorEntity> apiResponse) {
                Log.i("SimpleActivity", "onSuccess: "+apiResponse.getMsg());
                // Code 0 shows the toast. Every other code, including success, is only logged.
                if(apiResponse.getMsg() == 0){
                    ToastUtils.show("暂无数据");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @OnClick({com.briroren.suieya.R.id.img_back})
    void onClick(View view){
        switch (view.getId()){
            case com.briroren.suieya.R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, for the subscription added in onSubscribe.
        dispose();
    }

    @Override
    protected int getLayout() {
        return com.briroren.suieya.R.layout.activity_user_yuyue_detail;
    }
}
