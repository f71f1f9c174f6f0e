/*
 * Shows a doctor's patients in a paged, searchable list and opens other screens for the tapped
 * patient. initEventAndData sets up the adapter, the pull-to-refresh layout and the search box,
 * and each of these calls huanzheData with the current pageNow and searchText. huanzheData
 * requests that page, then replaces the adapter data for page 1 or appends it for later pages.
 * pageNow and searchText are shared state: refresh and each search keystroke reset pageNow to 1,
 * load-more increments it, and a failed request can step it back.
 */
package com.briroren.suieya.ui.doctor.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.hjq.toast.ToastUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.user.UserEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.doctor.adapter.PatientAdapter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 患者列表
 */
class PatientActivity : BaseActivity(){

    /**
     * Page the next request asks for; page 1 replaces the list instead of appending to it.
     */
    var pageNow: Int = 1
    /**
     * First holds the incoming extras, then each click branch overwrites it with a fresh Bundle
     * before sending it as all_value.
     */
    lateinit var bundle: Bundle
    /**
     * Current search text; onSuccess compares each answer's search against it to drop answers for
     * older text.
     */
    var searchText: String = ""
    lateinit var mPatientList: List<UserEntity>
    lateinit var mPatientAdapter: PatientAdapter
    val TAG = "PatientActivity"
    var mIsShowSF: Boolean = false

    override fun getLayout(): Int = R.layout.activity_patient

    override fun initEventAndData() {
        // Without an all_value extra, bundle stays unassigned and mIsShowSF stays false;
        // getBoolean also gives false when IS_Show_shoufei is absent.
        if (intent.getBundleExtra("all_value") != null) {
            bundle = intent.getBundleExtra("all_value")!!
            mIsShowSF = bundle.getBoolean("IS_Show_shoufei")
        }
        findViewById<TextView>(R.id.tv_title).text = "患者"
        //初始化后台数据
        mPatientList = ArrayList()
        mPatientAdapter = PatientAdapter(mPatientList)
        findViewById<RecyclerView>(R.id.rv_patient).adapter = mPatientAdapter
        findViewById<RecyclerView>(R.id.rv_patient).layoutManager = LinearLayoutManager(this)
        // Only these child view ids reach the listener below, which reads the tapped row from the
        // adapter's data by position.
        mPatientAdapter.addChildClickViewIds(
            R.id.ll_patient,
            R.id.tv_suifang,
            R.id.tv_yuyue,
            R.id.tv_shoufei
        )
        // Each branch builds a new Bundle from the tapped patient's fields and sends it under the
        // all_value key, but each target screen gets a different set of fields.
        mPatientAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_patient -> {
                    //跳转到个人信息页面
                    val ii: Intent = Intent(this@PatientActivity, PatientDetailActivity::class.java)
                    bundle = Bundle()
                    bundle.putInt("sex",mPatientAdapter.data.get(position).sex)
                    bundle.putInt("member_id",mPatientAdapter.data.get(position).memberId)
                    bundle.putString("userId",mPatientAdapter.data.get(position).userId)
                    bundle.putString("user_headUrl",mPatientAdapter.data.get(position).headUrl)
                    bundle.putString("USER_NAME",mPatientAdapter.data.get(position).name)
                    bundle.putInt("user_age",mPatientAdapter.data.get(position).age)
                    bundle.putString("consult_no",mPatientAdapter.data.get(position).consultNo)
                    bundle.putString("user_phone",mPatientAdapter.data.get(position).phone)
                    bundle.putString("create_time",mPatientAdapter.data.get(position).createTime)
                    ii.putExtra("all_value", bundle)
                    startActivity(ii)
                }
                R.id.tv_shoufei -> {
                    //跳转到新增收费页面
                    val ii: Intent = Intent(this@PatientActivity, NewCostActivity::class.java)
                    bundle = Bundle()
                    bundle.putString("userId",mPatientAdapter.data.get(position).userId)
                    bundle.putInt("member_id",mPatientAdapter.data.get(position).memberId)
                    bundle.putString("consult_no",mPatientAdapter.data.get(position).consultNo)
                    ii.putExtra("all_value", bundle)
                    startActivity(ii)
                }
                R.id.tv_suifang -> {
                    //跳转到随访页面
                    val ii: Intent = Intent(this@PatientActivity, NewSuiFangActivity::class.java)
                    bundle = Bundle()
                    bundle.putInt("sex",mPatientAdapter.data.get(position).sex)
                    bundle.putInt("member_id",mPatientAdapter.data.get(position).memberId)
                    bundle.putString("userId",mPatientAdapter.data.get(position).userId)
                    bundle.putString("user_headUrl",mPatientAdapter.data.get(position).headUrl)
                    bundle.putString("USER_NAME",mPatientAdapter.data.get(position).name)
                    bundle.putString("consult_no",mPatientAdapter.data.get(position).consultNo)
                    bundle.putString("user_phone",mPatientAdapter.data.get(position).phone)
                    bundle.putString("create_time",mPatientAdapter.data.get(position).createTime)
                    ii.putExtra("all_value", bundle)
                    startActivity(ii)
                }
                R.id.tv_yuyue -> {
                    //跳转到预约页面
                    val y: Intent = Intent(this@PatientActivity, NewYuyueActivity::class.java)
                    bundle = Bundle()

                    bundle.putString("consult_no",mPatientAdapter.data.get(position).consultNo)
                    bundle.putString("userId",mPatientAdapter.data.get(position).userId)
                    bundle.putInt("member_id",mPatientAdapter.data.get(position).memberId)
                    bundle.putString("create_time",mPatientAdapter.data.get(position).createTime)
                    y.putExtra("all_value", bundle)
                    startActivity(y)
                }
            }
        }
        // First load: page 1 with an empty search text.
        huanzheData(pageNow, searchText)
        findViewById<TwinklingRefreshLayout>(R.id.tr_refresh).setOnRefreshListener(object :
            RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // Pull-to-refresh restarts from page 1, so onSuccess replaces the list.
                pageNow = 1
                huanzheData(pageNow, searchText)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Advanced before the request is made; onError moves it back if the request fails.
                pageNow += 1
                huanzheData(pageNow, searchText)
            }
        })
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Runs on every keystroke, so typing "ab" sends one request for "a" and one for "ab".
            // onSuccess keeps only the answer whose search matches the current searchText.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                pageNow = 1
                searchText = s.toString()
                Log.i(TAG, "onTextChanged: " + s.toString())
                huanzheData(pageNow, searchText)
            }
        })
    }

    fun huanzheData(page: Int, search: String) {
        // The callbacks below check the page this request asked for, so an answer that arrives
        // after a refresh or search reset pageNow still replaces or appends as its own page.
        HttpHelper.consultByDoctor(page, userId, search, object :
            SingleObserver<ApiResponse<List<UserEntity>>> {
            // Both refresh indicators stop as soon as the request subscribes, before any answer
            // arrives.
            override fun onSubscribe(d: Disposable) {
                findViewById<TwinklingRefreshLayout>(R.id.tr_refresh).finishLoadmore()
                findViewById<TwinklingRefreshLayout>(R.id.tr_refresh).finishRefreshing()
            }

            override fun onSuccess(t: ApiResponse<List<UserEntity>>) {
                // An answer for an earlier search text is dropped, so it can't overwrite the list.
                if (search != searchText) return
                // msg is a status code. -1 shows a retry toast, 1 carries data, and 0 means no
                // results; any other value leaves the list unchanged.
                when (t.msg) {
                    -1 -> {
                        ToastUtils.show("请重试")
                    }
                    1 -> {
                        if (page == 1) {
                            // setNewData takes a MutableList, so the response list is cast to one.
                            mPatientAdapter.setNewData(t.data as MutableList<UserEntity>?)
                        } else {
                            mPatientAdapter.addData(t.data)
                        }
                    }
                    0 -> {
                        // Example: msg 0 for page 1 clears the list; msg 0 for page 3 keeps pages
                        // 1 and 2 on screen and only shows a toast.
                        if (page == 1){
                            ToastUtils.show("暂无数据")
                            mPatientAdapter.setNewData(null)
                        }else{
                            ToastUtils.show("已是全部内容")
                        }
                    }
                }
            }

            // A failure leaves the list unchanged. After a failed load-more, pageNow steps back, so
            // the next load-more asks for the failed page again.
            override fun onError(e: Throwable) {
                if (pageNow > 1) pageNow--
                ToastUtils.show("请重试")
                Log.i(TAG, "onError: ${e.message}")
            }
        })
    }

    /**
     * Tied to the back image; it closes this screen.
     */
    @OnClick(R.id.img_back)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }
}
