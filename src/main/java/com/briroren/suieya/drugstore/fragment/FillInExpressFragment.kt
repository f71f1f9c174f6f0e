/*
 * Shows where one prescription is to be delivered and lets the user enter an express company name
 * and tracking number for it. On the first onStart, initData reads userId, token and
 * currentIdentity from the "user_data" preferences and prescriptId from the arguments, then
 * request() loads the receiver, telephone and address into the text views. The save button runs
 * commit(), which checks both inputs and sends them with the same credentials and prescriptId.
 * Each network callback checks that the page's view still exists before touching it, and a
 * successful save writes isRequest into the arguments and goes back.
 */
package com.briroren.suieya.drugstore.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.alibaba.fastjson.JSONObject
import com.briroren.suieya.R
import com.briroren.suieya.base.fragment.BaseFragment
import com.briroren.suieya.base.network.http.RequestCenter
import com.briroren.suieya.base.okhttp.exception.OkHttpException
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener
import com.briroren.suieya.base.utils.Util

class FillInExpressFragment : BaseFragment() {

    var unbinders: Unbinder? = null
    private var userId: String? = null
    private var token: String? = null
    /**
     * Set to false after the first initData, so later onStart calls on the same instance, such as
     * returning to this page, don't repeat the load request.
     */
    var isFirst = true
    private var prescriptId: String? = null
    /**
     * Read from preferences with a default of 0 when the key is absent, and sent only with the
     * load request, not with the save.
     */
    private var currentIdentity = 0
    // The page's view, which exists once onCreateView has returned (the support library's Fragment
    // has no requireView()).
    private fun requireView(): View = view!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_fill_in_express, container, false)
        // The binding connects the @OnClick handler below to the back and save views in this root
        // view.
        unbinders = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        if (isFirst) {
            initData()
            isFirst = false
        }
    }

    private fun initData() {
        //取值
        userData = context!!.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        userId = userData.getString("userId", "")
        token = userData.getString("token", "")
        currentIdentity = userData.getInt("currentIdentity", 0)
        // Without arguments prescriptId stays null. With arguments that lack the key it becomes
        // "".
        if (arguments != null) {
            prescriptId = arguments?.getString("prescriptId", "")
        }
        request()
    }

    private fun request() {
        // Util.tanchu runs before sending, and both callbacks call Util.Cancel before anything
        // else, so it is also called on the early returns.
        Util.tanchu(context)
        RequestCenter.UserInfo_3C203(userId, token, prescriptId, currentIdentity, object : DisposeDataListener {
            override fun onSuccess(responseObj: Any?) {
                Util.Cancel()
                // When the response arrives after the view is gone, view is null and the callback
                // stops here; otherwise requireView() below would throw on view!!.
                if (view?.findViewById<TextView>(R.id.backKey_FillInExpressFragment) == null) {
                    return
                }
                val obj = JSONObject.parseObject("$responseObj")
                val msg = obj.getIntValue("msg")
                // Only codes 1 and 0 are handled, so any other msg leaves the fields unchanged and
                // shows nothing.
                when (msg) {
                    1 -> {
                        val data = obj.getJSONObject("data")
                        val consignee = data.getString("receiver")
                        val telephone = data.getString("telePhone")
                        val consigneeAddress = data.getString("receiveAddress")
                        requireView().findViewById<TextView>(R.id.consignee_FillInExpressFragment).text = consignee
                        requireView().findViewById<TextView>(R.id.telephone_FillInExpressFragment).text = telephone
                        requireView().findViewById<TextView>(R.id.consigneeAddress_FillInExpressFragment).text = consigneeAddress
                    }
                    0 -> Util.showToast("该处方单号不存在")
                }

            }

            override fun onFailure(reasonObj: Any?) {
                Util.Cancel()
                if (view?.findViewById<TextView>(R.id.backKey_FillInExpressFragment) == null) {
                    return
                }
                // reasonObj must be an OkHttpException or the cast throws. The toast joins emsg
                // and ecode with no separator.
                val s = (reasonObj as OkHttpException).emsg.toString()
                val ecode = reasonObj.ecode
                Util.showToast(context, "$s$ecode");
            }
        })
    }

    @OnClick(R.id.backKey_FillInExpressFragment, R.id.saveButton_FillInExpressFragment)
    fun onclick(view: View) {
        when (view.id) {
            R.id.backKey_FillInExpressFragment -> activity?.onBackPressed()
            R.id.saveButton_FillInExpressFragment -> commit()
        }
    }

    private fun commit() {
        val expressName = requireView().findViewById<EditText>(R.id.expressName_FillInExpressFragment).text.toString()
        val expressNum = requireView().findViewById<EditText>(R.id.expressNum_FillInExpressFragment).text.toString()
        // Checks run in order and show only the first failure. For example, an empty name with a
        // 5-digit number only reports the missing name.
        when {
            expressName.isEmpty() -> Util.showToast("请填写快递名称")
            expressNum.isEmpty() -> Util.showToast("请填写快递单号")
            // The tracking number must be 8 to 20 characters long, so "1234567" is rejected and
            // "12345678" passes.
            expressNum.length > 20 || expressNum.length < 8 -> Util.showToast("快递单号(8-20位)")
            else -> {
                RequestCenter.UserInfo_3C202(userId, token, expressNum, expressName, prescriptId, object : DisposeDataListener {
                    override fun onSuccess(responseObj: Any?) {
                        Util.Cancel()
                        if (view?.findViewById<TextView>(R.id.backKey_FillInExpressFragment) == null) {
                            return
                        }
                        val obj = JSONObject.parseObject("$responseObj")
                        val msg = obj.getIntValue("msg")
                        when (msg) {
                            1 -> {
                                // The flag is written into this fragment's arguments Bundle before
                                // going back, so code holding that Bundle can see that a save
                                // succeeded.
                                arguments?.putBoolean("isRequest", true)
                                activity?.onBackPressed()
                                Util.showToast("保存成功")
                            }
                            0 -> Util.showToast("该处方单号不存在")
                            -1 -> Util.showToast("参数为空")
                            -2 -> Util.showToast("该药店编号不存在或登录令牌错误")
                            -3 -> Util.showToast("该药店未审核通过")
                            -4 -> Util.showToast("该处方单号不存在")
                            else -> Util.showToast("网络忙，请重试$msg")
                        }
                    }

                    override fun onFailure(reasonObj: Any?) {
                        Util.Cancel()
                        if (view?.findViewById<TextView>(R.id.backKey_FillInExpressFragment) == null) {
                            return
                        }
                        val s = (reasonObj as OkHttpException).emsg.toString()
                        val ecode = reasonObj.ecode
                        Util.showToast(context, "$s$ecode");
                    }

                })
            }
        }
    }


}
