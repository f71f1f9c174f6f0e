/*
 * Activity whose setup puts a frame animation on an image view and runs a small RxJava stream that
 * retries after an error. Clicks on the name text toggle its content, and clicks on the image
 * start the animation. initEventAndData calls initData, which sets rocketAnimation, so it must run
 * before the image is clicked. whenTest and jiaohuan are standalone helpers.
 */
package com.briroren.suieya.ui.activity

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import butterknife.OnClick
import com.briroren.suieya.R
import com.briroren.suieya.base.SimpleActivity
import com.briroren.suieya.ui.activity.aTest.SPerson
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_main2.*

class Main2Activity : SimpleActivity() {

    val person: SPerson? = null

    private lateinit var rocketAnimation: AnimationDrawable

    var name: String = "name"
    var name1 = "name"
    var name2 = "name"

    var ages: Int? = null

    // Runs after the null initializer above, so ages is 0 once construction ends.
    init {
        ages = 0
    }

    val c = 3

    val nameList = listOf("xiaoming", "xiaohua", "xiaohuang", "xiaoju")

    // Relies on nameList being initialized first, which declaration order guarantees; the value is
    // "xiaoming".
    var nickName = nameList[0]

    fun initData() {


        val mImageView: ImageView = findViewById<View>(R.id.iv_rocket_image) as ImageView
        mImageView.setBackgroundResource(R.drawable.zanting)
        // The cast only succeeds if the background set from R.drawable.zanting is an
        // AnimationDrawable.
        rocketAnimation = mImageView.background as AnimationDrawable

        // Each subscription emits 1 and 2, then errors. retry(2) resubscribes twice, so onNext
        // logs 1, 2 three times before onError receives the exception, and onNext(3) after the
        // error is dropped.
        Observable.create(ObservableOnSubscribe<Int> { e ->
            e.onNext(1)
            e.onNext(2)
            e.onError(Exception("发生错误了"))
            e.onNext(3)
        }).retry(2).subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Int) {
                Log.i("SimpleActivity", "onNext: $t")
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    override fun initEventAndData() {
        initData()
    }

    fun whenTest(ages: Any): String {
        // The "nihao" branch is checked before the is String branch, so "nihao" returns the age
        // sentence while other strings return "String"; for example, 1 gives the age sentence and
        // 2 gives "unknown".
        when (ages) {
            1          -> return "他才'$ages'岁"
            "nihao"    -> return "他才'$ages'岁"
            is String -> return "String"
        }
        return "unknown"
    }

    fun jiaohuan() {
        println(2)
    }

    override fun getLayout(): Int = R.layout.activity_main2

    @OnClick(R.id.tv_doctor_name, R.id.iv_rocket_image)
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.tv_doctor_name   -> {
                name1 = "wang-doctor XML had a good ride but times have changed and we should too. XML is a decent format for declaring static content - but that’s not what UIs are anymore. UIs increasingly have a ton of dynamic behavior - and trying to jerry-rig XML layouts into adopting this dynamic behavior has taken things from bad to worse. What sort of dynamic behaviors do we expect from our UIs?"
                name2 = "wang-doctor"
                // name1 is reset on every click, so the text alternates: the first click shows the
                // long text, the next shows "wang-doctor", then the long text again.
                name = if (name.equals(name1)) name2 else name1
                tv_doctor_name.text = name
            }
            R.id.iv_rocket_image -> rocketAnimation.start()
        }

    }


}
