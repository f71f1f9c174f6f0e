/*
 * Shows the delivery details of one prescription and, depending on the returned status and the
 * stored identity, lets the user confirm receipt. On the first onStart, initData reads userId,
 * token and currentIdentity from the "user_data" preferences and prescriptId from the arguments.
 * It hides commitButton and calls request. request fills the receiver, phone, address, express
 * name and number text views from the response's data object, then shows and sets up commitButton
 * for status 6 or 7. onclick either goes back or calls commit, which sends userId, token and
 * prescriptId and goes back once the answer has msg 1.
 */
package com.briroren.suieya.drugstore.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import butterknife.ButterKnife

import com.alibaba.fastjson.JSONObject
import com.briroren.suieya.R
import com.briroren.suieya.base.fragment.BaseFragment
import com.briroren.suieya.base.network.http.RequestCenter
import com.briroren.suieya.base.okhttp.exception.OkHttpException
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener
import com.briroren.suieya.base.utils.Util

class LookExpressFragment : BaseFragment() {
    private var userId: String? = null
    private var token: String? = null
    /**
     * Read with default 0. In the status-6 case only the values 1 and 3 change commitButton, so
     * any other value leaves the button hidden for that status.
     */
    private var currentIdentity: Int = 0
    /**
     * Stays null when the fragment has no arguments, and is an empty string when the arguments
     * lack the key. It is sent with both requests.
     */
    private var prescriptId: String? = null
    /**
     * 标记：只让网络加载一次数据
     */
    var isFirst = true

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.fragment_look_express, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // isFirst is cleared after the first load, so a later onStart on the same instance doesn't
        // repeat the request. A new instance starts with isFirst true again.
        if (isFirst) {
            initData()
            isFirst = false
        }
    }

    private fun initData() {
        // Assigns the inherited userData field before the three reads below use it. Missing keys
        // fall back to an empty string or 0.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE)
        userId = userData.getString("userId", "")
        token = userData.getString("token", "")
        currentIdentity = userData.getInt("currentIdentity", 0)
        if (arguments != null) {
            prescriptId = arguments.getString("prescriptId", "")
        }
        val commitButton = view.findViewById<RadioButton>(R.id.commitButton)
        // The button starts hidden so it appears only for status 6 or 7. After a failure, a msg
        // other than 1 or any other status, it stays hidden.
        commitButton.visibility = View.GONE
        request()
    }

    private fun request() {
        // Util.tanchu here is matched by Util.Cancel at the top of both callbacks, so each outcome
        // of the request undoes it first.
        Util.tanchu(context)
        RequestCenter.UserInfo_3C203(userId, token, prescriptId, currentIdentity, object : DisposeDataListener {
            override fun onSuccess(o: Any?) {
                Util.Cancel()
                // If the fragment's view is gone when the response arrives, view is null and the
                // elvis return leaves the callback before any widget is touched.
                val refreshLayout = view?.findViewById<TextView>(R.id.backKey_LookExpressFragment) ?: return
                val jsonObject = JSONObject.parseObject(o.toString())
                // getIntValue gives 0 when msg is absent, so such a response takes the toast
                // branch and shows code 0.
                val msg = jsonObject.getIntValue("msg")
                if (msg != 1) {
                    Util.showToast("网络忙，请重试：$msg")
                } else {
                    val data = jsonObject.getJSONObject("data")
                    val receiver = data.getString("receiver")
                    val telePhone = data.getString("telePhone")
                    val receiveAddress = data.getString("receiveAddress")
                    val expressName = data.getString("expressName")
                    val expressNo = data.getString("expressNo")
                    val status = data.getIntValue("status")
                    var textView: TextView? = view.findViewById(R.id.consignee_LookExpressFragment)
                    textView!!.text = receiver
                    textView = view.findViewById(R.id.telephone_LookExpressFragment)
                    textView!!.text = telePhone
                    textView = view.findViewById(R.id.consigneeAddress_LookExpressFragment)
                    textView!!.text = receiveAddress
                    textView = view.findViewById(R.id.expressName_LookExpressFragment)
                    textView!!.text = expressName
                    textView = view.findViewById(R.id.expressNum_LookExpressFragment)
                    textView!!.text = expressNo

                    // Only statuses 6 and 7 change the button. Example: status 6 with
                    // currentIdentity 1 shows a clickable, checked commit_receipt button, the case
                    // that leads to commit. With identity 3 it shows an unclickable, unchecked
                    // wait_commit_receipt label.
                    when (status) {
                        6-> {
                            if (currentIdentity == 1) {
                                (view.findViewById<View>(R.id.commitButton) as RadioButton).visibility =
                                        View.VISIBLE
                                (view.findViewById<View>(R.id.commitButton) as RadioButton)
                                        .isClickable = true
                                (view.findViewById<View>(R.id.commitButton) as RadioButton).isChecked =
                                        true
                                (view.findViewById<View>(R.id.commitButton) as RadioButton)
                                        .setText(R.string.commit_receipt)
                            } else if (currentIdentity == 3) {
                                (view.findViewById<View>(R.id.commitButton) as RadioButton).visibility =
                                        View.VISIBLE
                                (view.findViewById<View>(R.id.commitButton) as RadioButton)
                                        .isClickable = false
                                (view.findViewById<View>(R.id.commitButton) as RadioButton).isChecked =
                                        false
                                (view.findViewById<View>(R.id.commitButton) as RadioButton)
                                        .setText(R.string.wait_commit_receipt)
                            }

                        }
                        // Status 7 ignores currentIdentity: the button always shows an
                        // unclickable, unchecked received_goods label.
                        7-> {
                            (view.findViewById<View>(R.id.commitButton) as RadioButton).visibility =
                                    View.VISIBLE
                            (view.findViewById<View>(R.id.commitButton) as RadioButton)
                                    .isClickable = false
                            (view.findViewById<View>(R.id.commitButton) as RadioButton).isChecked =
                                    false
                            (view.findViewById<View>(R.id.commitButton) as RadioButton)
                                    .setText(R.string.received_goods)
                        }
                    }
                }
            }

            override fun onFailure(o: Any?) {
                Util.Cancel()
                val refreshLayout = view?.findViewById<TextView>(R.id.backKey_LookExpressFragment) ?: return
                // The cast expects the failure object to be an OkHttpException. The toast joins
                // message and code with no separator, so message "timeout" and code 5 show as
                // "timeout5".
                val error = o as OkHttpException
                val emsg = error.emsg.toString()
                val ecode = error.ecode
                Util.showToast(context, emsg + ecode)
            }
        })
    }

    /**
     * Dispatches by view id. The back key defers to the activity's back handling only while the
     * fragment is attached, and commitButton sends the receipt confirmation.
     */
    fun onclick(view: View) {
        when (view.id) {
        R.id.backKey_LookExpressFragment -> {
            if (activity != null) {
                activity.onBackPressed()
            }
        }
        R.id.commitButton -> {
            commit()
        }
    }
    }

    /**
     * Sends the same userId, token and prescriptId that request used. On msg 1 it toasts success
     * and leaves the screen instead of reloading the details. Any other msg is shown as a code in
     * the toast.
     */
    private fun commit() {
        Util.tanchu(context)
        RequestCenter.UserInfo_4a411(userId, token, prescriptId, object : DisposeDataListener {
            override fun onSuccess(o: Any?) {
                Util.Cancel()
                val refreshLayout = view?.findViewById<TextView>(R.id.backKey_LookExpressFragment) ?: return
                val jsonObject = JSONObject.parseObject(o.toString())
                val msg = jsonObject.getIntValue("msg")
                if (msg != 1) {
                    Util.showToast("知响码：$msg")
                } else {
                    Util.showToast("确认成功")
                    // activity is null once the fragment is detached, so the navigation is skipped
                    // then.
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }

            override fun onFailure(o: Any?) {
                Util.Cancel()
                val refreshLayout = view?.findViewById<TextView>(R.id.backKey_LookExpressFragment) ?: return
                val error = o as OkHttpException
                val emsg = error.emsg.toString()
                val ecode = error.ecode
                Util.showToast(context, emsg + ecode)
            }
        })
    }
}
