/*
 * Settings screen: BaseActivity inflates the layout from getLayout, initEventAndData sets the
 * title, and the ButterKnife-bound onClick sends three views to opening IdentityActivity, closing
 * the screen, or signing out.
 */
package com.briroren.suieya.ui.activity.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.briroren.suieya.R
import com.briroren.suieya.app.App
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.ui.activity.login.IdentityActivity
import com.briroren.suieya.ui.activity.login.LoginActivity
import com.briroren.suieya.util.ActivityCollector
import io.rong.imkit.RongIM

class SettingActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_setting
    }

    override fun initEventAndData() {
        var tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "设置"
    }

    @OnClick(
        R.id.ll_select_id,
        R.id.img_back,
        R.id.tv_out_login
    )
    /**
     * v is nullable, so a null view matches no branch and the click is ignored.
     */
    fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_select_id -> {
                var intent = Intent(this@SettingActivity, IdentityActivity::class.java)
                startActivity(intent)
            }
            R.id.img_back -> finish()
            // Sign-out clears App.kv, then runs ActivityCollector.removeAllActivity and RongIM
            // logout, and only after those calls return is LoginActivity started.
            R.id.tv_out_login -> {
                App.kv.clearAll();
                ActivityCollector.removeAllActivity()
                RongIM.getInstance().logout();
                var intent = Intent(this@SettingActivity, LoginActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
