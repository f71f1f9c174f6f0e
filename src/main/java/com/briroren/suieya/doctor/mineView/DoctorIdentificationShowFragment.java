/*
 * Shows a doctor's certification form, fills it from the server's current record, and lets the
 * doctor replace the four certificate photos and resubmit. onCreateView binds the views, builds
 * the click handler, reads the user id and token from shared preferences, and sets up titles,
 * dialogs and the area grid before request() loads the record. A photo tap records the target slot
 * in ClickType and a fresh nativeFile. The picker dialog then leads through a permission check to
 * the camera or gallery. onActivityResult compresses the image into nativeFile, and showImages
 * stores that file in the slot's field. commit() validates the form and sends the new files
 * alongside the URLs of photos already on the server, while the arguments Bundle is shared with
 * GoodAtDialog to carry an edited area list back.
 */
package com.briroren.suieya.doctor.mineView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.GoodAtListFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.DataUtil;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.ImageUtil;
import com.briroren.suieya.base.utils.PhotoUtils;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.GoodAtDialog;
import com.briroren.suieya.base.view.GridDividerItemDecoration;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.module.bean01.DoctorAuthenDataBean;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;

import java.io.File;
import java.util.Date;
import java.util.List;

public class DoctorIdentificationShowFragment extends BaseFragment {
    @BindView(R.id.IdCardPhoto01_DoctorIdentificationFragment)
    ImageView IdCardPhoto01;
    @BindView(R.id.IdCardPhoto02_DoctorIdentificationFragment)
    ImageView IdCardPhoto02;
    @BindView(R.id.IdCardPhotoTextDoctorIdentificationFragment)
    TextView IdCardPhotoTextDoctorIdentificationFragment;

    @BindView(R.id.certificationPhoto01_DoctorIdentificationFragment)
    ImageView certificationPhoto01;
    @BindView(R.id.certificationPhoto02_DoctorIdentificationFragment)
    ImageView certificationPhoto02;
    @BindView(R.id.certificationText)
    TextView certificationText;

    @BindView(R.id.Exemplary)
    TextView Exemplary;

    @BindView(R.id.ExemplaryPhoto01)
    ImageView ExemplaryPhoto01;
    @BindView(R.id.ExemplaryPhoto02)
    ImageView ExemplaryPhoto02;

    @BindView(R.id.topHint_doctorIdentificationFragment)
    TextView topHint;
    @BindView(R.id.editGoodAtView)
    TextView goodAreaTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.workYearsView)
    EditText workYearsView;
    @BindView(R.id.hospitalNameView)
    EditText hospitalNameView;
    @BindView(R.id.IdCardNumView)
    EditText IdCardNumView;
    @BindView(R.id.personalIntro)
    EditText personalIntro;
    @BindView(R.id.commitButton_DoctorIdentificationFragment)
    TextView commitButton;
    private GoodAtDialog goodAtDialog;
    private GoodAtListAdapter goodAtListAdapter;
    /**
     * Area list backing the grid; null until a server reply or the dialog's JSON fills it, and
     * commit() refuses to submit while it is null.
     */
    private List<DoctorGoodAreaBean> doctorGoodAreaBeans;

    /**
     * Bottom sheet offering camera, gallery or cancel; built once in initView and reused by all
     * four photo slots.
     */
    MyDialog selectPhotoDialog;

    /**
     * New local photos for the four slots (1 and 2 the ID card photos, 3 and 4 the certificate
     * photos), set by showImages; null means the slot still relies on its server URL.
     */
    File file1;
    File file2;
    File file3;
    File file4;

    private String fileUrl1;
    private String fileUrl2;
    private String fileUrl3;
    private String fileUrl4;

    /**
     * File the next image is written to; replaced on each photo tap in onViewClicked and
     * redirected to the cache directory for gallery picks.
     */
    File nativeFile;
    /**
     * Which slot, 1 to 4, the pending image belongs to; 0 until a photo view is tapped, and
     * showImages ignores any other value.
     */
    int ClickType = 0;
    Unbinder unbinder;
    /**
     * URLs of photos already on the server, filled by dataToView; commit() accepts a slot when
     * either its URL or its new file is present.
     */
    private String url_01;
    private String url_02;
    private String url_03;
    private String url_04;

    /**
     * Shared with goodAtDialog: the keys isChange and goodAtAreas (a JSON array of area beans)
     * carry an edited area list back to this fragment.
     */
    private Bundle arguments;
    private String userId;
    private String token;
    private View.OnClickListener onClickListener;
    /**
     * Target of the camera capture: a file Uri, or a FileProvider content Uri on API 24 and later.
     */
    Uri imageUri;
    Uri cropImageUri;
    File CropFile;
    private GoodAtListFragment goodAtListFragment;
    /**
     * Taken from the last request() reply; 1 forces the pending state in dataToView whatever
     * isPass says.
     */
    private int isHasPassing;
    private List<String> selectGoodAtList;
    private ImageLoadingListener imageLoadingListener;
    private LayoutInflater inflater;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so initView can inflate the picker dialog's layout.
        this.inflater=inflater;
        View view = this.inflater.inflate(R.layout.fragment_doctor_identification_show, container, false);
        // Binding must come before the init calls, which all touch bound views; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        // initInterface runs first because initView hands its listener to the dialog items, and
        // initData comes before initView because initView gives arguments to the dialog and
        // request() sends userId and token.
        initInterface();
        initData();
        initView();
        return view;
    }

    private void initData() {
        arguments = getArguments();
        // A fresh Bundle stands in when none was passed, so the click handler and the dialog
        // always have a Bundle to write isChange into.
        if (arguments == null) {
            arguments = new Bundle();
        }
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Both values default to null when nothing is saved under user_data, and they are sent
        // unchanged with every request.
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }


    private void initInterface() {
        // One listener serves all three picker items; each path closes the dialog first, and the
        // two upload items then start the camera or gallery flow through a permission check.
        onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               switch (v.getId()){
                   case R.id.cancel_dialog_item:
                       selectPhotoDialog.cancel();
                       break;
                   case R.id.photo_upload_dialog_item:
                       selectPhotoDialog.cancel();
                       autoObtainCameraPermission();
                       break;
                   case R.id.local_upload_dialog_item:
                       selectPhotoDialog.cancel();
                       autoObtainStoragePermission();
                       break;
               }
            }
        };
    }

    private void initView() {
        //身份证证书照标题样式
        String temp01 = "身份证证件照*（正反面）";
        SpannableString idCardPhotoTitle = new SpannableString(temp01);
        //执业资格证书照标题样式
        String temp02 = "执业资格证照*（包括手持证件照总共2张）";
        SpannableString certificationTitle = new SpannableString(temp02);
        String temp03 = "示例：资料仅审核人员可见";
        SpannableString exemplaryTitle = new SpannableString(temp03);
        // The same span objects go on both titles. Index 6 to 7 is the asterisk in both strings,
        // since 身份证证件照 and 执业资格证照 are six characters each; it gets superscript, the primary colour
        // and 1.2x size, and index 7 to the end is drawn in text_color_02.
        ForegroundColorSpan startSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        ForegroundColorSpan endSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_02));
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(0.85f);
        //设置身份证标题
        idCardPhotoTitle.setSpan(superscriptSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        idCardPhotoTitle.setSpan(startSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        idCardPhotoTitle.setSpan(relativeSizeSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        idCardPhotoTitle.setSpan(endSpan, 7, idCardPhotoTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        IdCardPhotoTextDoctorIdentificationFragment.setText(idCardPhotoTitle);
        //设置执业资格证书标题
        certificationTitle.setSpan(superscriptSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        certificationTitle.setSpan(startSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        certificationTitle.setSpan(relativeSizeSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        certificationTitle.setSpan(endSpan, 7, certificationTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        certificationText.setText(certificationTitle);
        //设置示例标题
        exemplaryTitle.setSpan(endSpan, 3, exemplaryTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // With the line above, the spans start at index 3, so the three characters 示例： keep the
        // default style while the rest turns to text_color_02 at 0.85x size.
        exemplaryTitle.setSpan(relativeSizeSpan2, 3, exemplaryTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Exemplary.setText(exemplaryTitle);
        //设置选择框的布局和绑定监听事件
        View view =inflater.inflate(R.layout.dialog_take_photo_item, null,false);
        // The dialog object is reused if it already exists, but its content view and listeners are
        // set again on every initView call.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new MyDialog(getContext());
        }
        selectPhotoDialog.setContentView(view);
        selectPhotoDialog.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.cancel_dialog_item).setOnClickListener(onClickListener);
        view.findViewById(R.id.local_upload_dialog_item).setOnClickListener(onClickListener);
        view.findViewById(R.id.photo_upload_dialog_item).setOnClickListener(onClickListener);
        // doctorGoodAreaBeans is usually still null here; the adapter is filled later through
        // setData from request(), the dialog or onHiddenChanged.
        goodAtListAdapter=new GoodAtListAdapter(getContext(),doctorGoodAreaBeans,R.layout.item_check_box_01);
        recyclerView.setAdapter(goodAtListAdapter);
        // Four checkboxes per row, separated by a white 15dp grid divider.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        GridDividerItemDecoration gridDividerItemDecoration=new GridDividerItemDecoration( Util.dp2px(15),Color.WHITE	);
        recyclerView.addItemDecoration(gridDividerItemDecoration);
        //初始化好擅长列表
        goodAtDialog = new GoodAtDialog(getContext());
        // Passing the shared Bundle lets the dialog report its result through isChange and
        // goodAtAreas, which onCancel reads next.
        goodAtDialog.setArguments(arguments);
        goodAtDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // goodAtAreas is parsed only when the dialog marked a change; for example, a JSON
                // array of two area objects replaces the grid with those two entries. Without
                // isChange the current list stays.
                if (arguments!=null&&arguments.getBoolean("isChange", false)) {
                    String goodAtAreas=arguments.getString("goodAtAreas");
                    JSONArray jsonArray = JSONArray.parseArray(goodAtAreas);
                    doctorGoodAreaBeans= jsonArray.toJavaList(DoctorGoodAreaBean.class);
                    goodAtListAdapter.setData(doctorGoodAreaBeans);
                }
                goodAtDialog.cancel();
            }
        });
        // Loading starts only after the adapter exists, since every reply branch that fills the
        // list calls goodAtListAdapter.setData.
        request();
    }

    public void request(){
        // The progress dialog opened here is dismissed by Util.Cancel at the start of both
        // callbacks.
        if(!isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_4B401(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // ButterKnife nulls bound fields on unbind, so a null view means the screen was
                // destroyed before the reply arrived, and nothing is updated.
                if(IdCardPhotoTextDoctorIdentificationFragment==null)
                { return;}
                //状态的判断
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                // Read before the switch so that dataToView, called in case 1, already sees the
                // current value.
                isHasPassing=jsonObject.getIntValue("isHasPassing");
                switch (msg) {
                    case -2:
                        Util.showToast(getContext(), "医生编号不存在或登录令牌错误");
                        break;
                    case -1:
                        //提交数据不全，请仔细检查提交数据
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        // Code 0 carries only an area list, under the key goodArea, and no
                        // certification record, so the form fields are not filled.
                        jsonObject=jsonObject.getJSONObject("data");
                        //获取擅长领域列表
                        JSONArray tempDataArray = jsonObject.getJSONArray("goodArea");
                        //将对象传入Bean类
                        doctorGoodAreaBeans=tempDataArray.toJavaList(DoctorGoodAreaBean.class);
                        goodAtListAdapter.setData(doctorGoodAreaBeans);
                        break;
                    case 1:
                        //请求成功
                        jsonObject=jsonObject.getJSONObject("data");
                        //获取擅长领域列表
                        tempDataArray = jsonObject.getJSONArray("goodAtArea");
                        //获取认证信息
                        JSONObject tempDataObj = jsonObject.getJSONObject("doctorAuthen");
                        //将对象传入Bean类
                        DoctorAuthenDataBean infoDataBean=tempDataObj.toJavaObject(DoctorAuthenDataBean.class);
                        // Code 1 uses the key goodAtArea, not goodArea as in code 0, and also
                        // fills the form and the button state from doctorAuthen.
                        dataToView(infoDataBean);
                        //将对象传入Bean类
                        try {
                            // If the area array cannot be converted, the previous list is kept and
                            // passed to setData below.
                            doctorGoodAreaBeans=tempDataArray.toJavaList(DoctorGoodAreaBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置擅长列表
                        goodAtListAdapter.setData(doctorGoodAreaBeans);
                        break;
                    default:
                        // Any unlisted code is shown to the user, appended to the message.
                        Util.showToast(getContext(), "网络忙，请重试："+msg);
                        break;

                }
            }
            @Override
            public void onFailure(final Object reasonObj) {
                Util.Cancel();
                if(IdCardPhotoTextDoctorIdentificationFragment==null)
                { return;}
                // The failure object is cast to OkHttpException; the toast joins message and code
                // with no separator, so a message M with code -1 displays as M-1.
                OkHttpException obj = (OkHttpException) reasonObj;
                String emsg = obj.getEmsg().toString();
                int ecode = obj.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the network callbacks test before updating the
        // screen.
        unbinder.unbind();
    }

    @OnClick({R.id.certificationPhoto01_DoctorIdentificationFragment, R.id.certificationPhoto02_DoctorIdentificationFragment, R.id.IdCardPhoto01_DoctorIdentificationFragment,
            R.id.IdCardPhoto02_DoctorIdentificationFragment,
            R.id.editGoodAtView, R.id.commitButton_DoctorIdentificationFragment,
            R.id.topHint_doctorIdentificationFragment, R.id.backKey_askDetailsFragment})
    public void onViewClicked(View view) {
        // Each photo view opens the shared picker, prepares a fresh target file and sets
        // ClickType, so the image returned later lands in the tapped slot.
        switch (view.getId()) {
            case R.id.backKey_askDetailsFragment:
                getActivity().onBackPressed();
                break;
            case R.id.IdCardPhoto01_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                //上传到服务器之后的原图命名
                String nativeFileName =DataUtil.getTime(new Date(), 0);
                // The name is a timestamp from DataUtil.getTime, prefixed with "+", at the root of
                // external storage; the camera writes here, and disposePhoto saves the compressed
                // result here.
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "+" + nativeFileName + ".jpg");
                ClickType = 1;
                break;
            case R.id.IdCardPhoto02_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                //上传到服务器之后的原图命名
                nativeFileName = DataUtil.getTime(new Date(), 0);
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "+" + nativeFileName + ".jpg");
                ClickType = 2;
                break;
            case R.id.certificationPhoto01_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                //上传到服务器之后的原图命名
                nativeFileName = DataUtil.getTime(new Date(), 0);
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "+" + nativeFileName + ".jpg");
                ClickType = 3;
                break;
            case R.id.certificationPhoto02_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                //上传到服务器之后的原图命名
                nativeFileName = DataUtil.getTime(new Date(), 0);
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "+" + nativeFileName + ".jpg");
                ClickType = 4;
                break;
            case R.id.editGoodAtView:
                //设置从外界进入选择擅长领域的状态
                arguments.putBoolean("isChange", false);
                //实例化擅长领域选择的界面
                goodAtDialog.show();
                break;
            case R.id.commitButton_DoctorIdentificationFragment:
                //将采集到的信息通过网络接口与服务器通信
                commit();
                break;
            case R.id.topHint_doctorIdentificationFragment:
                // Tapping the hint hides it; the case falls through to default, which does
                // nothing.
                topHint.setVisibility(View.GONE);
            default:
                break;
        }
    }

    private void commit() {
        // Validation runs top to bottom and stops at the first failure with a toast: area list,
        // selected areas, work years, hospital, ID number, ID photos, then certificate photos.
        if(doctorGoodAreaBeans==null){
            Util.showToast("没有擅长领域");
            return;
        }
        String goodAtAreas="";
        boolean isFirst=true;
        CheckBox checkBox;
        // Row i of the grid is matched with doctorGoodAreaBeans.get(i), and checked area ids are
        // joined with commas; for example, ids 5 and 9 checked give "5,9".
        for (int i = 0; i < doctorGoodAreaBeans.size(); i++) {
            View childView = recyclerView.getChildAt(i);
            checkBox=childView.findViewById(R.id.good_at_checkBoxItem);
            boolean checked = checkBox.isChecked();
            Log.e(TAG, "commit: "+checked+i);
            if(checked){
               if(isFirst){
                   goodAtAreas=""+doctorGoodAreaBeans.get(i).getAreaId();
                   isFirst=false;
               }else{
                   goodAtAreas+=","+doctorGoodAreaBeans.get(i).getAreaId();
               }
            }
        }
        Log.e(TAG, "commit: goodAtArea:"+goodAtAreas );
        // An empty string means no row was checked.
        if(goodAtAreas.isEmpty()){
            Util.showToast("请选择擅长领域");
            return;
        }
        String workYears = workYearsView.getText().toString();
        if (workYears.isEmpty()) {
            Util.showToast("请选择工作年限");
            return;
        }
        String hospitalName = hospitalNameView.getText().toString();
        if (hospitalName.isEmpty()) {
            Util.showToast("请填写所属医院");
            return;
        }
        String iDCard = IdCardNumView.getText().toString();
        if (iDCard.isEmpty()) {
            Util.showToast("请填写身份证号码");
            return;
        }
        // Only the length is checked: exactly 18 characters, with no check of the characters
        // themselves.
        if (iDCard.length() != 18) {
            Util.showToast("请检查身份证号码是否正确");
            return;
        }
        // A slot passes if it has a new file or a server URL, so a doctor editing an existing
        // record need not upload unchanged photos again.
        if((file1==null&&url_01==null)||(file2==null&&url_02==null)){
            Util.showToast("请上传身份证正反面共两张");
            return;
        }
        if((file3==null&&url_03==null)||(file4==null&&url_04==null)) {
            Util.showToast("请上传执业资格照和手持照共两张");
            return;
        }
        Util.tanchu(getContext(),"提交中...");
        // Both files and URLs are sent for all four slots. Any of them may be null. The request takes
        // the handheld certificate (slot 4) before the qualification certificate (slot 3).
        RequestCenter.UserInfo_4B402_2(userId,token,workYears,hospitalName,goodAtAreas,personalIntro.getText().toString(),file1 ,
                file2 ,file4 , file3, iDCard,url_01,url_02,url_04,url_03,new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        if (userData == null)
                        { return;}
                        //状态的判断
                        JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                        int msg = jsonObject.getIntValue("msg");
                        switch (msg) {
                            case -4:
                                //已有审核中的记录
                                Util.showToast(getContext(), "含有在审核中的记录，不能提交");
                                break;
                            case 1:
                                //提交成功
                                Util.showToast("提交成功");
                                // After a successful submit the record is reloaded, so the button
                                // text and editability follow the server's new state.
                                request();
                                break;
                            case 0:
                                //提交失败
                                Util.showToast(getContext(), "提交失败");
                                break;
                            case -1:
                                //提交数据不全，请仔细检查提交数据
                                Util.showToast(getContext(), "参数为空");
                                break;
                            case -2:
                                //服务器接收图片失败
                                Util.showToast(getContext(), "上传失败");
                                break;
                            default:
                                Util.showToast(getContext(), "网络忙，请重试："+msg);
                                break;
                        }
                    }
                    @Override
                    public void onFailure(final Object reasonObj) {
                        Util.Cancel();
                        // Same cast and message format as in request(), but there is no
                        // destroyed-view check, since only a toast is shown.
                        OkHttpException obj = (OkHttpException) reasonObj;
                        String emsg = obj.getEmsg().toString();
                        int ecode = obj.getEcode();
                        String message = emsg + ecode;
                        Util.showToast(message);
                    }
                });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden)
        {
            if(arguments!=null) {
                // When the fragment becomes visible again, a list stored under goodAtAreas
                // replaces the grid; JSONArray.parseArray returns null for a null string, so
                // isChange must be set only together with goodAtAreas.
                if (arguments.getBoolean("isChange", false)) {
                    String goodAtAreas=arguments.getString("goodAtAreas");
                    JSONArray jsonArray = JSONArray.parseArray(goodAtAreas);
                    doctorGoodAreaBeans= jsonArray.toJavaList(DoctorGoodAreaBean.class);
                    goodAtListAdapter.setData(doctorGoodAreaBeans);
                }

            }

        }
    }
    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        // Both camera and storage permission are required, since the capture is written to
        // nativeFile in external storage. Request code 3 is handled in onRequestPermissionsResult,
        // and activity code 161 in onActivityResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {//有调起相机拍照。
            if (PhotoUtils.hasSdcard()) {
                imageUri = Uri.fromFile(nativeFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);
                }
                PhotoUtils.takePicture(this, imageUri, 161);
            } else {
                Util.showToast(getContext(), "设备没有SD卡！");
            }
        } else {
            // The rationale check only adds a toast; the permission request follows in either
            // case.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Util.showToast(getActivity(), "您已经拒绝过一次");
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    3);
        }
    }
    /**
     * SDCard缓存数据的获取权限
     */
    private void autoObtainStoragePermission() {
        // Request code 4 leads to the gallery after a grant; activity code 160 marks the gallery
        // result.
        if (ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    4);
        } else {
            PhotoUtils.openPic(this, 160);
        }
    }
    /*
       * Function  :   处理权限申请的回调
       * Param     :   requestCode:自定义的请求码
                        permissions:请求的权限
                        grantResults:授权结果
       * Return    :
       */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 3 and 4 come from autoObtainCameraPermission and autoObtainStoragePermission; a
        // grant repeats the action the check would have taken, and a denial shows a toast.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // granted
                    if (PhotoUtils.hasSdcard()) {
                        imageUri = Uri.fromFile(nativeFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);
                        }
                        PhotoUtils.takePicture(this, imageUri, 161);
                    } else {
                        Util.showToast(getActivity(), "设备没有SD卡！");
                    }
                } else {
                    // not granted
                    Util.showToast(getActivity(), "请允许打开相机！");
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, 160);
                } else {
                    Util.showToast(getActivity(), "请允许打操作SDCard！");
                }
                break;
        }
    }
    /**
     * 图片选择的回调
     * @param requestCode 调用时传入自定义RequestCode
     * @param resultCode  有选择或拍照完毕的resultCode(OK)
     * @param data        图片的uri地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: "+"requestCode: "+requestCode+"  resultCode:"+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, leaving the slot's file field and preview
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK："+resultCode );
            return;
        }
        switch (requestCode) {
            case 160:
                if (PhotoUtils.hasSdcard()) {
                    // PhotoUtils.getPath turns the returned content Uri into a filesystem path,
                    // which is wrapped as a Uri only so its path can be read back.
                    Uri uri = Uri.parse(PhotoUtils.getPath(getActivity(),data.getData()));
                    // The gallery path reads the picked file, and disposePhoto writes the result under
                    // its name into the app's cache as nativeFile.
                    File pickedFile = new File(uri.getPath());
                    nativeFile = new File(getContext().getCacheDir(), pickedFile.getName());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", pickedFile);
                    }
                    if (nativeFile != null) {
                        disposePhoto(pickedFile);
                    } else {
                        Util.showDebugToast("获取照片失败");
                    }
                } else {
                    Util.showToast(getContext(), "设备没有SD卡！");
                }
                break;
            case 161:
                //拍照完成的回调
                if (nativeFile != null) {
                    disposePhoto(nativeFile);
                } else {
                    Util.showDebugToast("获取照片失败");
                }
                break;
            case 162:
                //裁剪完成的回调处理裁剪后的图片
                Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, getActivity());
                if (bitmap != null) {
                    showImages(bitmap,nativeFile );
                }
                break;
            default:
                break;
        }
    }
    /*
       * Function  :   图片的处理压缩
       * Param     :   file：需要处理的图片
       * Return    :   Bitmap 所用来展示的图片
       */
    private Bitmap disposePhoto(File file) {
        Bitmap bitmap=null;
        // Size tiers use whole kilobytes: above 500 KB the file is decoded with argument 2 and
        // then compressed, from 301 to 500 KB it is decoded normally and compressed, and at 300 KB
        // or below it is only decoded. For example, 512,000 bytes give 500 and take the middle
        // tier.
        if (file.length() / 1024 > 500) {//大于500K
            //图片处理
            bitmap  = ImageUtil.filePathToBitmap(file.getPath(), 2);
            bitmap = ImageUtil.compressImage(bitmap); //保存压缩。
        } else if (file.length() / 1024 <= 500 && file.length() / 1024 > 300) {
            //图片处理
            bitmap = ImageUtil.filePathToBitmap(file.getPath());
            bitmap = ImageUtil.compressImage(bitmap); //保存压缩
        } else {
            bitmap = ImageUtil.filePathToBitmap(file.getPath());
        }
        //保存到 nativeFile
        ImageUtil.saveBitmapFile(bitmap, nativeFile.getPath());
        // showImages gets nativeFile, the file just saved, not the input file, so the slot uploads
        // the processed copy, and a gallery original is not overwritten.
        showImages(bitmap, nativeFile);
        return bitmap;
    }
    /*
       * Function  :   展示从相册解析到的图片
       * Param     :   从相册解析到的图片
                        从相册解析到的图片File
       * Return    :
       */
    private void showImages(Bitmap lastBitmap,File file) {
        // ClickType picks the preview and file field: 1 and 2 the two ID card views, 3 and 4 the
        // two certificate views; any other value changes nothing.
        switch (ClickType) {
            case 1:
                IdCardPhoto01.setImageBitmap(lastBitmap);
                this.file1 = file;
                break;
            case 2:
                IdCardPhoto02.setImageBitmap(lastBitmap);
                this.file2 = file;
                break;
            case 3:
                certificationPhoto01.setImageBitmap(lastBitmap);
                this.file3 = file;
                break;
            case 4:
                certificationPhoto02.setImageBitmap(lastBitmap);
                this.file4 = file;
                break;
        }
    }
    @Override
    public boolean onBackPressed() {
        // Adds nothing to BaseFragment's handling.
        return super.onBackPressed();
    }

    public void dataToView(DoctorAuthenDataBean doctorAuthenDataBean)
    {
        // Concatenating with an empty string turns the work years value into text for the
        // EditText.
        workYearsView.setText(""+doctorAuthenDataBean.getWorkYears());
        hospitalNameView.setText(doctorAuthenDataBean.getHospitalName());
        IdCardNumView.setText(doctorAuthenDataBean.getIDCard());
        // Keeping the server URLs lets commit() accept these slots without new files; the images
        // are only displayed, not stored in file1 to file4.
        url_01=doctorAuthenDataBean.getIDCaFulFaceUrl();
        url_02=doctorAuthenDataBean.getIDCaReverseUrl();
        url_03=doctorAuthenDataBean.getQualiCertifUrl();
        url_04=doctorAuthenDataBean.getHoldQualiCertifUrl();
        ImageLoaderManager.getInstance(getContext()).displayImage(IdCardPhoto01,url_01);
        ImageLoaderManager.getInstance(getContext()).displayImage(IdCardPhoto02,url_02);
        ImageLoaderManager.getInstance(getContext()).displayImage(certificationPhoto01,url_03);
        ImageLoaderManager.getInstance(getContext()).displayImage(certificationPhoto02,url_04);
        personalIntro.setText(doctorAuthenDataBean.getPersonalProfile());
        int isPass = doctorAuthenDataBean.getIsPass();
        Log.e(TAG, "dataToView: isPass = "+isPass );
        // isPass drives the button: 0 is pending, disabled, with the area editor hidden; 1
        // (certified) and 2 (rejected) re-enable both; other values leave the views as they were.
        switch (isPass)
        {
            case 0:
                commitButton.setText("审核中");
                commitButton.setClickable(false);
                goodAreaTextView.setVisibility(View.GONE);
                goodAreaTextView.setClickable(false);
                break;
            case 1:
                commitButton.setText("已认证");
                commitButton.setClickable(true);
                goodAreaTextView.setVisibility(View.VISIBLE);
                goodAreaTextView.setClickable(true);
                break;
            case 2:
                commitButton.setText("未通过");
                commitButton.setClickable(true);
                goodAreaTextView.setVisibility(View.VISIBLE);
                goodAreaTextView.setClickable(true);
                break;
        }
        // A pending submission reported by isHasPassing overrides the isPass state; for example,
        // isPass 2 with isHasPassing 1 ends in the pending, disabled state.
        if(isHasPassing==1)
        {
            commitButton.setText("审核中");
            commitButton.setClickable(false);
            goodAreaTextView.setVisibility(View.GONE);
            goodAreaTextView.setClickable(false);
        }

    }


    public class GoodAtListAdapter extends RecyclerCommonAdapter<DoctorGoodAreaBean>{

        public GoodAtListAdapter(Context context, List<DoctorGoodAreaBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void convert(ViewHolder viewHolder, DoctorGoodAreaBean item, int position) {
            CheckBox checkBoxText=(CheckBox) viewHolder.getView(R.id.good_at_checkBoxItem);
            checkBoxText.setText(item.getAreaName());
            // Each bound row is shown checked and is not clickable, so the grid displays the
            // current list rather than taking a choice; the list itself changes only through
            // GoodAtDialog.
            checkBoxText.setChecked(true);
            checkBoxText.setClickable(false);
        }
    }
}
