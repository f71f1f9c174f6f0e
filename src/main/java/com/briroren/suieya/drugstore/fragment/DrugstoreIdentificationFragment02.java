/*
 * Shows and edits a pharmacy's certification form: four text fields plus four photo slots for both
 * sides of an ID card, a business licence and a hand-held licence photo. When the view is created,
 * it reads userId and token from shared preferences and asks the server for any existing
 * certification, which fills the form. Tapping a photo slot records which slot was tapped and
 * prepares a target file. A bottom dialog then leads, through runtime permission checks, to the
 * camera or the gallery, and the result comes back through onActivityResult, is compressed and is
 * stored in file1 to file4. Submitting validates the fields and posts the text, photos and the
 * host activity's coordinates.
 */
package com.briroren.suieya.drugstore.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.adapter.GoodAtListAdapter;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.DataUtil;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.ImageUtil;
import com.briroren.suieya.base.utils.PhotoUtils;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;
import com.briroren.suieya.drugstore.module.DrugstoreDataBean;

import java.io.File;
import java.util.Date;
import java.util.List;

public class DrugstoreIdentificationFragment02 extends BaseFragment {

    MyDialog selectPhotoDialog;
    /**
     * Slot selector shared between the tap handler and showImages: 1 ID front, 2 ID back, 3
     * business licence, 4 hand-held licence; 0 until a slot is tapped.
     */
    int ClickType=0;
    /**
     * nativeFile is the file the camera writes to and the file the processed photo is saved to; it
     * is replaced on every slot tap and again on a gallery pick.
     */
    File nativeFile,CropFile;
    Uri imageUri,cropImageUri;

    /**
     * Photo files handed to the submit request; only file1 to file4 are assigned here, and each
     * stays null until its slot gets a photo.
     */
    File file1,file2,file3,file4,file5;

    Unbinder unbinder;

    TextView commitButton;
    TextView topHint;
    EditText drugstoreNameView;
    EditText leaderNameView;
    EditText telephoneView;
    EditText addressView;

    ImageView IdCardPhoto01;
    ImageView IdCardPhoto02;
    ImageView certificationPhoto01;
    ImageView certificationPhoto02;
    ImageView ExemplaryPhoto01;
    ImageView ExemplaryPhoto02;
    TextView IdCardPhotoTextDoctorIdentificationFragment;
    TextView certificationText;
    TextView Exemplary;

    /**
     * Set by a successful load; commit reads it to decide whether to reuse an existing record id
     * instead of requiring new photos.
     */
    private DrugstoreDataBean drugstoreDataBean;

    private GoodAtListAdapter goodAtListAdapter;
    private List<DoctorGoodAreaBean> doctorGoodAreaBeans;
    private List<String> selectGoodAtList;
    private LayoutInflater inflater;

    private View.OnClickListener onClickListener;

    private String token;
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so initView can inflate the photo-source dialog layout.
        this.inflater=inflater;
        View layout = inflater.inflate(R.layout.fragment_drugstore_identification02, container, false);
        unbinder = ButterKnife.bind(this, layout);

        // Order matters: initView attaches onClickListener, so initInterface must run first, and
        // initView starts the request that needs userId and token from initData.
        initInterface();
        initData();
        initView();

        return layout;
    }

    private void initData() {
        // getString returns null when a key was never stored, and those nulls are passed unchanged
        // to both requests.
        userData= getContext().getSharedPreferences("user_data",Context.MODE_PRIVATE);
        userId=userData.getString("userId",null);
        token=userData.getString("token",null);
    }

    private void initInterface() {

        // One listener serves all three dialog items; each closes the dialog before acting, and
        // the target file and ClickType were already set by the slot tap that opened it.
        onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){

                    case R.id.cancel_dialog_item:
                        selectPhotoDialog.cancel();
                        break;

                    case R.id.local_upload_dialog_item:
                        selectPhotoDialog.cancel();
                        autoObtainStoragePermission();
                        break;

                    case R.id.photo_upload_dialog_item:
                        selectPhotoDialog.cancel();
                        autoObtainCameraPermission();
                        break;

                }
            }
        };
    }

    private void initView() {
        View dialogView=inflater.inflate(R.layout.dialog_take_photo_item,null,false);
        // The dialog object survives view recreation, but each onCreateView inflates a new layout
        // into it and rebinds the item listeners.
        if (selectPhotoDialog==null){
            selectPhotoDialog=new MyDialog(getContext());
        }
        selectPhotoDialog.setContentView(dialogView);
        selectPhotoDialog.setGravity(Gravity.BOTTOM);

        dialogView.findViewById(R.id.cancel_dialog_item).setOnClickListener(onClickListener);//取消控件设置监听事件
        dialogView.findViewById(R.id.local_upload_dialog_item).setOnClickListener(onClickListener);//本地上传控件设置监听事件
        dialogView.findViewById(R.id.photo_upload_dialog_item).setOnClickListener(onClickListener);//拍照上传控件设置监听事件

        // The existing certification is reloaded every time the view is created.
        request();

    }

    private void request() {
        if (!this.isAdded()){
            Util.tanchu(getContext());
        }
        // A null commitButton is treated as the view not being there, and no request is sent.
        if (null==commitButton){return;}
        RequestCenter.UserInfo_4C102(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // fastjson's getIntValue yields 0 when "msg" is absent, so a reply without it
                // lands in case 0.
                JSONObject jsonObject=JSONObject.parseObject(responseObj.toString());
                int msg=jsonObject.getIntValue("msg");
                switch (msg){
                    case -2:
                        Util.showToast(getContext(),"药店id不存在或登录令牌错误");
                        break;
                    case -1:
                        Util.showToast(getContext(),"参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(),"该药店未提交审核信息");
                        break;
                    case 1:

                        // The record sits under data.pharmacyAuthen; storing the bean in the field
                        // lets commit reuse its id later.
                        jsonObject=jsonObject.getJSONObject("data").getJSONObject("pharmacyAuthen");
                        drugstoreDataBean=jsonObject.toJavaObject(DrugstoreDataBean.class);
                        adaptationData(drugstoreDataBean);
                        break;
                    default:
                        Util.showToast(getContext(),"网络忙，请重试："+msg);
                }
            }

            @Override
            public void onFailure(Object responseObj) {
                Util.Cancel();
                if (null==commitButton){return;}
                // The failure object is cast to OkHttpException, and the toast shows its message
                // followed directly by its code, with no separator.
                OkHttpException error= (OkHttpException) responseObj;
                String eMsg=error.getEmsg().toString();
                int classCode=error.getEcode();
                Util.showToast(getContext(),eMsg+classCode);
            }
        });
    }

    /**
     * Copies the loaded record into the four text fields and loads the four stored photo URLs into
     * their slots; file1 to file4 are left untouched.
     */
    private void adaptationData(DrugstoreDataBean drugstoreDataBean) {
        drugstoreNameView.setText(drugstoreDataBean.getPharmacyName());
        leaderNameView.setText(drugstoreDataBean.getChargeName());
        telephoneView.setText(drugstoreDataBean.getPhone());
        addressView.setText(drugstoreDataBean.getPharmacyAddr());

        ImageLoaderManager imageLoaderManager=ImageLoaderManager.getInstance(getContext());
        imageLoaderManager.displayImage(IdCardPhoto01,drugstoreDataBean.getIDCaFulFaceUrl());
        imageLoaderManager.displayImage(IdCardPhoto02,drugstoreDataBean.getIDCaReverseUrl());
        imageLoaderManager.displayImage(certificationPhoto01,drugstoreDataBean.getBusiLicenseUrl());
        imageLoaderManager.displayImage(certificationPhoto02,drugstoreDataBean.getHoldBusiLicenseUrl());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * The four photo cases differ only in the ClickType they set; the dialog is shown first, but
     * nativeFile and ClickType are set in the same call, before the user can pick a source.
     */
    @OnClick({R.id.certificationPhoto01_drugstoreIdentificationFragment02, R.id.certificationPhoto02_drugstoreIdentificationFragment02, R.id.IdCardPhoto01_drugstoreIdentificationFragment02, R.id.IdCardPhoto02_drugstoreIdentificationFragment02, R.id.commitButton_drugstoreIdentificationFragment02,R.id.topHint_drugstoreIdentificationFragment02,R.id.backKey_drugstoreIdentificationFragment02})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.backKey_drugstoreIdentificationFragment02:
                getActivity().onBackPressed();
                break;
            case R.id.certificationPhoto01_drugstoreIdentificationFragment02:
                selectPhotoDialog.show();
                // The file name comes from the current time via DataUtil.getTime, so each tap
                // targets a new file under the external storage root.
                String photoSaveName = DataUtil.getTime(new Date(), 0);//photoSaveName为保存图片的文件名
                String filePath = Environment.getExternalStorageDirectory().getPath()+ "/+" + photoSaveName + ".jpg";
                nativeFile=new File(filePath);
                ClickType=3;
                break;
            case R.id.certificationPhoto02_drugstoreIdentificationFragment02:
                selectPhotoDialog.show();
                photoSaveName = DataUtil.getTime(new Date(), 0);//photoSaveName为保存图片的文件名
                filePath = Environment.getExternalStorageDirectory().getPath()+ "/+" + photoSaveName + ".jpg";
                nativeFile=new File(filePath);
                ClickType=4;
                break;
            case R.id.IdCardPhoto01_drugstoreIdentificationFragment02:
                selectPhotoDialog.show();
                photoSaveName = DataUtil.getTime(new Date(), 0);//photoSaveName为保存图片的文件名
                filePath = Environment.getExternalStorageDirectory().getPath()+ "/+" + photoSaveName + ".jpg";
                nativeFile=new File(filePath);
                ClickType=1;
                break;
            case R.id.IdCardPhoto02_drugstoreIdentificationFragment02:
                selectPhotoDialog.show();
                photoSaveName = DataUtil.getTime(new Date(), 0);//photoSaveName为保存图片的文件名
                filePath = Environment.getExternalStorageDirectory().getPath()+ "/+" + photoSaveName + ".jpg";
                nativeFile=new File(filePath);
                ClickType=2;
                break;

            case R.id.topHint_drugstoreIdentificationFragment02:
                topHint.setVisibility(View.GONE);
                break;
            case R.id.commitButton_drugstoreIdentificationFragment02:
                commit();
                break;
        }
    }



    private void commit(){
        // Requires the host activity to be a BaseActivity; any other host fails this cast before
        // validation runs.
        BaseActivity baseActivity= (BaseActivity) getActivity();
        double latitude=baseActivity.getLatitude();
        double longitude=baseActivity.getLongitude();

        String drugstoreName=drugstoreNameView.getText().toString();
        if (drugstoreName.isEmpty()){
            Util.showToast("请输入药店名称");
            return;
        }
        String leaderName=leaderNameView.getText().toString();
        if (leaderName.isEmpty()){
            Util.showToast("请输入负责人姓名");
            return;
        }
        String telephone=telephoneView.getText().toString();
        if (telephone.isEmpty()){
            Util.showToast("请输入联系电话");
            return;
        }else {
            // Only a minimum length is enforced: a 10-character entry is rejected, while 11 or
            // more characters of any kind pass.
            if (telephone.length()<11){
                Util.showToast("请检查电话号码是否正确");
                return;
            }
        }
        String address=addressView.getText().toString();
        if (address.isEmpty()){
            Util.showToast("请输入药店地址");
            return;
        }

        // id 0 is sent when there is no record; for example, a loaded record with isPharmacy 1 and
        // id 57 sends "57" and may submit with null photo files.
        int id=0;
        if (drugstoreDataBean!=null&&drugstoreDataBean.getIsPharmacy()!=0){//已有认证记录时沿用其id，不要求重新上传照片
            id=drugstoreDataBean.getId01();
        }else if (file1==null|| file2==null){
            Util.showToast("请上传身份证正反面共两张");
            return;
        }else if (file3==null||file4==null){
            Util.showToast("请上传执业资格照和手持照共两张");
            return;
        }

        // The progress dialog opened here is closed by Util.Cancel at the start of both callbacks.
        Util.tanchu(getContext(),"提交中...");

        RequestCenter.UserInfo_4C103(userId, token, id+"", drugstoreName, leaderName, telephone, address,
                file1,file2,file3,file4, longitude, latitude, new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        // If the view is gone when the reply arrives, the callback stops without
                        // showing a toast or navigating.
                        if (null==commitButton){return;}
                        JSONObject jsonObject=JSONObject.parseObject(responseObj.toString());
                        int msg=jsonObject.getIntValue("msg");
                        switch (msg){
                            case -3:
                                Util.showToast(getContext(),"该用户编号不存在或登录令牌错误");
                                break;
                            case -2:
                                Util.showToast(getContext(),"上传失败");
                                break;
                            case -1:
                                Util.showToast(getContext(),"参数为空");
                                break;
                            case 0:
                                Util.showToast(getContext(),"提交失败");
                                break;
                            case 1:
                                Util.showToast("提交成功");
                                // On success the screen is left through the activity's back
                                // handling.
                                getActivity().onBackPressed();
                                break;
                            default:
                                Util.showToast(getContext(),"网络忙，请重试："+msg);
                        }
                    }

                    @Override
                    public void onFailure(Object responseObj) {
                        Util.Cancel();
                        if (null==commitButton){return;}
                        OkHttpException error= (OkHttpException) responseObj;
                        String eMsg=error.getEmsg().toString();
                        int classCode=error.getEcode();
                        Util.showToast(getContext(),eMsg+classCode);
                    }
                });
    }


    //自动获取相机权限
    private void autoObtainCameraPermission() {

        // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted to go straight to
        // capture; otherwise both are requested together.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
            if (PhotoUtils.hasSdcard()){
                //使用Uri.fromFile()方法，此方法已经过期，在实际使用中，我们应该使用FileProvider.getUriForFile()
                imageUri =Uri.fromFile(nativeFile);
                if (Build.VERSION.SDK_INT >= 24){//如果在Android7.0以上,使用FileProvider获取Uri
                    imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);
                }
                // The camera writes the full image to nativeFile, and request code 161 routes the
                // result to onActivityResult.
                PhotoUtils.takePicture(this,imageUri, 161);
            }else {
                Util.showToast(getContext(),"设备没有SD卡！");
            }

        }else {
            //申请权限
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
                Util.showToast(getActivity(),"您已经拒绝过一次");
            }
            // Request code 3 brings onRequestPermissionsResult back to the same capture steps as
            // above.
            requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);//自定义的code
        }
    }


    //自动获取存储权限
    private void autoObtainStoragePermission() {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请WRITE_EXTERNAL_STORAGE权限
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    4);
        } else {
            // Gallery pick; request code 160 is handled in onActivityResult.
            PhotoUtils.openPic(this, 160);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                //6.0权限管理
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PhotoUtils.hasSdcard()){
                        //使用Uri.fromFile()方法，此方法已经过期，在实际使用中，我们应该使用FileProvider.getUriForFile()
                        imageUri =Uri.fromFile(nativeFile);
                        if (Build.VERSION.SDK_INT >= 24){//如果在Android7.0以上,使用FileProvider获取Uri
                            imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);
                        }
                        PhotoUtils.takePicture(this, imageUri, 161);
                    }else {
                        Util.showToast(getActivity(),"设备没有SD卡！");
                    }
                } else {
                    Util.showToast(getActivity(), "请允许打开相机！");
                }
                break;
            // Storage-only request from the gallery path; a grant opens the picker directly.
            case 4:
                //6.0权限管理
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, 160);
                } else {
                    Util.showToast(getActivity(), "请允许打操作SDCard！");
                }
            break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: requestCode: "+requestCode + "  resultCode:"+resultCode );
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick returns here and leaves every slot and file unchanged.
        if (resultCode  != Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK："+resultCode);
            return;}

        switch (requestCode) {
            // A gallery pick is read from the chosen image's own path and saved under its name in
            // the app's cache as nativeFile. It then goes to the slot set by the last tap.
            case 160://从相册选择后返回
                if (PhotoUtils.hasSdcard()){
                    // PhotoUtils.getPath turns the picker's Uri into a filesystem path, which is
                    // then read as a File.
                    Uri uri = Uri.parse(PhotoUtils.getPath(getActivity(),data.getData()));
                    File pickedFile=new File(uri.getPath());
                    // Redirects nativeFile from the time-based path to a cache file named after
                    // the picked image, so the processed copy is written there.
                    nativeFile=new File(getContext().getCacheDir(),pickedFile.getName());
                    if (Build.VERSION.SDK_INT >= 24){//如果在Android7.0以上,使用FileProvider获取Uri
                        FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", pickedFile);
                    }
                    if (pickedFile!=null) {
                        disposePhoto(pickedFile);
                    }
                    else
                        Util.showDebugToast("获取照片失败");
                }
                else
                    Util.showToast(getContext(),"设备没有SD卡！");
                break;

            case 161://调用相机后返回
                if (nativeFile!=null) {
                    // The camera wrote its image into nativeFile through imageUri, so that file is
                    // both the source and the destination of processing.
                    disposePhoto(nativeFile);
                }
                else
                    Util.showDebugToast("获取照片失败");
                break;

            case 162://裁剪后返回
                // The bitmap is read from cropImageUri and shown in the tapped slot, with
                // nativeFile assigned as that slot's file.
                Bitmap bitmap = PhotoUtils.getBitmapFromUri( cropImageUri, getActivity());
                if (null!=bitmap){
                    showImages(bitmap,nativeFile);
                }
                break;

            default:
                break;
        }
    }

    private Bitmap disposePhoto(File imageFile) {//图片压缩 采样率
        Bitmap compressBitmap=null;
        //压缩图片
        if (imageFile.length()/1024>500){
            // The largest files are decoded with the extra argument 2 before compressImage runs.
            Bitmap original=ImageUtil.filePathToBitmap(imageFile.getPath(),2);
            compressBitmap=ImageUtil.compressImage(original);
        }else if (imageFile.length()/1024<=500&&imageFile.length()/1024>200){
            Bitmap original=ImageUtil.filePathToBitmap(imageFile.getPath());
            compressBitmap=ImageUtil.compressImage(original);
        }else {
            // Files of 200 KB or less are only decoded; they are still written back to nativeFile
            // below.
            compressBitmap=ImageUtil.filePathToBitmap(imageFile.getPath());
        }

        // The result is written to nativeFile, so the file stored in file1 to file4 and later
        // uploaded is the processed one. For a gallery pick, the picked file itself is not written.
        ImageUtil.saveBitmapFile(compressBitmap,nativeFile.getPath());
        //在显示图片
        showImages(compressBitmap,nativeFile);

        // Callers in this class ignore the returned bitmap.
        return compressBitmap;
    }


    private void showImages(Bitmap compressBitmap,File imageFile) {
        // Any ClickType other than 1 to 4, such as the initial 0, displays nothing and assigns no
        // file.
        switch (ClickType){
            case 1:
                //身份证正面数据
                IdCardPhoto01.setImageBitmap(compressBitmap);
                file1=imageFile;
                break;
            case 2:
                //身份证反面数据
                IdCardPhoto02.setImageBitmap(compressBitmap);
                file2=imageFile;
                break;
            case 3:
                //营业执照
                certificationPhoto01.setImageBitmap(compressBitmap);
                file3=imageFile;
                break;
            case 4:
                //手持营业执照照
                certificationPhoto02.setImageBitmap(compressBitmap);
                file4=imageFile;
                break;
        }
    }


}
