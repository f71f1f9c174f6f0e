/*
 * Collects a doctor's identification data (years worked, hospital, ID number, consult price,
 * intro, chosen specialty areas and four photos) and uploads it through RequestCenter.
 * onCreateView binds the views and builds the click listener, then reads the user id and token,
 * then sets up the labels, the price input, the photo dialog, the specialty grid and the specialty
 * dialog, and finally requests the list of areas. Tapping a photo slot stores the slot in
 * ClickType and a new target file in nativeFile. It then opens the photo dialog, whose choice
 * leads through a permission check to the camera or the gallery. onActivityResult passes the image
 * through disposePhoto and showImages into file1 to file4, and commit checks all the inputs before
 * it sends them.
 */
package com.briroren.suieya.base.fragment.identification;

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
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.GoodAtListAdapter;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.interface1.TextChangedListener;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.DataUtil;
import com.briroren.suieya.base.utils.FormatUtil;
import com.briroren.suieya.base.utils.ImageUtil;
import com.briroren.suieya.base.utils.PhotoUtils;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.GoodAtDialog;
import com.briroren.suieya.base.view.GridDividerItemDecoration;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Its view state is rebuilt on each onCreateView. ClickType, nativeFile and the file slots persist
 * across the camera or gallery round trip, so the result lands in the slot the user tapped.
 */
public class DoctorIdentificationFragment extends BaseFragment {


    @BindView(R.id.IdCardPhotoText_DoctorIdentificationFragment)
    TextView IdCardPhotoTextDoctorIdentificationFragment;//身份证文本
    @BindView(R.id.IdCardPhoto01_DoctorIdentificationFragment)
    ImageView IdCardPhoto01;

    @BindView(R.id.IdCardPhoto02_DoctorIdentificationFragment)
    ImageView IdCardPhoto02;

    @BindView(R.id.certificationText)
    TextView certificationText;

    @BindView(R.id.certificationPhoto01_DoctorIdentificationFragment)
    ImageView certificationPhoto01;

    @BindView(R.id.certificationPhoto02_DoctorIdentificationFragment)
    ImageView certificationPhoto02;

    @BindView(R.id.commitButton_DoctorIdentificationFragment)
    TextView commitButton;

    @BindView(R.id.idCardNumView)
    EditText IdCardNumView;

    @BindView(R.id.hospitalNameView)
    EditText hospitalNameView;

    @BindView(R.id.inquiryPrice)
    EditText inquiryPriceView;

    @BindView(R.id.workYearsView)
    EditText workYearsView;

    @BindView(R.id.presonalIntro)
    EditText personalIntro;

    @BindView(R.id.Exemplary)
    TextView Exemplary;

    @BindView(R.id.ExemplaryPhoto01_doctorIdentificationFragment)
    ImageView ExemplaryPhoto01;

    @BindView(R.id.ExemplaryPhoto02_doctorIdentificationFragment)
    ImageView ExemplaryPhoto02;

    @BindView(R.id.goodAtTextView)
    TextView goodAreaTextView;

    @BindView(R.id.doctorIdentificationFragment_GoodAtArea_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.topHint_doctorIdentificationFragment)
    TextView topHint;//顶部提示

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind, the
     * bound view fields are null, which the request callback checks.
     */
    Unbinder unbinder;

    private List<String> selectGoodAtList;

    /**
     * Created once and reused for all four photo slots. Each slot click only shows it; the dialog
     * rows are wired in initView.
     */
    MyDialog selectPhotoDialog;
    /**
     * Target image file for the current photo slot. A slot click sets it to a timestamped path on
     * external storage for the camera. The gallery result resets it to a same-named file in the
     * app cache, and disposePhoto writes the processed bitmap here.
     */
    File nativeFile;//本地拍照或打开照片
    File CropFile;//裁剪后图片

    /**
     * Both are read from the user_data preferences in initData and are null if missing. They are
     * sent with the area request and with the upload.
     */
    private String userId;
    private String token;

    private GoodAtListAdapter goodAtListAdapter;

    /**
     * Filled only when the server reports an earlier submission (msg 1). It holds just the beans
     * whose isChoose is non-zero, for display.
     */
    private List<DoctorGoodAreaBean> doctorGoodAreaBeanList;//有选择的擅长领域
    /**
     * Full area list whose isChoose flags commit reads. It is replaced by the server response (msg
     * 0 or 1) and by the JSON in arguments when the specialty dialog reports a change.
     */
    private List<DoctorGoodAreaBean> doctorGoodAreaBeans; //所有的擅长领域
    /**
     * Never null after initData. The same Bundle is passed to goodAtDialog, and the fragment reads
     * the isChange and goodAtAreas keys back from it.
     */
    private Bundle arguments;

    private GoodAtDialog goodAtDialog;

    /**
     * 0 means no slot was tapped. Slots 1 and 2 are the ID front and back, and 3 and 4 the two
     * certificate photos. showImages ignores any other value.
     */
    int ClickType = 0; //身份证正反,资格证照

    /**
     * Output Uri passed to the camera: a file Uri below Android N, a FileProvider content Uri from
     * N on.
     */
    Uri imageUri; //拍照图片URI
    Uri cropImageUri; //裁剪图片URL

    /**
     * Set only by showImages for the matching ClickType. commit refuses to upload until all four
     * are non-null.
     */
    File file1; //身份证正面照
    File file2; //身份证反面照
    File file3; //资格证照片01
    File file4; //资格证照片02


    /**
     * Kept so initView can inflate the photo dialog layout after onCreateView's argument is out of
     * scope.
     */
    private LayoutInflater inflater;


    /**
     * Order matters. initInterface must run before initView, which attaches onClickListener to the
     * dialog rows. initData must run before initView, whose request() sends userId and token and
     * whose goodAtDialog receives arguments.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.inflater = inflater;
        View root = inflater.inflate(R.layout.fragment_doctor_identification, container, false);
        unbinder = ButterKnife.bind(this, root);
        initInterface();
        initData();
        initView();
        return root;
    }


    /**
     * Missing preference keys give null user id and token. A missing argument Bundle is replaced
     * by an empty one, so later reads and writes on arguments need no null checks.
     */
    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);

        arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
    }

    private View.OnClickListener onClickListener;

    /**
     * Handles the three rows of the photo dialog. Each row closes the dialog first, so the
     * permission prompt or the picker opens on a clear screen.
     */
    private void initInterface() {
        onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_dialog_item:
                        selectPhotoDialog.cancel();
                        break;

                    // Gallery path: a storage permission check, then PhotoUtils.openPic with
                    // request code 160.
                    case R.id.local_upload_dialog_item:

                        selectPhotoDialog.cancel();
                        autoObtainStoragePermission();
                        break;
                    // Camera path: a camera and storage permission check, then
                    // PhotoUtils.takePicture with request code 161.
                    case R.id.photo_upload_dialog_item:
                        selectPhotoDialog.cancel();
                        autoObtainCameraPermission();
                        break;
                    default:
                        break;
                }

            }
        };

    }

    /**
     * Runs once per view creation. It styles the three labels, limits the price to two decimals,
     * builds the photo dialog and the specialty grid and dialog, and then starts the area request.
     */
    private void initView() {
        SpannableString idCardText = new SpannableString("身份证证件照*（正反面）");
        SpannableString certificationText = new SpannableString("执业资格证照*（包括手持证件照总共2张）");
        SpannableString exemplaryText = new SpannableString("示例：资料仅审核人员可见");

        ForegroundColorSpan color01 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        ForegroundColorSpan color02 = new ForegroundColorSpan(getResources().getColor(R.color.text_color_02));
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(0.85f);

        // Index 6 is the asterisk in both required-field labels. It is raised, tinted colorPrimary
        // and enlarged 1.2x, and the text from index 7 onward gets text_color_02.
        idCardText.setSpan(superscriptSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        idCardText.setSpan(color01, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        idCardText.setSpan(sizeSpan01, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        idCardText.setSpan(color02, 7, idCardText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        IdCardPhotoTextDoctorIdentificationFragment.setText(idCardText);


        certificationText.setSpan(superscriptSpan, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        certificationText.setSpan(color01, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        certificationText.setSpan(sizeSpan01, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        certificationText.setSpan(color02, 7, certificationText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.certificationText.setText(certificationText);

        // Starts at index 3, after the two-character prefix and its colon. The rest is grey and
        // shrunk to 0.85x.
        exemplaryText.setSpan(color02, 3, exemplaryText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        exemplaryText.setSpan(sizeSpan02, 3, exemplaryText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Exemplary.setText(exemplaryText);


        // The check runs after each edit, on the text with the keystroke. If there are more than
        // two digits after the dot, the text is cut to two decimals. For example, "12.345"
        // becomes "12.34" and the cursor moves to the end.
        inquiryPriceView.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (str.contains(".")) {
                    int index = str.indexOf(".");
                    if (index + 3 < str.length()) {
                        str = str.substring(0, index + 3);
                        // setText fires this listener again, but the text then has at most two
                        // decimals, so the check does not cut again and the loop ends.
                        // setSelection keeps typing at the end.
                        inquiryPriceView.setText(str);
                        inquiryPriceView.setSelection(str.length());
                    }
                }
            }
        });


        //选照片Dialog
        View view = inflater.inflate(R.layout.dialog_take_photo_item, null, false);
        // Kept across view re-creation. A new view still gets a freshly inflated content view
        // whose rows are wired below.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new MyDialog(getContext());
        }
        selectPhotoDialog.setContentView(view);
        selectPhotoDialog.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.cancel_dialog_item).setOnClickListener(onClickListener);
        view.findViewById(R.id.local_upload_dialog_item).setOnClickListener(onClickListener);
        view.findViewById(R.id.photo_upload_dialog_item).setOnClickListener(onClickListener);


        //擅长领域选择Adapter
        goodAtListAdapter = new GoodAtListAdapter(getContext(), doctorGoodAreaBeans, R.layout.item_check_box_01);
        recyclerView.setAdapter(goodAtListAdapter);
        // Four check boxes per row, separated by 15dp white gaps from the decoration below.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);

        recyclerView.setLayoutManager(manager);

        GridDividerItemDecoration decoration = new GridDividerItemDecoration(Util.dp2px(15), Color.WHITE);
        recyclerView.addItemDecoration(decoration);


        goodAtDialog = new GoodAtDialog(getContext());
        goodAtDialog.setArguments(arguments);
        // When the dialog is cancelled, it applies a change only if isChange in the shared Bundle
        // is true. goodAtAreas is then parsed as a JSON array into DoctorGoodAreaBean objects,
        // which replace both the full list and the adapter data.
        goodAtDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (arguments != null) {
                    boolean isChange = arguments.getBoolean("isChange", false);
                    if (isChange) {
                        String goodAtAreas = arguments.getString("goodAtAreas");
                        JSONArray jsonArray = JSONArray.parseArray(goodAtAreas);
                        doctorGoodAreaBeans = jsonArray.toJavaList(DoctorGoodAreaBean.class);
                        goodAtListAdapter.setData(doctorGoodAreaBeans);
                    }
                }

                goodAtDialog.cancel();
            }
        });


        //网络请求-获取擅长领域
        request();
    }

    /**
     * 请求数据
     */
    private void request() {
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        // Fetches the doctor's area list. The reply is parsed as JSON, and its integer msg chooses
        // the case; a missing msg reads as 0 through getIntValue.
        RequestCenter.UserInfo_4B401(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // A null bound view means onDestroyView has already unbound the fragment, so the
                // reply is dropped rather than touching released views.
                if (commitButton == null) {
                    return;
                }

                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    // No submission yet, so every area in goodArea is shown for the doctor to
                    // choose from.
                    case 0:
                        Log.e(TAG, "onSuccess: 该医生未提交审核信息");
                        try {
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            JSONArray goodAreaJsonarray = dataJsonObject.getJSONArray("goodArea");
                            doctorGoodAreaBeans = goodAreaJsonarray.toJavaList(DoctorGoodAreaBean.class);
                            goodAtListAdapter.setData(doctorGoodAreaBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "onSuccess:" + e.getMessage());
                        }

                        break;
                    // A submission exists. doctorGoodAreaBeans keeps the whole list for commit,
                    // and the grid shows only entries with non-zero isChoose. For example, flags
                    // [1,0,1] show the first and third areas.
                    case 1:

                        try {
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            JSONArray goodAreaJsonarray = dataJsonObject.getJSONArray("goodArea");
                            // An empty or missing goodArea leaves the adapter showing whatever it
                            // had.
                            if (goodAreaJsonarray == null || goodAreaJsonarray.size() == 0) {
                                return;
                            }
                            if (doctorGoodAreaBeanList == null) {
                                doctorGoodAreaBeanList = new ArrayList<>();
                            }
                            // Cleared before refilling, so a repeated response does not duplicate
                            // entries.
                            doctorGoodAreaBeanList.clear();
                            try {
                                doctorGoodAreaBeans = goodAreaJsonarray.toJavaList(DoctorGoodAreaBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            for (DoctorGoodAreaBean doctorGoodAreaBean : doctorGoodAreaBeans) {
                                if (doctorGoodAreaBean.getIsChoose() != 0) {
                                    doctorGoodAreaBeanList.add(doctorGoodAreaBean);
                                }
                            }
                            goodAtListAdapter.setData(doctorGoodAreaBeanList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "onSuccess:" + e.getMessage());
                        }


                        break;
                    // Any other code is shown in the toast so the user sees which code came back.
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (doctorGoodAreaBeans == null) {
                    return;
                }
                // The listener's failure object is cast to OkHttpException, and its message and
                // code are joined for the toast.
                OkHttpException ex = (OkHttpException) reasonObj;
                Util.showToast(ex.getEmsg().toString() + ex.getEcode());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife-bound views. Late network callbacks check commitButton or userData
        // before using state.
        unbinder.unbind();
    }


    @OnClick({R.id.IdCardPhoto01_DoctorIdentificationFragment, R.id.IdCardPhoto02_DoctorIdentificationFragment, R.id.certificationPhoto01_DoctorIdentificationFragment, R.id.certificationPhoto02_DoctorIdentificationFragment,
            R.id.commitButton_DoctorIdentificationFragment, R.id.editGoodAtView,R.id.topHint_doctorIdentificationFragment})

    public void onViewClicked(View view) {



        // Each photo slot does the same three things. It opens the source dialog, names a new
        // target file after the current time from DataUtil.getTime, and records the slot in
        // ClickType for showImages. The file is only created once the camera or disposePhoto
        // writes to it.
        switch (view.getId()) {
            case R.id.IdCardPhoto01_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                String time = DataUtil.getTime(new Date(), 0);
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + ".jpg");
                ClickType = 1;
                break;
            case R.id.IdCardPhoto02_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                time = DataUtil.getTime(new Date(), 0);
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + ".jpg");
                ClickType = 2;
                break;
            case R.id.certificationPhoto01_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                time = DataUtil.getTime(new Date(), 0);
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + ".jpg");
                ClickType = 3;
                break;
            case R.id.certificationPhoto02_DoctorIdentificationFragment:
                selectPhotoDialog.show();
                time = DataUtil.getTime(new Date(), 0);
                nativeFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + ".jpg");
                ClickType = 4;
                break;

            case R.id.commitButton_DoctorIdentificationFragment:
                commit();
                break;

            case R.id.editGoodAtView:
                // Reset before showing, so a cancel applies new areas only if the dialog sets
                // isChange during this showing. Otherwise an earlier change would be reapplied.
                arguments.putBoolean("isChange", false);
                goodAtDialog.show();
                break;

            case R.id.topHint_doctorIdentificationFragment:
                // Hides the top hint for the rest of this view's life; nothing here shows it
                // again.
                topHint.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Validates in a fixed order: years, hospital, ID number, price, areas, then photos. The first
     * failure shows a toast and returns before any upload. Only when every check passes does it
     * open the progress dialog and send the form.
     */
    private void commit() {
        //上传个人信息

        String workYears = workYearsView.getText().toString();
        if (workYears.isEmpty()) {
            Util.showToast("请选择工作年限");
            return;
        }
        String hospital = hospitalNameView.getText().toString();
        if (hospital.isEmpty()) {
            Util.showToast("请填写所属医院");
            return;
        }


        String idCardNum = IdCardNumView.getText().toString();
        try {
            if (idCardNum.isEmpty()) {
                Util.showToast("身份证不能为空");
                return;
            }
            if (!FormatUtil.IDCardValidate(idCardNum)) {
                Util.showToast("请检查身份证号码是否正确");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        String inquiryPriceStr = inquiryPriceView.getText().toString();
        // An empty price is sent as 0. Text such as "12.5" parses to 12.5f, and text Float cannot
        // parse stops the commit with a toast.
        if (inquiryPriceStr.isEmpty()) {
            inquiryPriceStr = "0";
        }
        float inquiryPrice;
        try {
            inquiryPrice = Float.parseFloat(inquiryPriceStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Util.showToast("问诊价格格式有误");
            return;
        }
        // Null until an area list has arrived from the server or the dialog.
        if (doctorGoodAreaBeans == null) {
            Util.showToast("没有擅长领域");
            return;
        }
        String goodAtArea = "";
        boolean isFirst = true;
        // The adapter records each check box in its bean's isChoose. Selected area ids are joined
        // with commas, for example "3,7,12".
        for (int index = 0; index < doctorGoodAreaBeans.size(); index++) {
            boolean checked = doctorGoodAreaBeans.get(index).getIsChoose() != 0;
            Log.e(TAG, "commit: " + checked + index);
            if (!checked) {
                continue;
            }
            if (isFirst) {
                goodAtArea = goodAtArea + doctorGoodAreaBeans.get(index).getAreaId();
                isFirst = false;
                continue;
            }
            goodAtArea = goodAtArea + "," + doctorGoodAreaBeans.get(index).getAreaId();
        }

        Log.e(TAG, "commit: goodAtArea:" + goodAtArea);
        // An empty string here means no bean had a non-zero isChoose.
        if ("".equals(goodAtArea)) {
            Util.showToast("请选择擅长领域");
            return;
        }

        if (file1 == null || file2 == null) {
            Util.showToast("请上传身份证正反面共两张");
            return;
        }
        if (file3 == null || file4 == null) {
            Util.showToast("请上传执业资格照和手持照共两张");
            return;
        }

        // Paired with Util.Cancel, which both callbacks call before anything else.
        Util.tanchu(getContext(), "提交中...");


        RequestCenter.UserInfo_4B402(userId, token, workYears, hospital, goodAtArea, personalIntro.getText().toString(), file1, file2, file4, file3, idCardNum, inquiryPrice, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if (userData == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    // Codes -2, -1 and 0 each show their own failure toast and leave the form as
                    // it is for another try.
                    case -2:
                        Util.showToast(getContext(), "上传失败");
                        return;
                    case -1:

                        Util.showToast(getContext(), "参数为空");
                        return;
                    case 0:

                        Util.showToast(getContext(), "提交失败");
                        return;
                    case 1:
                        Util.showToast("提交成功");
                        // The preference is written synchronously with commit() before navigating,
                        // so the next screen reads isDoctor 2.
                        userData.edit().putInt("isDoctor", 2).commit();//设置用户医生状态

                        // Inside DoctorActivity the fragment just goes back. From any other host
                        // it starts DoctorActivity.
                        if (DoctorActivity.class.isInstance(getActivity())) {
                            onBackPressed();//返回
                            return;
                        }
                        Intent intent = new Intent(getContext(), DoctorActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                OkHttpException ex = (OkHttpException) reasonObj;


                Util.showToast(ex.getEmsg().toString() + ex.getEcode());
            }
        });

    }

    /**
     * Runs when the fragment is shown again after being hidden. It applies the same isChange and
     * goodAtAreas update as the specialty dialog's cancel listener.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        if (!hidden) {
            if (arguments != null) {
                boolean isChange = arguments.getBoolean("isChange", false);
                if (isChange) {
                    String goodAtAreas = arguments.getString("goodAtAreas");
                    JSONArray jsonArray = JSONArray.parseArray(goodAtAreas);
                    doctorGoodAreaBeans = jsonArray.toJavaList(DoctorGoodAreaBean.class);
                    goodAtListAdapter.setData(doctorGoodAreaBeans);
                }
            }
        }
    }

    /**
     * The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. From Android N, a file Uri passed
     * in an Intent throws FileUriExposedException, so a FileProvider content Uri for nativeFile is
     * used instead.
     */
    private void autoObtainCameraPermission() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
            // This toast appears only if the user has already denied the permission once. The
            // request still follows.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Util.showToast("您已经拒绝过一次");
            }
            // Code 3 is handled in onRequestPermissionsResult, which repeats the camera path on
            // grant.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    private void autoObtainStoragePermission() {

        // If storage permission is missing, it asks with code 4; once granted, the gallery opens
        // with request code 160.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            PhotoUtils.openPic(this, 160);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes match the calls above: 3 for camera with storage, and 4 for storage alone.
        // Each case carries on the path that was waiting for the grant.
        switch (requestCode) {
            case 3:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (PhotoUtils.hasSdcard()) {

                        imageUri = Uri.fromFile(nativeFile);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);
                        }

                        PhotoUtils.takePicture(this, imageUri, 161);
                    } else {
                        Util.showToast("设备没有SD卡！");
                    }
                } else {
                    Util.showToast("请允许打开相机！");
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    PhotoUtils.openPic(this, 160);
                } else {

                    Util.showToast("请允许打操作SDCard！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e(TAG, "onActivityResult: requestCode: " + requestCode + "  resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or picker returns a non-OK code. It ends here without changing any
        // slot or file.
        if (resultCode != Activity.RESULT_OK) { //此处的 RESULT_OK 是系统自定义得一个常量
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK：" + resultCode);
            return;
        }


        // 处理结果
        switch (requestCode) {

            case 162: //裁剪图片返回数据

                Bitmap cropBitmap = PhotoUtils.getBitmapFromUri(cropImageUri, getActivity());

                if (null != cropBitmap) {
                    showImages(cropBitmap, nativeFile);
                }
                break;
            // The camera wrote the full image to nativeFile. disposePhoto reads it, then saves the
            // processed bitmap back to that same path.
            case 161: //拍照返回

                if (nativeFile != null) {

                    disposePhoto(nativeFile);
                } else {
                    Util.showDebugToast("获取照片失败");
                }

                break;

            case 160: //从相册选取返回的结果

                // PhotoUtils.getPath turns the picked content Uri into a file path. The picked
                // file is read, and the result goes to the cache copy held in nativeFile.
                if (PhotoUtils.hasSdcard()) {
                    // 获取相片的Uri
                    String realPath = PhotoUtils.getPath(getActivity(), data.getData());
                    Uri temUri = Uri.parse(realPath);
                    // nativeFile is the picked image's name in the app's cache, so disposePhoto
                    // below reads the picked file and writes the result there, not over it.
                    File pickedFile = new File(temUri.getPath());
                    this.nativeFile = new File(getContext().getCacheDir(), pickedFile.getName());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        temUri = FileProvider.getUriForFile(getActivity(), "com.briroren.suieya.FileProvider", nativeFile);
                    }


                    if (nativeFile != null) {

                        disposePhoto(pickedFile);

                    } else {
                        Util.showDebugToast("获取照片失败");
                    }

                } else {
                    Util.showToast("设备没有SD卡！");
                }
                break;

            default:
                break;
        }

    }

    /**
     * Sizes are compared in whole KB, using integer division by 1024. Files over 500 KB are
     * decoded with factor 2 and then compressed. Files over 200 KB up to 500 KB are compressed
     * only. Smaller files are decoded as they are. For example, 512000 bytes gives 500 KB, which
     * takes the middle branch. The result is saved to the nativeFile field (the same path for a
     * photo taken, the cache copy for a picked one) and then shown in the slot chosen by ClickType.
     */
    private Bitmap disposePhoto(File nativeFile) {
        Bitmap bitmap = null;
        // Bitmaps come from ImageUtil, with an extra factor of 2 for the largest files before
        // compressImage.
        if (nativeFile.length() / 1024 > 500) {
            bitmap = ImageUtil.filePathToBitmap(nativeFile.getPath(), 2);
            bitmap = ImageUtil.compressImage(bitmap);
        } else if (nativeFile.length() / 1024 <= 500 && nativeFile.length() / 1024 > 200) {

            bitmap = ImageUtil.filePathToBitmap(nativeFile.getPath());
            bitmap = ImageUtil.compressImage(bitmap);
        } else {
            bitmap = ImageUtil.filePathToBitmap(nativeFile.getPath());
        }
        // Saves to the field, not the parameter. For a gallery pick, the processed image goes to
        // the cache copy and the picked file is left as it was.
        ImageUtil.saveBitmapFile(bitmap, this.nativeFile.getPath());

        showImages(bitmap, this.nativeFile);
        return bitmap;
    }

    /**
     * ClickType chooses which view shows the bitmap and which of file1 to file4 gets the file. A
     * later pick for the same slot replaces the earlier file, and ClickType 0 changes nothing.
     */
    private void showImages(Bitmap bitmap, File photoFile) {
        switch (ClickType) {

            case 1:
                IdCardPhoto01.setImageBitmap(bitmap);
                this.file1 = photoFile;
                break;

            case 2:
                IdCardPhoto02.setImageBitmap(bitmap);
                this.file2 = photoFile;
                break;
            case 3:
                certificationPhoto01.setImageBitmap(bitmap);
                this.file3 = photoFile;
                break;
            case 4:
                certificationPhoto02.setImageBitmap(bitmap);
                this.file4 = photoFile;
                break;
            default:
                break;
        }
    }


    /**
     * Delegates to BaseFragment. commit calls it to leave when the host is DoctorActivity.
     */
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
}
