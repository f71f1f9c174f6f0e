/*
 * Shows a swipeable gallery of images whose addresses arrive in the fragment arguments under
 * "listData", opening at the "position" argument. On the first onStart only, initData copies the
 * arguments into fields, and initView then builds the pager. Its PhotoViewAdapter creates one
 * zoom-enabled PhotoView per page and loads the image through ImageLoaderManager. A page-change
 * listener keeps the counter in subscript current, and the back key hands control to the
 * activity's back handling.
 */
package com.briroren.suieya.base.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bm.library.PhotoView
import com.briroren.suieya.R
import com.briroren.suieya.base.utils.ImageLoaderManager
import kotlinx.android.synthetic.main.fragment_photo_view_pager.*

/**
 * Description : 查看大图
 */

class PhotoViewPagerFragment : BaseFragment() {
    // Image addresses for the pages; null until initData runs, and a null or empty list hides the
    // counter.
    var stringArrayList: ArrayList<String>? = null
    // Page to open first, taken from the arguments; stays 0 when there are no arguments.
    var position = 0
    // Guards onStart so the arguments are read and listeners attached once, not again each time
    // the fragment comes back to the foreground.
    var isFirst = true
    // The layout's views, looked up in the fragment's view (the synthetic accessors cover only
    // androidx fragments once androidx is on the classpath).
    private val viewPager get() = view!!.findViewById<ViewPager>(R.id.viewPager)
    private val subscript get() = view!!.findViewById<TextView>(R.id.subscript)
    private val backKey get() = view!!.findViewById<View>(R.id.backKey)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_view_pager, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (isFirst) {
            // initData must run first, because initView reads stringArrayList and position to
            // build the adapter and the counter.
            initData()
            initView()
            isFirst = false
        }
    }

    private fun initView() {
        // Tapping the pager toggles the counter; any state other than GONE, including INVISIBLE,
        // switches it to GONE.
        viewPager.setOnClickListener {
            val id = it?.id
            if (id != null && id == R.id.viewPager) {
                if (subscript != null && subscript.visibility == View.GONE) {
                    if (subscript != null) {
                        subscript.visibility = View.VISIBLE
                    }
                } else {
                    if (subscript != null) {
                        subscript.visibility = View.GONE
                    }
                }
            }
        }
        // Gap between pages is 15 dp converted to pixels, e.g. 45 px at density 3.0.
        viewPager.pageMargin = (15 * resources.displayMetrics.density).toInt()
        viewPager.adapter = PhotoViewAdapter(context, stringArrayList)
        // Set after the adapter so the pager has pages to move to; for position 2 in a list of 5,
        // the counter starts at page 3 of 5.
        viewPager.currentItem = position

        val subscriptFormat = getString(R.string.subscript_format)
        if (stringArrayList != null) {
            if (stringArrayList?.size!! > 0) {
                subscript.text = String.format(subscriptFormat, viewPager.currentItem + 1, stringArrayList!!.size)
            } else {
                subscript!!.visibility = View.GONE
            }
        } else {
            subscript!!.visibility = View.GONE
        }
        val o = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // position is 0-based, so it is shifted by one for display.
            override fun onPageSelected(position: Int) {
                subscript.text = String.format(subscriptFormat, position + 1, stringArrayList!!.size)
            }
        }
        backKey.setOnClickListener {
            activity?.onBackPressed()
        }
        viewPager.addOnPageChangeListener(o)
    }

    private fun initData() {
        stringArrayList = arguments?.getStringArrayList("listData")
        val pos = arguments?.getInt("position", 0)
        if (pos != null) {
            position = pos
        }
    }

    // ViewPager creates and drops pages on demand; each page's key object is the PhotoView itself,
    // which isViewFromObject compares by identity.
    inner class PhotoViewAdapter(var mContext: Context?, var mArrayList: ArrayList<String>?) : PagerAdapter() {
        override fun getCount(): Int {
            return if (stringArrayList != null && stringArrayList?.size != null) {
                stringArrayList!!.size
            } else {
                0
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = PhotoView(context)
            photoView.enable()
            photoView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Loads the image at this page's index from mArrayList, the list passed in at
            // construction.
            ImageLoaderManager.getInstance(context).displayImage(photoView, mArrayList!![position])
            container.addView(photoView)
            return photoView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem added, so off-screen pages do not pile up in
            // the container.
            container.removeView(`object` as View)
        }
    }

}
