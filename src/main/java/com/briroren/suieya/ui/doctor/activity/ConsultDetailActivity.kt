/*
 * Shows one doctor consultation read-only or lets the user fill in and publish a new one, and the
 * mode is chosen from the launching bundle. With activity_type 1009 the form is locked and filled
 * from the server by consult number. Otherwise the doctor id is kept and the photo grid is wired
 * to this class's delegate callbacks. Publishing runs in a fixed chain: validation in onClick,
 * then upImg turns grid paths into files, then uploadImg sends them, and only a successful upload
 * calls insConsult with the returned image string. Picker results come back through
 * onActivityResult: request 1 adds photos, 2 replaces them after preview, and 1003 fills the form
 * from a chosen member.
 */
package com.briroren.suieya.ui.doctor.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View

import butterknife.OnClick

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.entity.doctor.DoctorEntity
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.ui.user.activity.MemberUserInfoListActivity
import com.briroren.suieya.util.FormatUtil
import com.briroren.suieya.util.PickerViewUtil
import com.briroren.suieya.util.aliPayUtils.LoadUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_consult_detail.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ConsultDetailActivity: BaseActivity(), EasyPermissions.PermissionCallbacks,BGASortableNinePhotoLayout.Delegate{

    val TAG = ConsultDetailActivity::class.java.simpleName
    /**
     * Stays empty unless the launching bundle is not in read-only mode; it is sent as the doctor
     * argument of insConsult.
     */
    var doctorId = ""
    lateinit var bundle : Bundle
    /**
     * Stays -1 unless the member picker (request 1003) returns a member_id, and is passed as the
     * last form value to insConsult.
     */
    var mId = -1//大家庭id
    lateinit var mOptionsItems: List<String>
    /**
     * Code 2 is displayed as 女 and any other value as 男; both the sex picker and the member picker
     * overwrite it.
     */
    var mSex = 1//性别
    /**
     * Rebuilt from scratch on every upImg call, so earlier attempts leave no files behind in it.
     */
    lateinit var imgList:MutableList<File>
    lateinit var img2:MutableList<String>
    var imgUrl = ""
    var mUserId = ""
    /**
     * Filled only in read-only mode, where a missing consult_no makes the !! throw a
     * NullPointerException.
     */
    var mConsultNo = ""

    /**
     * Without an all_value extra neither branch runs, so the photo grid never gets this activity
     * as its delegate.
     */
    override fun initEventAndData() {
        tv_title.text = "咨询详情"
        tv_right.text = "发布"
        mOptionsItems = listOf(userName)
        if (intent.getBundleExtra("all_value") != null){
            bundle = intent.getBundleExtra("all_value")
            // Mode 1009 locks the inputs and hides the publish button before loading the record.
            if(bundle.getInt("activity_type") == 1009){
                isOnclick(false)
                photos.setEditable(false)
                mConsultNo = bundle.getString("consult_no")!!
                Log.i(TAG, "onSuccess: $mConsultNo")
                ConsultById()
            }else{
                // Falls back to an empty id when the key is absent.
                doctorId = bundle.getString("doctor_id","")
                Log.i(TAG, "doctorId: $doctorId")
                isOnclick(true)
                photos.setDelegate(this)
            }
        }
    }


    @OnClick(R.id.img_back, R.id.tv_right, R.id.tv_mul, R.id.tv_sex)
    fun onClick(v: View) {
        when (v.getId()) {
            R.id.img_back ->
                //返回
                finish()
            R.id.tv_mul->{
                var intent = Intent(this, MemberUserInfoListActivity::class.java)
                // Replaces the bundle field that held the launching extras; only the member
                // picker's copy matters from here on.
                bundle = Bundle()
                bundle.putString("userId", userId)
                intent.putExtra("all_value", bundle)
                // The chosen member comes back as request 1003 in onActivityResult.
                startActivityForResult(intent, 1003)

            }
            R.id.tv_right-> {                   //校验后发布咨询
                val nickname = tv_nickname.text
                if (nickname.length == 0) {
                    ToastUtils.show("姓名不能为空")
                    return
                }
                val sex = tv_sex.text
                if (sex.length == 0) {
                    ToastUtils.show("性别不能为空")
                    return
                }
                val age = et_age.text
                if (age.length == 0) {
                    ToastUtils.show("年龄不能为空")
                    return
                }
                val phone = et_phone.text.toString()
                // Any number that isMobileNO rejects stops here, including non-empty but malformed
                // ones.
                if (!FormatUtil.isMobileNO(phone)) {
                    ToastUtils.show("手机号不能为空")
                    return
                }
                val bingqing = et_bingqing.text
                if (bingqing.length == 0) {
                    ToastUtils.show("请描述您的病症")
                    return
                }
                // The dialog is closed in upImg on an empty grid, or when insConsult finishes.
                LoadUtil.LoadingDialog(this)
                upImg()
            }
            R.id.tv_sex -> {
                //选择性别
                mPickerViewUtil.selectedSex()
                mPickerViewUtil.setOnOptionsData(object : PickerViewUtil.OnOptionsData {
                    override fun selectIndex(position: Int) {
                        // Converts the picker's zero-based index to the sex code, e.g. position 0
                        // gives 1 and position 1 gives 2.
                        mSex = position + 1
                    }

                    override fun selectData(data: String) {
                        tv_sex.text = data
                    }
                })
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the grid and form keep their previous
        // contents.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //从相册或拍照界面返回
                1 -> {
                    // Request 1 comes from choicePhotoWrapper, and the new picks are appended to
                    // the grid rather than replacing it.
                    photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data))
                }
                //从照片预览界面返回
                2 -> {
                    if (data != null) {
                        // Request 2 comes from the preview screen and replaces the whole grid with
                        // the photos still selected there.
                        photos.data = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
                    }
                }

                1003 -> {
                    bundle = Bundle()
                    // The !! throws if the member picker returns OK without an Intent.
                    if (data!!.getBundleExtra("all_value") != null) {
                        bundle = data.getBundleExtra("all_value")
                        // getInt returns 0 when the key is missing, so a bundle without member_id
                        // sets mId to 0, not -1.
                        mId = bundle.getInt("member_id")
                        Log.i(TAG, "onActivityResult: $mId")
                        mSex = bundle.getInt("sex")
                        if (mSex == 2) {
                            tv_sex.text = "女"
                        } else {
                            tv_sex.text = "男"
                        }
                        tv_nickname.text = bundle.getString("USER_NAME")
                        et_phone.setText(bundle.getString("user_phone"))
                        et_age.setText(bundle.getString("user_age"))
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Loads the record for mConsultNo and fills the locked form. Failure only shows a toast and
     * leaves the fields as laid out.
     */
    fun ConsultById(){
        HttpHelper.ConsultById(mConsultNo,object :SingleObserver<ApiResponse<List<DoctorEntity>>>{
            override fun onSubscribe(d: Disposable) {
                addSubscription(d)
            }

            override fun onSuccess(t: ApiResponse<List<DoctorEntity>>) {
                // Only the first record of the returned list is shown; an empty list shows nothing.
                if (t.data.isNullOrEmpty()) return
                tv_nickname.setText(t.data[0].name)
                et_age.setText(t.data[0].age.toString())
                et_bingqing.setText(t.data[0].description)
                et_remark.setText(t.data[0].remark)
                et_phone.setText(t.data[0].phone)
                // Sex 2 is female, as the picker (position + 1) and the member picker code it.
                if (t.data[0].sex == 2) {
                    tv_sex.text = "女"
                } else {
                    tv_sex.text = "男"
                }
                img2 = ArrayList()
                // The img field is a comma-separated list of relative paths. For example,
                // "a.jpg,b.jpg" gives imgSize 1, and the loop over 0..1 adds both names behind the
                // fixed host prefix.
                var  img = t.data[0].img
                var  imgSize = img.split(",").size-1

                for (i in 0..imgSize){
                    img2.add("http://yijianjia.com/suieya/${t.data[0].img.split(",")[i]}")
                  if (i ==imgSize){
                      break
                  }
                }

                if (img2.size >0){
                    // The cast holds because img2 was just created as an ArrayList.
                    photos.setData(img2 as ArrayList<String>?)
                }
                Log.i(TAG, t.msg.toString())
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("咨询失败，请重试")
                Log.i(TAG, "onError: ${e.message}")
            }

        })
    }

    /**
     * Sends the current form text together with mSex, mId and the imgUrl set by the preceding
     * upload, so it should run only after uploadImg succeeds.
     */
    fun insConsult(){
        HttpHelper.insConsult(userId, doctorId,tv_nickname.text.toString(),mSex,et_age.text.toString(),
            et_bingqing.text.toString(),imgUrl,et_remark.text.toString(),et_phone.text.toString(),mId,
            object :SingleObserver<ApiResponse<Int>>{
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onSuccess(t: ApiResponse<Int>) {
                    // The loading dialog opened before upImg is closed when the insert finishes.
                    LoadUtil.closeDialog()
                    // A msg of 1 is the success flag. Any other value keeps the activity open so
                    // the user can retry.
                    if (t.msg ==1){
                        ToastUtils.show("咨询成功，等待回复")
                        finish()
                    }else{
                        ToastUtils.show("咨询失败，请重试")
                    }

                    Log.i(TAG, t.msg.toString())
                }

                override fun onError(e: Throwable) {
                    LoadUtil.closeDialog()
                    ToastUtils.show("咨询失败，请重试")
                    Log.i(TAG, "onError: ${e.message}")
                }

            })

    }

    /**
     * Toggles every input together, and hiding tv_right removes the only way to publish in
     * read-only mode.
     */
    fun isOnclick(b:Boolean){
        tv_nickname.isClickable = b
        tv_sex.isClickable = b
        et_age.isEnabled = b
        et_bingqing.isEnabled = b
        et_remark.isEnabled = b
        et_phone.isEnabled = b
        if (b){
            tv_right.visibility = View.VISIBLE
        }else{
            tv_right.visibility = View.GONE
        }
    }
    /**
     * Opening the picker goes through the permission wrapper, so a missing permission first
     * triggers a request.
     */
    override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, models: java.util.ArrayList<String>?) {
        Log.i("onClickAddNinePhotoItem", "onClickAddNinePhotoItem: ")
        choicePhotoWrapper()
    }

    override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: java.util.ArrayList<String>) {
        Log.i("onClickDelete", models.size.toString() + "")
        // Removal changes photos.data directly, which is what upImg later reads.
        photos.removeItem(position)
    }

    override fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: java.util.ArrayList<String>?) {
        Log.i("onClickAddNinePhotoItem", "onClickNinePhotoItem: ")
        // The preview result returns as request 2, which replaces the grid data.
        startActivityForResult(BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(photos.maxItemCount) // 图片选择張数的最大值
            .currentPosition(position) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build(), 2)
    }

    /**
     * No action is needed here, because upImg reads photos.data in whatever order the grid holds.
     */
    override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: ArrayList<String>?) {

    }

    /*******************************
     * EasyPermission相关
     */

    @AfterPermissionGranted(1) //请求码
    private fun choicePhotoWrapper() {
        var perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // When permissions are granted later, EasyPermissions reruns this method through its
        // @AfterPermissionGranted(1) annotation, so the picker still opens.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // Already have permission, do the thing
            val takePhotoDir = File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto")
            val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(6 - photos.itemCount) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build()
            startActivityForResult(photoPickerIntent, 1)
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                1, *perms
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what dispatches onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only request code 1, the photo permission request, shows a message.
        if (requestCode == 1) {
            ToastUtils.show("您拒绝了「图片选择」所需要的相关权限!")
        }
    }
    /**
     * Sends all files in one request. The loading dialog stays open on success because insConsult
     * closes it, and it is closed here only on failure.
     */
    private fun uploadImg(files: List<File>){
        HttpHelper.uploadImg(files,object : SingleObserver<ApiResponse<String>>{
            override fun onSubscribe(d: Disposable) {
                addSubscription(d)
            }

            override fun onSuccess(t: ApiResponse<String>) {
                Log.i(TAG, "onSuccess: ${t.msg}")
                if (t.msg ==1){
                    // The returned data string is stored as-is and becomes the image argument of
                    // insConsult.
                    imgUrl = t.data
                    insConsult()
                    Log.i(TAG, "onSuccess: ${t.data}")
                }else{
                    LoadUtil.closeDialog()
                    ToastUtils.show("图片上传失败")
                }
            }

            override fun onError(e: Throwable) {
                LoadUtil.closeDialog()
                ToastUtils.show("网络忙")
                Log.i(TAG, "onSuccess: ${e.message}")
            }

        })
    }
    /**
     * Builds the file list in grid order from the stored paths. An empty grid ends the publish
     * flow here, because a consultation needs at least one photo.
     */
    fun upImg(){
        imgList = ArrayList<File>()
        if (photos.data.size > 0){

            for(i in 0..photos.data.size - 1){
                Log.i(TAG, "onActivityResult: ${photos.data[i]}")
                imgList.add(File(photos.data[i]))
                if (i ==photos.data.size - 1){
                    break
                }
            }
            uploadImg(imgList)
        }else{
            // Clears any image string left from an earlier upload before aborting.
            imgUrl = ""
            ToastUtils.show("图片不能为空")
            LoadUtil.closeDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, and every request above registers its Disposable through
        // addSubscription in onSubscribe.
        dispose()
    }
    override fun getLayout(): Int {
        return R.layout.activity_consult_detail
    }
}
