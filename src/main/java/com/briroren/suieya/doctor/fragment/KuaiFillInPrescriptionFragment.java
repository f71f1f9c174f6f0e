/*
 * Collects a patient's name, sex, age and phone, a clinical diagnosis, a remark and a drug list,
 * then submits them with the doctor's id and token through UserInfo_5B05. Draft values (diagnosis,
 * remark, cart JSON, usage JSON, pharmacy id) are kept in a SharedPreferences file named by
 * interroNeedId, so they outlive the view. The pharmacy list and signature fragments open in the
 * same container with the same arguments Bundle. When this fragment is shown again,
 * onHiddenChanged reads their results back from that Bundle. A successful submit opens the
 * signature step, and an isSignature flag in the Bundle later ends the activity with result code
 * 200.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.briroren.suieya.base.fragment.SignatureFragment;
import com.briroren.suieya.base.module.bean01.PatientDataModule;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.RepeatCllickUtil;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.adapter.DoctorSelectOrderAdapter;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;
import com.briroren.suieya.doctor.module.bean02.DrugAndUsageDosage;

import java.util.ArrayList;
import java.util.List;

public class KuaiFillInPrescriptionFragment extends BaseFragment {
    @BindView(R.id.name_fillInPrescriptionFragment)
    TextView nameView;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoMan;
    @BindView(R.id.age_fillInPrescriptionFragment)
    TextView ageView;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.telephone_fillInPrescriptionFragment)
    TextView telephoneView;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.signature_fillInPrescriptionFragment)
    TextView signatureTextView;
    @BindView(R.id.diagnosticDescription_fillInPrescriptionFragment)
    EditText diagnosticDescriptionView;
    @BindView(R.id.recyclerView_fillInPrescriptionFragment)
    RecyclerView recyclerView;
    @BindView(R.id.remark_fillInPrescriptionFragment)
    EditText remarkView;
    @BindView(R.id.signaturePhoto_fillInPrescriptionFragment)
    ImageView signaturePhotoView;
    @BindView(R.id.plus_button_fillInPrescriptionFragment)
    TextView plusButton;
    @BindView(R.id.commit_button_fillInPrescriptionFragment)
    Button commitButton;
    Unbinder unbinder;
    /**
     * Holds the CommonDrugBean rows shown in the list; commit serializes its data as the RP
     * content.
     */
    private RpListAdapter rpListAdapter;//自定义的适配器
    /**
     * Draft store; intentResult sets it to null, which makes onDestroyView skip saving.
     */
    private SharedPreferences drugData;
    private String userId;
    private String token;
    /**
     * Used both as the draft prefs file name and as the requirement id sent to 5B01 and 5B05, so
     * each value has its own drafts.
     */
    private String interroNeedId = "I201909271451007062";
    private String pharmacyId;
    /**
     * shoppingCartData is a JSON array taken from the Bundle or prefs; useAndDos is the same array
     * re-serialized as DrugAndUsageDosage objects.
     */
    private String shoppingCartData,useAndDos;
    private View.OnClickListener onClickListener;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    private List<DrugAndUsageDosage> drugAndUsageDosageList;
    private DoctorSelectOrderAdapter doctorSelectOrderAdapter;
    private List<DoctorOrderModule> doctorOrderModuleList;
    private ArrayList<DoctorOrderModule> doctorOrderList;
    int lastPositon = 0;
    /**
     * The same Bundle object is passed to the pharmacy list and signature fragments, and values
     * they put in it are read back in onHiddenChanged.
     */
    private Bundle arguments;
    private String hawriSignatURL;
    /**
     * 0 when the male button is checked, 1 otherwise, including when neither is checked.
     */
    private int sex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kuai_fill_in_prescription, container, false);
        // Views must be bound before initData, because initView uses recyclerView and
        // signatureTextView.
        unbinder = ButterKnife.bind(this, view);
        drugData = getContext().getSharedPreferences(interroNeedId, Context.MODE_PRIVATE);
        // Must be read before initData, which takes userId and token from it.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        initInterface();
        initData();
        return view;
    }

    private void initInterface() {
        // Cancel stores ClickId 0 in the Bundle and finishes the activity; confirm loads the
        // patient data through requestData.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_back_dialogListLayout://取消
                        if (arguments != null) {
                            arguments.putInt("ClickId", 0);
                        }
                        getActivity().finish();
                        break;
                    case R.id.confirm_select_dialogListLayout://完成
                        requestData();
                        break;
                }
            }
        };
    }

    /**
     * Stops with a toast if the doctor id or token is missing. Otherwise it calls UserInfo_5B01,
     * and on msg 1 it parses data into PatientDataModule and hands it to initData2. Codes 0 to -4
     * each get their own toast, and any other code is shown after a "busy, retry" text.
     */
    private void requestData() {
        if (userId == null || userId.isEmpty()) {
            Util.showToast("医生id为空");
            return;
        }
        if (token == null || token.isEmpty()) {
            Util.showToast("医生token为空");
            return;
        }
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_5B01(userId, token, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Util.Cancel runs before either outcome is handled.
                Util.Cancel();
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1:
                        PatientDataModule patientDataModule = jsonObject.getJSONObject("data").toJavaObject(PatientDataModule.class);
                        initData2(patientDataModule);
                        break;
                    case 0:
                        Util.showToast("家庭成员编号不存在");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("该医生编号不存在或登录令牌错误");
                        break;
                    case -3:
                        Util.showToast("该医生未认证成功");
                        break;
                    case -4:
                        Util.showToast("该问诊需求编号不存在");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                OkHttpException reason = (OkHttpException) reasonObj;
                // The toast joins the message and code with no separator, e.g. message "timeout"
                // with code -1 shows "timeout-1".
                String msg = reason.getEmsg().toString();
                int code = reason.getEcode();
                Util.showToast(getContext(), msg + code);
            }
        });
    }

    /**
     * Keeps the first signature URL for commit and shows the second in the image view. It then
     * restores diagnosis, remark, cart, usage and pharmacy id from the draft prefs and rebuilds
     * the list.
     */
    private void initData2(PatientDataModule patientDataModule) {
        hawriSignatURL = patientDataModule.getHawriSignatURL();
        ImageLoaderManager.getInstance(getContext()).displayImage(signaturePhotoView, patientDataModule.getHawriSignatURL2());
        if (drugData != null) {
            String cliDiagnosis = drugData.getString("cliDiagnosis", "");
            String remark = drugData.getString("remark", "");
            diagnosticDescriptionView.setText(cliDiagnosis);
            remarkView.setText(remark);
            shoppingCartData = drugData.getString("shoppingCartData", null);
            useAndDos = drugData.getString("useAndDos", null);
            pharmacyId = drugData.getString("pharmacyId", null);
            Log.e(TAG, "initData2: useAndDos=" + shoppingCartData);
            setDataToView();
        }

    }

    private void initData() {
        // User id and token are read only when arguments exist; initView also runs only then, so
        // the adapter is created only in that case.
        arguments = getArguments();
        if (arguments != null) {
            String targetId = arguments.getString("targetId");
            userId = userData.getString("userId", null);
            token = userData.getString("token", null);
            Log.e(TAG, "initData:targetId: " + targetId);
            Log.e(TAG, "initData:userId: " + userId);
            initView();
        }
    }

    private void initView() {
        recyclerView.setNestedScrollingEnabled(false);
        // The text is six characters long, so the range 5 to 6 covers only the trailing asterisk,
        // which is raised, tinted and enlarged 1.2 times.
        SpannableString ss = new SpannableString("手写签名照*");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));//设置颜色
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();//上标
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);//设置为之前的1.2倍
        ss.setSpan(superscriptSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        signatureTextView.setText(ss);
        // Starts with no data; setDataToView supplies the rows.
        rpListAdapter = new RpListAdapter(getContext(), null, R.layout.item_fill_in_prescription_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//必须，否则内容不显示
        DividerItem01 dividerItem01 = new DividerItem01(getContext(), DividerItemDecoration.VERTICAL);
        dividerItem01.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02));
        recyclerView.addItemDecoration(dividerItem01);
        recyclerView.setAdapter(rpListAdapter);

    }

    @Override
    public void onDestroyView() {
        // Texts are read before unbind, which nulls the view fields. They are written with a
        // synchronous commit(), while cart and usage were already saved in setDataToView.
        String cliDiagnosis = diagnosticDescriptionView.getText().toString();
        String remark = remarkView.getText().toString();
        Log.e(TAG, "onDestroyView: pharmacyId" + pharmacyId);
        if (drugData != null) {
            drugData.edit()
                    .putString("cliDiagnosis", cliDiagnosis)
                    .putString("remark", remark)
                    .putString("pharmacyId", pharmacyId).commit();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_key_fillInPrescriptionFragment, R.id.signaturePhoto_fillInPrescriptionFragment, R.id.plus_button_fillInPrescriptionFragment, R.id.commit_button_fillInPrescriptionFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_fillInPrescriptionFragment://返回键
                // The signature photo opens SignatureFragment with the fragment's arguments;
                // submit is skipped when isFastDoubleClick reports a rapid repeat.
                getActivity().onBackPressed();
                break;
            case R.id.plus_button_fillInPrescriptionFragment://添加
                goToPharmacyList();
                break;
            case R.id.signaturePhoto_fillInPrescriptionFragment://手写签名照
                SignatureFragment.startFragment(R.id.frameLayout_prescription_activity, SignatureFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.commit_button_fillInPrescriptionFragment://提交
                if (!RepeatCllickUtil.isFastDoubleClick()) {
                    Log.i(TAG, "onViewClicked: ");
                    commit();
                }
                break;
        }
    }

    private void commit() {
        String patientName = mEtName.getText().toString();
        String age = mEtAge.getText().toString();
        String telePhone = mEtPhone.getText().toString();
        String cliDiagnosis = diagnosticDescriptionView.getText().toString();
        String remark = remarkView.getText().toString();
        String rpString = null;
        // A non-null but empty list serializes to "[]", which passes the empty check below.
        if (rpListAdapter.getData() != null) {
            rpString = JSONArray.toJSONString(rpListAdapter.getData());
            Log.i(TAG, "commit1: " + shoppingCartData);
            Log.i(TAG, "commit: " + rpListAdapter.getData().toString());
        }
        // Checks stop at the first failure: name, age, phone present, phone at least 11 characters
        // (10 digits is rejected, 11 passes), diagnosis, then drug list.
        if (patientName.isEmpty()) {
            Util.showToast("请输入姓名");
            return;
        }
        if (age.isEmpty()) {
            Util.showToast("请输入年龄");
            return;
        }
        if (telePhone.isEmpty()) {
            Util.showToast("请输入手机号");
            return;
        }
        if (telePhone.length() < 11) {
            Util.showToast("请输入正确的手机号");
            return;
        }
        if (cliDiagnosis.isEmpty()) {
            Util.showToast("请输入临床诊断");
            return;
        }
        if (rpString == null || rpString.isEmpty()) {
            Util.showToast("请请选择药品");
            return;
        }
        if (mRbMan.isChecked()) {
            sex = 0;
        } else {
            sex = 1;
        }
        Util.tanchu(getContext(), "提交中...");
        Log.i(TAG, "commit: userId:" + userId + "cliDiagnosis:" + cliDiagnosis + "interroNeedId:" + interroNeedId + "remark:" + remark
                + "RPContent:" + rpString + "useAndDos:" + useAndDos + "pharmacyId:" + pharmacyId + "hawriSignatURL:" + hawriSignatURL);
        // Sends the form, RP JSON, useAndDos, requirement id, pharmacy id and kept signature URL
        // in this fixed argument order.
        RequestCenter.UserInfo_5B05(userId, token, cliDiagnosis, remark, rpString, useAndDos, interroNeedId, pharmacyId,
                patientName, sex, age, telePhone, hawriSignatURL, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                        int msg = jsonObject.getIntValue("msg");
                        switch (msg) {
                            case 1:
                                // The returned prescription, type 1 and userId go into the shared
                                // Bundle before SignatureFragment opens with it; onHiddenChanged
                                // finishes once isSignature is true in that Bundle.
                                String prescript = jsonObject.getString("data");
                                arguments.putInt("type", 1);
                                arguments.putString("prescription", prescript);
                                arguments.putString("userId", userId);
                                SignatureFragment.startFragment(R.id.frameLayout_prescription_activity, SignatureFragment.class, arguments, getFragmentManager());
                                break;
                            case 0:
                                Util.showToast(getContext(), "添加失败");
                                break;
                            case -1:
                                Util.showToast(getContext(), "参数为空");
                                break;
                            default:
                                Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        Util.Cancel();
                        OkHttpException reason = (OkHttpException) reasonObj;
                        String msg = reason.getEmsg().toString();
                        int code = reason.getEcode();
                        Util.showToast(getContext(), msg + code);
                    }
                });
    }

    /**
     * Returns the prescription with result code 200. It clears the draft file and nulls drugData
     * first, so onDestroyView during finish does not write drafts back.
     */
    private void intentResult(String prescript) {
        Intent intent = new Intent();
        intent.putExtra("prescription", prescript);
        drugData.edit().clear().apply();
        drugData = null;
        getActivity().setResult(200, intent);
        getActivity().finish();
    }

    private void goToPharmacyList() {
        // Passes the shared Bundle so the chosen cart and pharmacy come back through it.
        if (arguments != null)
            KuaiPharmacyListFragment.startFragment(R.id.frameLayout_prescription_activity, KuaiPharmacyListFragment.class, arguments, getFragmentManager());
    }

    private void Clear() {
        // Sends userId, pharmacyId, an empty string and "1" to UserInfo_5B07; success needs no
        // action, and other codes only show a toast.
        RequestCenter.UserInfo_5B07(userId, pharmacyId, "", "1", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1:
                        break;
                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException reason = (OkHttpException) reasonObj;
                String msg = reason.getEmsg().toString();
                int code = reason.getEcode();
                Util.showToast(msg + code);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. A non-empty cart in the Bundle
        // replaces the list and stores the new pharmacy id; isSignature then ends the activity.
        if (!hidden) {
            if (arguments != null) {
                shoppingCartData = arguments.getString("shoppingCartData");
                if (shoppingCartData != null && !shoppingCartData.isEmpty()) {
                    pharmacyId = arguments.getString("pharmacyId");
                    Log.e(TAG, "onHiddenChanged: pharmacyId=" + pharmacyId);
                    drugData.edit().putString("pharmacyId", pharmacyId).apply();
                    setDataToView();
                }
                if (arguments.getBoolean("isSignature")) {
                    String prescription = arguments.getString("prescription");
                    if (prescription != null && !prescription.isEmpty()) {
                        Log.i(TAG, "onHiddenChanged: " + prescription);
                    }
                    // Runs whether or not a prescription is present; the check above only controls
                    // logging.
                    intentResult(prescription);
                }
            }
        }
        Log.i(TAG, "onHiddenChanged: " + shoppingCartData);
    }

    private void setDataToView() {
        Log.e(TAG, "shoppingCartData: " + shoppingCartData);
        // The same JSON is parsed twice, into CommonDrugBean for display and into
        // DrugAndUsageDosage. Re-serializing the second gives useAndDos with only that class's
        // fields. Both strings are saved asynchronously with apply().
        List<CommonDrugBean> commonDrugBeanList = JSONArray.parseArray(shoppingCartData, CommonDrugBean.class);
        drugAndUsageDosageList = JSONArray.parseArray(shoppingCartData, DrugAndUsageDosage.class);
        useAndDos = JSONArray.toJSONString(drugAndUsageDosageList);
        rpListAdapter.setData(commonDrugBeanList);
        drugData.edit().putString("shoppingCartData", shoppingCartData)
                .putString("useAndDos", useAndDos).apply();
    }

    public class RpListAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        public RpListAdapter(Context context, List<CommonDrugBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, CommonDrugBean item, int position) {
            TextView drugName = holder.getView(R.id.drug_name);
            TextView specifications = holder.getView(R.id.specifications_and_drugNum);
            TextView useAndDos = holder.getView(R.id.useAndDos);
            // Example: spec "10mg*12" with count 2 shows "10mg*12*2件"; the name line adds the
            // enterprise in parentheses.
            drugName.setText(item.getDrugName() + "(" + item.getProdEnterprise() + ")");
            specifications.setText(item.getSpecifications() + "*" + item.getDrugNum() + "件");
            useAndDos.setText(item.getUseAndDos());
            Log.i(TAG, "item.getUseAndDos(): " + item.getUseAndDos() + item.getDrugId() + item.getUseAndDosId());
        }
    }

    @Override
    public boolean onBackPressed() {

        return super.onBackPressed();
    }


}
