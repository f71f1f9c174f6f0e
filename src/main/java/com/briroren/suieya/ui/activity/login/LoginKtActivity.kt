/*
 * Runs the login screen: a two-tab form switches between password login and SMS-code login, and
 * image buttons start third-party login through the WeChat or Alipay SDK. Each login path ends in
 * a HttpHelper call whose ApiResponse.msg code picks either a toast or userInfo, which stores the
 * profile in App.kv and opens the next screen according to the user's identity. WeChat results
 * come back as a broadcast caught by the inner WXAuthReceiver, which is registered in onStart and
 * unregistered in onDestroy. Alipay authorization runs on a worker thread and posts its result to
 * mHandler on the main thread. loginType and authCode are the shared state that later callbacks
 * read.
 */
package com.briroren.suieya.ui.activity.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import butterknife.OnClick

import com.alipay.sdk.app.AuthTask
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.toast.ToastUtils
import com.briroren.suieya.DrugstoreActivity
import com.briroren.suieya.R
import com.briroren.suieya.UserActivity
import com.briroren.suieya.app.App
import com.briroren.suieya.base.SimpleActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.user.IdentityEntity
import com.briroren.suieya.models.entity.user.TabEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity
import com.briroren.suieya.util.CountDownTimerUtils
import com.briroren.suieya.util.FormatUtil
import com.briroren.suieya.util.RepeatClickUtil
import com.briroren.suieya.util.aliPayUtils.AuthResult
import com.briroren.suieya.util.aliPayUtils.LoadUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_login.*

class LoginKtActivity : SimpleActivity() {
    private val TAG: String? = "LoginKtActivity"
    // Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
    // press always toasts, because the current time minus 0 is far above 2000.
    var mBackTime: Long? = 0L
    // Created once in onStart; the null check there keeps it from being registered twice.
    var wxAuthReceiver: WXAuthReceiver? = null
    // 1 means password login and 2 means SMS-code login. It is set from tab position + 1 and sent
    // as the type argument of loginByPhone.
    var loginType = 1
    // Holds the countdown started after a code is sent successfully.
    var countDownTimerUtils: CountDownTimerUtils? = null
    // Extras bundle rebuilt by userInfo and attached to the next screen's intent under
    // "all_value".
    var bundle: Bundle? = null
    // Copy of currentIdentity from the last successful login; it steers the navigation in
    // userInfo.
    var identitys: Int? = 0

    var intentFilter: IntentFilter? = null
    // Filled from the Alipay authorization result in mHandler, then forwarded to
    // BindMobileActivity when the Alipay login reports an unbound account.
    var authCode: String? = null
    // Order matters: index 0 (password) becomes loginType 1, and index 1 (verification code)
    // becomes loginType 2.
    var TITLE: List<String> = listOf("账号密码登录", "验证码登录")
    var tabEntities: MutableList<CustomTabEntity>? = ArrayList()

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    // Builds one TabEntity per title, with 0 as both icon arguments, then wires tab selection to
    // loginType and to the visibility of the two input rows.
    override fun initEventAndData() {
        setSwipeBackEnable(false)
        for (s in TITLE) {
            println(s)
            tabEntities?.add(TabEntity(s, 0, 0))
        }
        // The cast holds because tabEntities was created as an ArrayList.
        st_tab.setTabData(tabEntities as ArrayList<CustomTabEntity>?)
        //点击tab的监听
        st_tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Example: tapping the second tab gives position 1, so loginType becomes 2 and the
                // onClick validation checks et_code instead of et_pwd.
                loginType = position + 1
                when (position) {
                    0 -> {
                        ll_pwd.visibility = View.VISIBLE
                        tv_line_pwd.visibility = View.VISIBLE
                        ll_code.visibility = View.GONE
                        tv_line_code.visibility = View.GONE
                    }
                    1 -> {
                        ll_pwd.visibility = View.GONE
                        tv_line_pwd.visibility = View.GONE
                        ll_code.visibility = View.VISIBLE
                        tv_line_code.visibility = View.VISIBLE
                    }
                }
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselect(position: Int) {}
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible. The null check means the receiver
        // is registered only once, and it stays registered until onDestroy.
        if (wxAuthReceiver == null) {
            wxAuthReceiver = WXAuthReceiver()
            intentFilter = IntentFilter()
            // Only broadcasts carrying this action reach WXAuthReceiver.
            intentFilter!!.addAction("com.wxAuth.result")
            // On Android 13 (TIRAMISU) and later, the flag form is used, and RECEIVER_NOT_EXPORTED
            // keeps broadcasts from other apps out. Older versions only have the two-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(wxAuthReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(wxAuthReceiver, intentFilter)
            }
            Log.i(TAG, "onStart: $wxAuthReceiver")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if onStart actually created and registered the receiver.
        if (wxAuthReceiver != null) {
            unregisterReceiver(wxAuthReceiver)
        }
    }

    // 处理微信返回数据
    inner class WXAuthReceiver : BroadcastReceiver() {
        /**
         * Becomes true only on errCode 0 of a type-1 response. It gates the code exchange at the
         * end of onReceive.
         */
        var isRequestWeiXin = false
        /**
         * Last failure message, shown as a toast.
         */
        var result: String? = null

        /**
         * Reads the WeChat SDK's response fields from the intent extras. errCode -4 (user refused)
         * and -2 (user cancelled) each close the loading dialog, show a toast and return. 0 sets
         * the flag. Any other code is reported as a network error and returns.
         */
        override fun onReceive(context: Context, intent: Intent) {
            Log.e(TAG, "onReceive: 收到微信支付后的广播啦")
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                // A missing key reads as 0, so an extras bundle without a command type skips the
                // errCode handling entirely.
                val type = bundle.getInt("_wxapi_command_type", 0)
                val errCode = bundle.getInt("_wxapi_baseresp_errcode", 0)
                // 1 为登录授权的回调
                if (type == 1) {
                    when (errCode) {
                        -4 -> {
                            result = "用户拒绝授权"
                            LoadUtil.closeDialog()
                            ToastUtils.show(result)
                            return
                        }
                        -2 -> {
                            result = "用户取消"
                            LoadUtil.closeDialog()
                            ToastUtils.show(result)
                            return
                        }
                        0 -> {
                            isRequestWeiXin = true
                        }
                        else -> {
                            LoadUtil.closeDialog()
                            result = "网络异常，请重试"
                            ToastUtils.show("网络异常，请重试")
                            return
                        }
                    }

                }
            }
            // SendAuth.Resp.fromBundle rebuilds the SDK response from the same extras so that its
            // one-time code can be sent to the server.
            if (isRequestWeiXin) {
                Log.e(TAG, "onStart:isRequestWeiXin " + isRequestWeiXin)
                val resp = SendAuth.Resp()
                resp.fromBundle(bundle)
                val code = resp.code
                // The server exchanges the code. The loading dialog stays open until userWxLogin's
                // callbacks close it.
                userWxLogin(code)
            }
        }
    }

    // Sends the phone number, loginType, and both the password and the code text, whichever tab is
    // showing. onClick has already validated whichever field loginType selects.
    fun userLogin() {
        var phone = et_phone.text.toString()
        var type = loginType
        var pwd = et_pwd.text.toString()
        var code = et_code.text.toString()
        HttpHelper.loginByPhone(phone, type, pwd,
                code, object : SingleObserver<ApiResponse<IdentityEntity>> {
            override fun onSuccess(t: ApiResponse<IdentityEntity>) {
                // msg codes: 1 is success and goes to userInfo. 0 is a wrong credential, with a
                // toast chosen by loginType. -1 asks the user to refill the form. -2 means the
                // code expired. -3 means the code is wrong. Any other value shows nothing.
                when (t.msg) {
                    1 -> {
                        userInfo(t.data)
                    }
                    0 -> {
                        if (loginType == 2) {
                            ToastUtils.show("验证码错误")
                        } else {
                            ToastUtils.show("密码错误")
                        }
                    }
                    -1 -> {
                        ToastUtils.show("请重新填写")
                    }
                    -2 -> {
                        ToastUtils.show("验证码已失效，请重新发送")
                    }
                    -3 -> {
                        ToastUtils.show("验证码错误，请重新输入")
                    }
                }
            }

            // The loading dialog opened in onClick is closed here, when the subscription starts.
            override fun onSubscribe(d: Disposable) {
                LoadUtil.closeDialog()
            }

            // Transport or parsing failures show the "network busy" toast and log the message.
            override fun onError(e: Throwable) {
                ToastUtils.show("网络忙")
                Log.i(TAG, "onError: ${e.message}")
            }
        })
    }

    // Requests an SMS code for the typed phone number, with the fixed value 2 as the second
    // argument. The countdown starts only on a success reply.
    private fun sendCode() {
        val phone = et_phone.text.toString()
        HttpHelper.sendCode(phone, 2,
                object : SingleObserver<ApiResponse<IdentityEntity>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(data: ApiResponse<IdentityEntity>) {
                        // On 1, a new timer on tv_send_code runs for 60000 ms with ticks every
                        // 1000 ms, which is 60 ticks. The other codes mean: 0 sending failed, -1
                        // refill, -2 phone already registered, -3 too many requests, -4 invalid
                        // number.
                        when (data.msg) {
                            1 -> {
                                countDownTimerUtils = CountDownTimerUtils(this@LoginKtActivity, tv_send_code, 60000, 1000)
                                countDownTimerUtils!!.start()
                                ToastUtils.show("发送成功")
                            }
                            0 -> {
                                ToastUtils.show("发送失败")
                            }
                            -1 -> {
                                ToastUtils.show("请重新填写")
                            }
                            -2 -> {
                                ToastUtils.show("手机号已注册")
                            }
                            -3 -> {
                                ToastUtils.show("操作频繁，请稍后重试")
                            }
                            -4 -> {
                                ToastUtils.show("手机号码不正确")
                            }
                        }
                        // Runs after every msg value, including ones not listed above, so the
                        // dialog always closes on a reply.
                        LoadUtil.closeDialog()
                    }


                    override fun onError(e: Throwable) {
                        ToastUtils.show("网络忙")
                        Log.i(TAG, "onError: ${e.message}")
                        LoadUtil.closeDialog()
                    }
                })
    }

    // data must be non-null: the ?. calls on the first two lines let two keys be written before
    // the first !! throws. After saving the profile, it routes as follows. currentIdentity 0 goes
    // to IdentityActivity. isPerfect 0 goes to PersonalDataActivity. Otherwise identity 2, 3 or 1
    // picks the home screen. Example: identity 3 with isPerfect 1 opens DrugstoreActivity with
    // activity_type 1001.
    fun userInfo(data: IdentityEntity?) {
        App.kv.putString("user_phone", data?.phone)
        App.kv.putString("user_headUrl", "http://app.example/files/" + data?.headUrl)
        App.kv.putString("realName", data!!.realName)
        App.kv.putString("userRongToken", data!!.userRongToken)
        App.kv.putString("userTargetId", data!!.userTargetId)
        App.kv.putString("userId", data.userId)
        App.kv.putInt("isPerfect", data.isPerfect)
        App.kv.putInt("isBindPhone", data.isBindPhone)
        App.kv.putInt("sex", data.sex)
        App.kv.putInt("currentIdentity", data.currentIdentity)
        identitys = data.currentIdentity
        if (identitys != null && identitys == 0) {
            // Assigning to intent here sets the activity's own intent (setIntent), so later
            // getIntent calls return this outgoing intent.
            intent = Intent(this@LoginKtActivity, IdentityActivity::class.java)
            bundle = Bundle()
            bundle!!.putString("userId", data!!.userId)
            intent.putExtra("all_value", bundle)
            startActivity(intent)
        } else {
            if (data.isPerfect == 0) {
                intent = Intent(this@LoginKtActivity, PersonalDataActivity::class.java)
                bundle = Bundle()
                bundle!!.putInt("currentIdentity", identitys!!)
                intent.putExtra("all_value", bundle)
                startActivity(intent)
            } else {
                // Identity values other than 1, 2 and 3 start no activity.
                when (identitys) {
                    2 -> {
                        intent = Intent(this@LoginKtActivity, DoctorRenZhengActivity::class.java)
                        bundle = Bundle()
                        bundle!!.putBoolean("is_doctor_rz",false)
                        intent.putExtra("all_value", bundle)
                        startActivity(intent)
                    }

                    3 -> {
                        intent = Intent(this@LoginKtActivity, DrugstoreActivity::class.java)
                        bundle = Bundle()
                        bundle!!.putInt("activity_type", 1001)
                        intent.putExtra("all_value", bundle)
                        startActivity(intent)
                    }

                    1 -> {
                        Intent(this@LoginKtActivity, UserActivity::class.java).run {
                            startActivity(this)
                        }
                        // Only the identity-1 branch finishes this screen; the other branches
                        // leave it on the back stack.
                        finish()
                    }
                }
            }
        }
    }

    // The no-argument Handler binds to the looper of the thread that builds the activity, which is
    // the main thread, so the toasts and dialog calls below run on the UI thread. what 2 is posted
    // by goZfbAuth; any other what only closes the dialog.
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    // msg.obj is the Map returned by AuthTask.authV2. The cast is unchecked.
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val alipayOpenId: String?
                    var memo: String?
                    val resultStatus: String? = authResult.getResultStatus()
                    var result: String? = null
                    // 判断resultStatus 为9000且result_code
                    // 为200则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // authCode is kept in the field for the bind-phone flow, and
                        // authResult.userId is what gets sent to the server.
                        alipayOpenId = authResult.getAlipayOpenId()
                        memo = authResult.getMemo()
                        authCode = authResult.getAuthCode()
                        result = authResult.getResult()
                        Log.e(TAG, "handleMessage: alipayOpenId:$alipayOpenId")
                        Log.e(TAG, "handleMessage: memo:$memo")
                        Log.e(TAG, "handleMessage: resultStatus:$resultStatus")
                        Log.e(TAG, "handleMessage: appId:" + authResult.getAppId())
                        Log.e(TAG, "handleMessage: result:$result")
                        quickLoginAlipay(authResult.userId)
                    } else {
                        // 其他状态值则为授权失败
                        LoadUtil.closeDialog()
                        ToastUtils.show("取消授权")
                    }

                }
                else -> {
                    LoadUtil.closeDialog()
                }
            }
        }
    }


    // Fetches the authorization info string from the server. msg 1 passes it to the SDK; any other
    // value, or an error, closes the dialog and shows a toast.
    fun alipyAuth() {
        HttpHelper.alipyAuth(object : SingleObserver<ApiResponse<String>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ApiResponse<String>) {
                if (t.msg == 1) {
                    goZfbAuth(t.data)
                } else {
                    ToastUtils.show("支付宝信息获取失败,请重试")
                    LoadUtil.closeDialog()
                }
                Log.i(TAG, "onSuccess: " + t.data)

            }

            override fun onError(e: Throwable) {
                ToastUtils.show("网络忙")
                println(e.message)
                LoadUtil.closeDialog()
            }


        })
    }

    // authV2 blocks until the user leaves the Alipay screen, so it runs on a new thread. The
    // result is posted with what = 2, the value mHandler expects.
    private fun goZfbAuth(authInfo: String) {
        val authRunnable = Runnable { // 构造AuthTask 对象
            val authTask = AuthTask(this)
            // 调用授权接口，获取授权结果
            val result = authTask.authV2(authInfo, true)
            Log.e("msp", result.toString())
            Log.e(TAG, "run: $result")
            val msg = Message()
            msg.what = 2
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 在子线程中发起授权
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    fun quickLoginAlipay(openId: String) {
        // msg 0 means no account is linked yet: the user goes to BindMobileActivity with is_wechat
        // 2 and the stored authCode. msg 1 logs the user in through userInfo. The dialog closes
        // after every reply and on error.
        HttpHelper.alipayLogin(openId, object : SingleObserver<ApiResponse<IdentityEntity>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(data: ApiResponse<IdentityEntity>) {
                when (data.msg) {
                    0 -> {
                        val intent = Intent(this@LoginKtActivity, BindMobileActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("is_wechat", 2)
                        bundle.putString("authCode", authCode)
                        intent.putExtra("all_value", bundle)
                        startActivity(intent)
                    }
                    1 -> {
                        userInfo(data.data)
                    }
                    -1 -> {
                        ToastUtils.show("请重试")
                    }
                    -2 -> {
                        ToastUtils.show("获取失败，请重试")
                    }
                }
                LoadUtil.closeDialog()
            }

            override fun onError(e: Throwable) {
                LoadUtil.closeDialog()
            }

        })
    }

    fun userWxLogin(code: String) {
        // Same codes as the Alipay login. For 0, BindMobileActivity gets is_wechat 1 plus the
        // access_token, openId and unionid returned at the top level of the response; is_wechat
        // therefore tells that screen which provider started the flow.
        HttpHelper.userWxLogin(code, object : SingleObserver<ApiResponse<IdentityEntity>> {
            override fun onSubscribe(d: Disposable) {
                LoadUtil.closeDialog()
            }

            override fun onSuccess(data: ApiResponse<IdentityEntity>) {
                when (data.msg) {
                    0 -> {
                        val intent = Intent(this@LoginKtActivity, BindMobileActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("is_wechat", 1)
                        bundle.putString("access_token", data.access_token)
                        bundle.putString("openId", data.openId)
                        bundle.putString("unionid", data.unionid)
                        intent.putExtra("all_value", bundle)
                        startActivity(intent)
                        Log.i(TAG, "onSuccess: " + data.openId)
                        Log.i(TAG, "onSuccess: " + data.unionid)
                    }
                    1 -> {
                        userInfo(data.data)
                    }
                    -1 -> {
                        ToastUtils.show("请重试")
                    }
                    -2 -> {
                        ToastUtils.show("获取失败，请重试")
                    }
                }
                Log.i(TAG, "onSuccess: " + data.msg)
            }

            override fun onError(e: Throwable) {
                Log.i(TAG, "onError: " + e.message)
                ToastUtils.show("网络忙")
            }


        })
    }

    @OnClick(R.id.tv_send_code, R.id.tv_login, R.id.tv_forget_pwd, R.id.tv_register, R.id.img_wechat
            , R.id.img_ali, R.id.see_check_box_login_fragment
    )
    // ButterKnife routes the listed view ids here.
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_send_code -> {
                // Requires a non-empty phone number that FormatUtil.isMobileNO accepts. sendCode
                // runs only when RepeatClickUtil.isFastDoubleClick returns true.
                if (et_phone.text.toString().length != 0 && FormatUtil.isMobileNO(et_phone.text.toString())) {//不为空
                    LoadUtil.LoadingDialog(this@LoginKtActivity)
                    if (RepeatClickUtil.isFastDoubleClick()) {
                        sendCode()
                    }
                } else {
                    ToastUtils.show("手机号不正确")
                    return
                }
            }
            R.id.tv_login -> {
                if (et_phone.text.toString().length != 0 && FormatUtil.isMobileNO(et_phone.text.toString())) {//不为空
                    if (loginType == 1) {
                        // The empty check is covered by the length check; for example, "1234567"
                        // (7 characters) is rejected and an 8-character password passes.
                        if (et_pwd.text.toString().length == 0 || et_pwd.text.toString().length < 8) {
                            ToastUtils.show("密码不能少于八位")
                            return
                        }
                    } else if (loginType == 2) {
                        // Codes are only checked for being non-empty; the server decides validity
                        // through the -2 and -3 codes.
                        if (et_code.text.toString().length == 0) {
                            ToastUtils.show("验证码不能为空")
                            return
                        }
                    }
                    LoadUtil.LoadingDialog(this@LoginKtActivity)
                    if (RepeatClickUtil.isFastDoubleClick()) {
                        userLogin()
                    }
                } else {
                    ToastUtils.show("手机号不正确")
                    return
                }
            }

            R.id.tv_forget_pwd -> {
                startActivity(Intent(this@LoginKtActivity, ForgetPwdActivity::class.java))
            }
            R.id.tv_register -> {
                startActivity(Intent(this@LoginKtActivity, RegisterActivity::class.java))
            }

            R.id.img_wechat -> {
                LoadUtil.LoadingDialog(this@LoginKtActivity)
                // The outcome arrives later as a broadcast to WXAuthReceiver, not as a return
                // value.
                this.requestWeiXinCode()
            }

            R.id.img_ali -> {
                LoadUtil.LoadingDialog(this@LoginKtActivity)
                alipyAuth()
            }

            R.id.see_check_box_login_fragment -> {
                // Switches the password field between visible text and masked input.
                if (see_check_box_login_fragment.isChecked) {
//                    密码明文
                    et_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
//                    密码暗文
                    et_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }

    }

    // Registers the app with the WeChat SDK before every send, then asks for a snsapi_userinfo
    // authorization. A false result from sendReq is treated as WeChat not being installed, and the
    // dialog is closed.
    fun requestWeiXinCode() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        //发送请求
        App.wxapi.registerApp("YOUR_WECHAT_APP_ID")
        val b = App.wxapi.sendReq(req)
        Log.e(TAG, "requestWeiXinCode: b =$b")
        if (!b) {
            LoadUtil.closeDialog()
            ToastUtils.show("未安装微信")
        }
    }

    //登录操作发送请求，获取openId，和 Token
    fun RequestWeiXin(wxCode: String) {
        // Same as calling userWxLogin directly.
        userWxLogin(wxCode)
    }

    // Exits after two back presses within 2000 ms. Example: a press at t=10000 shows the toast and
    // stores 10000; a press at 11500 differs by 1500, so the screen finishes; a press at 12500
    // would toast again instead. Returning true consumes the first press, so super does not close
    // the screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mBackTime!! > 2000) {
                Toast.makeText(this@LoginKtActivity, "再按一次退出", Toast.LENGTH_SHORT).show()
                mBackTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
