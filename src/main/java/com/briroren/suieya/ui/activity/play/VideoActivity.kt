/*
 * Video screen built on GSYVideoPlayer that loads the configured URL, shows a cover frame fetched
 * on a background thread, hands rotation to OrientationUtils and forwards pause and resume to the
 * player. Before that, threadTime starts a recurring scheduled task and runs six logging tasks on
 * a fixed thread pool. onDestroy releases all videos, the orientation listener and the scheduled
 * pool. The fixed pool is shut down right after its tasks are submitted.
 */
package com.briroren.suieya.ui.activity.play

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.SimpleActivity
import com.briroren.suieya.util.video.VideoImageUtil
import kotlinx.android.synthetic.main.activity_video.*
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class VideoActivity : SimpleActivity() {

    override fun getLayout(): Int = R.layout.activity_video

    var orientationUtil : OrientationUtils ?= null

    private var scheduledPool: java.util.concurrent.ScheduledExecutorService? = null

    // the sample video; a setting (system property) so that runs can point it at this machine
    private val videoUrl = System.getProperty("suieya.video.url", "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4")

    override fun initEventAndData() {
        threadTime()

        detail_player.setUp(videoUrl, true, "测试视频")
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER
        // the frame comes over the network: fetched off the main thread
        Thread { val frame = VideoImageUtil.getNetVideoBitmap(videoUrl); runOnUiThread { imageView.setImageBitmap(frame) } }.start()
        // The view is attached at once and stays empty until the background fetch posts its bitmap
        // on the UI thread.
        detail_player.thumbImageView = imageView
        //增加title
        detail_player.titleTextView.visibility = View.VISIBLE
        //设置返回键
        detail_player.backButton.visibility = View.VISIBLE

        //设置旋转
        orientationUtil = OrientationUtils(this, detail_player)
        //设置全屏按键功能，这是使用的是选择屏幕，而不是全屏
        detail_player.fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                orientationUtil!!.resolveByClick()
            }
        })

        //是否可以滑动调整
        detail_player.setIsTouchWiget(true)
        //设置返回按键功能
        detail_player.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Callbacks are cleared before finish, so the player reports nothing to the
                // closing activity.
                detail_player.setVideoAllCallBack(null)
                finish()
            }
        })
    }

    fun threadTime() {
        // Kept in scheduledPool so onDestroy can stop it; the empty task first runs after 1
        // second, then every 3 seconds.
        var executor = Executors.newScheduledThreadPool(1)
        scheduledPool = executor
        executor.scheduleAtFixedRate(Runnable {

        }, 1, 3, java.util.concurrent.TimeUnit.SECONDS)

        // 阻塞队列
        val queue = ArrayBlockingQueue<Runnable>(3)
        // 为了自动调节线程池的大小， 需要使用 ThreadPoolExecutor
        // params: 1. 初始池大小
        //         2. 可扩充池大小
        //         3. 保持和最小数量线程，保持存活时间和时间单位
        //         4. 任务数大于初始池大小， 且所有线程都在忙的情况下，任务放置队列，队列满了又新增任务，就执行饱和策略，默认抛出异常
        val threadPool = ThreadPoolExecutor(6,6,100,TimeUnit.MILLISECONDS,queue)
        var tempThread = TempThread()
        var tempThread2 = TempThread()
        var tempThread3 = TempThread()
        var tempThread4 = TempThread()
        var tempThread5 = TempThread()
        var tempThread6 = TempThread()
        // Six tasks meet a core size of 6, so each execute starts its own worker and none are
        // queued. If all six threads were busy, three more tasks would wait in the queue and a
        // tenth would be rejected with an exception.
        threadPool.execute(tempThread)
        threadPool.execute(tempThread2)
        threadPool.execute(tempThread3)
        threadPool.execute(tempThread4)
        threadPool.execute(tempThread5)
        threadPool.execute(tempThread6)
        // Accepts no new tasks but lets the submitted ones finish, without blocking this thread.
        threadPool.shutdown()

    }

    class TempThread : Runnable {

        override fun run() {
            var thread  =    Thread.currentThread()
            // Logs the name of the pool worker that runs this task, not a thread of its own, since
            // TempThread is only a Runnable.
            Log.i("SimpleActivity", "run: "+thread.name)
        }
    }


    override fun onPause(){
        super.onPause()
        detail_player.onVideoPause()
    }

    override fun onResume(){
        super.onResume()
        detail_player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtil?.releaseListener()
        scheduledPool?.shutdownNow()
    }
}
