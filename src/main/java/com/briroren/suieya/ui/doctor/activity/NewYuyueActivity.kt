/*
 * Collects the fields of a new appointment on one screen and submits them through
 * HttpHelper.insAppointment. On start it reads an optional consult number from the launching
 * intent and sends two requests that fill the doctor and clinic lists; the doctor and clinic
 * pickers do nothing until those lists are non-empty. A picked doctor or clinic stores its userId
 * in mDoctorId or mDrugstoreId, while type, project, times and notes are read from their views at
 * submit time. The project comes back from SelectProjectActivity through onActivityResult, and
 * confirm shows a loading dialog that the request callbacks close.
 */
package com.briroren.suieya.ui.doctor.activity

import android.annotation.SuppressLint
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gyf.immersionbar.ImmersionBar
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

import kotlinx.android.synthetic.main.activity_new_yuyue.*

import java.util.ArrayList
import java.util.Calendar

@SuppressLint("CheckResult")
class NewYuyueActivity : BaseActivity() {

    /**
     * The five views below are bound by ButterKnife; the confirm check also reads the doctor name
     * through the synthetic tv_doctor_name, which uses the same layout id as mTvDoctorName.
     */
    @BindView(R.id.tv_zhenshi)
    lateinit var mTvZhenshi: TextView
    @BindView(R.id.tv_type)
    lateinit var mTvType: TextView
    @BindView(R.id.tv_zhensuo)
    lateinit var mTvZhensuo: TextView
    @BindView(R.id.tv_xiangmu)
    lateinit var mTvXiangmu: TextView
    @BindView(R.id.tv_doctor_name)
    lateinit var mTvDoctorName: TextView
    /**
     * Assigned only when the launching intent or a 1002 result carries an "all_value" bundle, and
     * read only right after that assignment, so it can stay uninitialized without harm.
     */
    lateinit var bundle: Bundle
    var mKeshiList: List<String>? = null
    var mZhensuoNameList: MutableList<String>? = null
    var mLeixingList: List<String>? = null
    /**
     * Holds the index chosen in the most recent selectData picker.
     */
    var mOption = 0

    /**
     * Last project string returned by SelectProjectActivity under the "SELECT_PROJECT" extra.
     */
    var mProject = ""

    /**
     * Replaced wholesale by the doctor response, while mDoctorNameList is appended in the same
     * order, so a picker index selects the same doctor in both lists.
     */
    lateinit var mDoctorList: MutableList<DoctorEntity>
    lateinit var mDoctorNameList: MutableList<String>
    /**
     * Paired with mZhensuoNameList by index in the same way as the doctor lists.
     */
    lateinit var mZhensuoList: MutableList<DoctorEntity>

    /**
     * Stays empty unless the intent supplies "consult_no"; it is sent as the first argument of the
     * appointment request.
     */
    var mConsultNo = ""
    /**
     * Empty until a doctor is picked or a 1002 result arrives; confirm checks the doctor text, not
     * this id.
     */
    var mDoctorId = ""
    /**
     * Filled with the chosen clinic's userId, which is what the request sends as the clinic
     * reference.
     */
    var mDrugstoreId = ""
    var mXiangmuList: MutableList<String>? = null
    private var mYear : Int = 0

    /**
     * Sets up the status bar and title, reads the consult number, creates the lists, then starts
     * both list requests.
     */
    override fun initEventAndData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).autoStatusBarDarkModeEnable(true, 0.2f).flymeOSStatusBarFontColor(R.color.black).init()
        tv_title.setText("新建预约")
        // Without an "all_value" bundle the consult number stays empty and bundle is left
        // unassigned.
        if (intent.getBundleExtra("all_value") != null) {
            bundle = intent.getBundleExtra("all_value")
            mConsultNo = bundle.getString("consult_no", "")
        }

        // The lists must exist before the requests start, because the response callbacks append
        // names to mDoctorNameList and mZhensuoNameList.
        mDoctorList = ArrayList()
        mDoctorNameList = ArrayList()
        mZhensuoNameList = ArrayList()
        // The two fixed appointment types, first visit and follow-up, offered through selectData.
        mLeixingList = listOf("初诊", "复诊")
        mZhensuoList = ArrayList()

        // The two requests run independently, and their callbacks may arrive in either order.
        chooseDoctorList()
        zensuoList()


    }

    @OnClick(R.id.img_back, R.id.tv_confirm, R.id.tv_doctor_name, R.id.tv_zhensuo, R.id.tv_type, R.id.tv_xiangmu, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_start_date2)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()
            R.id.tv_confirm -> {
                // Checks run top to bottom and stop at the first empty field, so one tap shows one
                // message; with both dates empty, only the start-time message appears.
                if (tv_start_date.text.toString().length <= 0) {
                    ToastUtils.show("开始时间不能为空");
                    return
                }
                if (tv_end_date.text.toString().length <= 0) {
                    ToastUtils.show("结束时间不能为空");
                    return
                }
                if (tv_doctor_name.text.length <= 0) {
                    ToastUtils.show("医生不能为空");
                    return
                }
                if (mTvType.text.toString().length <= 0) {
                    ToastUtils.show("类型不能为空");
                    return
                }
                if (mTvZhensuo.text.toString().length <= 0) {
                    ToastUtils.show("诊所不能为空");
                    return
                }
                if (mTvXiangmu.text.toString().length <= 0) {
                    ToastUtils.show("项目不能为空");
                    return
                }

                // 加载-显示
                LoadUtil.LoadingDialog(this)
                // The loading dialog is shown just before the request. insAppointment closes it when
                // the response or error arrives.
                insAppointment()

            }
            R.id.tv_doctor_name -> {
                // A tap before the doctor response arrives, or after it failed, finds the list
                // empty and does nothing.
                if (mDoctorList.isEmpty()) {
                    return
                }
                // options1 indexes mDoctorList directly, because mDoctorNameList was built from it
                // in the same order.
                val pickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                    mDoctorId = mDoctorList.get(options1).userId
                    mTvDoctorName.setText(mDoctorList.get(options1).realName)
                }).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE).build<Any>()
                pickerView.setPicker(mDoctorNameList)
                pickerView.show()
            }
            R.id.tv_zhensuo -> {
                if (mZhensuoList.isEmpty()) {
                    return
                }
                // The chosen clinic's userId becomes mDrugstoreId and its clinicName fills the
                // text view.
                val pickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                    mDrugstoreId = mZhensuoList.get(options1).userId
                    mTvZhensuo.setText(mZhensuoList.get(options1).clinicName)
                }).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE).build<Any>()
                pickerView.setPicker(mZhensuoNameList)
                pickerView.show()
            }
            // mLeixingList is set in initEventAndData, so the non-null assertion holds on every
            // tap.
            R.id.tv_type -> selectData(mLeixingList!!, mTvType)
            R.id.tv_xiangmu -> {

                // Request code 1001 is matched by the project branch of onActivityResult.
                startActivityForResult(Intent(this@NewYuyueActivity, SelectProjectActivity::class.java), 1001)


            }
            R.id.tv_start_date -> {
                startTimePickerView()
            }

            R.id.tv_end_date -> {
                endTimePickerView()
            }


        }
    }


    /**
     * 在线咨询-获取所有的专家接口
     */
    fun chooseDoctorList() {
        // Success is signalled by msg == 1; names are appended rather than reset, so the name list
        // matches mDoctorList only because this runs once, from initEventAndData.
        HttpHelper.chooseDoctorList(object : SingleObserver<ApiResponse<List<DoctorEntity>>> {
            override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {

                if (t.msg == 1) {
                    mDoctorList = t.data as MutableList<DoctorEntity>

                    for (i in 0..mDoctorList.size - 1) {
                        mDoctorNameList.add(mDoctorList.get(i).realName)
                    }
                } else {
                    ToastUtils.show("医生列表获取失败");
                }
                Log.i("SimpleActivity", "onSuccess: "+t.msg);
            }

            override fun onSubscribe(d: Disposable) {

            }

            // On a transport error the lists stay empty and the user is asked to retry.
            override fun onError(e: Throwable) {

                ToastUtils.show("请重试");
                Log.i("SimpleActivity", "onError: "+e.message);
            }

        })
    }

    /**
     * 预约管理-获取诊所列表
     */
    fun zensuoList() {
        // Works like chooseDoctorList but for clinics, and on msg != 1 it only logs, with no
        // toast.
        HttpHelper.selClinic(object : SingleObserver<ApiResponse<List<DoctorEntity>>> {
            override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {

                if (t.msg == 1) {
                    mZhensuoList = t.data as MutableList<DoctorEntity>

                    for (i in 0..mZhensuoList.size - 1) {
                        mZhensuoNameList!!.add(mZhensuoList.get(i).clinicName)
                    }
                }
                Log.i("SimpleActivity", "onSuccess: "+t.msg);
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                Log.i("SimpleActivity", "onError: "+e.message);
            }

        })
    }

    /**
     * Sends the consult number, start and end text, doctor id, type text, clinic userId, project
     * text, the notes from et_bingqing and userId.
     */
    fun insAppointment() {
        HttpHelper.insAppointment(mConsultNo, tv_start_date.getText().toString(), tv_end_date.getText().toString(), mDoctorId, mTvType.text.toString(),
                mDrugstoreId, mTvXiangmu.text.toString(), et_bingqing.text.toString(), userId, object : SingleObserver<ApiResponse<Int>> {
            override fun onSuccess(t: ApiResponse<Int>) {
                // 加载-消失
                LoadUtil.closeDialog()
                Log.i("SimpleActivity", "onSuccess: "+t.msg);
                // -1 asks for a retry, 0 reports failure, and 1 reports success and closes the
                // screen; any other code only closes the dialog and logs.
                when (t.msg) {
                    -1 -> {
                        ToastUtils.show("请重试")
                    }
                    0 -> {
                        ToastUtils.show("提交失败")
                    }
                    1 -> {
                        ToastUtils.show("提交成功")
                        finish()
                    }
                }
            }

            // The loading dialog stays open while the request runs and is closed when the
            // response or error arrives.
            override fun onSubscribe(d: Disposable) {
            }

            // Closing the dialog here as well keeps it from staying on screen after a failed
            // request.
            override fun onError(e: Throwable) {
                // 加载-消失
                LoadUtil.closeDialog()
                ToastUtils.show("请重试");
                Log.i("SimpleActivity", "onError: "+e.message);
            }

        })
    }

    /**
     * Shows any list in a picker, writes the chosen item's toString into the given view and
     * records its index; choosing the second type, for example, writes that entry and sets mOption
     * to 1.
     */
    fun <T> selectData(list: List<T>, text: TextView) {
        val pickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            text.setText(list[options1].toString())
            mOption = options1.toInt()
        }).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE).build<Any>()
        pickerView.setPicker(list)
        pickerView.show()
    }

    /**
     * Only RESULT_OK results are handled; a cancelled child leaves the fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1001 -> {
                    // With RESULT_OK, data is assumed non-null, and a null intent would throw
                    // here.
                    if (data!!.getStringExtra("SELECT_PROJECT") != null) {
                        mProject = data.getStringExtra("SELECT_PROJECT") as String
                        mTvXiangmu.setText(mProject)
                        Log.i("SimpleActivity", "onActivityResult: "+mProject);
                    }
                }
                1002 -> {
                    if (data!!.getBundleExtra("all_value") != null) {
                        bundle = data.getBundleExtra("all_value")
                        mTvDoctorName.setText(bundle.getString("doctor_name"))
                        // A bundle without "doctor_id" makes the non-null assertion throw.
                        mDoctorId = bundle.getString("doctor_id")!!
                    }
                }
            }
        }

    }

    override fun getLayout(): Int {
        return R.layout.activity_new_yuyue
    }

    /**
     * Opens a year-to-minute picker, since the seconds column is off, limited to dates from today
     * to day 31 of the same month ten years later.
     */
    @SuppressLint("NewApi")
    fun startTimePickerView() {

        val startDate : Calendar = Calendar.getInstance()
        val endDate : Calendar = Calendar.getInstance()

        Log.i("SimpleActivity", DateUtil.getStringHH()+DateUtil.getStringMM()+DateUtil.getStringSS());
                // Calendar months are zero-based, so the month string is reduced by one; a month
                // of "03" becomes index 2, which is March.
                startDate.set(DateUtil.getStringYear().toInt() , DateUtil.getStringMonth().toInt()-1, DateUtil.getStringDay().toInt())
        endDate.set(DateUtil.getStringYear().toInt()+10,DateUtil.getStringMonth().toInt()-1, 31)

        val pvTime = TimePickerBuilder(this,OnTimeSelectListener { date, v ->

            if (DateUtil.isDate2Bigger(DateUtil.dateToStrLong(date), DateUtil.getStringDate())) {
                ToastUtils.show("必须大于当前时间");
            } else if (tv_end_date.text.toString().length == 0) {
                tv_start_date.setText(DateUtil.dateToStrLong(date))
            } else if (DateUtil.isDate2Bigger(tv_end_date.text.toString(), DateUtil.dateToStrLong(date))) {
                ToastUtils.show("必须小于结束时间");
            }else{
                tv_start_date.setText(DateUtil.dateToStrLong(date))
            }

            // Runs after every pick, accepted or not, and recomputes the duration label from
            // DateUtil.getMin(end, start) whenever both times are filled.
            if (tv_start_date.text.toString().length != 0 && tv_end_date.text.toString().length != 0) {
                tv_yuyue_time.setText("时长" + DateUtil.getMin(tv_end_date.text.toString(), tv_start_date.text.toString()) + "分钟")
            }

        }).setType(booleanArrayOf(true, true, true, true, true, false))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()
        pvTime.show()

    }

    /**
     * Mirrors startTimePickerView for the end time, with the same range and columns.
     */
    @SuppressLint("NewApi")
    fun endTimePickerView() {

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        startDate.set(DateUtil.getStringYear().toInt() , DateUtil.getStringMonth().toInt()-1, DateUtil.getStringDay().toInt())
        endDate.set(DateUtil.getStringYear().toInt()+10,DateUtil.getStringMonth().toInt()-1, 31)

        //时间选择器
        val pvTime = TimePickerBuilder(this,OnTimeSelectListener { date, v ->


            Log.i("SimpleActivity", DateUtil.isDate2Bigger(DateUtil.dateToStrLong(date), DateUtil.getStringDate()).toString());
            if (DateUtil.isDate2Bigger(DateUtil.dateToStrLong(date), DateUtil.getStringDate())) {
                ToastUtils.show("必须大于当前时间");
            } else if (tv_start_date.text.toString().length == 0) {
                tv_end_date.setText(DateUtil.dateToStrLong(date))
            } else if (DateUtil.isDate2Bigger(DateUtil.dateToStrLong(date), tv_start_date.text.toString())){
                ToastUtils.show("必须大于开始时间");
            }else{
                tv_end_date.setText(DateUtil.dateToStrLong(date))
            }

            if (tv_start_date.text.toString().length != 0 && tv_end_date.text.toString().length != 0) {
                // Uses the same duration formula as the start picker, so the label stays the same
                // whichever time was set last.
                tv_yuyue_time.setText("时长" + DateUtil.getMin(tv_end_date.text.toString(), tv_start_date.text.toString()) + "分钟")
            }
        }).setType(booleanArrayOf(true, true, true, true, true, false))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "")//年月日时分标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()

        pvTime.show()
    }


}
