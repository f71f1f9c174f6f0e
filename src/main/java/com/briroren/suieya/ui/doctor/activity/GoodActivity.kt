/*
 * Shows a server-supplied list of expertise entries, lets the user tick several and returns the
 * ticked strings to the calling screen. initEventAndData wires the adapter's select and unselect
 * callbacks to selectedGood, then calls goodsList, whose success handler fills the adapter through
 * setNewData. On save, onClick puts selectedGood into the result intent and finishes with
 * RESULT_OK, but refuses an empty selection with a toast. Back finishes without calling setResult,
 * so the caller gets the default cancelled result.
 */
package com.briroren.suieya.ui.doctor.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.SimpleActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.doctor.DoctorGoodEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity
import com.briroren.suieya.ui.doctor.adapter.GoodsAdapter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.ArrayList

////擅长
class GoodActivity: SimpleActivity() {
    lateinit var mGoodList:MutableList<DoctorGoodEntity>
    lateinit var goodAdapter: GoodsAdapter
    val TAG = "GoodActivity"
    /**
     * Strings the adapter reported as selected, in click order; an unselect removes the first
     * equal entry.
     */
    lateinit var selectedGood:MutableList<String>
    override fun getLayout(): Int {
        return R.layout.activity_good
    }

    override fun initEventAndData() {
                val title = findViewById<TextView>(R.id.tv_title)
        val right = findViewById<TextView>(R.id.tv_right)
        title.setText("擅长领域")
        right.setText("保存")
        mGoodList=ArrayList()
        selectedGood=ArrayList()

        // The two callbacks are the only writers of selectedGood, so it mirrors the adapter's tick
        // state.
        goodAdapter=GoodsAdapter(mGoodList,object :GoodsAdapter.onSelectData{
            override fun onSelected(list: String?) {
                selectedGood.add(list!!)
            }

            override fun unSelected(list: String?) {
                selectedGood.remove(list)
            }

        })
        // The request starts before the RecyclerView gets its adapter; rows appear only once the
        // response reaches setNewData.
        goodsList()
        val rvMessages =findViewById<RecyclerView>(R.id.rv_goods)
        rvMessages.setAdapter(goodAdapter)
        findViewById<RecyclerView>(R.id.rv_goods).setLayoutManager(LinearLayoutManager(this))
    }

    fun goodsList() {
        HttpHelper.doctorGoods(object : SingleObserver<ApiResponse<List<DoctorGoodEntity>>> {
            override fun onSuccess(t: ApiResponse<List<DoctorGoodEntity>>) {
                // msg is read as a status code: -1 busy, 0 no data, 1 data present; any other
                // value leaves the list as it was.
                when(t.msg) {
                    -1->{
                        ToastUtils.show("网络忙")
                    }
                    0->{
                        ToastUtils.show("暂无数据")
                    }
                    1->{
                        mGoodList=t.data as MutableList<DoctorGoodEntity>
                        goodAdapter.setNewData(mGoodList)
                     }
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("网络忙")
                Log.i(TAG,e.message.toString())
            }
        })
    }
    @OnClick(R.id.img_back, R.id.tv_right)
    fun onClick(view: View) {
        when(view.id){
            //保存
            R.id.tv_right->{
                // Saving needs at least one ticked entry.
                if (selectedGood.size>0){
                    val intent = Intent(this,DoctorRenZhengActivity::class.java)
                    // The cast holds because selectedGood is created as an ArrayList in
                    // initEventAndData; the list travels under the key DOCTOR_GOODS.
                    intent.putStringArrayListExtra("DOCTOR_GOODS", selectedGood as ArrayList<String>?)
                    setResult(RESULT_OK,intent)
                    finish()
                }else{
                    ToastUtils.show("擅长不能为空")
                }
            }
            R.id.img_back->{
                finish()
            }
        }
    }
}
