/*
 * Shows paginated charge records and their sum for one consultation. initEventAndData reads
 * member_id and consult_no from the "all_value" bundle, asks for the sum through selChargeSUM and
 * page 1 of the records through shoufeiList, and hooks pull-to-refresh and load-more so they
 * reload or append pages. shoufeiList reads ApiResponse.msg as a status: 1 carries data, 0 means
 * no rows, -1 asks for a retry. selChargeSUM acts only on 1. The right title button passes the
 * same two values on to NewCostActivity.
 */
package com.briroren.suieya.ui.doctor.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.doctor.DoctorEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.doctor.adapter.FinancialHistoryAdapter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class FinancialHistoryActivity : BaseActivity() {
    var TAG = FinancialHistoryActivity::class.java.simpleName

    override fun getLayout(): Int {
        return R.layout.activity_financial_history
    }

    /**
     * Holds the incoming extras; a click on tv_right replaces it with a new Bundle.
     */
    lateinit var bundle: Bundle

    /**
     * -1 and "" are the values kept when the bundle lacks these keys.
     */
    var memberId = -1
    var mConsultNo = ""
    @BindView(R.id.rv_shoufei)
    lateinit var mRvShouFei: RecyclerView

    /**
     * 1-based page for the next shoufeiList request; refresh resets it to 1 and load-more advances
     * it.
     */
    var pageNow = 1
    lateinit var jiluList: MutableList<DoctorEntity>
    lateinit var jiluAdapter: FinancialHistoryAdapter
    var total = 0f

    override fun initEventAndData() {

        var tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "收费记录"
        var tv_right = findViewById<TextView>(R.id.tv_right)
        tv_right.text = "新增"

        val bundleExtra = intent.getBundleExtra("all_value")
        // Everything below runs only when the extra is present, including creating jiluList and
        // jiluAdapter and setting the refresh listeners.
        if (bundleExtra != null) {
            bundle = bundleExtra
            memberId = bundle.getInt("member_id", -1)
            mConsultNo = bundle.getString("consult_no", "")
            // The sum request starts before the adapter exists; its callback touches only
            // tv_amount, so it does not depend on the list setup.
            selChargeSUM()

            Log.i(TAG, "initEventAndData: " + mConsultNo)


            jiluList = java.util.ArrayList<DoctorEntity>()
            jiluAdapter = FinancialHistoryAdapter(jiluList)

            mRvShouFei.adapter = jiluAdapter
            mRvShouFei.layoutManager = LinearLayoutManager(this)
            jiluAdapter.setOnItemClickListener(object :
                OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })

            shoufeiList()

            findViewById<TwinklingRefreshLayout>(R.id.tr_refresh).setOnRefreshListener(object :
                RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    super.onRefresh(refreshLayout)
                    // Going back to page 1 makes a successful response replace the adapter
                    // contents instead of appending to them.
                    pageNow = 1
                    shoufeiList()
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // The page is advanced before the request and is not rolled back on an empty
                    // response, so a later load-more asks for the page after it. onError rolls it
                    // back.
                    pageNow++
                    shoufeiList()
                }

            })
        }


    }

    fun shoufeiList() {
        // The page is copied when the request is made, so the response branch uses the page that
        // was asked for even if pageNow changes while the call is in flight.
        val page = pageNow
        HttpHelper.shoufeiList(page, mConsultNo, object : SingleObserver<ApiResponse<List<DoctorEntity>>> {
            override fun onSubscribe(d: Disposable) {
                // Both spinners close as soon as the request subscribes, not when the result
                // arrives.
                findViewById<TwinklingRefreshLayout>(R.id.tr_refresh).finishLoadmore()
                findViewById<TwinklingRefreshLayout>(R.id.tr_refresh).finishRefreshing()
            }

            override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {
                Log.i(TAG, "onSuccess: " + t.msg)
                when (t.msg) {
                    // Example: msg 0 on page 1 clears the list and shows the no-data toast, while
                    // msg 0 on page 3 keeps the existing rows and says everything is loaded.
                    0 -> {
                        if (page == 1) {
                            ToastUtils.show("暂无数据")
                            jiluAdapter.setNewData(null)
                        } else {
                            ToastUtils.show("已是全部内容")
                        }
                    }
                    1 -> {
                        if (page == 1) {
                            jiluAdapter.setNewData(t.data as MutableList<DoctorEntity>?)
                        } else {
                            jiluAdapter.addData(t.data)
                        }
                    }
                    -1 -> ToastUtils.show("请重试")
                    else -> {
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (pageNow > 1) pageNow--
                ToastUtils.show("请重试")
                Log.i(TAG, "onError: " + e.message)
            }
        })
    }

    /**
     * Fetches the running total for mConsultNo; only msg 1 updates the view, and any other status
     * leaves it unchanged without a message.
     */
    fun selChargeSUM() {
        HttpHelper.selChargeSUM(mConsultNo, object : SingleObserver<ApiResponse<Int>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ApiResponse<Int>) {
                if (t.msg==1){
                    // t.total is converted to Float before display, so a total of 250 shows as
                    // "250.0".
                    total = t.total.toFloat()
                    findViewById<TextView>(R.id.tv_amount).text = total.toString()
                    Log.i(TAG, "onSuccess:" + total + " " + t.msg)
                }
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("请重试")
                Log.i(TAG, "onError: " + e.message)
            }
        })
    }

    @OnClick(
        R.id.img_back,
        R.id.tv_right
    )
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.tv_right -> {
                var intent = Intent(
                    this,
                    NewCostActivity::class.java
                )
                // Builds a new Bundle with the same keys under the same "all_value" extra that
                // this screen reads, so NewCostActivity gets the values in that shape.
                bundle = Bundle()
                bundle.putInt("member_id", memberId)
                bundle.putString("consult_no", mConsultNo)
                intent.putExtra("all_value", bundle)
                startActivity(intent)
            }
        }
    }


}
