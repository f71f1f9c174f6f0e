/*
 * Lets a patient rate a doctor on three scores, write a comment and optionally add a reward, then
 * sends all of it in one request. onStart runs initData and then initView, once only. initData
 * copies the logged-in user's id and token from shared preferences, and the doctor and need ids
 * from the fragment arguments. initView wires the rating bars, fills in the doctor's name and
 * photo, and builds the reward dialog. The dialog and the page share the reward through
 * rewardMoneyTextView, which the confirm button fills and commit reads. commit checks the three
 * ratings and posts the request; on success it either opens the payment page, when the reward is
 * positive, or leaves the page.
 */
package com.briroren.suieya.user.fragment

import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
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
import com.briroren.suieya.base.utils.ImageLoaderManager
import com.briroren.suieya.base.utils.Util
import com.briroren.suieya.base.view.MyDialog

import me.zhanghai.android.materialratingbar.MaterialRatingBar

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class EvaluationDoctorFragment : BaseFragment() {

    /**
     * Log tag used when setting the dialog's content fails.
     */
    private val mTAG = "EvaluationDoctor"
    var binds: Unbinder? = null
    /**
     * Reward dialog layout, inflated with no parent because it is handed to MyDialog in initView
     * rather than added to this fragment's view tree.
     */
    var dialogView: View? = null
    var userData1: SharedPreferences? = null
    /**
     * Set by initData. Each string falls back to an empty string when the preference or argument
     * is missing, and stays null when the context or arguments are null.
     */
    var userId: String? = null
    var token: String? = null
    var doctorId: String? = null
    var realName: String? = null
    var headUrl: String? = null
    var interroNeedId: String? = null

    /**
     * Guards onStart so listeners and the dialog are set up only on the fragment's first start,
     * not again each time it starts later.
     */
    private var isFirst = true

    var myDialog: MyDialog? = null
    /**
     * Scores from the three sub-rating bars; 0 means not yet rated, which commit rejects.
     */
    var rating1 = 0f
    var rating2 = 0f
    var rating3 = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_evaluation_doctor, container, false)
        dialogView = inflater.inflate(R.layout.dialog_reward, null, false)
        // Binds the @OnClick handler onViewClicked to views inside rootView; the returned Unbinder
        // is kept in binds.
        binds = ButterKnife.bind(this, rootView)
        return rootView
    }

    private fun initView() {
        // Looked up in the dialog layout, not the page, so both text watchers and the click
        // handler act on the dialog's amount field.
        val  rewardMoneyView: EditText? = dialogView?.findViewById(R.id.rewardMoneyView)
        // keeps at most two digits after the decimal point
        rewardMoneyView?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: "12.345" has its dot at index 2, and 2 + 3 = 5 is below the length 6,
                // so the text becomes "12.34". setText fires this watcher again, but now 5 equals
                // the length and nothing changes, so the loop ends.
                var temp:String = s.toString();
                if(temp.contains(".")){
                    var posDot = temp.indexOf(".");
                    if (posDot + 3 < temp.length) {
                        var trimmed = temp.substring(0, posDot + 3)
                        rewardMoneyView.setText(trimmed);
                        // Puts the cursor at the end so typing continues after the last kept
                        // digit.
                        rewardMoneyView.setSelection(trimmed.length);
                    }
                }
            }


        })
        // One handler shared by the four preset boxes and the two dialog buttons. The boxes act as
        // a single-choice group: each click writes its amount into the field and checks only the
        // clicked box.
        onClickListener = View.OnClickListener { v ->
            when (v?.id) {
                R.id.checkBoxView_01 -> {
                    rewardMoneyView?.setText("5")
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = true
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = false
                }
                R.id.checkBoxView_02 -> {
                    rewardMoneyView?.setText("20")
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = true
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = false
                }
                R.id.checkBoxView_03 -> {
                    rewardMoneyView?.setText("30")
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = true
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = false
                }
                R.id.checkBoxView_04 -> {
                    rewardMoneyView?.setText("40")
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = false
                    dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = true
                }
                // Closing without confirming leaves the amount shown on the page unchanged.
                R.id.cancelButton ->
                    myDialog?.cancel()
                R.id.confirmButton -> {
                    // Copies the typed amount to the page; commit reads the reward from this page
                    // view, not from the dialog.
                    val rewardMoneyTextView = view!!.findViewById<TextView>(R.id.rewardMoneyTextView)
                    rewardMoneyTextView.text = dialogView?.findViewById<EditText>(R.id.rewardMoneyView)?.text
                    myDialog?.cancel()
                }
            }
        }

        // Box labels match the amounts the click handler writes, so the second text watcher checks
        // the matching box.
        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_01)?.text = "5"
        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_02)?.text = "20"
        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_03)?.text = "30"
        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_04)?.text = "40"

        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_01)?.setOnClickListener(onClickListener)
        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_02)?.setOnClickListener(onClickListener)
        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_03)?.setOnClickListener(onClickListener)
        dialogView?.findViewById<CheckBox>(R.id.checkBoxView_04)?.setOnClickListener(onClickListener)
        dialogView?.findViewById<Button>(R.id.cancelButton)?.setOnClickListener(onClickListener)
        dialogView?.findViewById<Button>(R.id.confirmButton)?.setOnClickListener(onClickListener)

        // Each bar stores its score in its own field, then the overall bar shows the plain mean of
        // all three, with unset ones counted as 0. For example, 4, 5 and 3 give 4.0, while a
        // single 5 on the first bar gives about 1.67.
        val onRatingChangeListener = MaterialRatingBar.OnRatingChangeListener { ratingBar, rating ->
            when (ratingBar.id) {
                R.id.ratingBar_01 -> {
                    Log.e("ratingBar_01", "" + rating)
                    rating1 = rating
                }
                R.id.ratingBarView_02 -> {
                    Log.e("ratingBar_02", "" + rating)
                    rating2 = rating
                }
                R.id.ratingBarView_03 -> {
                    Log.e("ratingBar_03", "" + rating)
                    rating3 = rating
                }
            }
            val ratingBar00 = view!!.findViewById<MaterialRatingBar>(R.id.ratingBar00)
            ratingBar00.rating = (rating1 + rating2 + rating3) / 3
        }

        view?.findViewById<MaterialRatingBar>(R.id.ratingBar_01)?.setOnRatingChangeListener(onRatingChangeListener)
        view?.findViewById<MaterialRatingBar>(R.id.ratingBarView_02)?.setOnRatingChangeListener(onRatingChangeListener)
        view?.findViewById<MaterialRatingBar>(R.id.ratingBarView_03)?.setOnRatingChangeListener(onRatingChangeListener)

        // Needs headUrl and realName, so initData must run first; view!! relies on onCreateView
        // having already returned a view, which holds by the time onStart runs.
        ImageLoaderManager.getInstance(context).displayImage(view!!.findViewById<ImageView>(R.id.doctorHeadView), headUrl)
        val doctorNameView = view!!.findViewById<TextView>(R.id.doctorNameView)
        doctorNameView.text = realName

        // Created once per fragment because initView runs only on the first start; rewardButton
        // shows it.
        myDialog = MyDialog(context)

        // A null dialogView is thrown here and logged instead of crashing the fragment.
        try {
            myDialog?.setContentView(dialogView ?: throw NullPointerException())
        } catch (e: Exception) {
            e.stackTrace
            Log.e(mTAG, e.toString())
        }
        // Keeps the boxes in step with typed text: typing "20" checks only the second box, while
        // "25" or an empty field clears all four. A box click's setText also runs this watcher and
        // ends in the same state.
        rewardMoneyView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when (s.toString()) {
                    "5" -> {
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = true
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = false
                        rewardMoneyView?.setSelection(s.length)
                    }
                    "20" -> {
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = true
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = false
                        rewardMoneyView?.setSelection(s.length)
                    }
                    "30" -> {
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = true
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = false
                        rewardMoneyView?.setSelection(s.length)
                    }
                    "40" -> {
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = true
                        rewardMoneyView?.setSelection(s.length)
                    }
                    else -> {
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_01)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_02)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_03)?.isChecked = false
                        dialogView?.findViewById<CheckBox?>(R.id.checkBoxView_04)?.isChecked = false
                    }
                }
            }
        })
    }

    /**
     * Must run before initView, which reads headUrl and realName; commit later sends userId,
     * token, doctorId and interroNeedId.
     */
    fun initData() {
        userData1 = context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        userId = userData1?.getString("userId", "")
        token = userData1?.getString("token", "")
        val args = arguments
        doctorId = args?.getString("doctorId", "") // 医生ID
        realName = args?.getString("realName", "") // 医生名字
        headUrl = args?.getString("headUrl", "") // 医生头像
        interroNeedId = args?.getString("interroNeedId", "") // 问诊需求id
    }

    /**
     * Assigned in initView and attached to the six dialog views there.
     */
    var onClickListener: View.OnClickListener? = null
    /**
     * Runs after onCreateView, so view is available to the lookups in initView.
     */
    override fun onStart() {
        super.onStart()
        if (isFirst) {
            initData()
            initView()
            isFirst = false
        }
    }

    /**
     * The when has no else branch, so any other id is ignored.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    @OnClick(R.id.backKey_EvaluationDoctorFragment, R.id.submitTextView_EvaluationDoctorFragment, R.id.rewardButton)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.backKey_EvaluationDoctorFragment ->
                activity?.onBackPressed()
            R.id.rewardButton ->
                myDialog?.show()
            R.id.submitTextView_EvaluationDoctorFragment ->
                commit()
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun commit() {
        // The overall bar's value, the mean set by the rating listener, is sent as the total
        // score.
        val ratingBar00 = view!!.findViewById<MaterialRatingBar?>(R.id.ratingBar00)
        val rating = ratingBar00?.rating?.toString()


        val contentView1 = view!!.findViewById<AppCompatEditText?>(R.id.contentView)
        val content = contentView1?.text?.toString()
        val rewardMoneyTextView = view!!.findViewById<TextView?>(R.id.rewardMoneyTextView)
        val reward = rewardMoneyTextView?.text?.toString()
        // Null when the reward text is empty or not a number, for example when no reward was
        // confirmed; a null or zero reward skips payment after submitting.
        val floatMoney = reward?.toFloatOrNull()

        // Each sub-rating must be above 0; the first unrated one shows a prompt and stops before
        // any request is made.
        if (rating1 <= 0) {
            Util.showToast("请评价" + getString(R.string.doctor_attitude01))
            return
        }
        if (rating2 <= 0) {
            Util.showToast("请评价" + getString(R.string.rec_speed01))
            return
        }
        if (rating3 <= 0) {
            Util.showToast("请评价" + getString(R.string.diagnose_quality01))
            return
        }
        // Util.tanchu is called before the request and paired with Util.Cancel at the start of
        // both callbacks.
        Util.tanchu(context, "正在提交")
        // Sends the user id and token, doctor id, mean score, the three sub-scores as strings, the
        // comment, the reward text and the need id.
        RequestCenter.release_3a_05(userId, token, doctorId, rating, rating1.toString(), rating2.toString(), rating3.toString(), content, reward, interroNeedId, object : DisposeDataListener {
            override fun onSuccess(responseObj: Any) {
                Util.Cancel()
                val tvBack = view?.findViewById<TextView?>(R.id.backKey_EvaluationDoctorFragment)
                // Returns without a toast or navigation when the fragment's view is gone, such as
                // after the user left the page while the request was running.
                if (tvBack == null) return
                val returnMap: JSONObject = JSONObject.parseObject(responseObj.toString())
                // msg is the result code: negative values and 0 each show a fixed message, 1 means
                // success, and any other value shows a retry message with the code appended.
                val msg = returnMap.getIntValue("msg")
                when (msg) {
                    -4 -> Util.showToast("该用户余额不足")
                    -3 -> Util.showToast("该医生编号不存在")
                    -2 -> Util.showToast("该用户编号不存在或登录令牌错误")
                    -1 -> Util.showToast("参数为空")
                    0 -> Util.showToast("提交失败")
                    1 -> {
                        // Uses the reward read when submitting, not the text as it is now.
                        if (floatMoney != null && floatMoney > 0) {
                            val payTradeNo = returnMap.getString("payTradeNo")
                            val evaluateId = returnMap.getString("evaluateId")

                            Log.e(TAG, "payTradeNo:$payTradeNo")
                            // Writes the trade number, evaluation id, price and page type into
                            // this fragment's own arguments bundle, which is then passed to
                            // SelectPayTypeFragment.
                            arguments?.putString("payTradeNo", payTradeNo)
                            arguments?.putString("evaluateId", evaluateId)
                            arguments?.putFloat("price", floatMoney)
                            arguments?.putInt("pageType", 204)
                            SelectPayTypeFragment.startFragment(R.id.frameLayout_activity, SelectPayTypeFragment::class.java, arguments, fragmentManager)
                        }else{
                            // With no positive reward there is nothing to pay, so the page closes.
                            Util.showToast("评价完成")
                            activity?.onBackPressed()
                        }

                    }
                    else -> Util.showToast("网络忙，请重试$msg")
                }
            }

            override fun onFailure(reasonObj: Any) {
                Util.Cancel()
                val tvBack = view?.findViewById<TextView?>(R.id.backKey_EvaluationDoctorFragment)
                if (tvBack == null) return
                // Shows the exception's emsg followed by its ecode.
                val oe = reasonObj as OkHttpException
                Util.showToast(context, oe.emsg.toString() + oe.ecode)
            }
        })
    }
}
