/*
 * Shows a paged report of consultation records for userId in a RecyclerView that supports
 * pull-to-refresh and load-more. pageNow holds the page to request: a refresh sets it to 1,
 * load-more raises it, and a failed request lowers it again. myYuyueData sends the request and
 * acts on the response status. It replaces the whole list with a header row plus page 1, appends
 * later pages, or reports that no more rows exist.
 */
package com.briroren.suieya.ui.doctor.activity

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.OnClick

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.SimpleActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.user.UserEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.doctor.adapter.ReportAdapter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ReportActivity : SimpleActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_report
    }

    var pageNow = 1
    lateinit var mReportContentAdapter: ReportAdapter
    /**
     * Starts as the empty list handed to the adapter; each successful page replaces this reference
     * with the response list.
     */
    lateinit var mContentList: MutableList<UserEntity>

    override fun initEventAndData() {
        findViewById<TextView>(R.id.tv_title).text = "运营报表"
        mContentList = mutableListOf()
        mReportContentAdapter = ReportAdapter(mContentList)
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_content).adapter = mReportContentAdapter
        myYuyueData()

        findViewById<SwipeRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {//设置下拉监听器
            override fun onRefresh() {
                pageNow = 1                       //刷新，回到第一页
                myYuyueData()
            }
        })

        // The !! throws if the adapter provides no load-more module.
        val mLoadMoreModule: BaseLoadMoreModule = mReportContentAdapter.loadMoreModule!!
        mLoadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page number advances before the request, and onError moves it back when a
                // request fails.
                pageNow += 1
                myYuyueData()
            }
        })
    }


    private fun myYuyueData() {
        // The page is copied so that the replace-or-append choice below follows the page this
        // request asked for, even if pageNow changes before the response arrives.
        val page = pageNow
        HttpHelper.consultByUser(page, userId, object : SingleObserver<ApiResponse<List<UserEntity>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(data: ApiResponse<List<UserEntity>>) {
                Log.i(TAG, "onSuccess: ${data.msg}")
                // Both spinners stop for every response code, because either gesture may have
                // started this request.
                findViewById<SwipeRefreshLayout>(R.id.sr_refresh).isRefreshing = false
                mReportContentAdapter.loadMoreModule!!.loadMoreComplete()
                // msg is read as a status: 1 comes with rows, 0 with none, and -1 signals failure;
                // any other value only stops the spinners.
                when (data.msg) {
                    1 -> {
                        // This cast assumes the response list is mutable, because a row is inserted
                        // below.
                        mContentList = data.data as MutableList<UserEntity>

                        // On page 1, a row of column titles goes before the returned records.
                        if (page == 1) {
                            // 第一页首行用作表头
                            val header = UserEntity()
                            header.createTime = "咨询时间"
                            header.consultNo = "病历号"
                            header.name = "患者姓名"
                            header.realName = "医生姓名"
                            header.description = "病情描述"
                            mContentList.add(0, header)
                            // Replacing all rows here means a refresh drops every page loaded
                            // before it.
                            mReportContentAdapter.setNewData(mContentList)
                        } else {
                            mReportContentAdapter.addData(mContentList)
                        }
                    }
                    0 -> {
                        if (page == 1) {
                            ToastUtils.show("暂无预约")
                            // Passing null clears the list, so an empty first page leaves no stale
                            // rows or header.
                            mReportContentAdapter.setNewData(null)
                        } else {//不是第一页,即第二页之后，没数据了则已经加载完全部所有内容
                            // Marks the end of the data so load-more stops firing on later
                            // scrolls.
                            mReportContentAdapter.loadMoreModule!!.loadMoreEnd(false)
                            ToastUtils.show("已加载全部内容")
                        }
                    }
                    -1 -> {
                        ToastUtils.show("获取失败，请重试")
                    }

                }
            }

            override fun onError(e: Throwable) {
                // Example: a failed page-3 load sets pageNow back to 2, so the next load-more asks
                // for page 3 again; a failed refresh stays at 1.
                if (pageNow > 1) pageNow--
                ToastUtils.show("获取失败，请重试")
                Log.i(TAG, "onError: ${e.message}")
                findViewById<SwipeRefreshLayout>(R.id.sr_refresh).isRefreshing = false
                // Re-arms load-more after a failure so that scrolling can retry the request.
                mReportContentAdapter.loadMoreModule!!.loadMoreComplete()
            }

        })
    }

    @OnClick(R.id.img_back)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

}
