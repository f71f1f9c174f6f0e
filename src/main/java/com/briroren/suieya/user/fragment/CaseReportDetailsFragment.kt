/*
 * Shows a case report's description and a list of its pictures, taken from the fragment arguments
 * instead of a network call. Every onStart binds ButterKnife and reruns initData, which reads
 * preferences and arguments and parses imgUrls from a JSON array of strings. It then calls
 * initView, which builds the adapter and configures the SwipeRefreshRecyclerView only the first
 * time. Pull-to-refresh and list-load callbacks both just stop the refresh indicator, and the list
 * is marked load-completed right after setup.
 */
package com.briroren.suieya.user.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.alibaba.fastjson.JSONArray
import com.mylhyl.crlayout.SwipeRefreshRecyclerView
import com.briroren.suieya.R
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter
import com.briroren.suieya.base.adapter.ViewHolder
import com.briroren.suieya.base.fragment.BaseFragment
import com.briroren.suieya.base.utils.ImageLoaderManager
import com.briroren.suieya.base.view.DividerItem01
import com.tencent.mm.opensdk.utils.Log

import android.support.v4.widget.SwipeRefreshLayout
import com.mylhyl.crlayout.SwipeRefreshAdapterView

class CaseReportDetailsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    private var caseReportDetailsAdapter: CaseReportDetailsAdapter? = null
    private var userId: String? = null
    private var token: String? = null
    private var realName: String? = null
    private var imgUrls: String? = null
    private var medHistDes: String? = null
    /**
     * Null when the imgUrls argument is absent; the adapter is then built with a null list.
     */
    private var imgUrlList: List<String>? = null
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_case_report_details, container, false)
    }

    override fun onStart() {
        super.onStart()
        // view is null only if onCreateView produced none. Binding repeats on every onStart, while
        // initView guards its own setup.
        if (view != null) {
            ButterKnife.bind(this, view)
        }
        // initData must run before initView so that medHistDes and imgUrlList are set when the
        // title and adapter are created.
        initData()
        initView()
    }

    private fun initView() {
        // The adapter is created only once, so later onStart calls that reread the arguments
        // change neither the title nor the list.
        if (caseReportDetailsAdapter == null) {
            caseReportDetailsAdapter = CaseReportDetailsAdapter(context, imgUrlList, R.layout.item_case_report_picture)
            val title = view.findViewById<TextView>(R.id.title_CaseReportDetailsFragment)
            title.text = medHistDes
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).setAdapter(
                    caseReportDetailsAdapter)
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).getSwipeRefreshLayout()
                    .setColorSchemeResources(R.color.colorPrimary)
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView)
                    .setLayoutManager(LinearLayoutManager(context))
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).setLoadAnimator(true)
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).getLoadConfig()
                    .setLoadCompletedText("到底啦")
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).setEmptyText("空空如也")
            val dividerItem = DividerItem01(context, LinearLayoutManager.VERTICAL)
            dividerItem.setDrawable(resources.getDrawable(R.drawable.shape_divider_01))
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).getScrollView()
                    .addItemDecoration(dividerItem)
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).setOnRefreshListener(this)
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).setOnListLoadListener(this)
            // Every picture comes from the arguments up front, so loading is marked completed as
            // soon as the list is set up.
            view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView).setLoadCompleted(true)
        }
    }

    private fun initData() {
        val sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        userId = sharedPreferences.getString("userId", null)
        token = sharedPreferences.getString("token", null)
        realName = arguments?.getString("realName")
        medHistDes = arguments?.getString("medHistDes")
        imgUrls = arguments?.getString("imgUrls")
        if (imgUrls != null) {
            // Example: the argument ["a.jpg","b.jpg"] becomes a two-element list, giving one
            // picture row per URL. Malformed JSON makes parseArray throw.
            imgUrlList = JSONArray.parseArray(imgUrls, String::class.java)
        }
    }

    /**
     * Like onRefresh, this only turns the refresh indicator off; no data is reloaded.
     */
    override fun onListLoad() {
        val isRefreshing = view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView)
        isRefreshing.setRefreshing(false)
    }

    override fun onRefresh() {
        val isRefreshing = view.findViewById<SwipeRefreshRecyclerView>(R.id.swipeRefreshRecyclerView)
        isRefreshing.setRefreshing(false)
    }

    fun onClick(v: View) {
    when (v.id) {
        R.id.backKey_CaseReportDetailsFragment -> activity?.onBackPressed()
    }

    }

    /**
     * For each URL string, convert loads the image into picture_item through ImageLoaderManager
     * and attaches a click listener that only writes a log line.
     */
    internal inner class CaseReportDetailsAdapter(context: Context?, caseReportBeans: List<String>?, layoutId: Int) :
            RecyclerCommonAdapter<String>(context, caseReportBeans, layoutId) {
        internal var TAG = "CaseReportListAdapter"
        override fun convert(holder: ViewHolder, item: String, position: Int) {
            val picture_item = holder.getView<ImageView>(R.id.picture_item)
            ImageLoaderManager.getInstance(holder.itemView.context).displayImage(picture_item, item)
            picture_item.setOnClickListener { Log.e("CaseReportListAdapter", "position=position") }
        }
    }
}
