/*
 * Lets the user draw a signature on a PenSurfaceView, save it as a JPEG in external storage and
 * upload it. ButterKnife binds the three buttons to onViewClicked. Confirming first checks the
 * storage permissions and requests them with code 0x04 if they are missing;
 * onRequestPermissionsResult then resumes the same save-then-upload path once they are granted.
 * saveImg writes the bitmap and records the file in imgFile, which commitSignatureFile sends along
 * with the type, prescription and userId arguments. When the reply's msg field is 1, the fragment
 * marks its arguments with isSignature and goes back.
 */
package com.briroren.suieya.base.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.alibaba.fastjson.JSONObject
import com.briroren.suieya.R
import com.briroren.suieya.base.network.http.RequestCenter
import com.briroren.suieya.base.okhttp.exception.OkHttpException
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener
import com.briroren.suieya.base.utils.Util
import com.briroren.suieya.base.view.PenSurfaceView
import kotlinx.android.synthetic.main.fragment_signature.*

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SignatureFragment : BaseFragment() {
    val TAG = "SignatureFragment"
    // The signature pad, looked up in the fragment's view (the synthetic accessors cover only
    // androidx fragments once androidx is on the classpath).
    private val paintView get() = view!!.findViewById<PenSurfaceView>(R.id.paintView)

    var started: Boolean = false
    /**
     * Set only by a successful saveImg; commitSignatureFile refuses to upload while it is null.
     */
    var imgFile: File? = null
    /**
     * Root of external storage; the image is written straight into it, and each save truncates any
     * earlier paint.jpg.
     */
    private val path: String = Environment.getExternalStorageDirectory().path
    private val imgName = "paint.jpg"
    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    var unbinders: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_signature, container, false)
        // Binding here wires the @OnClick handler below to the buttons in the inflated view.
        unbinders = ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
        }
    }

    @OnClick(R.id.backKey, R.id.resetButton, R.id.confirmButton)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.backKey -> activity!!.onBackPressed()
            R.id.resetButton ->
                //清空画板
                paintView.clearAll()
            // Both storage permissions must be held; only then is the bitmap saved and, if saving
            // succeeds, uploaded. A null bitmap from the pad makes saveImg return false, and a
            // toast is shown.
            R.id.confirmButton -> if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //先保存图片至本地
                val mBitmap = paintView.getmBitmap()
                if (saveImg(path, imgName, mBitmap)) {
                    //上传文件
                    commitSignatureFile()
                } else {
                    Util.showToast("请输入签名")
                }
            } else {
                // 0x04 is the request code that onRequestPermissionsResult matches.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0x04)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0x04) {
            // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked before the save is
            // retried.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (saveImg(path, imgName, paintView.getmBitmap())) {
                    //上传文件
                    commitSignatureFile()
                } else {
                    Util.showToast("保存失败")
                }
            } else {
                Util.showToast(activity, "请允许打操作SDCard！")
            }
        }
    }

    private fun commitSignatureFile() {
        if (arguments == null) {
            Log.e(TAG, "arguments = $arguments")
            return
        }
        // Bundle.getInt yields 0 when the key is absent, so a missing type and an explicit 0 both
        // end the method without uploading or showing a message.
        val type = arguments?.getInt("type")
        if (type == 0) {
            return
        }
        val prescriptId = arguments?.getString("prescription")
        if (prescriptId == null || prescriptId.isEmpty()) {
            Util.showToast("prescriptId=$prescriptId")
            return
        }
        if (imgFile == null) {
            Util.showToast("imgFile=$imgFile")
            return
        }

        // The upload runs asynchronously; the listener's callbacks decide whether the screen
        // closes.
        RequestCenter.UserInfo_5B09(type!!, arguments?.getString("userId"), prescriptId, imgFile!!,
                object : DisposeDataListener {
                    override fun onSuccess(responseObj: Any?) {
                        // The reply is parsed as JSON and its msg field is read as an int; only 1
                        // counts as success, and any other value is shown in a toast.
                        val msg = JSONObject.parseObject(responseObj.toString()).getIntValue("msg")
                        if (msg != 1) {
                            Util.showToast("msg=$msg")
                        } else {
                            if (arguments != null) {
                                // The flag goes into this fragment's own arguments Bundle, so code
                                // holding that Bundle can see that signing finished.
                                arguments!!.putBoolean("isSignature", true)
                            }
                            if (this@SignatureFragment.activity != null) {
                                activity!!.onBackPressed()
                            }
                        }
                    }

                    override fun onFailure(reasonObj: Any?) {
                        // Failure reasons are cast to OkHttpException, and the toast joins its
                        // message and code.
                        val exception = reasonObj as OkHttpException
                        Util.showToast(exception.emsg.toString() + exception.ecode)
                    }
                })
    }

    /**
     * 保存图片至本地
     */
    private fun saveImg(filePath: String, imgName: String, bitmap: Bitmap?): Boolean {
        // A null bitmap means there is nothing to save, so it counts as failure.
        if (bitmap == null) return false

        val file = File(filePath + File.separator + imgName)
        Log.e(TAG, "saveImgPath: " + file.absolutePath)
        var fileOut: FileOutputStream? = null
        try {
            fileOut = FileOutputStream(file)
            // The image is compressed as JPEG at quality 100; if compress reports false, imgFile
            // keeps its previous value and false is returned.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut)) {
                fileOut.flush()
                imgFile = file
            } else {
                return false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            // Runs on every exit path, including the early returns, so the stream is closed even
            // when compress fails or throws.
            closeStream(fileOut)
        }
        return true
    }

    /**
     * Close errors are printed and swallowed, so they cannot change the result saveImg has already
     * decided.
     */
    private fun closeStream(stream: Closeable?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
