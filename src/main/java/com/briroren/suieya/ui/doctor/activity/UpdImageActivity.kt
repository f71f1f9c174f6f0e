/*
 * Collects a date and time, a text summary and a grid of photos, then saves them as one image
 * record for the consult number and member id passed in the launching intent. A save tap checks
 * the date and summary, opens a loading dialog and calls upImg. upImg turns the grid's paths into
 * files for uploadImg. If the upload returns code 1, the returned string is kept in imgUrl and
 * insImageRecord sends every field. Each result path closes the dialog. Grid taps open the photo
 * picker (request 1, after storage and camera permissions are granted) or the preview screen
 * (request 2), and onActivityResult writes the chosen paths back into the grid.
 */
package com.briroren.suieya.ui.doctor.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View

import butterknife.OnClick

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.hjq.toast.ToastUtils
import com.briroren.suieya.R
import com.briroren.suieya.base.BaseActivity
import com.briroren.suieya.models.entity.ApiResponse
import com.briroren.suieya.models.http.HttpHelper
import com.briroren.suieya.util.DateUtil
import com.briroren.suieya.util.aliPayUtils.LoadUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_upd_image.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class UpdImageActivity : BaseActivity() , EasyPermissions.PermissionCallbacks,BGASortableNinePhotoLayout.Delegate {
    /**
     * A new list is assigned on each upImg call, so it is only read after upImg has run.
     */
    lateinit var imgList: MutableList<File>
    val TAG: String = "UpdImageActivity"
    lateinit var bundle: Bundle
    /**
     * When the launching intent has no bundle, these keep their empty and -1 defaults and are sent
     * to the server that way.
     */
    var mConsultNo: String = ""
    var memberId: Int = -1
    /**
     * Filled from the upload response before insImageRecord reads it, and cleared when the grid is
     * empty.
     */
    var imgUrl: String = ""




    override fun getLayout(): Int {
        return R.layout.activity_upd_image
    }

    override fun initEventAndData() {
        photos.setDelegate(this)
        tv_title.text = "上传影像"
        tv_right.text = "保存"
        // When the bundle is absent, bundle is never assigned, but it is only read inside this
        // branch.
        if (intent.getBundleExtra("all_value") != null){
            bundle  = intent.getBundleExtra("all_value") as Bundle
            memberId = bundle.getInt("member_id",-1)
            mConsultNo = bundle.getString("consult_no","")
        }
    }

    @OnClick(R.id.tv_date,R.id.img_back,R.id.tv_right)
    fun onClick(v : View) {
        when (v.id) {
            R.id.img_back  -> {
                finish()
            }
            R.id.tv_date -> {
                timePickerView()
            }
            R.id.tv_right ->{
                // The date is checked first, then the summary. The loading dialog opens only when
                // both are non-empty, so a failed check never leaves a dialog open.
                val s = tv_date.text
                if (s.isEmpty()){
                    ToastUtils.show("时间不能为空")
                }else {
                    var et_str = et_type.text
                    if (et_str.isEmpty()){
                        ToastUtils.show("概述不能为空")
                    }else{
                        // The dialog must open before upImg, because every later exit path in
                        // upImg, uploadImg and insImageRecord closes it.
                        LoadUtil.LoadingDialog(this)
                        upImg()
                    }
                }

            }
        }
    }
    /**
     * Must run after uploadImg has stored the server's string in imgUrl, since that value is sent
     * here together with the date text, summary and member id.
     */
    fun insImageRecord(){
        HttpHelper.insImageRecord(
            mConsultNo,
            tv_date.text.toString(),
            et_type.text.toString(),
            memberId,
            imgUrl,
            object : SingleObserver<ApiResponse<Int>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<Int>) {
                    LoadUtil.closeDialog()
                    // The response code picks the outcome: -1 and 0 only show a message, and 1
                    // also closes the screen. Any other value just closes the dialog.
                    when(t.msg){
                        -1 -> {
                            ToastUtils.show("参数出错")
                        }
                        0 -> {
                            ToastUtils.show("提交失败")

                        }
                        1 -> {
                            ToastUtils.show("提交成功")
                            finish()
                        }
                    }
                }

                override fun onError( e: Throwable) {
                    LoadUtil.closeDialog()
                    ToastUtils.show("请重试")
                    Log.i(TAG, "onError: ${e.message}")

                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 comes from the picker and appends to the grid. Request 2 comes from the
            // preview and replaces the grid with the paths still selected there, so photos
            // unselected in the preview are removed.
            if (requestCode == 1) {
                photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data))
            } else if (requestCode == 2) {
                if (data != null) photos.data = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
            }
        }
    }

    private fun uploadImg( list : List<File>){
        HttpHelper.uploadImg(list, object : SingleObserver<ApiResponse<String>> {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onSuccess(data: ApiResponse<String>) {
                Log.i(TAG, "onSuccess: ${data.msg}")
                // Only code 1 continues the chain. Any other code stops it, and no record is
                // inserted.
                if(data.msg == 1){
                    imgUrl = data.data
                    insImageRecord()
                    Log.i(TAG, "onSuccess: ${data.data}")
                }else{
                    ToastUtils.show("图片上传失败")
                    LoadUtil.closeDialog()
                }

            }

            override fun onError( e: Throwable) {
                ToastUtils.show("网络忙")
                LoadUtil.closeDialog()
                Log.i(TAG, "onSuccess: ${e.message}")
            }

        })
    }
    fun upImg(){
        imgList = ArrayList()
        // With an empty grid, no request is sent and the loading dialog is closed here.
        if (photos.data.size > 0 ) {
            // The range is inclusive up to size minus one. For example, three photos give indices
            // 0, 1 and 2.
            for (i in 0..photos.data.size - 1) {
                Log.i(TAG, "onActivityResult: ${photos.data[i]}")
                imgList.add(File(photos.data[i]))
            }
            uploadImg(imgList)
        } else{
            imgUrl = ""
            ToastUtils.show("图片不能为空")
            LoadUtil.closeDialog()
        }
    }
    private fun timePickerView(){
        //时间选择器
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The chosen date is formatted into tv_date, which the save check requires to be
        // non-empty. The type array shows year, month, day, hour and minute, but not seconds.
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, _ -> tv_date.text = DateUtil.dateToStrLong(date) })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确认")
            .setTitleSize(16)
            .setTitleText("时间选择")
            .setOutSideCancelable(true)
            .isCyclic(true)// 是否循环滚动
            .setTitleColor(Color.BLACK)// 标题文字颜色
            .setSubmitColor(Color.BLACK)// 确定按钮文字颜色
            .setCancelColor(Color.BLACK)// 取消按钮文字颜色
            .setTitleBgColor(Color.WHITE)// 标题背景颜色
            .setBgColor(Color.WHITE)// 滚轮背景颜色
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false)//是否显示为对话框样式
            .build()
        pvTime.show()
    }

   /**
    * Reordering needs no handling, because upImg reads the grid's current order when save is
    * tapped.
    */
   override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: ArrayList<String>?) {}
   override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, models: ArrayList<String>?) {
            Log.i("onClickAddNinePhotoItem", "onClickAddNinePhotoItem: ")
            choicePhotoWrapper();
   }
   override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {
            Log.i("onClickDelete", models!!.size.toString()+"")
            // Removes the tapped photo from the grid.
            photos.removeItem(position)
   }
   override fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {
            Log.i("onClickAddNinePhotoItem", "onClickNinePhotoItem: ")
            // The grid's list serves as both the preview set and the selected set. The result
            // returns as request 2 and replaces the grid's data.
            val photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(photos.maxItemCount)
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build()
            startActivityForResult(photoPickerPreviewIntent, 2)
   }
    /**
     * Request code 1 ties this method to the permission request below, so EasyPermissions runs it
     * again once both permissions are granted.
     */
    @AfterPermissionGranted(1)
    private fun choicePhotoWrapper() {
        // 拍照后照片的存放目录
        val takePhotoDir = File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto")
        val perms = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(6-photos.itemCount)
                .selectedPhotos(null) // 当前已经选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build()
            startActivityForResult(photoPickerIntent, 1)
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, *perms)
        }
    }
    /**
     * Forwarding the result lets EasyPermissions call the grant and denial callbacks and re-run
     * the annotated picker method.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 下面两个方法是实现EasyPermissions的EasyPermissions.PermissionCallbacks接口
        // 将result转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    /**
     * Left empty because the annotation already reopens the picker.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
    /**
     * Denial only shows a message, and the picker stays closed until the add item is tapped again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 1) {
            ToastUtils.show("您拒绝了「图片选择」所需要的相关权限!")
        }
    }
}
