/*
 * Shows a payment summary, titled "用户缴费", from a DoctorEntity passed as the Serializable
 * "entity_data" inside the "all_value" bundle. It copies the project, unit price, discount,
 * subtotal, total discount, total and date into text views. The back view closes the screen, and
 * tv_pay_stay opens PayActivity.
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

public class PayStayActivity extends SimpleActivity {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pay_stay)
    TextView mTvPayStay;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_danjia)
    TextView mTvDanjia;
    @BindView(R.id.tv_zhekou)
    TextView mTvZhekou;
    @BindView(R.id.tv_xiaoji)
    TextView mTvXiaoji;
    @BindView(R.id.tv_zong_zhekou)
    TextView mTvZongzhekou;
    @BindView(R.id.tv_zongjia)
    TextView mTvZongjia;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    DoctorEntity doctorEntity;
    Bundle bundle;


    @Override
    protected int getLayout() {
        return R.layout.activity_pay_stay;
    }


    @Override
    protected void initEventAndData() {
        mTvTitle.setText("用户缴费");
        bundle = getIntent().getBundleExtra("all_value");
        // If the bundle is absent, all fields stay at their layout text.
        if (bundle != null) {
            // When the bundle exists it must hold a DoctorEntity under "entity_data"; the
            // following lines read it without a null check.
            doctorEntity = (DoctorEntity) bundle.getSerializable("entity_data");
            mTvProject.setText(doctorEntity.getProject());
            mTvDanjia.setText(doctorEntity.getPrice());
            mTvZhekou.setText(doctorEntity.getDiscount());
            mTvXiaoji.setText(doctorEntity.getAmount());
            mTvZongzhekou.setText(doctorEntity.getTotleDiscount());
            mTvZongjia.setText(doctorEntity.getTotalAmount());
            mTvDate.setText(doctorEntity.getCreateTime());
        }

    }


    @OnClick({R.id.img_back, R.id.tv_pay_stay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_pay_stay:
                // PayActivity is started with no extras, so this entity is not passed on.
                startActivity(new Intent(this, PayActivity.class));
                break;
        }

    }
}
