/*
 * Collects one charge line for a consultation (item, unit price, discount, subtotal, total
 * discount, total) and posts it to the server. initEventAndData takes the consult number, user id
 * and member id from the "all_value" bundle, and if that bundle is absent the defaults "" and -1
 * stay. The item is not typed but picked: one click target starts SelectProjectActivity with
 * request code 1001, and onActivityResult writes the returned SELECT_PROJECT string into
 * tv_xiangmu. Save checks that each field is non-empty, opens the loading dialog and calls
 * insCharge, whose callbacks close the dialog and finish the screen only on status 1.
 */
package com.briroren.suieya.ui.doctor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.util.aliPayUtils.LoadUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class NewCostActivity : BaseActivity() {
    /**
     * Sent by insCharge as its first argument; stays -1 when no bundle was passed.
     */
    var memberId = -1
    var mConsultNo =""
    var mUserId =""
    lateinit var bundle:Bundle
    override fun getLayout(): Int {
        return R.layout.activity_new_cost
    }

    override fun initEventAndData() {
                val title = findViewById<TextView>(R.id.tv_title)
        val right = findViewById<TextView>(R.id.tv_right)
        title.setText("新增费用")
        right.setText("保存")

        // Without the bundle, the consult number, user id and member id keep their initial values.
        if (intent.getBundleExtra("all_value")!=null){
            bundle = intent.getBundleExtra("all_value")
            mConsultNo= bundle.getString("consult_no","")
            mUserId = bundle.getString("userId","")
            memberId = bundle.getInt("member_id", -1)
        }

    }


    @OnClick(R.id.img_back, R.id.tv_right, 2131363187, 2131363148)
    fun onClick(view: View) {
        when(view.id){
            R.id.img_back->{
                finish()
            }
            // opens the project picker
            2131363187->{
                val intent = Intent(this, SelectProjectActivity::class.java)
                startActivityForResult(intent, 1001)
            }
            R.id.tv_right->{
            // Fields are checked in screen order and the first empty one shows its toast and stops
            // the save, so only one message appears per tap. Only emptiness is tested, so
            // whitespace or non-numeric text passes.
            if (findViewById<TextView>(R.id.tv_xiangmu).text.toString().length==0){
                ToastUtils.show("项目不能为空")
                return
            }
            if (findViewById<EditText>(R.id.et_danjia).text.toString().length==0){
                ToastUtils.show("单价不能为空")
                return
            }
            if (findViewById<EditText>(R.id.et_zhekou).text.toString().length==0){
                ToastUtils.show("折扣不能为空")
                return
            }
            if (findViewById<EditText>(R.id.et_xiaoji).text.toString().length==0){
                ToastUtils.show("小计不能为空")
                return
            }
            if (findViewById<EditText>(R.id.et_zong_zhekou).text.toString().length==0){
                ToastUtils.show("总折扣不能为空")
                return
            }
            if (findViewById<EditText>(R.id.et_zongjia).text.toString().length==0){
                ToastUtils.show("总价不能为空")
                return
            }
            // The loading dialog is opened before the request and closed again when the
            // response or an error arrives.
            LoadUtil.LoadingDialog(this)
            insCharge()

            }
        }
    }

    /**
     * Reads every field again at send time and passes the texts unchanged as strings, together
     * with memberId and mConsultNo.
     */
    fun insCharge(){
        val mUseId = memberId
        val ConsultNo = mConsultNo
        val ChargedItem = findViewById<TextView>(R.id.tv_xiangmu).text.toString()
        val UnitPrice = findViewById<EditText>(R.id.et_danjia).text.toString()
        val DiscountDesc = findViewById<EditText>(R.id.et_zhekou).text.toString()
        val Subtotal = findViewById<EditText>(R.id.et_xiaoji).text.toString()
        val TotalDiscountDesc = findViewById<EditText>(R.id.et_zong_zhekou).text.toString()
        val TotalChargedPrice = findViewById<EditText>(R.id.et_zongjia).text.toString()
        HttpHelper.insCharge(mUseId,ConsultNo,ChargedItem,UnitPrice,DiscountDesc,Subtotal,TotalDiscountDesc,TotalChargedPrice,object : SingleObserver<ApiResponse<Int>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ApiResponse<Int>) {
                LoadUtil.closeDialog()
                Log.i("SimpleActivity", "onSuccess: " + t.msg)
                // Status codes: -1 asks to retry, 0 reports failure, and 1 reports success and
                // closes the screen. With any other value only the dialog closes.
                when(t.msg){
                    -1-> ToastUtils.show("请重试")
                    0-> ToastUtils.show("新增失败")
                    1->{ToastUtils.show("新增成功")
                        finish()
                    }
                }
            }

            // Closing the dialog here as well keeps a failed request from leaving the loading
            // dialog open.
            override fun onError(e: Throwable) {
                LoadUtil.closeDialog()
                ToastUtils.show("请重试")
                Log.i("SimpleActivity", "onError: " + e.message)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1001 is handled, and the data intent is expected to be
        // present then. A missing SELECT_PROJECT leaves the previously chosen item in place.
        if (resultCode== Activity.RESULT_OK&&requestCode==1001) {
            if (data!!.getStringExtra("SELECT_PROJECT")!= null) {
                findViewById<TextView>(R.id.tv_xiangmu).setText(data.getStringExtra("SELECT_PROJECT"))
                Log.i("SimpleActivity", "onActivityResult: " + findViewById<TextView>(R.id.tv_xiangmu).getText())
            }
        }
    }

    lateinit var xiangmuList:List<String>
}
