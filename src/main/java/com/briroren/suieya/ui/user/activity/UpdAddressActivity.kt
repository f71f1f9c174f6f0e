/*
 * Edits an address: tapping the address field hides the keyboard and opens a province/city picker
 * whose chosen text replaces that field's text. The back and save buttons both close the screen. A
 * CityPickerView is created and initialized in initEventAndData, but the picker opened on tap
 * comes from a new PickerViewUtil.
 */
package com.briroren.suieya.ui.user.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import butterknife.OnClick

import com.lljjcoder.style.citypickerview.CityPickerView
import com.briroren.suieya.R
import com.briroren.suieya.base.SimpleActivity
import com.briroren.suieya.util.PickerViewUtil

class UpdAddressActivity : SimpleActivity() {

    /**
     * Set in initEventAndData; no other shown code reads it.
     */
    lateinit var mPicker: CityPickerView
    private val TAG = "UpdAddressActivity"
    override fun getLayout(): Int {
        return R.layout.activity_upd_address
    }

    override fun initEventAndData() {
        findViewById<TextView>(R.id.tv_title).text = "修改地址"
        findViewById<TextView>(R.id.tv_right).text = "保存"
        mPicker = CityPickerView()
        mPicker.init(this)
    }


    @OnClick(R.id.img_back, R.id.tv_address, R.id.tv_right)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()
            R.id.tv_address -> {
                //隐藏软盘
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The decor view's window token lets the keyboard be hidden whichever view holds
                // focus.
                val view = window.decorView
                imm.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
                // A new helper is built on every tap, so its data load and listener are set up
                // again each time.
                val pickerViewUtil = PickerViewUtil(this)
                pickerViewUtil.loadProCity()
                pickerViewUtil.setOnOptionsData(object : PickerViewUtil.OnOptionsData {
                    // The selected text replaces the field's text; a null value leaves it empty.
                    override fun selectData(data: String?) {
                        findViewById<TextView>(R.id.tv_address).text = data
                    }

                    // The selected index is not used.
                    override fun selectIndex(position: Int) {

                    }
                })
            }
            R.id.tv_right -> {
                finish()
            }
        }
    }


}
