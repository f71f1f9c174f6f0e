/*
 * Shows one prescription's details: patient header, diagnosis, remark, signature images, a drug
 * list and, for type 1, a consignee block. onCreateView binds the views and calls initData, which
 * loads the stored user and the prescriptId from the arguments and builds the drug list. request
 * then sends two independent calls: one decides which list shortcut identity 1 sees, the other
 * fills the screen through initData2. Values that initData2 stores (the two signature URLs,
 * status, type) later decide what the signature clicks and commitSignature do. The arguments
 * Bundle is shared state: click handlers write keys into it before opening other screens, and
 * onHiddenChanged reads isSignature from it to reload.
 */
package com.briroren.suieya.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.module.bean02.PrescriptionBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;
import com.briroren.suieya.user.fragment.MyPrescriptionListFragment;

import java.util.List;

/**
 * onDestroyView's unbind nulls every bound view field, so most network callbacks test backKey for
 * null to learn whether the view still exists before touching any view.
 */
public class PrescriptionDetailsFragment extends BaseFragment {
    String TAG = "WaitingPrescriptionFragment";
    @BindView(R.id.back_key_prescription_details_fragment)
    TextView backKey;
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.sex)
    TextView sexView;
    @BindView(R.id.age)
    TextView ageView;
    @BindView(R.id.telephone)
    TextView telephoneView;
    @BindView(R.id.billing_date)
    TextView createTimeView;
    @BindView(R.id.prescription_num)
    TextView prescriptIdView;
    @BindView(R.id.diagnostic_description)
    TextView diagnosticDescriptionView;
    @BindView(R.id.remark)
    TextView remarkView;
    @BindView(R.id.consigneeDrugstoreWaitingPrescription)
    TextView consigneeDrugstoreWaitingPrescription;
    @BindView(R.id.phoneDrugstoreWaitingPrescription)
    TextView phoneDrugstoreWaitingPrescription;
    @BindView(R.id.consigneeAddressDrugstoreWaitingPrescription)
    TextView consigneeAddressDrugstoreWaitingPrescription;
    @BindView(R.id.signaturePhoto)
    ImageView signaturePhotoView;
    @BindView(R.id.consigneeLayout)
    LinearLayout consigneeLayout;
    @BindView(R.id.commitSignatureButton)
    TextView commitSignatureButton;
    @BindView(R.id.tv_chufang_list)
    TextView mTvChuFangList;
    @BindView(R.id.tv_drugstore_list)
    TextView mTvDrugstoreList;
    @BindView(R.id.prescription_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.signature2Layout)
    LinearLayout signature2Layout;
    @BindView(R.id.signaturePhoto2)
    ImageView signature2View;
    @BindView(R.id.signature3Layout)
    LinearLayout signature3Layout;
    @BindView(R.id.signaturePhoto3)
    ImageView signature3View;
    @BindView(R.id.signature)
    TextView signatureTextView;
    Unbinder unbinder;
    /**
     * Set by casting the host activity in initData, so the host must be a BaseActivity or that
     * cast throws ClassCastException.
     */
    private BaseActivity activity;
    private RpListAdapter rpListAdapter;
    private String userId, token;
    /**
     * Read from preferences with a default of 0. Identity 1 drives the shortcut visibility in the
     * first request, and identity 3 enables the signature layouts, signature clicks and the submit
     * button.
     */
    private int currentIdentity;
    /**
     * arguments is this fragment's own argument Bundle, which click handlers and commitSignature
     * write into. bundle is created the first time JumpToDrugStoreList runs and reused afterwards.
     */
    private Bundle arguments, bundle;
    private String prescriptId;
    /**
     * Both start from the arguments and are overwritten with server values in initData2, so later
     * clicks test the server's status, with 8 unlocking signing.
     */
    private int type,
            status;
    /**
     * The signature URLs are set only by initData2 and interroNeedId only by the first request's
     * success, so each stays null until its reply arrives.
     */
    private String examineHawriSignatURL, consignorHawriSignatURL, interroNeedId;
    private double longitude, latitude;//经纬度
    private LinearLayout expressPriceLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_prescription_details, container, false);
        unbinder = ButterKnife.bind(this, v);
        // initData must run before request, because request reads the prescriptId that initData
        // loads from the arguments.
        initData();
        request();

        return v;
    }

    /**
     * Without arguments the whole block is skipped, so prescriptId stays null and initView never
     * creates the adapter.
     */
    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        currentIdentity = userData.getInt("currentIdentity", 0);
        arguments = getArguments();
        if (arguments != null) {
            prescriptId = arguments.getString("prescriptId", "");
            type = arguments.getInt("type", 0);
            status = arguments.getInt("status", 0);
            Log.e(TAG, "initData:userId: " + userId);
            Log.e(TAG, "initData:prescriptId: " + prescriptId);
            initView();
        }
        // Location is read only once here; JumpToDrugStoreList sends these stored values, which
        // stay 0.0 if there was no activity.
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            longitude = activity.getLongitude();
            latitude = activity.getLatitude();
            Log.i(TAG, "JumpToDrugStoreList:   " + activity.getLongitude() + " " + activity.getLatitude());
        }

    }

    private void initView() {
        // Turns off the list's own nested scrolling, leaving scroll handling to its parents.
        recyclerView.setNestedScrollingEnabled(false);
        // Created with no data; rows arrive later through setData in initData2.
        rpListAdapter = new RpListAdapter(getContext(), null, R.layout.item_fill_in_prescription_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItem01 dividerItem = new DividerItem01(getContext(), LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02_01));
        recyclerView.addItemDecoration(dividerItem);
        recyclerView.setAdapter(rpListAdapter);
    }

    private void request() {
        // prescriptId is "" when the arguments carried no id, so both requests are
        // skipped and only a toast is shown.
        if (prescriptId.isEmpty()) {
            Util.showToast("处方编号为空");
            return;
        }
        // Util.tanchu is called only while the fragment is not yet added, whereas the success
        // callbacks below call Util.Cancel in every case.
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        // Both requests are sent at once and their callbacks may finish in either order. Only
        // JumpToDrugStoreList depends on this one, through interroNeedId.
        RequestCenter.UserInfo_3C103(prescriptId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }

                // msg stays 0 when the reply cannot be parsed, so a malformed reply skips the
                // whole block.
                int msg = 0;
                JSONObject jsonObject = null;
                try {
                    jsonObject = JSONObject.parseObject(responseObj.toString());
                    msg = jsonObject.getIntValue("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (msg == 1) {


                    try {
                        JSONObject data = jsonObject.getJSONObject("data");
                        interroNeedId = data.getString("interroNeedId");
                        data.getInteger("type").intValue();
                        // This local status hides the field of the same name, so the field keeps
                        // its value here; initData2 sets it instead.
                        int status = data.getInteger("status");
                        Log.i(TAG, "currentIdentity: " + currentIdentity);
                        // Only identity 1 is handled here. For example, status 2 makes the
                        // drugstore shortcut visible and leaves the prescription shortcut as it
                        // was, while status 5 shows the prescription shortcut and hides the
                        // drugstore one.
                        if (currentIdentity == 1) {
                            switch (status) {
                                case 0:
                                    mTvDrugstoreList.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    mTvDrugstoreList.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    mTvDrugstoreList.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    mTvChuFangList.setVisibility(View.VISIBLE);
                                    mTvDrugstoreList.setVisibility(View.GONE);
                                    break;
                            }
                            Log.i(TAG, "status: " + status);
                            Log.i(TAG, "onSuccess: " + interroNeedId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            }

            // A failure here is ignored entirely: no toast and no Util.Cancel.
            @Override
            public void onFailure(Object reasonObj) {

            }
        });


        RequestCenter.UserInfo_3C102(userId, token, prescriptId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }

                // If parsing throws, msg stays 0 and falls into case 0 below, showing the same
                // toast as a server reply with code 0.
                int msg = 0;
                JSONObject jsonObject = null;
                try {
                    jsonObject = JSONObject.parseObject(responseObj.toString());
                    msg = jsonObject.getIntValue("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (msg) {
                    case 1:
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // fastjson maps the data object onto PrescriptionBean. Any exception
                            // from that mapping or from initData2 is only printed, which can leave
                            // the screen partly filled.
                            PrescriptionBean prescriptionBean = data.toJavaObject(PrescriptionBean.class);
                            initData2(prescriptionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该医生编号不存在或登录令牌错误");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该医生未认证成功");
                        break;
                    case -4:
                        Util.showToast(getContext(), "该问诊需求编号不存在");
                        break;
                    case 0:
                        Util.showToast(getContext(), "家庭成员编号不存在");
                        break;
                    default:
                        // Unlisted codes append the number to the toast, for example a code of 7
                        // ends the text with ":7".
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }

                // The failure reason is cast to OkHttpException, and the message and code are
                // joined with no separator: a message "timeout" with code -1 shows as "timeout-1".
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Writes to bound views and calls getContext, so it relies on its caller's backKey check
     * having confirmed that the view is still bound.
     */
    private void initData2(PrescriptionBean prescriptionBean) {
        String name1 = getContext().getResources().getString(R.string.name2);
        String name2 = name1 + prescriptionBean.getPatientName();
        SpannableString spannableString_name = new SpannableString(name2);

        String sex1 = getContext().getResources().getString(R.string.sex2);
        // A sex of 0 shows the first label and any other value shows the second.
        String sex2 = sex1 + (prescriptionBean.getSex() == 0 ? "男" : "女");
        SpannableString spannableString_sex = new SpannableString(sex2);

        String age1 = getContext().getResources().getString(R.string.age2);
        String age2 = age1 + prescriptionBean.getAge();
        SpannableString spannableString_age = new SpannableString(age2);

        String telephone1 = getContext().getResources().getString(R.string.telephone2);
        String telephone2 = telephone1 + prescriptionBean.getPhone();
        SpannableString spannableString_telephone = new SpannableString(telephone2);

        String createTime1 = getContext().getResources().getString(R.string.billing_date2);
        String createTime2 = createTime1 + prescriptionBean.getCreateTime();
        SpannableString spannableString_createTime = new SpannableString(createTime2);

        String prescriptId1 = getContext().getResources().getString(R.string.prescription_num);
        String prescriptId2 = prescriptId1 + prescriptionBean.getPrescriptId();
        SpannableString spannableString_prescriptId = new SpannableString(prescriptId2);

        // One colour span serves all six labels. Each setSpan starts at the label prefix's length,
        // so only the value is coloured: a 3-character age prefix followed by "45" gets the span
        // over indices 3 to 5.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_02));
        spannableString_name.setSpan(colorSpan, name1.length(), spannableString_name.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        nameView.setText(spannableString_name);

        spannableString_sex.setSpan(colorSpan, sex1.length(), spannableString_sex.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        sexView.setText(spannableString_sex);

        spannableString_age.setSpan(colorSpan, age1.length(), spannableString_age.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        ageView.setText(spannableString_age);

        spannableString_telephone.setSpan(colorSpan, telephone1.length(), spannableString_telephone.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        telephoneView.setText(spannableString_telephone);

        spannableString_createTime.setSpan(colorSpan, createTime1.length(), spannableString_createTime.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        createTimeView.setText(spannableString_createTime);

        spannableString_prescriptId.setSpan(colorSpan, prescriptId1.length(), spannableString_prescriptId.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        prescriptIdView.setText(spannableString_prescriptId);

        diagnosticDescriptionView.setText(prescriptionBean.getCliDiagnosis());
        remarkView.setText(prescriptionBean.getRemark());

        // The first signature image is always requested; the other two depend on their URLs just
        // below.
        ImageLoaderManager.getInstance(getContext()).displayImage(signaturePhotoView, prescriptionBean.getQianMingZhao());
        examineHawriSignatURL = prescriptionBean.getExamineHawriSignatURL();
        consignorHawriSignatURL = prescriptionBean.getConsignorHawriSignatURL();

        if (examineHawriSignatURL != null && !examineHawriSignatURL.isEmpty()) {
            signature2Layout.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance(getContext()).displayImage(signature2View, examineHawriSignatURL);
        } else {
            signature2Layout.setVisibility(View.GONE);
        }


        if (consignorHawriSignatURL != null && !consignorHawriSignatURL.isEmpty()) {
            signature3Layout.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance(getContext()).displayImage(signature3View, consignorHawriSignatURL);
        } else {
            signature3Layout.setVisibility(View.GONE);
        }
        // The server's status replaces the one from the arguments, and the signature click checks
        // read this value.
        status = prescriptionBean.getStatus();

        // Identity 3 forces both signature layouts visible even when their URLs are empty, which
        // keeps the photo views tappable for the signing clicks.
        if (currentIdentity == 3) {
            signature2Layout.setVisibility(View.VISIBLE);
            signature3Layout.setVisibility(View.VISIBLE);
            // The submit button is only ever made visible here, never hidden, so its starting
            // state comes from the layout.
            if (status == 8) {
                commitSignatureButton.setVisibility(View.VISIBLE);
            }

        }

        // RPContent holds a JSON array of drugs as text. When parsing yields null, the list keeps
        // its previous rows.
        List<CommonDrugBean> drugBeanList = JSONArray.parseArray(prescriptionBean.getRPContent(), CommonDrugBean.class);
        if (drugBeanList != null) {
            rpListAdapter.setData(drugBeanList);
        }

        // Only type 1 shows the consignee block. Every other type hides it.
        type = prescriptionBean.getType();
        if (type == 1) {
            consigneeLayout.setVisibility(View.VISIBLE);
            consigneeDrugstoreWaitingPrescription.setText(prescriptionBean.getReceiver());
            phoneDrugstoreWaitingPrescription.setText(prescriptionBean.getTelePhone());
            consigneeAddressDrugstoreWaitingPrescription.setText(prescriptionBean.getReceiveAddress());
        } else {
            consigneeLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which is how callbacks that arrive after this point
        // detect, through backKey, that the view is gone.
        unbinder.unbind();
    }

    /**
     * One handler serves six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back_key_prescription_details_fragment, R.id.signaturePhoto3, R.id.commitSignatureButton, R.id.tv_chufang_list, R.id.tv_drugstore_list, R.id.signaturePhoto2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_prescription_details_fragment:
                getActivity().onBackPressed();
                break;
            case R.id.signaturePhoto3:
                // The keys are written before the identity and status check, so the shared
                // arguments change even when no screen opens. Type 3 belongs to the third photo,
                // whose image comes from consignorHawriSignatURL.
                arguments.putInt("type", 3);
                arguments.putString("prescription", prescriptId);
                arguments.putString("userId", userId);
                //配货师或审方师签名
                if (currentIdentity == 3 && status == 8)
                    SignatureFragment.startFragment(R.id.frameLayout_activity, SignatureFragment.class, arguments, getFragmentManager());

                break;
            case R.id.signaturePhoto2:
                // Type 2 belongs to the second photo, whose image comes from
                // examineHawriSignatURL. It opens SignatureFragment under the same identity 3 and
                // status 8 condition.
                arguments.putInt("type", 2);
                arguments.putString("prescription", prescriptId);
                arguments.putString("userId", userId);
                //配货师或审方师签名
                if (currentIdentity == 3 && status == 8)
                    SignatureFragment.startFragment(R.id.frameLayout_activity, SignatureFragment.class, arguments, getFragmentManager());

                break;
            case R.id.commitSignatureButton:
                commitSignature();
                break;
            case R.id.tv_chufang_list:
                // 1000011 is the same ActivityType value that JumpToDrugStoreList sends, and this
                // handler passes the whole arguments Bundle on to the list fragment.
                arguments.putInt("ActivityType", 1000011);
                MyPrescriptionListFragment.startFragment(R.id.frameLayout_activity, MyPrescriptionListFragment.class, arguments, getFragmentManager());

                break;
            case R.id.tv_drugstore_list:

                JumpToDrugStoreList();
                break;
        }
    }

    /**
     * Opens the drugstore list through LoginActivity with page type 112; coordinates are sent as
     * doubles, 0.0 when the activity had no location.
     */
    private void JumpToDrugStoreList() {
        // Because bundle is reused, every call overwrites the same keys. interroNeedId is still
        // null if the first request has not yet succeeded.
        if (bundle == null) bundle = new Bundle();
        bundle.putString("prescriptId", prescriptId);
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        bundle.putString("interroNeedId", interroNeedId);
        bundle.putInt("ActivityType", 1000011);
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("pageType", 112);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
        Log.i(TAG, "JumpToDrugStoreList: " + prescriptId + "  " + longitude + " " + latitude);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The data is reloaded only when the fragment becomes visible and the flag is set. The
        // flag is then cleared so that a later show does not fetch again.
        if (!hidden) {
            if (arguments != null) {
                boolean isSignature = arguments.getBoolean("isSignature", false);
                if (isSignature) {
                    request();
                    arguments.putBoolean("isSignature", false);
                }
            }

        }
    }

    //提交签名
    private void commitSignature() {
        // Both URLs come from the last initData2 run and must be non-empty. The examine URL is
        // checked first, so when both are missing only its toast appears.
        if ((examineHawriSignatURL == null || examineHawriSignatURL.isEmpty())) {
            Util.showToast("调配师未签名");
            return;
        }
        if ((consignorHawriSignatURL == null || consignorHawriSignatURL.isEmpty())) {
            Util.showToast("审核师未签名");
            return;
        }
        // Submits with the prescriptId and userId alone; the signatures checked above are not sent
        // in this call.
        RequestCenter.UserInfo_5B10(prescriptId, userId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                // A msg of 1 means success; any other code is shown raw, such as "msg=-2".
                int msg = JSONObject.parseObject(responseObj.toString()).getIntValue("msg");
                if (msg == 1) {
                    Util.showToast("提交成功");
                    // Both flags are written into the arguments before leaving through
                    // onBackPressed, so they are already in place when the back navigation runs.
                    arguments.putBoolean("isAllSignature", true);
                    arguments.putBoolean("isRequest", true);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    Util.showToast("msg=" + msg);
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                // Shows the message and code joined with no separator, in the same way as the
                // details request's failure path.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                Util.showToast(okHttpException.getEmsg().toString() + okHttpException.getEcode());
            }
        });
    }

    /**
     * Inner adapter that turns each CommonDrugBean into one row of the item layout set in
     * initView.
     */
    public class RpListAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        public RpListAdapter(Context context, List<CommonDrugBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, CommonDrugBean commonDrugBean, int pos) {
            TextView mDrugName = (TextView) holder.getView(R.id.drug_name);
            TextView mSpecificationsAndDrugNum = (TextView) holder.getView(R.id.specifications_and_drugNum);
            TextView mUseAndDos = (TextView) holder.getView(R.id.useAndDos);
            // The drug name is followed by the enterprise in brackets, such as "X(Y)".
            mDrugName.setText(commonDrugBean.getDrugName() + "(" + commonDrugBean.getProdEnterprise() + ")");
            // The specification, an asterisk and the count are joined with 件, so "10mg" and 2
            // become "10mg*2件".
            mSpecificationsAndDrugNum.setText(commonDrugBean.getSpecifications() + "*" + commonDrugBean.getDrugNum() + "件");
            mUseAndDos.setText(commonDrugBean.getUseAndDos());
        }
    }


}
