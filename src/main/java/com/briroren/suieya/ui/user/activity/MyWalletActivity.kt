/*
 * Shows walletList in a RecyclerView under a fixed header title, with a back button.
 * initEventAndData builds MyWalletAdapter over the list, attaches a vertical LinearLayoutManager
 * to rv_wallet and passes the same RecyclerView to RvLineUtil.Line. onClick finishes the activity
 * when back is pressed.
 */
package com.briroren.suieya.ui.user.activity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.ui.user.adapter.MyWalletAdapter
import com.briroren.suieya.util.RvLineUtil

class MyWalletActivity : BaseActivity() {
    val TAG: String = "MyWalletActivity"
    /**
     * Declared as a read-only List, so rows cannot be added through this field without a cast.
     */
    lateinit var walletList:List<String>
    lateinit var myWalletAdapter:MyWalletAdapter

    override fun initEventAndData() {
      val tvTitle= findViewById<TextView>(R.id.tv_title)
         tvTitle.text ="我的账单"
        // The list starts empty and nothing here fills it, so the adapter begins with zero rows.
        walletList= mutableListOf()
        myWalletAdapter= MyWalletAdapter(walletList)
      val rvWallet= findViewById<RecyclerView>(R.id.rv_wallet)
        rvWallet.adapter=myWalletAdapter
        // The same view as rvWallet is looked up again here and on the RvLineUtil line.
        findViewById<RecyclerView>(R.id.rv_wallet).apply {
            this.layoutManager=LinearLayoutManager(this@MyWalletActivity)
        }
        RvLineUtil.Line(findViewById<RecyclerView>(R.id.rv_wallet),this)
    }

    override fun getLayout()= R.layout.activity_my_wallet


    /**
     * Only img_back is bound, so the when below has a single branch.
     */
    @OnClick(R.id.img_back)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                this.finish()
            }
        }
    }
}
