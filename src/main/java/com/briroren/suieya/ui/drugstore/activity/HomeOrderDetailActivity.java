/*
 * Shows one pending appointment and lets the clinic accept or reject it. initEventAndData reads a
 * DoctorEntity from the intent bundle, fills the text views and stores the entity id. Tapping
 * accept or reject opens a CancelPopup. Confirming that popup calls updAppointmentStatus with 1
 * for accept or 2 for reject, along with the remark typed into mEtZsRemark. A server msg of 1
 * closes the screen; anything else shows a failure toast.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;
import com.briroren.suieya.util.popup.CancelPopup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 功能描述: 待确认订单
 **/
public class HomeOrderDetailActivity extends SimpleActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_doctor)
    TextView mTvDoctor;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_zs_remark)
    EditText mEtZsRemark;

    /**
     * A new popup is created on every accept or reject tap. The listener dismisses through this
     * field, so it acts on the most recently created popup.
     */
    private CancelPopup cancelPopup;
    private DoctorEntity mDoctorEntity;
    /**
     * Stays -1 when the intent carries no "all_value" bundle, and in that case -1 is the id sent
     * with the status update.
     */
    private int id = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_home_order_detail;
    }

    @OnClick({R.id.tv_juju, R.id.tv_change, R.id.img_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_change:
                // tv_change is the accept action; its confirm sends status 1.
                cancelPopup = new CancelPopup(this, "确认接单");
                cancelPopup.setItemClickListener(new CancelPopup.onItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        // The request goes out only when the clicked popup view is tv_confirm. Any
                        // other click the popup reports just dismisses it.
                        if (view.getId() == R.id.tv_confirm) {
                            updAppointmentStatus(1);
                        }
                        cancelPopup.dismiss();
                    }
                });
                cancelPopup.showPopupWindow();
                break;
            case R.id.tv_juju:
                // tv_juju is the reject action; its confirm sends status 2.
                cancelPopup = new CancelPopup(this, "确认拒绝");
                cancelPopup.setItemClickListener(new CancelPopup.onItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        if (view.getId() == R.id.tv_confirm) {
                            updAppointmentStatus(2);
                        }
                        cancelPopup.dismiss();
                    }
                });
                cancelPopup.showPopupWindow();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("待确认");
        // bundle is a field inherited from SimpleActivity and is overwritten here with the
        // "all_value" extra.
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            // Once the bundle exists, it must hold a DoctorEntity under "entity_data". The entity
            // is used without a null check.
            mDoctorEntity = (DoctorEntity) bundle.getSerializable("entity_data");
            id = mDoctorEntity.getId();
            mTvDoctor.setText(mDoctorEntity.getRealName());
            mTvProject.setText(mDoctorEntity.getProject());
            mTvRemark.setText(mDoctorEntity.getRemark());
            mTvName.setText(mDoctorEntity.getName());
            mTvType.setText(mDoctorEntity.getConsultType());
            // The time range is shown as start and end joined by " 至 ", for example "09:00 至
            // 10:00".
            mTvDate.setText(mDoctorEntity.getStartTime() + " 至 " + mDoctorEntity.getEndTime());
        }

    }

    /**
     * 待确认预约订单确认/拒收
     */
    private void updAppointmentStatus(int num) {
        // num is the new status, 1 or 2. The remark text is sent as typed, including an empty
        // string.
        HttpHelper.updAppointmentStatus(id, num, mEtZsRemark.getText().toString(), new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadUtil.closeDialog();
            }

            @Override
            public void onSuccess(ApiResponse<Integer> ipResponse) {
                // msg == 1 is the only success value and closes the screen; any other value keeps
                // it open.
                if(ipResponse.getMsg()==1) {
                    ToastUtils.show("提交成功");
                    finish();
                }else {
                    ToastUtils.show("提交失败");
                }
                Log.i("SimpleActivity", "onSuccess: " + ipResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                Log.i("SimpleActivity", "onError: " + e.getMessage());
                ToastUtils.show("请重试");
            }
        });
    }
}
