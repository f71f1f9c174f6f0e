/*
 * Shows the details of one appointment. On start it reads the "all_value" bundle from the intent
 * and requests the appointment by id through HttpHelper. On a successful load it copies the
 * returned DoctorEntity into the text views. All clicks go through one ButterKnife handler, which
 * switches edit mode, opens a date-time picker or a one-option status picker, or starts
 * SelectProjectActivity. The bundle must be read before appointmentById runs, because the request
 * sends id and the response handling checks activityType.
 */
package com.briroren.suieya.ui.doctor.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.doctor.DoctorEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.util.DateUtil
import com.briroren.suieya.util.aliPayUtils.LoadUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_yuyue_detail.*

/**
 * 预约详情
 */
class YuyueDetailActivity : BaseActivity() {
    @BindView(R.id.tv_zhuli)
    lateinit var mTvZhuli: TextView

    val TAG: String = "YuyueDetailActivity"
    // 0 means the screen is viewing and 1 means it is editing; each tv_change click flips the
    // value and swaps the title and button text to match.
    var isChange = 0

    // Stays -1 if there is no bundle or the bundle has no "Id"; whatever is stored here is what
    // appointmentById sends.
    var id = -1
    // 1002 shows "选择" on the right text and keeps tv_change visible, and any other value hides
    // tv_change. 1003 also closes the screen when the load returns msg 0.
    var activityType = -1
    var statusList: List<String>? = null
    var huanzheList: List<String>? = null
    var doctorList: List<String>? = null
    var fangshiList: List<String>? = null
    var xiangmuList: List<String>? = null
    // Empty until a load returns msg 1, then holds the entity's consultNo.
    var mConsultNo: String = ""

    @BindView(R.id.tv_status)
    lateinit var mTvStatus: TextView

    @BindView(R.id.tv_xiamgmu)
    lateinit var mTvXiamgmu: TextView

    @BindView(R.id.tv_zhensuo)
    lateinit var mTvZhensuo: TextView

    @BindView(R.id.tv_date)
    lateinit var mTvDate: TextView

    @BindView(R.id.tv_doctor)
    lateinit var mTvDoctor: TextView

    @BindView(R.id.tv_change)
    lateinit var mTvChenge: TextView

    @BindView(R.id.et_remark)
    lateinit var mEtRemark: TextView
    // Assigned only when the load returns msg 1; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var mDoctorEntity: DoctorEntity
    lateinit var bundle: Bundle

    override fun getLayout(): Int {
        return R.layout.activity_yuyue_detail
    }

    protected override fun initEventAndData() {
        tv_title.text = "预约详情"
        // Makes the detail fields unclickable and disables the remark field, so the screen starts
        // read-only.
        isClick(false)
        // With no bundle, no request is made and the fields keep their layout text.
        if (intent.getBundleExtra("all_value") != null) {
            bundle = intent.getBundleExtra("all_value")!!
            id = bundle.getInt("Id", -1)
            activityType = bundle.getInt("activity_type", -1)
            if (activityType == 1002) {
                tv_right.text = "选择"
            } else {
                tv_change.visibility = View.GONE
            }
            appointmentById()
        }
    }

    fun appointmentById() {
        HttpHelper.appointmentById(id, object : SingleObserver<ApiResponse<DoctorEntity>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(pApiResponse: ApiResponse<DoctorEntity>) {
                Log.i(TAG, "onSuccess: " + pApiResponse.msg)
                // Here msg is a status code: -1 shows a load-failure toast, 0 means the
                // appointment is still pending, and 1 carries data. Any other value is silently
                // ignored.
                when (pApiResponse.msg) {
                    -1 -> ToastUtils.show("加载失败")
                    0 -> {
                        ToastUtils.show("预约中")
                        if (activityType == 1003) {
                            finish()
                        }
                    }
                    1 -> {
                        mDoctorEntity = pApiResponse.data
                        mConsultNo = mDoctorEntity.consultNo
                        // For example, startTime "09:00" and endTime "10:00" are shown as "09:00 至
                        // 10:00".
                        tv_date.text = mDoctorEntity.startTime + " 至 " + mDoctorEntity.endTime
                        tv_doctor.text = mDoctorEntity.realName
                        tv_zhensuo.text = mDoctorEntity.clinicName
                        tv_xiangmu.text = mDoctorEntity.project
                        tv_status.text = mDoctorEntity.consultType
                        et_remark.setText(mDoctorEntity.remark)
                    }
                }
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("加载失败")
                Log.i(TAG, "onError: " + e.message)
            }
        })
    }

    @OnClick(
        R.id.img_back,
        R.id.tv_update_status,
        R.id.tv_right,
        R.id.rl_consult,
        R.id.tv_change,
        R.id.tv_huanzhe,
        R.id.tv_date,
        R.id.tv_doctor,
        R.id.tv_zhensuo,
        R.id.tv_way,
        R.id.tv_xiamgmu,
        R.id.tv_status
    )
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()
            // Only tv_status changes clickability when the mode switches. The other fields keep
            // the state that isClick(false) gave them at start.
            R.id.tv_change -> if (isChange == 0) {
                isChange = 1
                tv_title.text = "修改预约信息"
                tv_change.text = "保存修改"
                tv_status.isClickable = true
            } else {
                isChange = 0
                tv_title.text = "预约详情"
                tv_change.text = "去修改"
                tv_status.isClickable = false
            }
            R.id.tv_date -> timePickerView()
            R.id.tv_status -> {
                // The list has a single option, so this picker can only set tv_status to "已完成".
                statusList = listOf(
                    "已完成")
                selectData(statusList!!, mTvStatus)

            }
            R.id.tv_xiamgmu -> {
                startActivity(
                    Intent(
                        this,
                        SelectProjectActivity::class.java
                    )
                )
            }
        }
    }



    //提交信息
    fun updAppointmentStatus() {
        // Sends the appointment id with a fixed status of 3 and an empty string.
        HttpHelper.updAppointmentStatus(id, 3, "", object : SingleObserver<ApiResponse<Int>> {
            override fun onSubscribe(d: Disposable) {
                // The loading dialog is closed as soon as the request is subscribed, before any
                // result arrives.
                LoadUtil.closeDialog()
            }

            override fun onSuccess(pApiResponse: ApiResponse<Int>) {
                // msg 1 means success and closes the screen; any other msg shows a failure toast
                // and leaves the screen open.
                if (pApiResponse.msg == 1) {
                    ToastUtils.show("提交成功")
                    finish()
                } else {
                    ToastUtils.show("提交失败")
                }
                Log.i("SimpleActivity", "onSuccess: " + pApiResponse.msg)
            }

            override fun onError(e: Throwable) {
                Log.i("SimpleActivity", "onError: " + e.message)
                ToastUtils.show("请重试")
            }
        })
    }

    // Sets clickability on six bound text views and enables or disables the remark field with the
    // same flag.
    fun isClick(c: Boolean) {
            mTvDoctor.isClickable = c
            mTvXiamgmu.isClickable = c
            mTvZhensuo.isClickable = c
            mTvZhuli.isClickable = c
            mTvStatus.isClickable = c
            mTvDate.isClickable = c
            et_remark.isEnabled = c
    }

    /**
     * 选择数据
     */
    fun <T> selectData(list: List<T>, text: TextView) {
        val pvOptions =
            OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                val type = list[options1].toString()
                text.text = type
            })
                .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE).build<T>()
        // Only a single-level list is supplied, so options1 is the only index the listener uses.
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    /**
     * 时间选择器
     */
    fun timePickerView() {
        val selectedDate = Calendar.getInstance()
        val pvTime =
            TimePickerBuilder(
                this,
                OnTimeSelectListener { date, v -> //选中事件回调
                    if (DateUtil.isDate2Bigger(
                            DateUtil.dateToStrLong(date),
                            DateUtil.getStringDate()
                        )
                    ) {
                        ToastUtils.show("必须大于当前时间")
                    } else {
                        // tv_date is set to the formatted picked time, replacing the "start 至 end"
                        // text shown after loading.
                        tv_date.text = DateUtil.dateToStrLong(date)
                    }
                }) //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setCancelText("取消") //取消按钮文字
                .setSubmitText("确认") //确认按钮文字
                .setTitleSize(16) //标题文字大小
                .setTitleText("时间选择") //标题文字
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true) //是否循环滚动
                .setTitleColor(Color.BLACK) //标题文字颜色
                .setSubmitColor(Color.BLACK) //确定按钮文字颜色
                .setCancelColor(Color.BLACK) //取消按钮文字颜色
                .setTitleBgColor(Color.WHITE) //标题背景颜色
                .setBgColor(Color.WHITE) //滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false) //是否显示为对话框样式
                .build()
        pvTime.show()
    }
}
