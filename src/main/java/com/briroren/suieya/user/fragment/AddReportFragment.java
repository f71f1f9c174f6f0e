/*
 * Builds a form for adding a case (type 1) or a report for one family member, with a horizontal
 * strip of uploaded pictures, and submits it to the server. On creation it binds the views, builds
 * its listeners, reads the type and the stored user credentials, and fetches the family member
 * list. The member-name picker depends on that list and fetches it again when it is empty. A
 * picture goes from the camera or the album through a permission check, the activity result,
 * size-based compression into the cache directory and an upload, and its returned path is then
 * inserted ahead of the trailing add slot. The click, long-click, layout and commit code all treat
 * the adapter's last item as that add slot.
 */
package com.briroren.suieya.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.MultiItemInterface;
import com.briroren.suieya.base.adapter.PictureAdapter;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.FamilyMemberBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.DataUtil;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.ImageUtil;
import com.briroren.suieya.base.utils.PhotoUtils;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.GridDivider;
import com.briroren.suieya.base.view.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddReportFragment extends BaseFragment {

    private static final int OUTPUT_X = 1080;
    private static final int OUTPUT_Y = 1920;
    /**
     * Output target handed to the camera app: a file Uri before API 24 and a FileProvider content
     * Uri from 24 on.
     */
    Uri imageUri;

    @BindView(R.id.title_case_addReport_fragment)
    TextView titleCase;
    @BindView(R.id.back_key_addReport_fragment)
    TextView backKey;
    @BindView(R.id.case_name_0_addReport_fragment)
    TextView caseName0AddReportFragment;
    @BindView(R.id.case_name_addReport_fragment)
    EditText caseName;
    @BindView(R.id.member_name_addReport_fragment)
    TextView memberName;
    @BindView(R.id.case_name_2_addReport_fragment)
    TextView caseName2AddReportFragment;
    @BindView(R.id.recyclerView_case_picture_addReport_fragment)
    RecyclerView recyclerView;
    @BindView(R.id.commit_button_addReport_fragment)
    TextView commitButtonAddReportFragment;
    @BindView(R.id.photoView_ll_addReport_fragment)
    LinearLayout photoViewLL;
    private PhotoView photoView;
    private PictureAdapter pictureAdapter;
    Unbinder unbinder;
    private GridDivider dividerItem01;
    private DividerItem01 dividerItem02;
    //图片资源的url
    private List<String> urlList;
    //图片域名
    private String domainURL;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;
    private ImageLoadingListener imageLoadingListener;
    /**
     * Picture file for the current pick or shot. It is set before the camera is launched and read
     * back in onActivityResult, so the 161 result depends on this field having been set in the
     * same instance.
     */
    private File nativeFile;
    private MyDialog deleteDialog;
    private MyDialog selectPhotoDialog;
    /**
     * Adapter position chosen by the last long press, held until the delete dialog's confirm
     * button removes that item.
     */
    private int tempPosition;
    /**
     * Thumbnail geometry captured when a picture is tapped. The same Info is the target when the
     * viewer animates closed, in onViewClicked and onBackPressed.
     */
    private Info imageViewInfo;
    private RecyclerCommonAdapter.OnItemLongClickListener onItemLongClickListener;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    private MultiItemInterface multiItemInterface;
    /**
     * Reused by commit, which clears it each time and refills it with the adapter data minus the
     * add slot.
     */
    private List<String> imgUrlList;
    /**
     * 1 selects the case wording and any other value the report wording. It is also sent as a
     * string with the submit request, and it stays 0 when the fragment has no arguments.
     */
    private int type;
    private String userId;
    private String token;
    /**
     * Kept so that a successful submit can write "isRequest" into this same Bundle.
     */
    private Bundle arguments;
    private List<FamilyMemberBean> familyMemberBeans;
    //弹出框数据选择的是否显示，1：显示，0：不显示
    private int isShow=0;

    /**
     * The order matters: initListener must run first, because initData hands its listeners and
     * multiItemInterface to the adapter and initView wires onClickListener into the dialogs. Those
     * fields would still be null otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = this.inflater.inflate(R.layout.fragment_add_report,container,false);
        unbinder = ButterKnife.bind(this,view);
        photoView = view.findViewById(R.id.photoView_addReport_fragment);
        initListener();
        initData();
        initView();
        return view;
    }

    /**
     * Each dialog is created only once, and an existing one is reused, but a fresh content view is
     * inflated and wired on every call. The member fetch at the end starts as soon as the view is
     * built.
     */
    private void initView() {
        photoView.enable();

        View inflate = inflater.inflate(R.layout.dialog_take_photo_item,null,false);
        if (selectPhotoDialog == null){
            selectPhotoDialog = new MyDialog(getContext());
        }
        selectPhotoDialog.setContentView(inflate);
        selectPhotoDialog.setGravity(Gravity.BOTTOM);
        inflate.findViewById(R.id.cancel_dialog_item).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.local_upload_dialog_item).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.photo_upload_dialog_item).setOnClickListener(onClickListener);

        inflate = inflater.inflate(R.layout.dialog_delete_photo_item,null,false);
        if (deleteDialog == null){
            deleteDialog = new MyDialog(getContext());
        }
        deleteDialog.setContentView(inflate);
        deleteDialog.setGravity(Gravity.CENTER);
        inflate.findViewById(R.id.cancelDelete_photoDialog_item).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.delete_photoDialog_item).setOnClickListener(onClickListener);

        //从网络加载数据
        request();
    }

    private void initListener() {
        // The adapter receives this listener for its thumbnails. On completion the bitmap is set
        // on the view passed in, cast to PhotoView, so the adapter's image views must be
        // PhotoViews.
        imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                Util.tanchu(getContext(),"开始加载图片");
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // Each end state calls Util.Cancel to close out the Util.tanchu call made when
                // loading started.
                Util.Cancel();
                Util.showToast("加载失败，" + String.valueOf(failReason.getCause()));
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                Util.Cancel();
                ((PhotoView) view).setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                Util.Cancel();
                Util.showToast("取消加载");
            }
        };
        // One listener serves the buttons of both dialogs and dispatches on the view id.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.cancel_dialog_item:
                        selectPhotoDialog.cancel();
                        break;
                    case R.id.delete_photoDialog_item:
                        // Removes the item whose position the long-press listener stored in
                        // tempPosition.
                        pictureAdapter.removeData(tempPosition);
                        deleteDialog.cancel();
                        break;
                    case R.id.cancelDelete_photoDialog_item:
                        deleteDialog.cancel();
                        break;
                    case R.id.local_upload_dialog_item:
                        selectPhotoDialog.cancel();
                        // The selection dialog is cancelled before the permission check, so it
                        // does not stay above the system prompt or the picker.
                        autoObtainStoragePermission();
                        break;
                    case R.id.photo_upload_dialog_item:
                        selectPhotoDialog.cancel();
                        autoObtainCameraPermission();
                        break;
                }
            }
        };
        onItemLongClickListener = new RecyclerCommonAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ViewHolder holder, View view, int position) {

                // The count comes from the adapter of the holder's parent RecyclerView. With three
                // items, position 2 is the add slot, and returning false leaves that long press
                // unconsumed.
                if (((RecyclerView)holder.itemView.getParent()).getAdapter().getItemCount()-1==position){
                    //最后一项是添加按钮，不能删除
                    return false;
                }else {
                    if (deleteDialog!=null){
                        deleteDialog.show();
                        // If deleteDialog is null nothing is shown, yet the press is still
                        // reported as consumed.
                        tempPosition = position;
                    }

                }
                return true;
            }
        };
        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {

                PictureAdapter adapter = (PictureAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
                // A tap on the last item opens the photo-source dialog, and a tap on any other
                // item opens the full-screen viewer.
                if (((RecyclerView)holder.itemView.getParent()).getAdapter().getItemCount()-1==position){
                    //上传图片
                    selectPhotoDialog.show();
                }else {
                    String url = adapter.getData().get(position);
                    // The adapter holds paths as returned by upload. The domain from the latest
                    // upload response is prefixed when one is known, so the stored path is used
                    // as-is before any upload.
                    if (domainURL!=null)
                        url = domainURL + url;
                    ImageLoaderManager.getInstance(getContext()).displayImage(photoView, url);
                    //查看图片
                    if (holder.imageView!=null){
                        // The thumbnail must be a PhotoView for getInfo. The full-screen view then
                        // grows from that geometry.
                        PhotoView iv = (PhotoView) holder.imageView;
                        //获取缩略图的Info，作为放大动画的起点
                        imageViewInfo = iv.getInfo();

                        photoViewLL.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.VISIBLE);
                        photoView.animaFrom(imageViewInfo);
                    }
                }
            }
        };
        multiItemInterface = new MultiItemInterface() {
            @Override
            public int getLayoutId(List data, int position) {

                // Missing or empty data and the last position use the add-picture layout. With
                // three items, positions 0 and 1 get item_picture and position 2 gets
                // item_add_picture.
                if (data==null||data.size()==0||data.size()-1==position){
                    return R.layout.item_add_picture;
                }else {
                    return R.layout.item_picture;
                }
            }
        };
    }

    private void initData() {
        arguments = getArguments();
        if (arguments!=null){
            // Falls back to 1, the case wording, when the Bundle has no "type" key.
            type = arguments.getInt("type", 1);
            titleCase.setText(getString(type==1?R.string.add_case:R.string.add_report));
            caseName0AddReportFragment.setText(getString(type==1?R.string.case_name:R.string.report_name));
            caseName2AddReportFragment.setText(getString(type==1?R.string.case_picture:R.string.report_picture));
            caseName.setHint(getString(type==1?R.string.please_int_put_case_name:R.string.please_int_put_report_name));
        }

        // Credentials come from the private "user_data" preferences. Each is null when absent and
        // is passed unchanged to every request.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", null);
        token = sharedPreferences.getString("token", null);

        // The single empty string is the placeholder for the add slot, so the strip starts with
        // exactly one item.
        urlList = new ArrayList<>();
        urlList.add("");
        pictureAdapter = new PictureAdapter(getContext(),urlList,multiItemInterface);
        pictureAdapter.setMaxCount(12);
        dividerItem01 = new GridDivider(getContext(),Util.dp2px(12), getResources().getColor(R.color.colorPrimary));
        // A span count of 1 with horizontal orientation lays the items out in a single row that
        // scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1, LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(pictureAdapter);
        dividerItem02 = new DividerItem01(getContext(), LinearLayoutManager.HORIZONTAL);
        dividerItem02.setDrawable(getResources().getDrawable(R.drawable.shape_divider_03));
        dividerItem02.setHideLastCount(0);
        recyclerView.addItemDecoration(dividerItem02);

        pictureAdapter.setImageLoadingListener(imageLoadingListener);
        pictureAdapter.setOnItemLongClickListener(onItemLongClickListener);
        pictureAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the ButterKnife-bound fields. The asynchronous callbacks test backKey
        // for null for this reason and stop when the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.back_key_addReport_fragment, R.id.commit_button_addReport_fragment,R.id.member_name_addReport_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_addReport_fragment:
                getActivity().onBackPressed();
                break;
            case R.id.commit_button_addReport_fragment:
                commit();
                break;
            case R.id.member_name_addReport_fragment:
                // The flag is set before the picker is asked for, so an empty list that has to be
                // fetched first still ends with the picker shown.
                isShow = 1;
                showPickerView();
                // Hides the keyboard, which may still be up from the name field.
                Util.HideKeyboard(view);
                break;
        }
    }

    //提交
    private void commit() {

        // memberId is only set by a selection in the picker, so a member has to be chosen before
        // anything else is checked.
        if (memberId==null||memberId.isEmpty()){
            Util.showToast("请选择家庭成员姓名");
            return;
        }
        //判断名字
       String name = caseName.getText().toString();
        if (name.isEmpty()){
            Util.showToast(type==1?"请输入病历名称":"请输入报告名称");
            return;
        }

        // With adapter data ["a.jpg","b.jpg",""], imgUrlList becomes ["a.jpg","b.jpg"]. With [""]
        // it becomes empty and the toast is shown.
        List<String> data = pictureAdapter.getData();
        //去掉最后的添加按钮项后判断是否有图片
        if (imgUrlList == null){
            imgUrlList = new ArrayList<>();
        }
        imgUrlList.clear();
        if (data.size() >= 1){
            imgUrlList.addAll(data);
            imgUrlList.remove(imgUrlList.size()-1);
            if (imgUrlList.size()<1){
                Util.showToast("您还没有添加图片哦!");
                return;
            }

        }else {
            Util.showToast("您还没有添加图片哦");
            return;
        }
        // fastjson turns the list into a JSONArray whose text form is a JSON array of the path
        // strings, sent as one parameter.
        String url = JSON.toJSON(imgUrlList).toString();

        Util.tanchu(getContext(),"提交中");
        // Arguments are passed in this order: user id, token, member id, type as a string, picture
        // JSON and name.
        RequestCenter.UserInfo_4a302(userId, token,memberId, type+"", url,name, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // Returns when the view has been destroyed while the request was running.
                if (backKey==null)return;
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg){
                    case -3:
                        Util.showToast(getContext(),"该家庭成员编号不存在");
                        break;
                    case -2:
                        Util.showToast(getContext(),"该用户编号不存在");
                        break;
                    case -1:
                        Util.showToast(getContext(),"添加失败");
                        break;
                    case 0:
                        Util.showToast(getContext(),"添加失败");
                        break;
                    case 1:
                        // The flag is written into the fragment's own arguments Bundle before
                        // leaving, so anything holding that Bundle can read it afterwards.
                        if (arguments!=null){
                            arguments.putBoolean("isRequest",true);
                        }
                        getActivity().onBackPressed();
                        break;
                    default:
                        Util.showToast(getContext(),"网络忙，请重试："+msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey==null)return;

                // The cast assumes every failure object is an OkHttpException. The toast shows its
                // message with the error code appended.
                OkHttpException e = (OkHttpException) reasonObj;
                String msg = e.getEmsg().toString();
                int code = e.getEcode();
                Util.showToast(getContext(),msg+code);
            }
        });
    }

    /**
     * A missing or empty list starts a fetch instead; isShow is still 1 at that point, so the
     * fetch's success callback calls back here.
     */
    private void showPickerView(){

        if (memberList==null||memberList.size()==0){
            request();
        }else {
            isShow = 0;
            Util.showPickerView(getContext(), memberList, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes both parallel lists built by toMemberList, so the chosen
                    // name and its id match.
                    memberId = memberIdList.get(options1);
                    String text = memberList.get(options1);
                    memberName.setText(text);
                }
            });
        }


    }

    /**
     * Fetches the family members for the stored user. It runs once from initView and again from
     * showPickerView whenever the list is empty.
     */
    private void request(){
        Util.tanchu(getContext(),"正在联网");
        //请求网络数据
        RequestCenter.UserInfo_4a201(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if (backKey==null)return;
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg){
                    case -2:
                        Util.showToast(getContext(),"该用户编号不存在或登录令牌错误");
                        break;
                    case -1:
                        Util.showToast(getContext(),"参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(),"没有家庭成员信息");
                        break;
                    case 1:
                        JSONArray data = jsonObject.getJSONArray("data");
                        // The "data" array is mapped to FamilyMemberBean objects and then split
                        // into the name and id lists used by the picker.
                        familyMemberBeans = data.toJavaList(FamilyMemberBean.class);
                        //处理数据
                        toMemberList(familyMemberBeans);
                        // Reopens the picker only when the fetch was triggered by a tap on the
                        // member name, not by the first load.
                        if (isShow==1) {
                            showPickerView();
                        }
                        //加载图片资源
                        pictureAdapter.setData(urlList);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey==null)return;
                OkHttpException e = (OkHttpException) reasonObj;
                Object emsg = e.getEmsg();
                int ecode = e.getEcode();
                Util.showToast(getContext(),emsg.toString()+ecode);
            }
        });
    }

    /**
     * Sends one processed picture file. On success the returned path is inserted into the strip
     * ahead of the add slot.
     */
    private void upload(File file) {
        Util.tanchu(getContext(),"图片上传中");
        RequestCenter.UserInfo_4a303(userId, token, file, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if (backKey==null)return;
                JSONObject object = JSONObject.parseObject(responseObj.toString());
                int msg = object.getIntValue("msg");
                String data = object.getString("data");
                // The domain is saved and given to the adapter before msg is checked, so any
                // parsed response updates it.
                domainURL = object.getString("domain");
                pictureAdapter.setDomainUrl(domainURL);

                switch (msg) {
                    case -2:
                        Util.showToast(getContext(),"参数为空");
                        break;
                    case -1:
                        Util.showToast(getContext(),"参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(),"上传失败，请重新选择");
                        break;
                    case 1:
                        // With two pictures plus the add slot, itemCount is 3 and the new path
                        // goes in at index 2, just before the slot.
                        int itemCount = pictureAdapter.getItemCount();
                        //如果为0，就直接添加
                        if (itemCount == 0){
                            pictureAdapter.addData(0,data);
                        }else {
                            //最后一项是添加按钮，把图片添加到它前面
                            pictureAdapter.addData(itemCount-1,data);
                        }
                        break;
                    default:
                        Util.showToast(getContext(),"网络忙，请重试："+msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey==null)return;
                OkHttpException e = (OkHttpException) reasonObj;
                String msg = e.getEmsg().toString();
                int code = e.getEcode();
                Util.showToast(getContext(),msg+code);
            }
        });


    }

    //检查权限 拍照
    private void autoObtainCameraPermission() {

        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. Otherwise both are
        // requested together under code 3, which onRequestPermissionsResult handles.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有权限，调起相机拍照。
            if (PhotoUtils.hasSdcard()) {

                // The file name is built by DataUtil.getTime from the current time.
                String path = DataUtil.getTime(new Date(), 0);
                //获取外部存储目录
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/+"+path+".jpg");

                //跳转到调用系统相机

                imageUri = Uri.fromFile(nativeFile);
                //兼容7.0
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);

                }
                // The shot comes back to onActivityResult under request code 161.
                PhotoUtils.takePicture(this, imageUri, 161);


            } else {
                Util.showToast(getContext(), "设备没有SD卡！");
            }

        } else {
            // Shows a toast if the user has denied before, then requests in either case.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Util.showToast(getActivity(),"您已经拒绝过一次");
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);

        }

    }

    //检查权限  存储
    private void autoObtainStoragePermission() {


        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Code 4 marks the album path in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            //有调取相册的权限。
            PhotoUtils.openPic(this, 160);

        }
    }

    //请求权限成功失败回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 3 and 4 match the requests made above. The code-3 branch repeats the camera launch
        // from autoObtainCameraPermission, so the two must be changed together.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, 160);
                } else {
                    Util.showToast(getActivity(),"请允许打操作SDCard！");
                    // A denial asks again with the same code while the system still shows the dialog.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                    }
                }
                break;
            case 3:
                // Only the first result, for CAMERA, decides this branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PhotoUtils.hasSdcard()) {

                        String path = DataUtil.getTime(new Date(), 0);
                        //获取外部存储目录
                        nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/+" + path + ".jpg");

                        //跳转到调用系统相机
                        imageUri = Uri.fromFile(nativeFile);
                        //兼容7.0
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);
                        }
                        PhotoUtils.takePicture(this, imageUri, 161);

                    } else {
                        Util.showToast(getActivity(), "设备没有SD卡！");
                    }


                } else {
                    Util.showToast("请允许打开相机！");
                    // Asks again only while the system would still show the dialog for either
                    // permission. Once it would not, the toast is the only response.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                            || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: requestCode: " + requestCode+"  resultCode:"+resultCode );
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick or shot ends here without touching the strip.
        if (resultCode != Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK："+resultCode);
            return;
        }
        switch (requestCode) {

            case 160:
                if (PhotoUtils.hasSdcard()) {
                    // The album result Uri is turned into a file path so the picture can be read,
                    // resized and uploaded like a camera shot.
                    Uri parse = Uri.parse(PhotoUtils.getPath(getActivity(), data.getData()));
                    // The resolved path is wrapped in a File so the same processing as a camera
                    // shot can read it.
                    nativeFile = new File(parse.getPath());

                    //兼容7.0
                    if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider",nativeFile);
                    }

                    if (nativeFile != null) {
                        disposePhoto(nativeFile);
                    } else {
                        Util.showDebugToast("获取照片失败");
                    }
                } else {
                    Util.showToast(getContext(), "设备没有SD卡！");
                }

                break;
            case 161:
                // The camera wrote to nativeFile, which was set before launch, so the result
                // Intent is not read.
                if (nativeFile != null) {
                    disposePhoto(nativeFile);
                } else {
                    Util.showDebugToast("获取照片失败");
                }
                break;
        }

    }

    //图片处理     压缩，然后保存，然后上传
    private Bitmap disposePhoto(File file) {

        Bitmap bitmap;

        if (file.length() / 1024 > 500) {
            bitmap = ImageUtil.filePathToBitmap(file.getPath(), 2);
            bitmap = ImageUtil.compressImage(bitmap);

        } else if (file.length() / 1024 <= 500 && file.length() / 1024 > 200) {
            bitmap = ImageUtil.filePathToBitmap(file.getPath());
            bitmap = ImageUtil.compressImage(bitmap);

        } else {
            bitmap = ImageUtil.filePathToBitmap(file.getPath());
        }

        // Writes the processed bitmap to a copy of the same name under the cache directory, so the
        // upload below sends the processed image, not the original, and the original file stays
        // untouched.
        File processedFile = new File(getContext().getCacheDir(), "upload/" + file.getName());
        // Creates the cache "upload" folder if it is missing, so the save below has a directory to
        // write into.
        processedFile.getParentFile().mkdirs();
        ImageUtil.saveBitmapFile(bitmap, processedFile.getPath());

        //执行上传方法
        upload(processedFile);

        return bitmap;
    }

    //将网络请求的bean转成要显示的list和id的list
    List<String> memberList;
    List<String> memberIdList;
    private String memberId;
    /**
     * Both lists are cleared and refilled in the same loop, so index i in each refers to the same
     * bean. The list objects are reused rather than replaced.
     */
    private void toMemberList(List<FamilyMemberBean> beanList) {

        if (memberList==null) memberList = new ArrayList<>();
        if (memberIdList==null) memberIdList = new ArrayList<>();
        memberList.clear();
        memberIdList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            memberList.add(beanList.get(i).getRealName());
            memberIdList.add(beanList.get(i).getMemberId());
        }

    }

    /**
     * A tap on the full-screen picture animates it back to the thumbnail geometry and hides the
     * container and the view once the animation ends.
     */
    @OnClick(R.id.photoView_addReport_fragment)
    public void onViewClicked() {
        photoView.animaTo(imageViewInfo,
                new Runnable() {
                    @Override
                    public void run() {
                        photoViewLL.setVisibility(View.GONE);
                        photoView.setVisibility(View.GONE);
                    }
                });;
    }
    /**
     * While the viewer is open, Back closes it and returns true to report the press as handled.
     * Otherwise the decision is left to BaseFragment.
     */
    @Override
    public boolean onBackPressed() {
        if (photoViewLL.getVisibility() == View.VISIBLE){
            photoView.animaTo(imageViewInfo,
                    new Runnable() {
                        @Override
                        public void run() {
                            photoView.setVisibility(View.GONE);
                            photoViewLL.setVisibility(View.GONE);
                        }
                    });
            return true;
        }
        return super.onBackPressed();
    }

}
