/*
 * Lets the user pick project names from a categorized list and return them to the calling screen.
 * projectList fetches the categories, and the horizontal title list switches which category's
 * projects fill the content grid. Tapping a project adds its name to mSelectP, an ordered list
 * without duplicates shown in a four-column grid where each item has a delete button. Save returns
 * the joined selection as RESULT_OK under the extra "SELECT_PROJECT"; the back button finishes
 * without a result.
 */
package com.briroren.suieya.ui.doctor.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.SimpleActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.doctor.DoctorEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.doctor.adapter.SelectProjectContentAdapter
import com.briroren.suieya.ui.doctor.adapter.SelectProjectTitleAdapter
import com.briroren.suieya.ui.doctor.adapter.SelectedAdapter
import com.briroren.suieya.util.FormatUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_select_project.*
import java.util.ArrayList
import java.util.LinkedHashSet

class SelectProjectActivity : SimpleActivity() {
    private val TAG = "SelectProjectActivity"

    override fun getLayout(): Int {
        return R.layout.activity_select_project
    }

    /**
     * The same list instance is handed to SelectedAdapter, and both click handlers change it in
     * place, so the adapter and this field always see the same items.
     */
    lateinit var mSelectP: MutableList<String>
    lateinit var mSelectedAdapter: SelectedAdapter
    lateinit var mTitleList: MutableList<DoctorEntity>
    /**
     * Holds the projectB list of the category on screen, replaced on each title tap and after the
     * fetch, so content-click positions index the items the grid shows.
     */
    lateinit var mContentList: MutableList<DoctorEntity.projectB>

    lateinit var mSPTitleAdapter: SelectProjectTitleAdapter
    lateinit var mSPContentAdapter: SelectProjectContentAdapter
    override fun initEventAndData() {
        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = "选择项目"
        val tv_right: TextView = findViewById<TextView>(R.id.tv_right)
        tv_right.text = "保存"
        mSelectP = ArrayList()
        mTitleList = ArrayList()
        mContentList = ArrayList()

        mSelectedAdapter = SelectedAdapter(mSelectP)
        rv_selected.layoutManager = GridLayoutManager(this, 4)
        rv_selected.adapter = mSelectedAdapter
        mSelectedAdapter.addChildClickViewIds(R.id.img_delete)
        // Removal is by the value at the tapped position; because mSelectP never holds duplicates,
        // this removes exactly that one entry.
        mSelectedAdapter.setOnItemChildClickListener { adapter, view, position ->
            mSelectP.remove(mSelectP[position])
            mSelectedAdapter.setNewData(mSelectP)
            mSelectedAdapter.notifyDataSetChanged()
        }

        mSPTitleAdapter = SelectProjectTitleAdapter(mTitleList)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rv_select_title.layoutManager = manager
        rv_select_title.adapter = mSPTitleAdapter

        // The lambda uses mSPContentAdapter before it is assigned further down, which works
        // because it only runs on a tap after initEventAndData has returned.
        mSPTitleAdapter.setOnItemClickListener { adapter, view, position ->
            mContentList = mTitleList.get(position).projectB
            mSPContentAdapter.setNewData(mContentList)
        }

        mSPContentAdapter = SelectProjectContentAdapter(mContentList)
        rv_select_content.layoutManager = GridLayoutManager(this, 4)
        rv_select_content.adapter = mSPContentAdapter

        mSPContentAdapter.setOnItemClickListener { adapter, view, position ->
            mSelectP.add(mContentList[position].name)
            //去重（保持顺序），再将去完重的赋值回同一个list
            val set = LinkedHashSet<String>()
            set.addAll(mSelectP)
            mSelectP.clear()
            mSelectP.addAll(set)
            Log.i(TAG, "mSelectP: " + mSelectP.toString())
            mSelectedAdapter.setNewData(mSelectP)
            mSelectedAdapter.notifyDataSetChanged()
        }

        // Called last because onSuccess pushes data into adapters that must already exist.
        projectList()
    }

    fun projectList() {
        HttpHelper.projectList(object : SingleObserver<ApiResponse<List<DoctorEntity>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {
                mTitleList = t.data as MutableList<DoctorEntity>
                // The first category's projects are shown by default.
                mContentList = mTitleList.get(0).projectB

                mSPTitleAdapter.setNewData(mTitleList)
                mSPContentAdapter.setNewData(mContentList)
            }

            // On failure the lists stay as they were and only a retry toast appears.
            override fun onError(e: Throwable) {
                Log.i(TAG, "onError: " + e.message)
                ToastUtils.show("请重试")
            }
        })

    }

    @OnClick(R.id.img_back, R.id.tv_right)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()
            R.id.tv_right -> {//保存
                // With nothing selected, a toast is shown and the screen stays open.
                if (mSelectP.size > 0) {
                    val intent = Intent(this, NewYuyueActivity::class.java).apply {
                        putExtra("SELECT_PROJECT", FormatUtil.listToString(mSelectP))
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else ToastUtils.show("未选择项目")
            }
        }
    }

}
