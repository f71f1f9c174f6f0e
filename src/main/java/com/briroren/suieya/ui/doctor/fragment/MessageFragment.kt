/*
 * Builds a two-page tabbed screen: a ViewPager holding a chat-message page and a system-message
 * page, with a SlidingTabLayout bound to it. initEventAndData sets the header text, creates both
 * child fragments, pairs them with TITLE in a ViewPagerAdapter, and links the tabs to the pager.
 * The layout from getLayoutId must contain tv_title, vp and st_tab.
 */
package com.briroren.suieya.ui.doctor.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseFragment
import com.briroren.suieya.ui.adapter.main.ViewPagerAdapter
import com.briroren.suieya.ui.user.fragment.detail.ChatMessageFragment
import com.briroren.suieya.ui.user.fragment.detail.SystemMessageFragment

class MessageFragment : BaseFragment() {
    /**
     *标题
     */
    var TITLE = arrayOf("聊天消息", "系统通知")
    var fragmentList: List<Fragment>? = null
    var mViewPagerAdapter: ViewPagerAdapter? = null
    var bundle: Bundle? = null


    override fun initEventAndData() {
        val tv_title=requireView().findViewById<TextView>(R.id.tv_title)
        tv_title.text ="咨询列表"
        /**
         * 创建viewpager的数据源
         */
        fragmentList = ArrayList()
        //聊天消息
        val chatMessageFragment = ChatMessageFragment()
        //系统通知
        val systemMessageFragment = SystemMessageFragment()
        // Order here must match TITLE, since page i is labelled TITLE[i].
        fragmentList = listOf(chatMessageFragment, systemMessageFragment)
        // childFragmentManager is used because the pages are nested inside this fragment.
        mViewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, TITLE)
        // With only two pages, a limit of 2 keeps both pages attached while switching tabs.
        requireView().findViewById<ViewPager>(R.id.vp).setOffscreenPageLimit(2)
        requireView().findViewById<ViewPager>(R.id.vp).setAdapter(mViewPagerAdapter)
        // setViewPager reads page count and titles from the pager's adapter, so it must run after
        // setAdapter.
        requireView().findViewById<SlidingTabLayout>(R.id.st_tab).setViewPager(requireView().findViewById<ViewPager>(R.id.vp))

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }


}
