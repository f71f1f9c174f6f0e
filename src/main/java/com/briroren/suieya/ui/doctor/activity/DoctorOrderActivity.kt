/*
 * Lists the doctor's appointment orders. initEventAndData sets the title and fills a list with
 * three empty strings, then YuyueData binds that list to a DoctorOrderAdapter in a vertical
 * RecyclerView. Clicks on a row's child views either open DoctorDetailActivity or show a confirm
 * popup. The pull-to-refresh layout only closes its spinners and never reloads the list, so the
 * screen keeps those three rows for its whole life.
 */
package com.briroren.suieya.ui.doctor.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.ui.doctor.adapter.DoctorOrderAdapter
import com.briroren.suieya.ui.user.activity.DoctorDetailActivity
import com.briroren.suieya.util.RvLineUtil
import com.briroren.suieya.util.popup.CancelPopup

class DoctorOrderActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_doctor_order
    }

    /**
     * Must be filled before YuyueData runs, because the adapter is built over this list;
     * initEventAndData does both in that order.
     */
    lateinit var list: MutableList<String>
    /**
     * Nullable, but it is set at the start of YuyueData, so the !! uses right after that hold.
     */
    var userMyYuYueAdapter: DoctorOrderAdapter? = null
    val TAG = "DoctorOrderActivity"

    override fun initEventAndData() {
        var tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "预约订单"


        // The three empty strings give the adapter three rows; nothing is loaded from anywhere
        // else.
        list = ArrayList()
        list.add("")
        list.add("")
        list.add("")

        YuyueData()

        findViewById<TwinklingRefreshLayout>(R.id.tr_refresh)!!.setOnRefreshListener(
            object : RefreshListenerAdapter() {
                // Both callbacks end the matching animation at once without fetching anything, so
                // a pull or a load-more just snaps back.
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    super.onRefresh(refreshLayout)
                    findViewById<TwinklingRefreshLayout>(R.id.tr_refresh)!!.finishRefreshing()
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    findViewById<TwinklingRefreshLayout>(R.id.tr_refresh)!!.finishLoadmore()
                }

            })

    }

    /**
     * Called once from initEventAndData; a second call would build a fresh adapter over the same
     * list and replace the previous adapter and its listeners.
     */
    fun YuyueData() {

        userMyYuYueAdapter = DoctorOrderAdapter(list)
        findViewById<RecyclerView>(R.id.rv_yuyue).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_yuyue).adapter = userMyYuYueAdapter
        RvLineUtil.Line(findViewById(R.id.rv_yuyue), this)
        // BaseQuickAdapter sends child clicks only for ids registered here, so a view left out of
        // this call never reaches onItemChildClick.
        userMyYuYueAdapter!!.addChildClickViewIds(
            R.id.ll_doctor,
            R.id.tv_over_order,
            R.id.tv_go_chat
        )
        userMyYuYueAdapter!!.setOnItemChildClickListener(object :
            OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.ll_doctor -> {
                        // position is not passed along, so every row opens DoctorDetailActivity
                        // with the same bare Intent.
                        startActivity(
                            Intent(
                                this@DoctorOrderActivity,
                                DoctorDetailActivity::class.java
                            )
                        )
                    }
                    R.id.tv_over_order -> {
                        var cancelPopup =
                            CancelPopup(
                                this@DoctorOrderActivity,
                                "确定要结束吗？"
                            )
                        cancelPopup.setItemClickListener(object :
                            CancelPopup.onItemClickListener {
                            // Whichever popup view is clicked, the handler only dismisses the
                            // popup.
                            override fun onItemClick(v: View) {
                                when (v.id) {
                                }
                                cancelPopup.dismiss()
                            }
                        })
                        cancelPopup.showPopupWindow()
                    }
                    else -> {
                    }
                }

            }
        })
    }

    @OnClick(R.id.img_back)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                finish()
            }
            else -> {
            }
        }
    }
}
