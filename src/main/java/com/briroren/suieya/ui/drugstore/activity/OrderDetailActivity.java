/*
 * Shows an appointment order passed in the intent bundle and, for status 1, lets the clinic mark
 * the borrowed item as returned. initEventAndData fills the text views from a DoctorEntity and
 * shows or hides the return section by status. The options picker writes the chosen return state
 * into mTvGuihuan and sets isStatus. isStatus then decides what the tv_change tap does: send
 * status 3 with the clinic remark, or just close the screen. A separate time picker writes a
 * formatted date into mTvGuihuanDate.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.DateUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能描述: 订单详情
 **/
public class OrderDetailActivity extends SimpleActivity {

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
    @BindView(R.id.tv_guihuan)
    TextView mTvGuihuan;
    @BindView(R.id.ll_guihuan)
    LinearLayout mLlGuihuan;
    @BindView(R.id.ll_zhensuo)
    LinearLayout mLlZhensuo;
    @BindView(R.id.et_zs_remark)
    EditText mEtZsRemark;
    @BindView(R.id.ll_gh_date)
    LinearLayout mLlGhDate;
    @BindView(R.id.tv_gh_date)
    TextView mTvGuihuanDate;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Read from the bundle key "status". Only 1 shows the editable return section; any other value
     * hides it.
     */
    private int status;
    /**
     * The appointment id from the entity, used by updAppointmentStatus.
     */
    private int id;
    /**
     * The order of the entries matters: selectData treats index 1, "已归还", as returned.
     */
    List<String> mStateList;
    /**
     * False until the picker selects index 1. It chooses between sending the update and simply
     * finishing when tv_change is tapped.
     */
    private boolean isStatus = false;
    private DoctorEntity mData;


    @Override
    protected int getLayout() {
        return R.layout.activity_order_detailctivity;
    }


    @Override
    protected void initEventAndData() {
        mTvTitle.setText("订单详情");
        mStateList = new ArrayList<>();
        mStateList.add("未归还");
        mStateList.add("已归还");

        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            // A missing "status" key gives 2, which takes the hidden branch below.
            status = bundle.getInt("status", 2);
            mData = (DoctorEntity) bundle.getSerializable("entity_data");
            // The else branch hides the change button and the return row but does not touch
            // mLlZhensuo, which keeps its layout visibility.
            if (status == 1) {
                mTvChange.setVisibility(View.VISIBLE);
                mLlGuihuan.setVisibility(View.VISIBLE);
                mLlZhensuo.setVisibility(View.VISIBLE);
            } else {
                mTvChange.setVisibility(View.GONE);
                mLlGuihuan.setVisibility(View.GONE);
            }

            // The bundle must carry a DoctorEntity under "entity_data"; mData is used without a
            // null check.
            id = mData.getId();
            mTvDoctor.setText(mData.getRealName());
            mTvProject.setText(mData.getProject());
            mTvRemark.setText(mData.getRemark());
            mTvName.setText(mData.getName());
            mTvType.setText(mData.getConsultType());
            // The range is joined with " -- ", for example "09:00 -- 10:00".
            mTvDate.setText(mData.getStartTime() + " -- " + mData.getEndTime());

        }
    }

    @OnClick({R.id.tv_guihuan, R.id.tv_change, R.id.img_back, R.id.tv_right, R.id.tv_gh_date})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_guihuan://归还情况
                // The picker shows mStateList and writes the chosen entry into mTvGuihuan.
                selectData(mStateList, mTvGuihuan);
                break;
            case R.id.tv_change://更改订单
                // For example, picking "未归还" (index 0) leaves isStatus false, so this tap closes
                // the screen without sending anything.
                if (isStatus) {
                    updAppointmentStatus();
                } else {
                    finish();
                }
                break;
            case R.id.tv_gh_date://归还年月日选择
                timePickerView();
                break;
        }
    }

    /**
     * 更改预约订单状态
     */
    private void updAppointmentStatus() {
        // The status is always 3 here, sent with the current remark text, which may be empty.
        HttpHelper.updAppointmentStatus(id, 3, mEtZsRemark.getText().toString(), new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadUtil.closeDialog();
            }

            @Override
            public void onSuccess(ApiResponse<Integer> ipResponse) {
                // Only msg == 1 closes the screen; other values show a failure toast and keep it
                // open.
                if (ipResponse.getMsg() == 1) {
                    ToastUtils.show("提交成功");
                    finish();
                } else {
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


    /**
     * 选择归还情况
     *
     * @param list 数据源
     */
    private <T> void selectData(List<T> list, TextView title) {
        // The label is the chosen item's toString(), so any element type can be listed.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1).toString();
                title.setText(tx);
                // options1 is the index in the first column. Index 1 sets isStatus to true, and
                // picking index 0 again resets it to false.
                if (options1 == 1) {
                    isStatus = true;
                } else {
                    isStatus = false;
                }
            }
        })
                .setSubmitColor(0xFF000000)//确定按钮文字颜色
                .setCancelColor(0xFF000000)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .build();
        pvCustomOptions.setPicker(list);//添加数据源
        pvCustomOptions.show();
    }

    /**
     * 时间选择
     */
    private void timePickerView() {
        // Opens a wheel picker; the chosen Date is formatted by DateUtil.dateToStrLong into
        // mTvGuihuanDate.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvGuihuanDate.setText(DateUtil.dateToStrLong(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false}) //分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }
}
