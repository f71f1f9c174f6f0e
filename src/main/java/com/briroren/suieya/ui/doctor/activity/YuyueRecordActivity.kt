/*
 * Lists DoctorEntity records fetched page by page from HttpHelper.yuyueConsult for the consult_no
 * passed in the all_value bundle, and shows them through YuyueRecordAdapter. initEventAndData
 * reads the bundle, wires the adapter and the refresh layout, and issues the first request. A
 * refresh resets pageNow to 1 and a load-more advances it; yuyueConsult replaces the list for page
 * 1 and appends for any later page. The callbacks share pageNow, mConsultNo and activityType.
 * Tapping a record opens YuyueDetailActivity, and the right title button opens NewYuyueActivity.
 */
package com.briroren.suieya.ui.doctor.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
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
import com.briroren.suieya.models.entity.doctor.DoctorEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.doctor.adapter.YuyueRecordAdapter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class YuyueRecordActivity : BaseActivity() {


    val TAG = "YuyueRecordActivity"

    lateinit var mRecordList: List<DoctorEntity>
    lateinit var mRecordAdapter: YuyueRecordAdapter
    /**
     * Last page requested. It starts at 1, load-more raises it, and onError lowers it again so a
     * failed page is requested again.
     */
    var pageNow = 1
    /**
     * Consult number sent with every request and passed on to NewYuyueActivity; it stays empty
     * when no all_value bundle was given.
     */
    var mConsultNo = ""
    /**
     * Read from the bundle, and 0 when absent. It decides the right button text and the
     * activity_type forwarded to the detail screen.
     */
    var activityType = 0


    /**
     * Holds the incoming extras at first, but item clicks and the right button overwrite it with a
     * fresh Bundle.
     */
    lateinit var bundle: Bundle
    override fun getLayout() = R.layout.activity_yuyue_record

    override fun initEventAndData() {
        val title = findViewById<View>(R.id.tv_title) as TextView
        title.text = "预约记录"

        if (intent.getBundleExtra("all_value") != null) {
            bundle = intent.getBundleExtra("all_value")
            mConsultNo = bundle.getString("consult_no", "")
            // Bundle.getInt returns 0 for a missing key, and the item click maps 0 to 1002.
            activityType = bundle.getInt("activity_type")
            // With activity_type 1003 the right button shows no text; any other value gives it a
            // label.
            if (activityType == 1003) {
                val tvRight = findViewById<View>(R.id.tv_right) as TextView
                tvRight.text = ""
            } else {
                val tvRight = findViewById<View>(R.id.tv_right) as TextView
                tvRight.text = "新建"
            }
            Log.i(TAG, "onSuccess: $mConsultNo")
        }
        // The adapter starts with an empty list, and its data arrives only through yuyueConsult.
        mRecordList = ArrayList()
        mRecordAdapter = YuyueRecordAdapter(mRecordList)
        val recyclerView = findViewById<View>(R.id.rv_record) as RecyclerView
        recyclerView.adapter = mRecordAdapter
        val recyclerView1 = findViewById<View>(R.id.rv_record) as RecyclerView
        recyclerView1.layoutManager = LinearLayoutManager(this)

        mRecordAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@YuyueRecordActivity, YuyueDetailActivity::class.java)
            bundle = Bundle()
            //设置返回及前往打开的标识
            if (activityType == 0) {
                bundle.putInt("activity_type", 1002)
            } else {
                bundle.putInt("activity_type", activityType)
            }
            // The Id is read from the adapter's current data, so it follows the latest setNewData
            // or addData rather than mRecordList.
            bundle.putInt("Id", mRecordAdapter!!.data[position].getId())
            intent.putExtra("all_value", bundle)
            startActivity(intent)
        }

        yuyueConsult(pageNow)

        val refreshLayout = findViewById<View>(R.id.tr_refresh) as TwinklingRefreshLayout
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // A refresh always restarts at page 1, so onSuccess replaces the list instead of
                // appending to it.
                pageNow = 1
                yuyueConsult(pageNow)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Load-more advances pageNow before the request, and onSuccess reads the page it
                // was called with to decide between replacing and appending the list.
                yuyueConsult(++pageNow)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val refreshLayout = findViewById<View>(R.id.tr_refresh) as TwinklingRefreshLayout
        // Starts the layout's refresh each time the activity comes back to the front.
        refreshLayout.startRefresh()
    }

    /**
     * The page argument, not pageNow, decides between replace and append. For example, a load-more
     * from page 1 calls this with 2, and that result is appended.
     */
    fun yuyueConsult(page: Int) {
        HttpHelper.yuyueConsult(page, mConsultNo, object : SingleObserver<ApiResponse<List<DoctorEntity>>> {
            override fun onSubscribe(d: Disposable) {
                val refreshLayout = findViewById<View>(R.id.tr_refresh) as TwinklingRefreshLayout
                // Both indicators are stopped as soon as the request is subscribed, before any
                // result arrives.
                refreshLayout.finishRefreshing()
                refreshLayout.finishLoadmore()
            }

            override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {
                Log.i(TAG, "onSuccess: " + t.msg)
                // msg -1 and 0 only show a toast and leave the list unchanged; any msg other than
                // -1, 0 or 1 is ignored.
                when (t.msg) {
                    -1 -> ToastUtils.show("网络忙")
                    0 -> ToastUtils.show("暂无数据")
                    1 -> if (page == 1) {
                        mRecordAdapter!!.setNewData(t.data as MutableList<DoctorEntity>?)
                    } else {
                        mRecordAdapter!!.addData(t.data)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; for example, a failure at pageNow 3 drops it back to 2. A page-1 refresh
                // leaves it at 1.
                if (pageNow > 1) pageNow--
                Log.i(TAG, "onError: " + e.message)
                ToastUtils.show("网络忙")
            }
        })
    }

    @OnClick(R.id.img_back, R.id.tv_right)
    fun onClick(view: View) {
        // img_back closes the screen; tv_right opens NewYuyueActivity with the current consult_no
        // in an all_value bundle.
        when (view.id) {
            R.id.img_back -> finish()
            R.id.tv_right -> {
                val intent = Intent(this@YuyueRecordActivity, NewYuyueActivity::class.java)
                bundle = Bundle()
                bundle.putString("consult_no", mConsultNo)
                intent.putExtra("all_value", bundle)
                startActivity(intent)
            }
        }
    }
}
