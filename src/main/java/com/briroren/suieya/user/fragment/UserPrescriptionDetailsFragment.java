/*
 * Loads one prescription from the server by its id and shows the patient details, signature
 * images, drug list and pharmacy data. onCreateView binds the views, then initData reads the
 * stored userId and token plus the prescriptId and portType arguments and sets up the list, and
 * only then does request send the call. On a status of 1 the response's data object becomes a
 * PrescriptionBean, which initData2 writes into the views and the adapter. portType is shared
 * state: request refuses 0, it is sent to the server, and the adapter shows dosage text only when
 * it is 3. onDestroyView unbinds the views, and the network callbacks check backKey for null so a
 * late reply does not touch them.
 */
package com.briroren.suieya.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.bean02.PrescriptionBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;

import java.util.List;

/**
 * 智能处方详细页面
 */

public class UserPrescriptionDetailsFragment extends BaseFragment {

    @BindView(R.id.back_key_UserPrescriptionDetailsFragment)
    TextView backKey;
    @BindView(R.id.name_UserPrescriptionDetailsFragment)
    TextView nameView;
    @BindView(R.id.sex_UserPrescriptionDetailsFragment)
    TextView sexView;
    @BindView(R.id.age_UserPrescriptionDetailsFragment)
    TextView ageView;
    @BindView(R.id.telephone_UserPrescriptionDetailsFragment)
    TextView telephoneView;
    @BindView(R.id.createTime_UserPrescriptionDetailsFragment)
    TextView createTimeView;
    @BindView(R.id.signature_UserPrescriptionDetailsFragment)
    TextView signatureTextView;
    @BindView(R.id.diagnosticDescription_UserPrescriptionDetailsFragment)
    TextView diagnosticDescriptionView;
    @BindView(R.id.recyclerView_UserPrescriptionDetailsFragment)
    RecyclerView recyclerView;
    @BindView(R.id.signaturePhoto_UserPrescriptionDetailsFragment)
    ImageView signaturePhotoView;
    @BindView(R.id.prescriptionNum_UserPrescriptionDetailsFragment)
    TextView prescriptIdView;
    @BindView(R.id.drugstore_name)
    TextView drugstoreName;
    @BindView(R.id.drugstore_phone)
    TextView drugstorePhone;
    @BindView(R.id.drugstoreAddress)
    TextView drugstoreAddress;

    @BindView(R.id.showTag1_UserPrescriptionDetailsFragment)
    TextView showTagView;
    /**
     * Shown or hidden by initData2 according to portType.
     */
    @BindView(R.id.drugstore_data_layout)
    LinearLayout drugstoreDataLayout;

    /**
     * The second and third signature rows are hidden whenever their URL is null or empty.
     */
    @BindView(R.id.signature2_layout)
    LinearLayout signature2Layout;
    @BindView(R.id.signature3_layout)
    LinearLayout signature3Layout;
    @BindView(R.id.signaturePhoto2)
    ImageView signature2View;
    @BindView(R.id.signaturePhoto3)
    ImageView signature3View;


    private Bundle arguments;
    private RpListAdapter rpListAdapter;

    String TAG = "WaitingPrescriptionFragment";

    /**
     * Read from the user_data preferences; null when never stored, and passed to the request as
     * they are.
     */
    private String userId;
    private String token;
    /**
     * Set to "" when the argument is absent, which request turns into a toast instead of a call.
     */
    private String prescriptId;
    /**
     * Defaults to 0 when the argument is absent; request stops on 0, and the adapter reads it per
     * row.
     */
    private int portType;
    /**
     * Copied from the loaded prescription in initData2.
     */
    private int type;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment hands the view back and the container adds
        // it.
        View view = inflater.inflate(R.layout.fragment_user_prescription_details, container, false);
        // Binding must come before initData, because initView touches showTagView and
        // recyclerView.
        unbinder = ButterKnife.bind(this, view);
        //向服务器请求数据
        initData();
        // request runs after initData because it reads prescriptId, portType, userId and token set
        // there.
        request();
        return view;
    }

    private void initData() {
        // userData is not declared in this class; it is assigned here before the two keys are
        // read.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        arguments = getArguments();
        // The list is only set up when arguments exist, so without them no adapter is attached.
        if (arguments != null) {
            prescriptId = arguments.getString("prescriptId", "");
            portType = arguments.getInt("portType", 0);
            Log.e(TAG, "initData:userId: " + userId);
            Log.e(TAG, "initData:prescriptId: " + prescriptId);
            initView();
        }
    }

    private void initView() {
        // Sets the heading text above the pharmacy block.
        showTagView.setText(getString(R.string.drugstore_data));
        // Turns off nested scrolling for the list, so its scroll events are not passed up to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with a null list and is filled later by setData in initData2.
        rpListAdapter = new RpListAdapter(getContext(), null, R.layout.item_fill_in_prescription_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItem01 dividerItem01 = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        dividerItem01.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02_01));
        recyclerView.addItemDecoration(dividerItem01);
        recyclerView.setAdapter(rpListAdapter);
    }

    /**
     * Both checks return before the progress message is shown, so no Util.Cancel is needed on
     * those paths.
     */
    private void request() {
        if (prescriptId.isEmpty()) {
            Util.showToast("处方编号为空");
            return;
        }
        if (portType == 0) {
            Util.showDebugToast("portType类型==0");
            return;
        }
        // Paired with Util.Cancel, which is the first call in both callbacks.
        Util.tanchu(getContext(), "正在请求数据...");
        RequestCenter.UserInfo_4a413(userId, token, prescriptId, portType, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // backKey is null once unbind has run, which means the views are gone and writing
                // to them would fail.
                if (backKey == null) return;
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // getIntValue gives 0 when "msg" is missing, so such a reply falls into the case 0
                // toast.
                int state = jsonObject.getIntValue("msg");
                switch (state) {
                    case -4:
                        Util.showToast(getContext(), "不存在该医生");
                        break;
                    case -3:
                        Util.showToast(getContext(), "没有对应的药店");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该userId下没有该处方单号或状态不对");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        break;
                    case 1:
                        // Any exception while converting data or filling the views is only
                        // printed, which leaves the screen empty and shows no toast.
                        try {
                            //解析成功
                            PrescriptionBean prescriptionBean = jsonObject.getJSONObject("data").toJavaObject(PrescriptionBean.class);
                            initData2(prescriptionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Any other code is shown with its number appended, for example 5 gives the
                    // message followed by 5.
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + state);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey == null) return;
                // The failure object is assumed to be an OkHttpException; its message and code are
                // joined without a separator, so "timeout" and -1 show as "timeout-1".
                OkHttpException exception = (OkHttpException) reasonObj;
                String msg = exception.getEmsg().toString();
                int code = exception.getEcode();
                Util.showToast(getContext(), msg + code);
            }
        });
    }


    /**
     * Builds each text line as a resource label followed by the bean's value, then fills the
     * signatures, the drug list and the pharmacy block. It must run on the main thread with views
     * bound.
     */
    private void initData2(final PrescriptionBean prescriptionBean) {
        String nameString = getContext().getResources().getString(R.string.name2);
        String sexString = getContext().getResources().getString(R.string.sex2);
        String ageString = getContext().getResources().getString(R.string.age2);
        String telephoneString = getContext().getResources().getString(R.string.telephone2);
        String createTimeString = getContext().getResources().getString(R.string.billing_date2);
        String prescriptionNumString = getContext().getResources().getString(R.string.prescription_num);
        // String concatenation turns a null value into the text "null" instead of failing.
        SpannableString nameSS = new SpannableString(nameString + prescriptionBean.getPatientName());//姓名
        // A sex value of 0 shows the first word, and any other value shows the second.
        SpannableString sexSS = new SpannableString(sexString + (prescriptionBean.getSex() == 0 ? "男" : "女"));//性别
        SpannableString ageSS = new SpannableString(ageString + prescriptionBean.getAge());//年龄
        SpannableString telephoneSS = new SpannableString(telephoneString + prescriptionBean.getPhone());//电话
        SpannableString createTimeSS = new SpannableString(createTimeString + prescriptionBean.getCreateTime());//开单日期
        SpannableString prescriptionNumSS = new SpannableString(prescriptionNumString + prescriptionBean.getPrescriptId());//处方编号

        // One span instance is attached to all six strings. Each span starts at the label length,
        // so only the value is coloured: a 3-character label plus a 2-character name gives the
        // range [3, 5).
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_02));
        nameSS.setSpan(foregroundColorSpan, nameString.length(), nameSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nameView.setText(nameSS);

        sexSS.setSpan(foregroundColorSpan, sexString.length(), sexSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sexView.setText(sexSS);

        ageSS.setSpan(foregroundColorSpan, ageString.length(), ageSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ageView.setText(ageSS);

        telephoneSS.setSpan(foregroundColorSpan, telephoneString.length(), telephoneSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        telephoneView.setText(telephoneSS);

        createTimeSS.setSpan(foregroundColorSpan, createTimeString.length(), createTimeSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        createTimeView.setText(createTimeSS);

        prescriptionNumSS.setSpan(foregroundColorSpan, prescriptionNumString.length(), prescriptionNumSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        prescriptIdView.setText(prescriptionNumSS);

        diagnosticDescriptionView.setText(prescriptionBean.getCliDiagnosis());

        //显示签名
        ImageLoaderManager.getInstance(getContext()).displayImage(signaturePhotoView, prescriptionBean.getQianMingZhao());
        // The signature URL may be null, so it is logged through String.valueOf.
        Log.i("prescriptionBean", String.valueOf(prescriptionBean.getQianMingZhao()));

        String signature2 = prescriptionBean.getExamineHawriSignatURL();
        String signature3 = prescriptionBean.getConsignorHawriSignatURL();
        // An empty URL is treated like null, so the row is hidden instead of loading nothing.
        if (signature2 != null && !signature2.isEmpty()) {
            signature2Layout.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance(getContext()).displayImage(signature2View, signature2);
        } else
            signature2Layout.setVisibility(View.GONE);

        if (signature3 != null && !signature3.isEmpty()) {
            signature3Layout.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance(getContext()).displayImage(signature3View, signature3);
        } else
            signature3Layout.setVisibility(View.GONE);

        // RPContent holds a JSON array of drugs as text; when parsing yields null, the adapter
        // keeps whatever it held before.
        List<CommonDrugBean> commonDrugBeanList = JSONArray.parseArray(prescriptionBean.getRPContent(), CommonDrugBean.class);
        if (commonDrugBeanList != null)
            rpListAdapter.setData(commonDrugBeanList);

        //处方
        type = prescriptionBean.getType();

        // request never sends portType 0, so by the time a reply arrives here this branch shows
        // the pharmacy block.
        if (portType != 0) {
            drugstoreDataLayout.setVisibility(View.VISIBLE);

            drugstoreName.setText(prescriptionBean.getPharmacyName());
            drugstorePhone.setText(prescriptionBean.getPharmacyPhone());
            drugstoreAddress.setText(prescriptionBean.getPharmacyAddr());

            // The listener reads the phone text at click time, and ACTION_DIAL only opens the
            // dialer with the number filled in, placing no call; empty text does nothing.
            drugstorePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phone = drugstorePhone.getText().toString();
                    if (!phone.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:" + phone);
                        intent.setData(data1);
                        startActivity(intent);
                    }
                }
            });
        } else
            drugstoreDataLayout.setVisibility(View.GONE);

    }

    /**
     * 销毁回调
     */
    @Override
    public void onDestroyView() {
        // After unbind every bound field is null, which is what the backKey checks in the
        // callbacks rely on.
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Inner (non-static) class so that convert can read the fragment's portType and TAG.
     */
    public class RpListAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        public RpListAdapter(Context context, List<CommonDrugBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, CommonDrugBean commonDrugBean, int position) {
            TextView drugNameView = (TextView) holder.getView(R.id.drug_name);
            TextView specificationsView = (TextView) holder.getView(R.id.specifications_and_drugNum);
            TextView getUseAndDosView = (TextView) holder.getView(R.id.useAndDos);

            // For example name "DrugA" and maker "MakerB" give "DrugA(MakerB)", and specifications
            // "10mg" with count 2 give "10mg*2" followed by the unit.
            drugNameView.setText(commonDrugBean.getDrugName() + "(" + commonDrugBean.getProdEnterprise() + ")");
            specificationsView.setText(commonDrugBean.getSpecifications() + "*" + commonDrugBean.getDrugNum() + "件");
            getUseAndDosView.setText(commonDrugBean.getUseAndDos());
            Log.i(TAG, "getUseAndDos: " + commonDrugBean.getUseAndDos() + commonDrugBean.getUseAndDosId() + commonDrugBean.getDrugId());
            // Dosage text is shown only for portType 3 and hidden for every other type.
            if (portType == 3)
                getUseAndDosView.setVisibility(View.VISIBLE);
            else
                getUseAndDosView.setVisibility(View.GONE);
        }
    }


    /**
     * Only the back key is wired here; it hands off to the activity's back handling.
     */
    @OnClick({R.id.back_key_UserPrescriptionDetailsFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_UserPrescriptionDetailsFragment:
                //返回键
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }


}
