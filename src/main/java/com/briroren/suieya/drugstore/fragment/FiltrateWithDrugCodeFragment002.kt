/*
 * Lets the user set a start date, an end date and, when enabled, a drug code, then hands them back
 * as a query filter. Tapping a date field opens a date picker: the start picker is built once in
 * onCreateView, and the end picker is built on each tap from the start date already chosen.
 * Whether the drug code row is shown comes from the isWithDrugCode argument. Pressing query checks
 * the inputs, writes them and isRequest into the arguments Bundle and goes back, so the values
 * pass through that shared Bundle.
 */
package com.briroren.suieya.drugstore.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.view.TimePickerView
import com.briroren.suieya.R
import com.briroren.suieya.base.fragment.BaseFragment
import com.briroren.suieya.base.utils.DataUtil
import com.briroren.suieya.base.utils.Util

import java.util.Date

class FiltrateWithDrugCodeFragment002 : BaseFragment() {

    var timePicker: TimePickerView? = null
    var timePicker2: TimePickerView? = null
    /**
     * This becomes null when the fragment has no arguments, and initView then treats it the same
     * as false.
     */
    var isWithDrugCode: Boolean? = false
    var date: Date = Date()
    // The page's view, which exists once onCreateView has returned (the support library's Fragment
    // has no requireView()).
    private fun requireView(): View = view!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The start-date picker is created here, before the layout is inflated, and showDate
        // reuses it for the start field.
        timePicker = DataUtil().initTimePicker002(context)
        isWithDrugCode = arguments?.getBoolean("isWithDrugCode", false)
        return inflater.inflate(R.layout.fragment_filtrate_with_drug_code, container, false)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so the visibility is reapplied and the click listeners are
        // replaced each time.
        initView()
        requireView().findViewById<TextView>(R.id.backKeyView).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.select_StartDate).setOnClickListener {
            showDate(requireView().findViewById<TextView>(R.id.select_StartDate))
        }
        requireView().findViewById<TextView>(R.id.select_EndDate).setOnClickListener {
            showDate(requireView().findViewById<TextView>(R.id.select_EndDate))
        }
        requireView().findViewById<TextView>(R.id.queryButton).setOnClickListener {
            val startTime = requireView().findViewById<TextView>(R.id.select_StartDate).text.toString()
            val endTime = requireView().findViewById<TextView>(R.id.select_EndDate).text.toString()
            val drugCode = requireView().findViewById<EditText>(R.id.inputDrugCodeView).text.toString()

            Log.e("startTime", startTime)
            Log.e("endTime", endTime)
            Log.e("drugCode", drugCode)

            // At least one of the three inputs must be filled. With only a drug code given, both
            // dates are "" and the query can still go ahead.
            if (startTime.isEmpty() && endTime.isEmpty() && drugCode.isEmpty()) {
                Util.showToast("请至少选择一项")
                return@setOnClickListener
            } else {
                // If parsing either date throws, the order check is skipped and the query still
                // goes ahead. It stops only when both dates parse and the start comes after the
                // end.
                try {
                    if (DataUtil.stringToDate(startTime, "").time > DataUtil.stringToDate(endTime, "").time) {
                        Util.showToast("开始时间要小于结束时间")
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                }
            }

            // The filter goes back only through the arguments Bundle, with isRequest set to true
            // so that the Bundle's holder knows to run the query.
            arguments?.putString("startTime", startTime)
            arguments?.putString("endTime", endTime)
            arguments?.putString("drugCode", drugCode)
            arguments?.putBoolean("isRequest", true)
            activity?.onBackPressed()
        }
        if (arguments != null){
            val string = arguments?.getString("fds", "fasf")
            Log.e("startTime", string)
        }
    }

    private fun initView() {
        if (isWithDrugCode == true) {
            requireView().findViewById<LinearLayout>(R.id.DrugCodeLayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.DrugCodeLayout).visibility = View.GONE
        }
    }

    private fun showDate(view: View) {
        when (view.id) {
            // The end date picker starts from the chosen start date, so a start date is needed first
            R.id.select_EndDate -> {
                val startDate = requireView().findViewById<TextView>(R.id.select_StartDate).text.toString()
                if (startDate.isEmpty()) {
                    Util.showToast("请选择开始时间")
                    return
                }
                // The start text is parsed with "yyyy-MM-dd", and a new end picker built from that
                // date is shown on each tap.
                date = DataUtil.stringToDate(startDate, "yyyy-MM-dd")
                val timePicker2 = DataUtil().initTimePicker(context, date)
                timePicker2.show(view, true)
            }
            R.id.select_StartDate -> timePicker?.show(view, true)
        }
    }


}
