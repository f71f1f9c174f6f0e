/*
 * Shows an address list in a RecyclerView with per-row edit and delete buttons, plus header back
 * and add actions. initEventAndData fills mAddressList, hands it to AddressAdapter and registers
 * row child clicks. Edit and the header add button both open UpdAddressActivity, while delete
 * shows a CancelPopup confirmation. onClick is bound through ButterKnife's @OnClick to the back
 * and add views.
 */
package com.briroren.suieya.ui.user.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.ui.user.adapter.AddressAdapter
import com.briroren.suieya.util.popup.CancelPopup

class AddressActivity : BaseActivity() {
    val TAG: String = "AddressActivity"
    lateinit var  mAddressList:MutableList<String>
      lateinit var mAddressAdapter:AddressAdapter

    override fun initEventAndData() {
      val tvTitle= findViewById<TextView>(R.id.tv_title)
         tvTitle.text ="选择地址"
      val tvRight= findViewById<TextView>(R.id.tv_right)
        tvRight.text="添加"
        mAddressList=ArrayList()
        // 1..5 is inclusive, so the list holds exactly five entries, all empty strings.
        for (i in 1..5){
            mAddressList.add("")
        }
     mAddressAdapter= AddressAdapter(mAddressList)
         findViewById<RecyclerView>(R.id.rv_address).apply {
             this.layoutManager=LinearLayoutManager(this@AddressActivity)
         }
         findViewById<RecyclerView>(R.id.rv_address).adapter=mAddressAdapter

         // Only views whose ids are registered here reach onItemChildClick, so the edit and delete
         // ids must be added for the listener below to fire.
         mAddressAdapter.addChildClickViewIds(R.id.tv_edit,R.id.tv_delete)
      mAddressAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(
                adaper: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when(view.id){
                    R.id.tv_edit->{
                        // No position or row data is passed, so this opens the same screen as the
                        // header add button.
                        startActivity(Intent(this@AddressActivity,UpdAddressActivity::class.java))
                    }
                    R.id.tv_delete->{
                        // A new popup is built on each delete click and is not kept in a field.
                        val popup= CancelPopup(this@AddressActivity,"确定要删除吗？")
                        popup.setItemClickListener(object : CancelPopup.onItemClickListener {
                            override fun onItemClick(view: View) {
                                // This when has no branches, so any click in the popup only
                                // dismisses it; mAddressList and the adapter are not changed here.
                                when (view.id) {

                                }
                                popup.dismiss()
                            }
                        })
                        popup.showPopupWindow()
                    }
                    else ->{

                    }
                }
            }
        })
    }

    /**
     * The layout must provide tv_title, tv_right, rv_address, img_back and the row ids used above.
     */
    override fun getLayout()= R.layout.activity_address


    @OnClick(R.id.img_back,R.id.tv_right)
    fun onClick(v: View) {
        // Ids other than the two bound ones fall through this when with no effect.
        when (v.id) {
            R.id.img_back -> {
                this.finish()
            }
            R.id.tv_right->{
                startActivity(Intent(this,UpdAddressActivity::class.java))
            }
        }
    }
}
