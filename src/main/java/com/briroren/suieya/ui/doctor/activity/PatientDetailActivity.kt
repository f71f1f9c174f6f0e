/*
 * Shows one patient's consultation summary to a doctor and links to that patient's related record
 * screens. initEventAndData copies the launch Bundle stored under "all_value" into the fields,
 * loads the avatar, and calls consultById, whose success callback fills in the name, sex, age and
 * phone and writes the header text. onClick then reuses those fields. The phone actions need
 * mUserPhone, which stays empty until consultById succeeds with a phone. Each record screen gets a
 * new Bundle under the same "all_value" key, carrying the member id and, for most screens, the
 * consult number and user id.
 */
package com.briroren.suieya.ui.doctor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.doctor.DoctorEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.user.activity.CaseHistoryActivity
import com.briroren.suieya.ui.user.activity.PhotologgingActivity
import com.briroren.suieya.ui.user.activity.UserHealthRecordActivity
import com.briroren.suieya.util.GlideImage

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PatientDetailActivity : BaseActivity() {

    val TAG = "PatientDetailActivity"
    /**
     * lateinit: assigned only when the launch intent carries the "all_value" Bundle, and assigned
     * a new Bundle again by the ll_dangan click branch.
     */
    lateinit var bundle: Bundle

    var mConsultNo: String = ""
    var mUserId: String = ""

    var mUserName: String = ""
    var mUserPhone: String = ""
    /**
     * 1 is the default; only the value 2 from the response selects the female label, and any other
     * value selects the male one.
     */
    var mUserSex: Int = 1
    /**
     * -1 when the launch Bundle has no member_id; it is forwarded unchanged to every record
     * screen.
     */
    var memberId: Int = -1

    var mUserHead: String = ""
    var mCreateTime: String = ""

    var mUserAge = 1
    override fun getLayout(): Int {
        return R.layout.activity_patient_detail
    }

    override fun initEventAndData() {
        findViewById<TextView>(R.id.tv_title).text = "患者详情"
        // Without this Bundle no fields are read and no request is made, so the screen keeps only
        // its title and layout defaults.
        val mBundle = intent.getBundleExtra("all_value")
        if (mBundle != null) {
            bundle = mBundle
            mUserId = bundle.getString("userId", "")
            memberId = bundle.getInt("member_id", -1)
            mUserAge = bundle.getInt("user_age", 1)
            mConsultNo = bundle.getString("consult_no", "")
            mUserHead = bundle.getString("user_headUrl", "")
            mCreateTime = bundle.getString("create_time","")

            // Runs after mConsultNo is set because the request is keyed by it; if consult_no was
            // absent, the empty default is sent.
            consultById()
            Log.i(TAG, "memberId: $memberId")
            // Any value containing "http", "https" included, is used as a full URL. Otherwise it
            // is treated as relative, e.g. "a/b.png" becomes the fixed base URL followed by
            // "a/b.png"; an empty value also takes this branch.
            if (mUserHead.contains("http")) {
                GlideImage.CircleCrop(this, mUserHead, findViewById(R.id.img_head))
            } else {
                // 相对路径，拼接服务器地址
                GlideImage.CircleCrop(
                    this,
                    "http://images.example/app/$mUserHead",
                    findViewById(R.id.img_head)
                )
            }
        }
    }

    @OnClick(
        R.id.img_back,
        R.id.ll_dangan,
        R.id.tv_call_phone,
        R.id.ll_detail,
        R.id.ll_dianzi_bingli,
        R.id.ll_suifang_jilu,
        R.id.ll_shoufei_jilu,
        R.id.ll_yingxiang_jilu,
        R.id.ll_yuyue_jilu,
        R.id.tv_send_sms
    )
    /**
     * Every navigation branch starts a new screen without finishing this one, so pressing back
     * returns here.
     */
    fun onClick(v: View) {
        when (v.id) {

            R.id.tv_send_sms -> {
                // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to the patient;
                // with no phone loaded, the recipient is empty.
                val uri: Uri =
                    Uri.parse("smsto:$mUserPhone")
                val it = Intent(Intent.ACTION_SENDTO, uri)
                startActivity(it)
            }
            R.id.img_back -> finish()
            R.id.ll_dangan -> {
                val mIntent = Intent(this, UserHealthRecordActivity::class.java)
                bundle = Bundle()
                // The health record screen gets only the member id, while the other record
                // branches also send consult_no and userId.
                bundle.putInt("activity_type", 1009)
                bundle.putInt("member_id", memberId)
                mIntent.putExtra("all_value", bundle)
                startActivity(mIntent)
            }
            R.id.ll_suifang_jilu -> {
                val mIntent = Intent(this, SuiFangListActivity::class.java)
                bundle = Bundle()
                bundle.putInt("activity_type", 1009)
                bundle.putString("consult_no", mConsultNo)
                bundle.putString("userId", mUserId)
                bundle.putInt("member_id", memberId)
                // create_time is forwarded only to the follow-up and appointment lists.
                bundle.putString("create_time",mCreateTime)
                mIntent.putExtra("all_value", bundle)
                startActivity(mIntent)
            }

            R.id.ll_yuyue_jilu -> {
                val mIntent = Intent(this, YuyueRecordActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("activity_type", 1009)
                bundle.putString("consult_no", mConsultNo)
                bundle.putString("userId", mUserId)
                bundle.putInt("member_id", memberId)
                bundle.putString("create_time",mCreateTime)
                mIntent.putExtra("all_value", bundle)
                startActivity(mIntent)
            }
            R.id.ll_detail -> {
                val mIntent = Intent(this, ConsultDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("activity_type", 1009)
                bundle.putString("consult_no", mConsultNo)
                bundle.putString("userId", mUserId)
                bundle.putInt("member_id", memberId)
                mIntent.putExtra("all_value", bundle)
                startActivity(mIntent)
            }
            R.id.ll_dianzi_bingli -> {
                val mIntent = Intent(this, CaseHistoryActivity::class.java)
                val bundle = Bundle()
                // CaseHistoryActivity, PhotologgingActivity and FinancialHistoryActivity receive
                // activity_type 1007; the other record screens receive 1009.
                bundle.putInt("activity_type", 1007)
                bundle.putString("consult_no", mConsultNo)
                bundle.putString("userId", mUserId)
                bundle.putInt("member_id", memberId)
                mIntent.putExtra("all_value", bundle)
                startActivity(mIntent)
            }
            R.id.ll_yingxiang_jilu -> {
                val mIntent = Intent(this, PhotologgingActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("activity_type", 1007)
                bundle.putString("consult_no", mConsultNo)
                bundle.putString("userId", mUserId)
                bundle.putInt("member_id", memberId)
                mIntent.putExtra("all_value", bundle)
                startActivity(mIntent)
            }

            R.id.ll_shoufei_jilu -> {
                val mIntent = Intent(this, FinancialHistoryActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("activity_type", 1007)
                bundle.putString("consult_no", mConsultNo)
                bundle.putString("userId", mUserId)
                bundle.putInt("member_id", memberId)
                mIntent.putExtra("all_value", bundle)
                startActivity(mIntent)
            }
            R.id.tv_call_phone -> {
                val phoneIntent = Intent()
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call.
                phoneIntent.action = Intent.ACTION_DIAL
                phoneIntent.data = Uri.parse("tel:$mUserPhone")
                startActivity(phoneIntent)
            }
        }
    }


    /**
     * Only element 0 of the response is read; an answer without rows leaves the screen as it is.
     */
    fun consultById() {
        HttpHelper.ConsultById(
            mConsultNo,
            object : SingleObserver<ApiResponse<List<DoctorEntity>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {
                    // Guards the data[0] reads below against a null or empty list.
                    if (t.data.isNullOrEmpty()) return
                    mUserName = t.data[0].name
                    mUserSex = t.data[0].sex
                    // A null phone keeps the previous value, normally the empty default, and the
                    // check below uses that to hide the call row.
                    if (t.data[0].phone != null) {
                        mUserPhone = t.data[0].phone
                    }

                    findViewById<TextView>(R.id.tv_bingli_num).text = "病历号：$mConsultNo"
                    // This only hides the row and never shows it, so the row stays as laid out
                    // when a phone is present.
                    if (mUserPhone.isEmpty()) {
                        findViewById<TextView>(R.id.tv_call_me).visibility = View.GONE
                    }
                    mUserAge = t.data[0].age
                    // Example: name "X", age 30 and sex 2 give "X   30岁   女"; sex 1 or any other
                    // value gives the same text ending in 男.
                    if (mUserSex == 2) {
                        findViewById<TextView>(R.id.tv_name).text =
                            "$mUserName   ${mUserAge}岁   女"
                    } else {
                        findViewById<TextView>(R.id.tv_name).text =
                            "$mUserName   ${mUserAge}岁   男"
                    }
                    Log.i(TAG, t.msg.toString())
                }

                // A failure is only logged: the fields keep their launch or default values, and
                // the header text is not written.
                override fun onError(e: Throwable) {
                    Log.i(TAG, "onError: ${e.message}")
                }
            }


        )
    }
}
