/*
 * Lets a doctor create a follow-up record or view an existing one. initEventAndData starts the
 * doctor-list request, then reads the "all_value" bundle to choose a mode: activity_type 1008
 * loads a record with followUpById and disables the inputs, and anything else opens an editable
 * form seeded with the patient, consult and creation-time ids. Picker dialogs and the
 * SelectProjectActivity result fill the form's TextViews. The save tap validates the form, shows a
 * loading dialog and calls insFollowUp. insFollowUp reads those views together with mConsultNo,
 * mUserId, mCreateTime and mDoctorId, so those fields must be set before saving.
 */
package com.briroren.suieya.ui.doctor.activity

import android.app.Activity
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.doctor.DoctorEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.util.DateUtil
import com.briroren.suieya.util.KeyboardUtil
import com.briroren.suieya.util.aliPayUtils.LoadUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_new_sui_fang.*

class NewSuiFangActivity : BaseActivity() {

    val TAG = "NewSuiFangActivity"
    // Picker option lists; each one is assigned a fixed list just before its picker opens in
    // onClick.
    var statusList: List<String>? = null
    var fangshiList: List<String>? = null
    var xiangmuList: List<String>? = null
    var huanzheList: List<String>? = null
    var doctorList: List<String>? = null

    // Stays -1 unless the detail path reads "Id" from the bundle.
    var mId: Int = -1
    // Assigned either from the launching intent or from a 1002 result, whichever came last.
    lateinit var bundle: Bundle
    // These stay empty when no bundle is passed, and insFollowUp then sends them empty.
    var mUserId: String = ""
    var mConsultNo: String = ""
    var mDoctorId: String = ""
    var mCreateTime: String = ""
    // mDoctorNameList holds each doctor's realName at the same index as mDoctorList, so a picker
    // position indexes both lists.
    lateinit var mDoctorList: List<DoctorEntity>
    lateinit var mDoctorNameList: MutableList<String>

    @BindView(R.id.tv_select_huanzhe)
    lateinit var mTvHuanzhe: TextView

    @BindView(R.id.tv_date)
    lateinit var mTvDate: TextView

    @BindView(R.id.tv_fangshi)
    lateinit var mTvFangshi: TextView

    @BindView(R.id.tv_doctor)
    lateinit var mTvDoctor: TextView

    @BindView(R.id.tv_status)
    lateinit var mTvStatus: TextView

    @BindView(R.id.tv_xiamgmu)
    lateinit var mTvXiamgmu: TextView

    override fun getLayout(): Int {
        return R.layout.activity_new_sui_fang
    }

    override fun initEventAndData() {

        // Both lists get empty values before the async request, so the tv_doctor click can safely
        // test isEmpty before any response arrives.
        mDoctorList = ArrayList<DoctorEntity>()
        mDoctorNameList = ArrayList<String>()
        chooseDoctorList()

        // Without a bundle the form is editable, but the patient and consult ids keep their empty
        // defaults.
        if (intent.getBundleExtra("all_value") != null) {
            bundle = intent.getBundleExtra("all_value")!!
            if (bundle.getInt("activity_type") == 1008) {
                tv_title.setText("随访详情")
                // mId must be set before followUpById, which sends it with the request.
                mId = bundle.getInt("Id", -1)
                followUpById()
                isOnClick(false)
                Log.i(TAG, "mId: $mId")
            } else {
                tv_title.setText("新建随访")
                tv_right.setText("保存")
                isOnClick(true)
                mUserId = bundle.getString("userId", "")
                mConsultNo = bundle.getString("consult_no", "")
                mCreateTime = bundle.getString("create_time", "")
                tv_jiuzhen_date.text = mCreateTime
                // The current user is shown as the default doctor and used as mDoctorId until
                // a doctor is chosen in the picker or returned with request 1002.
                mTvDoctor.text = userName
                mDoctorId = userId.toString()
                Log.i(TAG, mUserId + "onSuccess: " + mConsultNo)
            }


        } else {
            tv_title.setText("新建随访")
            tv_right.setText("保存")
            isOnClick(true)

        }


    }

    @OnClick(
        R.id.img_back,
        R.id.tv_select_date, R.id.tv_select_huanzhe, R.id.tv_date,
        R.id.tv_doctor, R.id.tv_xiamgmu, R.id.tv_fangshi, R.id.tv_status
    )
    // tv_select_date acts as the submit action here; the other ids open pickers or finish the
    // screen.
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_date -> {
                KeyboardUtil.hideKeyboard(this)
                timePickerView()
            }
            R.id.tv_select_date -> {
                // Checks run in order and return at the first empty field, so one tap shows at
                // most one message; patient, method and status are not checked.
                if (tv_suifang_date.text.isEmpty()) {
                    ToastUtils.show("随访时间不能为空")
                    return
                }
                if (mTvDoctor.text.isEmpty()) {
                    ToastUtils.show("随访医生不能为空")
                    return
                }
                if (mTvXiamgmu.text.isEmpty()) {
                    ToastUtils.show("项目不能为空")
                    return
                }
                if (et_suifang_content.text.isEmpty()) {
                    ToastUtils.show("随访内容不能为空")
                    return
                }

                // The dialog is shown before the request and closed when insFollowUp's response or
                // error arrives.
                LoadUtil.LoadingDialog(this)
                insFollowUp()

            }
            R.id.tv_select_huanzhe -> {
                // Patient choices are a fixed two-item list, not loaded from the server.
                huanzheList = listOf("zhangsan", "wangwu")
                selectData(huanzheList!!, mTvHuanzhe)
            }
            R.id.tv_fangshi -> {
                KeyboardUtil.hideKeyboard(this)
                fangshiList = listOf("手机", "qq")
                selectData(fangshiList!!, mTvFangshi)
            }
            R.id.tv_doctor -> {
                // Does nothing while the doctor list is still loading or after it failed to load.
                if (mDoctorList.isEmpty() || mDoctorNameList.isEmpty()) {
                    return
                }
                OptionsPickerBuilder(
                    this
                ) { options1, option2, options3, v ->
                    mTvDoctor.setText(mDoctorList.get(options1).realName)
                    // Replaces the default doctor id set in initEventAndData with the chosen
                    // doctor's userId.
                    mDoctorId = mDoctorList.get(options1).userId
                }
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setTitleBgColor(Color.WHITE).build<Any>().apply {
                        setPicker(mDoctorNameList)
                        show()
                    }
            }
            R.id.tv_xiamgmu -> {
                // The chosen project comes back in onActivityResult under request code 1001.
                startActivityForResult(Intent(this, SelectProjectActivity::class.java), 1001)

            }
            R.id.tv_status -> {
                KeyboardUtil.hideKeyboard(this)
                statusList = listOf("预约中", "进行中")
                selectData(statusList!!, mTvStatus)
            }
            R.id.img_back -> finish()
        }
    }

    fun chooseDoctorList() {
        // Fills the doctor picker's data; only msg == 1 counts as success.
        HttpHelper.chooseDoctorList(object : SingleObserver<ApiResponse<List<DoctorEntity>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {
                if (t.msg == 1) {
                    mDoctorList = t.data as MutableList<DoctorEntity>
                    // Names are added in list order, which keeps picker positions aligned with
                    // mDoctorList. A second successful call would append the names again.
                    for (i in 0..mDoctorList.size - 1) {
                        mDoctorNameList.add(mDoctorList.get(i).realName)
                    }
                } else {
                    ToastUtils.show("医生列表获取失败")
                }
                Log.i("SimpleActivity", "onSuccess: " + t.msg)
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("请重试")
                Log.i("SimpleActivity", "onError: " + e.message)
            }
        })
    }

    fun followUpById() {
        // Loads one record by mId and writes it into the form; it runs only on the 1008 detail
        // path.
        HttpHelper.followUpById(mId, object : SingleObserver<ApiResponse<DoctorEntity>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ApiResponse<DoctorEntity>) {
                Log.i(TAG, "onSuccess: " + t.msg)
                // msg 1 fills the fields, 0 means no data and -1 means failure. Any other code
                // does nothing.
                when (t.msg) {
                    1 -> {
                        tv_jiuzhen_date.text = t.data.diagnosisTime
                        tv_suifang_date.text = t.data.followUpTime
                        tv_suifang_doctor.text = t.data.realName
                        tv_suifang_xiangmu.text = t.data.project
                        et_suifang_content.setText(t.data.content)
                        tv_fangshi.text = t.data.communication
                        tv_suifang_status.text = t.data.status
                        et_suifang_jieguo.setText(t.data.result)
                        et_bingqing.setText(t.data.remark)

                    }
                    0 -> {
                        ToastUtils.show("暂无数据")
                    }
                    -1 -> {
                        ToastUtils.show("加载失败")
                    }
                }
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("加载失败")
                Log.i(TAG, "onError: " + e.message)
            }
        })
    }

    fun insFollowUp() {
        // Values are read from the views at call time, so whatever the pickers last wrote is sent.
        var followUpDate = tv_suifang_date.text.toString()
        var project = mTvXiamgmu.text.toString()
        var content = et_suifang_content.text.toString()
        var communication = tv_fangshi.text.toString()
        var status = mTvStatus.text.toString()
        var result = et_suifang_jieguo.text.toString()
        var remark = et_bingqing.text.toString()


        // The last id argument is the logged-in user's userId from BaseActivity, separate from the
        // chosen mDoctorId.
        HttpHelper.insFollowUp(
            mConsultNo,
            mUserId,
            mCreateTime,
            followUpDate,
            mDoctorId,
            project,
            content,
            communication,
            status,
            result,
            remark,
            userId,
            object : SingleObserver<ApiResponse<Int>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<Int>) {
                    // The dialog is closed first on both success and error, so every result code
                    // leaves the screen usable.
                    LoadUtil.closeDialog()
                    Log.i("SimpleActivity", "onSuccess: " + t.msg)
                    // Only msg 1 finishes the activity. 0 and -1 keep the form open with its input
                    // for another try, and other codes just close the dialog.
                    when (t.msg) {
                        1 -> {
                            ToastUtils.show("提交成功")
                            finish()
                        }
                        0 -> {
                            ToastUtils.show("提交失败")
                        }
                        -1 -> {
                            ToastUtils.show("请重试")
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    LoadUtil.closeDialog()
                    ToastUtils.show("请重试")
                    Log.i("SimpleActivity", "onError: " + e.message)

                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled pickers leave the form unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1001 -> {
                        // The project text is replaced only when the extra is present.
                        if (data!!.getStringExtra("SELECT_PROJECT") != null) {
                            mTvXiamgmu.text = data.getStringExtra("SELECT_PROJECT")
                            Log.i("SimpleActivity", "onActivityResult: " + mTvXiamgmu.text.toString())
                        }

                    }
                    1002 -> {
                        // A 1002 result overwrites the shared bundle and the doctor shown on
                        // screen. A missing "doctor_id" throws at the non-null assertion.
                        if (data!!.getBundleExtra("all_value") != null) {
                            bundle = data.getBundleExtra("all_value")!!
                            mTvDoctor.text = bundle.getString("doctor_name")
                            mDoctorId = bundle.getString("doctor_id")!!
                        }
                    }
                }
            }
        }
    }

    //类型选择器
    fun <T> selectData(list: List<T>, text: TextView) {

        // Works for any element type: the picker displays the list, and the chosen element's
        // toString() is written to the given TextView. For example, choosing index 1 of the status
        // list writes "进行中".
        OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            var data = list.get(options1)
            text.text = data.toString()
        }.setSubmitColor(Color.BLACK)
            .setCancelColor(Color.BLACK)
            .setTitleBgColor(Color.WHITE).build<Any>().apply {
                // A single-level picker, so only options1 is meaningful in the listener above.
                setPicker(list)
                show()
            }

    }

    /*
     *是否可点击
     */
    fun isOnClick(c: Boolean) {
        // Detail mode (c = false) hides the patient-selection row and locks the input fields; new
        // mode shows and unlocks them.
        if (c)
            ll_select_huanzhe.visibility = View.VISIBLE
        else
            ll_select_huanzhe.visibility = View.GONE

        tv_jiuzhen_date.isClickable = c
        tv_suifang_date.isClickable = c
        tv_suifang_doctor.isClickable = c
        tv_suifang_xiangmu.isClickable = c
        // EditTexts are disabled rather than made unclickable so their text cannot be edited.
        et_suifang_content.isEnabled = c
        tv_fangshi.isClickable = c
        tv_suifang_status.isClickable = c
        et_suifang_jieguo.isEnabled = c
        et_bingqing.isEnabled = c
    }

    /*
     *时间选择器
     * 年月日 时分
     */
    fun timePickerView() {     //时间类型选择器

        // The chosen Date is formatted by DateUtil.dateToStrLong into tv_suifang_date, the field
        // the save validation requires to be non-empty.
        var pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->
                tv_suifang_date.text = DateUtil.dateToStrLong(date)
            })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确认")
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
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build()
        // Each tap builds a new picker, so no selection carries over from a previous tap.
        pvTime.show()
    }

}
