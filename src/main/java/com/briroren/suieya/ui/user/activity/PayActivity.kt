/*
 * Lets the user choose WeChat, Alipay or wallet payment and confirm it, and holds the handlers for
 * WeChat and Alipay payment results. initEventAndData reads an optional "all_value" bundle, and
 * onStart registers WXPayReceiver for the "com.wxpay.result" action, whose extras carry the WeChat
 * response fields. Row clicks set mSelectType and keep the three radio buttons exclusive; confirm
 * either asks through a CancelPopup (wallet) or closes the page. Alipay payment runs payV2 on a
 * worker thread and posts the result map to mHandler with what = 1, which toasts the outcome and
 * closes the page on success.
 */
package com.briroren.suieya.ui.user.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.app.App
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.pay.WXEntity
import com.briroren.suieya.util.aliPayUtils.AuthResult
import com.briroren.suieya.util.aliPayUtils.PayResult
import com.briroren.suieya.util.popup.CancelPopup
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 选择支付方式
 */
class PayActivity : BaseActivity() {
    /**
     * Taken from "is_go_consult" in the incoming bundle; stays false when no bundle is passed.
     */
    var isGoConsult: Boolean = false
    /**
     * Assigned only when the intent carries "all_value"; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bundle: Bundle
    val TAG = "PayActivity"
    /**
     * Null until the first onStart; the null check there stops the receiver from being registered
     * again on later starts.
     */
    var wPayReceiver: WXPayReceiver? =null;

    override fun getLayout(): Int {
        return R.layout.activity_pay
    }

    override fun initEventAndData() {

        findViewById<TextView>(R.id.tv_title).text = "选择支付方式"

        // The bundle is optional; without it isGoConsult keeps false and bundle stays unassigned.
        if (intent.getBundleExtra("all_value")!=null){
            bundle = intent.getBundleExtra("all_value")!!
            isGoConsult = bundle.getBoolean("is_go_consult")
        }


    }

    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart: ")
        // onStart runs each time the page returns to the foreground, so this check keeps
        // registration to once per activity instance.
        if (wPayReceiver==null) {
            wPayReceiver = WXPayReceiver()
            val filter = IntentFilter()
            filter.addAction("com.wxpay.result")
            // From API 33 a runtime receiver must declare whether it is exported;
            // RECEIVER_NOT_EXPORTED stops other apps from sending it this action.
            if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(wPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED) else registerReceiver(wPayReceiver, filter)
        }
    }


    /**
     * 选择类型：0微信 1支付宝 2钱包支付
     */
    var mSelectType = 0


    //微信回调
    class WXPayReceiver : BroadcastReceiver() {
        /**
         * Reads the WeChat response fields from the broadcast extras and shows a toast chosen by
         * errCode, but only when the command type is 5.
         */
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            Log.e("SimpleActivity", "onReceive: 收到微信支付后的广播啦")
            // Throws if a null intent is delivered.
            val extras = intent!!.extras
            if (null != extras) {
                // A missing type reads as 0, so such a broadcast fails the type check and shows
                // nothing.
                val type = extras.getInt("_wxapi_command_type", 0)
                val errCode = extras.getInt("_wxapi_baseresp_errcode", 0)
                val errStr = extras.getString("_wxapi_baseresp_errstr")
                val transaction = extras.getString("_wxapi_baseresp_transaction")
                val openId = extras.getString("_wxapi_baseresp_openId")
                //注意是用户取消还是支付失败
                if (type == 5) {
                    // Codes other than 0, -1 and -2 match no branch, so nothing is shown for them.
                    when (errCode) {
                        0 -> {
                            ToastUtils.show("支付成功")
                            Log.d("SimpleActivity", "onResp: resp.errCode = 0   支付成功")
                        }
                        -1 -> {
                            ToastUtils.show("支付失败")
                            Log.d("SimpleActivity", "onResp: resp.errCode = -1  支付错误")
                        }
                        -2 -> {
                            Log.d("SimpleActivity", "onResp: resp.errCode = -2  用户取消")
                            ToastUtils.show("用户取消")
                        }
                    }
                }
            }
        }
    }


    @OnClick(
        R.id.img_back,
        R.id.ll_weixin,
        R.id.ll_ali,
        R.id.ll_wallet,
        R.id.tv_confirm
    )
    /**
     * Each row click sets mSelectType (0 WeChat, 1 Alipay, 2 wallet) and checks its own radio
     * button while clearing the other two, so exactly one stays checked.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()
            R.id.ll_weixin -> {
                mSelectType = 0
                findViewById<RadioButton>(R.id.rb_weixin).isChecked = true
                findViewById<RadioButton>(R.id.rb_ali).isChecked = false
                findViewById<RadioButton>(R.id.rb_wallet).isChecked = false
            }
            R.id.ll_ali -> {
                mSelectType = 1
                findViewById<RadioButton>(R.id.rb_weixin).isChecked = false
                findViewById<RadioButton>(R.id.rb_ali).isChecked = true
                findViewById<RadioButton>(R.id.rb_wallet).isChecked = false

            }
            R.id.ll_wallet -> {
                mSelectType = 2
                findViewById<RadioButton>(R.id.rb_weixin).isChecked = false
                findViewById<RadioButton>(R.id.rb_ali).isChecked = false
                findViewById<RadioButton>(R.id.rb_wallet).isChecked = true
            }
            R.id.tv_confirm -> {
                //钱包确认扣款
                if (mSelectType == 2) {
                    val cancelPopup = CancelPopup(this, "确定要支付吗？")
                    cancelPopup.setItemClickListener(object : CancelPopup.onItemClickListener {
                        override fun onItemClick(view: View) {
                            // This id is the popup's own confirm button; any other item only
                            // dismisses the popup and leaves the page open.
                            if (view.id == R.id.tv_confirm) {
                                finish()
                            }
                            cancelPopup.dismiss()

                        }

                    })
                    cancelPopup.showPopupWindow()
                } else {
                    //微信和阿里支付
                    finish()

                }
            }
        }
    }


    //微信支付
    private fun goWXPay(data: WXEntity) {
        Log.e("PAY_GET",data.code)
        // Only code "200" builds and sends a request; any other code is logged and nothing is
        // sent.
        if(data.code == "200"){
            val req = PayReq()
            req.appId = data.data.appid
            req.partnerId = data.data.partnerid
            req.prepayId = data.data.prepayid
            req.nonceStr = data.data.noncestr
            // The numeric timestamp is turned into a string, the type PayReq expects.
            req.timeStamp = data.data.timestamp.toString()+""
            // Fixed package value that WeChat app payment expects in every request.
            req.packageValue = "Sign=WXPay"
            req.sign = data.data.sign
            // Hands the request to the WeChat API object held by App; WXPayReceiver reads the
            // response fields when they arrive as a "com.wxpay.result" broadcast.
            App.wxapi.sendReq(req)
            Log.i(TAG, "appId: "+data.data.appid)
            Log.i(TAG, "partnerId: "+data.data.partnerid)
            Log.i(TAG, "prepayId: "+data.data.prepayid)
            Log.i(TAG, "nonceStr: "+data.data.noncestr)
            Log.i(TAG, "timeStamp: "+data.data.timestamp)
            Log.i(TAG, "sign: "+data.data.sign)
        }else{
            Log.e(TAG,"返回错误"+data.code)
        }
    }

    //阿里支付
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        // what = 1 carries the payV2 result map from goAliPay; what = 2 carries an auth result
        // map; any other value is ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as MutableMap<String, String>?)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功")
                        finish()
                    } else {
                        ToastUtils.show("支付失败")
                    }
                }
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.getResultStatus()

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.getResultCode(),
                            "200"
                        )
                    ) {
                        ToastUtils.show(
                            ("""
                    授权成功
                    ${String.format("authCode:%s", authResult.getAuthCode())}
                    """.trimIndent())// 显示授权码
                        )
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("授权失败" + String.format("authCode:%s", authResult.getAuthCode()))
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * Runs the Alipay payment for a prepared order string and reports the result through mHandler.
     */
    private fun goAliPay(orderInfo:String) {
        val runnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this@PayActivity)
            // payV2 blocks until the Alipay flow returns, which is why it runs on a new thread
            // rather than the main one.
            val result = alipay.payV2(orderInfo,true);
            Log.e("msp", result.toString())
            Log.e(TAG, "run: $result")

            // Posting to mHandler moves the toast and finish() onto the thread whose looper the
            // handler was created with, away from this worker thread.
            val msg = Message()
            msg.what = 1
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 在子线程中调用支付接口
        val payThread = Thread(runnable)
        payThread.start()
    }

    private fun goPay() {
    }
}
