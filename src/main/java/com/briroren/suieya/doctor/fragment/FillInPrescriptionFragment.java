/*
 * Lets a doctor fill in and submit a prescription for one of a patient's orders. On creation it
 * reads targetId, userId and token from the arguments, fetches orders with
 * RequestCenter.UserInfo_5B06 and shows those with isSendPrescription equal to 0 in a selection
 * dialog. Confirming one fetches the patient's data with UserInfo_5B01, fills the form, and
 * restores any saved draft from a SharedPreferences file named after that order's interroNeedId.
 * The arguments Bundle is passed to the pharmacy-list and signature fragments, and onHiddenChanged
 * reads shoppingCartData, pharmacyId, isSignature and prescription back from it when this fragment
 * is shown again. commit validates the form, posts it with UserInfo_5B05 and opens
 * SignatureFragment; when that returns with isSignature set, the activity finishes with result
 * code 200.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter.OnItemClickListener;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.SignatureFragment;
import com.briroren.suieya.base.interface1.BackPressedListener;
import com.briroren.suieya.base.module.bean01.PatientDataModule;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.RepeatCllickUtil;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.adapter.DoctorSelectOrderAdapter;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;
import com.briroren.suieya.doctor.module.bean02.DrugAndUsageDosage;

import java.util.ArrayList;
import java.util.List;

/**
 * State is filled in stages: order dialog first, then patient data and saved draft, then the drug
 * list from the cart; later steps read fields the earlier ones set.
 */
public class FillInPrescriptionFragment extends BaseFragment {


    /**
     * Sex radio buttons: initData2 checks mRbMan when the patient's sex is 0 and mRbWoMan
     * otherwise, and commit turns the checked state back into 0 or 1.
     */
    RadioButton mRbMan;
    RadioButton mRbWoMan;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView_fillInPrescriptionFragment)
    RecyclerView recyclerView;
    @BindView(R.id.commit_button_fillInPrescriptionFragment)
    Button commitButton;

    @BindView(R.id.signatureTextView_fillInPrescriptionFragment)
    TextView signatureTextView;
    @BindView(R.id.name_fillInPrescriptionFragment)
    EditText nameView;

    @BindView(R.id.age_fillInPrescriptionFragment)
    EditText ageView;
    @BindView(R.id.telephone_fillInPrescriptionFragment)
    EditText telephoneView;
    @BindView(R.id.diagnosticDescription_fillInPrescriptionFragment)
    EditText diagnosticDescriptionView;
    @BindView(R.id.remark_fillInPrescriptionFragment)
    EditText remarkView;
    @BindView(R.id.signaturePhotoView_fillInPrescriptionFragment)
    ImageView signaturePhotoView;

    @BindView(R.id.plus_button_fillInPrescriptionFragment)
    TextView plusButton;
    /**
     * Also serves as a liveness flag: ButterKnife's unbind sets bound fields to null, so every
     * network callback returns early when backKey is null.
     */
    @BindView(R.id.back_key_fillInPrescriptionFragment)
    TextView backKey;

    private RpListAdapter rpListAdapter;
    /**
     * 0 when the man button is checked, 1 otherwise; sent with the submitted prescription.
     */
    private int sex;
    /**
     * Orders from the last UserInfo_5B06 response whose isSendPrescription is 0, handed to the
     * dialog adapter.
     */
    private ArrayList<DoctorOrderModule> doctorOrderList;
    private View listDialogView;
    /**
     * Initial empty list for the dialog adapter, replaced once the order response arrives.
     */
    private List<DoctorOrderModule> doctorOrderModuleList;
    private DoctorSelectOrderAdapter doctorSelectOrderAdapter;
    private OnItemClickListener onItemClickListener;
    private MyDialog myDialog;
    /**
     * Per-order draft store named after interroNeedId, holding cliDiagnosis, remark,
     * shoppingCartData, useAndDos and pharmacyId; stays null until an order is confirmed.
     */
    private SharedPreferences drugData;
    /**
     * JSON array of cart items, taken from the saved draft or from the arguments Bundle.
     */
    private String shoppingCartData;
    /**
     * Index of the last tapped row in the order dialog; 0 matches the first order, which request
     * pre-checks.
     */
    int lastPositon = 0;
    private List<DrugAndUsageDosage> drugAndUsageDosageList;
    /**
     * shoppingCartData parsed as DrugAndUsageDosage and serialized again, so it keeps only that
     * class's fields; submitted with the prescription.
     */
    private String useAndDos;
    /**
     * Signature URL from the patient data, submitted unchanged in commit.
     */
    private String hawriSignatURL;
    private String token;
    private String userId;
    /**
     * Id of the confirmed order; it names the draft preferences file and is sent to UserInfo_5B01
     * and UserInfo_5B05.
     */
    private String interroNeedId;
    /**
     * The Bundle from getArguments, kept as one instance so values put here by this and other
     * fragments are visible to all of them.
     */
    private Bundle arguments;
    private String pharmacyId;
    private RecyclerView dialogRecyclerView;
    private View.OnClickListener onClickListener;

    public FillInPrescriptionFragment() {
        // Required empty public constructor
    }

    /**
     * initInterface must run before initData, because initView attaches onItemClickListener and
     * onClickListener to the dialog and they would otherwise still be null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fillInPrescriptionFragment = inflater.inflate(R.layout.fragment_fill_in_prescription, container, false);
        // Inflated without a parent because it becomes the content of MyDialog in initView rather
        // than part of the fragment's layout.
        listDialogView = inflater.inflate(R.layout.dialog_list_layout,null,false);
        unbinder = ButterKnife.bind(this, fillInPrescriptionFragment);

        initInterface();
        initData();
        return fillInPrescriptionFragment;
    }


    /**
     * Back finishes the whole host activity instead of going back to an earlier screen.
     */
    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }



    /**
     * Creates the listeners that initView attaches to the order dialog's rows and buttons.
     */
    private void initInterface() {
        onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
               Log.e(TAG, "onItemClick: "+position );
               // Only the index is stored; requestData later rejects the choice unless the item at
               // this index reports isChecked.
               lastPositon = position;
            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id){
                    // Confirm starts the patient lookup for the selected order; the dialog stays
                    // open until initData2 cancels it on success.
                    case R.id.confirm_select_dialogListLayout:
                            requestData();
                        break;
                    // Cancel records ClickId 0 in the shared Bundle before closing the activity.
                    case R.id.cancel_back_dialogListLayout:
                        if (arguments!=null) {
                            arguments.putInt("ClickId",0);
                        }
                        getActivity().finish();
                        break;

                }
            }
        };
    }

    /**
     * Checks run in order: any orders, a checked order with an id, userId, token; the first
     * failure shows a toast and stops. For example, with three orders and lastPositon 2 pointing
     * at an unchecked order, it stops at the second check.
     */
    private void requestData() {
        if (doctorSelectOrderAdapter == null || doctorSelectOrderAdapter.getData() == null || doctorSelectOrderAdapter.getData().size() == 0) {
            Util.showToast("没有订单数据");
            return;
        }
        // lastPositon must be within the adapter's data; its default of 0 is always valid once the
        // list is non-empty.
        boolean isChecked = doctorSelectOrderAdapter.getData().get(lastPositon).isChecked();
        interroNeedId = doctorSelectOrderAdapter.getData().get(lastPositon).getInterroNeedId();
        if (interroNeedId == null || interroNeedId.isEmpty() || !isChecked) {
            Util.showToast("请选择订单");
            return;
        }
        if (userId == null || userId.isEmpty()) {
            Util.showToast("医生id为空");
            return;
        }
        if (token == null || token.isEmpty()) {
            Util.showToast("医生token为空");
            return;
        }
        // arguments is non-null here, because the dialog that calls this method is only built by
        // initView, which initData calls only when arguments exist.
        arguments.putString("interroNeedId", interroNeedId);
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_5B01(userId, token, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object result) {
                // Results that arrive after the view is unbound are dropped so no released view is
                // touched.
                if (backKey == null) return;
                Util.Cancel();
                JSONObject jsonObject = JSONObject.parseObject(result.toString());
                int msgId = jsonObject.getIntValue("msg");
                // msg 1 carries the patient in data; each other known code shows its own toast,
                // and any other value shows a retry toast with the code appended.
                switch (msgId) {
                    case 1:
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        PatientDataModule patientDataModule = data1.toJavaObject(PatientDataModule.class);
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
                        Util.showToast("网络忙，请重试：" + msgId);
                        break;
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                if (backKey == null) return;
                Util.Cancel();
                // The failure object is cast to OkHttpException, and its message and code are
                // shown joined together.
                OkHttpException e = (OkHttpException) reasonObj;
                String emsg = e.getEmsg().toString();
                int ecode = e.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * The local sex string shadows the field, which is why the patient's value is stored through
     * this.sex. A sex of 0 checks mRbMan and any other value checks mRbWoMan.
     */
    private void initData2(PatientDataModule patientDataModule) {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.cancel();
        }
        Resources resources = getContext().getResources();
        String name = resources.getString(R.string.name2);
        String sex = resources.getString(R.string.sex2);
        String age = resources.getString(R.string.age2);
        String telephone = resources.getString(R.string.telephone2);
        nameView.setText(patientDataModule.getRealName());
        this.sex = patientDataModule.getSex();
        if (this.sex == 0) {
            mRbMan.setChecked(true);
        } else {
            mRbWoMan.setChecked(true);
        }
        // Age is a number in the module and is turned into text by concatenating it with an empty
        // string.
        ageView.setText(patientDataModule.getAge()+"");
        telephoneView.setText(patientDataModule.getPhone());
        hawriSignatURL = patientDataModule.getHawriSignatURL();

        // The image shown comes from getHawriSignatURL2, while hawriSignatURL keeps the other URL
        // for submission.
        ImageLoaderManager.getInstance(getContext()).displayImage(signaturePhotoView, patientDataModule.getHawriSignatURL2());
        // Naming the file after interroNeedId keeps each order's draft separate from the others.
        drugData = getContext().getSharedPreferences(interroNeedId, Context.MODE_PRIVATE);
        if (drugData == null || interroNeedId == null) return;
        String diagnosticDescription = drugData.getString("cliDiagnosis", "");
        String remark = drugData.getString("remark", "");
        diagnosticDescriptionView.setText(diagnosticDescription);
        remarkView.setText(remark);
        // A null default for the cart, use-and-dosage and pharmacy values tells later steps that
        // no draft was saved for this order.
        shoppingCartData = drugData.getString("shoppingCartData", null);
        useAndDos = drugData.getString("useAndDos", null);
        pharmacyId = drugData.getString("pharmacyId", null);
        Log.e(TAG, "initData2: useAndDos=" + shoppingCartData);
        setDataToView();
    }

    /**
     * Without arguments nothing is set up: the dialog is not built and no request is sent.
     */
    private void initData() {
        arguments = getArguments();
        if (arguments != null) {
            String targetId = arguments.getString("targetId");
            userId = arguments.getString("userId");
            token = arguments.getString("token");
            Log.e(TAG, "initData:targetId: " + targetId);
            Log.e(TAG, "initData:userId: " + userId);
            initView();
            // Runs after initView so that doctorSelectOrderAdapter already exists when the
            // response arrives.
            request(targetId, userId);
        }
    }

    /**
     * Fetches the doctor's orders for targetId and keeps only those with isSendPrescription 0. For
     * example, flags [1, 0, 0] leave two orders, and the first of those is pre-checked.
     */
    private void request(String targetId, String userId) {
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_5B06(targetId, userId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object result) {
                if (backKey == null) return;
                Util.Cancel();
                JSONObject jsonObject = JSONObject.parseObject(result.toString());
                int msgId = jsonObject.getIntValue("msg");
                switch (msgId) {
                    case 1:
                        JSONArray data = jsonObject.getJSONArray("data");
                        List<DoctorOrderModule> doctorOrderModules = data.toJavaList(DoctorOrderModule.class);
                        if (doctorOrderList == null) {
                            doctorOrderList = new ArrayList<>();
                        }
                        // Cleared so a later response replaces the list instead of adding to it.
                        doctorOrderList.clear();
                        int size = doctorOrderModules.size();
                        if (doctorOrderModules != null) {
                            for (int i = 0; i < size; i++) {
                                DoctorOrderModule doctorOrderModule = doctorOrderModules.get(i);
                                if (doctorOrderModule.getIsSendPrescription()==0) {
                                    doctorOrderList.add(doctorOrderModule);
                                }
                            }
                        }
                        // Pre-checking the first order means confirming without tapping selects
                        // index 0, which matches the default lastPositon.
                        if (doctorOrderList.size()>0) {
                            doctorOrderList.get(0).setChecked(true);
                        }else {
                            Util.showToast(getContext(),"无订单信息");
                        }

                        // The adapter is updated even when the list is empty, so the dialog shows
                        // no rows.
                        doctorSelectOrderAdapter.setData(doctorOrderList);
                        break;
                    case 0:
                        Util.showToast(getContext(), "无订单信息");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该医生编号不存在");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该用户融云id不存在");
                        break;

                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msgId);
                        break;
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                if (backKey == null) return;
                Util.Cancel();
                OkHttpException e = (OkHttpException) reasonObj;
                String emsg = e.getEmsg().toString();
                int ecode = e.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Styles the signature label so its sixth character, the asterisk at index 5, is superscript,
     * in the primary colour and 1.2 times larger. It then builds the order dialog with its adapter
     * and buttons and shows it at once, and sets up the empty drug list.
     */
    private void initView() {
        // Nested scrolling is off so the list scrolls together with the surrounding scrolling
        // container.
        recyclerView.setNestedScrollingEnabled(false);// 在滚动控件中关闭嵌套滚动
        SpannableString text = new SpannableString("手写签名照*");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
        text.setSpan(superscriptSpan, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(foregroundColorSpan, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(relativeSizeSpan, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        signatureTextView.setText(text);
        //----dialog Recyclerview
        dialogRecyclerView = listDialogView.findViewById(R.id.recyclerView_dialogListLayout);
        // The dialog's list gets a vertical layout and its own divider drawable.
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItem01 dividerItem01 = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        dividerItem01.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_03));
        dialogRecyclerView.addItemDecoration(dividerItem01);

        doctorOrderModuleList = new ArrayList<>();
        // The adapter starts from the empty list, and request fills it later.
        doctorSelectOrderAdapter = new DoctorSelectOrderAdapter(getContext(), doctorOrderModuleList, R.layout.item_select_order_layout);
        doctorSelectOrderAdapter.setOnItemClickListener(onItemClickListener);
        dialogRecyclerView.setAdapter(doctorSelectOrderAdapter);

        listDialogView.findViewById(R.id.confirm_select_dialogListLayout).setOnClickListener(onClickListener);
        listDialogView.findViewById(R.id.cancel_back_dialogListLayout).setOnClickListener(onClickListener);
        // The dialog is shown as soon as the view is built, so picking an order comes before any
        // form input.
        myDialog = new MyDialog(getContext(), R.style.ListDialog);
        myDialog.setContentView(listDialogView);
        // Back inside the dialog also closes the activity.
        myDialog.setBackPressedListener(new BackPressedListener() {
            @Override
            public boolean onBack() {
                getActivity().finish();
                return false;
            }
        });
        myDialog.show();


        // Starts with null data; commit treats null data as no drugs chosen until setDataToView
        // supplies the cart.
        rpListAdapter = new RpListAdapter(getContext(), null, R.layout.item_fill_in_prescription_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItem01 dividerItem = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        dividerItem.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02));
        recyclerView.addItemDecoration(dividerItem);

        recyclerView.setAdapter(rpListAdapter);
    }

    /**
     * Saves the diagnosis, remark and pharmacyId to the draft before unbinding, because the
     * EditTexts are unreadable afterwards. commit writes synchronously, so the draft is stored
     * before the view goes away. Nothing is saved when no order was confirmed, since drugData is
     * still null.
     */
    @Override
    public void onDestroyView() {
        String diagnosticDescription = diagnosticDescriptionView.getText().toString();
        String remark = remarkView.getText().toString();
        Log.e(TAG, "onDestroyView: pharmacyId" + pharmacyId);
        if (drugData != null) {
            drugData.edit().putString("cliDiagnosis", diagnosticDescription)
                    .putString("remark", remark)
                    .putString("pharmacyId", pharmacyId)
                    .commit();
        }
        super.onDestroyView();
        // After unbind the bound fields are null, which the network callbacks detect through
        // backKey.
        unbinder.unbind();
    }


    @OnClick({R.id.back_key_fillInPrescriptionFragment, R.id.signaturePhoto_fillInPrescriptionFragment, R.id.commit_button_fillInPrescriptionFragment, R.id.plus_button_fillInPrescriptionFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_fillInPrescriptionFragment:
                getActivity().onBackPressed();
                break;
            case R.id.signaturePhoto_fillInPrescriptionFragment:
                // Opens the signature screen with the original arguments and no extra values set.
                SignatureFragment.startFragment(R.id.frameLayout_prescription_activity, SignatureFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.plus_button_fillInPrescriptionFragment:
                goToPharmacyList();
                break;
            case R.id.commit_button_fillInPrescriptionFragment:
                // A click that follows another too quickly is ignored so the prescription is not
                // submitted twice.
                if (!RepeatCllickUtil.isFastDoubleClick()) {
                    commit();
                }
                break;
        }
    }


    /**
     * Reads the form, serializes the drug list, and validates name, age, phone, diagnosis and
     * drugs in that order; the remark is optional. Only when all checks pass are the data posted.
     */
    private void commit() {
        String name = nameView.getText().toString();
        String age = ageView.getText().toString();
        String telephone = telephoneView.getText().toString();
        String diagnosticDescription = diagnosticDescriptionView.getText().toString();
        String remark = remarkView.getText().toString();
        String prescription = null;
        // prescription stays null when no cart was loaded, which the drug check below rejects.
        if (rpListAdapter.getData() != null) {
            prescription = JSONArray.toJSONString(rpListAdapter.getData());
            Log.i(TAG, "commit1: " + shoppingCartData);
            Log.i(TAG, "commit: " + prescription);
        }
        if (name.isEmpty()) {
            Util.showToast("请输入姓名");
            return;
        }
        if (age.isEmpty()) {
            Util.showToast("请输入年龄");
            return;
        }
        // Both bounds are inclusive: "18" and "100" pass, while "17" and "101" are rejected.
        if (Integer.parseInt(age) < 18 || Integer.parseInt(age) > 100) {
            Util.showToast("年龄不能小于18大于100岁");
            return;
        }
        if (telephone.isEmpty()) {
            Util.showToast("请输入手机号");
            return;
        }
        if (!JudgeRules.isMobile(telephone)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            return;
        }
        if (diagnosticDescription.isEmpty()) {
            Util.showToast("请输入临床诊断");
            return;
        }
        if (prescription == null || prescription.isEmpty()) {
            Util.showToast("请请选择药品");
            return;
        }
        // Sex is read from the radio buttons at submit time, so a manual change overrides the
        // value from the patient data.
        if (mRbMan.isChecked()) {
            sex = 0;
        } else {
            sex = 1;
        }
        Log.i(TAG, "commit: " + name + "  " + telephone + "  " + sex + " " + age);
        // The progress indicator opened here is closed by Util.Cancel in both callbacks.
        Util.tanchu(getContext(), "提交中...");
        // 提交处方
        RequestCenter.UserInfo_5B05(userId, token, diagnosticDescription, remark, prescription, useAndDos, interroNeedId, pharmacyId, name, sex, age, telephone, hawriSignatURL, new DisposeDataListener() {
            @Override
            public void onSuccess(Object result) {
                if (backKey == null) return;
                Util.Cancel();
                JSONObject jsonObject = JSONObject.parseObject(result.toString());
                int msgId = jsonObject.getIntValue("msg");
                switch (msgId) {
                    // On success the returned data is stored in the shared Bundle as prescription
                    // with type 1 before SignatureFragment opens, and onHiddenChanged picks it up
                    // when this fragment is shown again.
                    case 1:
                        String data = jsonObject.getString("data");
                        arguments.putInt("type", 1);
                        arguments.putString("prescription", data);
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
                        Util.showToast(getContext(), "网络忙，请重试：" + msgId);
                        break;
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                if (backKey == null) return;
                Util.Cancel();
                OkHttpException e = (OkHttpException) reasonObj;
                String emsg = e.getEmsg().toString();
                int ecode = e.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });


    }

    /**
     * Clears this order's draft so a finished prescription leaves nothing to restore. It then
     * returns the prescription to the caller with result code 200 and closes the activity.
     */
    private void intentResult(String data) {
        Intent intent = new Intent();
        intent.putExtra("prescription", data);
        drugData.edit().clear().apply();
        getActivity().setResult(200, intent);
        getActivity().finish();
    }

    /**
     * Opens the pharmacy list with the shared Bundle; onHiddenChanged later reads shoppingCartData
     * and pharmacyId from that same Bundle.
     */
    private void goToPharmacyList() {
        if (arguments != null) {
            PharmacyListFragment.startFragment(R.id.frameLayout_prescription_activity, PharmacyListFragment.class, arguments, getFragmentManager());
        }
    }

    /**
     * Sends userId and pharmacyId to UserInfo_5B07. Success needs no action here, and other codes
     * or failures only show a toast.
     */
    private void Clear() {
        // 清空购物车列表
        RequestCenter.UserInfo_5B07(userId, pharmacyId, "", "1", new DisposeDataListener() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = JSONObject.parseObject(result.toString());
                int msgId = jsonObject.getIntValue("msg");
                switch (msgId) {
                    case 1:

                        break;
                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msgId);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException e = (OkHttpException) reasonObj;
                String emsg = e.getEmsg().toString();
                int ecode = e.getEcode();
                Util.showToast(emsg + ecode);
            }
        });
    }

    /**
     * Each time the fragment becomes visible, a non-empty cart in the Bundle replaces the drug
     * list and its pharmacyId is saved to the draft. After that, a completed signature with a
     * prescription ends the activity through intentResult.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (arguments != null) {
                shoppingCartData = arguments.getString("shoppingCartData");
                if (shoppingCartData != null && !shoppingCartData.isEmpty()) {
                    pharmacyId = arguments.getString("pharmacyId");
                    Log.e(TAG, "onHiddenChanged: pharmacyId=" + pharmacyId);
                    drugData.edit().putString("pharmacyId", pharmacyId).apply();
                    setDataToView();
                }
                // getBoolean returns false when isSignature is absent, so the result is only sent
                // after the signature screen has set it.
                boolean signature = arguments.getBoolean("isSignature");
                if (signature) {
                    String prescription = arguments.getString("prescription");
                    if (prescription != null && !prescription.isEmpty()) {
                        intentResult(prescription);
                    }
                }

            }
        }
        Log.i(TAG, "onHiddenChanged: " + shoppingCartData);
    }

    /**
     * Parses one cart JSON twice: as CommonDrugBean for the list display, and as
     * DrugAndUsageDosage, whose re-serialized form becomes useAndDos. Both strings go to the draft
     * so the list can be restored the next time this order is opened.
     */
    private void setDataToView() {
        Log.e(TAG, "shoppingCartData: " + shoppingCartData);
        List<CommonDrugBean> commonDrugBeanList = JSONArray.parseArray(shoppingCartData, CommonDrugBean.class);
        drugAndUsageDosageList = JSONArray.parseArray(shoppingCartData, DrugAndUsageDosage.class);
        useAndDos = JSONArray.toJSONString(drugAndUsageDosageList);
        rpListAdapter.setData(commonDrugBeanList);
        drugData.edit().putString("shoppingCartData", shoppingCartData).putString("useAndDos", useAndDos).apply();
    }
    /**
     * Binds one cart item per row. For example, drug name A from enterprise B with specifications
     * 10mg and quantity 2 shows "A(B)" and "10mg*2件", followed by the item's use-and-dosage text.
     */
    public class RpListAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        public RpListAdapter(Context context, List<CommonDrugBean> arrayData, int layoutId) {
            super(context, arrayData, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, CommonDrugBean item, int position) {
            TextView scientific_medication_name = (TextView) holder.getView(R.id.drug_name);
            TextView  scientific_dose_and_drugNum = (TextView) holder.getView(R.id.specifications_and_drugNum);
            TextView tv_useAndDosage = (TextView) holder.getView(R.id.useAndDos);
            scientific_medication_name.setText(item.getDrugName()+"("+item.getProdEnterprise()+")");
            scientific_dose_and_drugNum.setText(item.getSpecifications()+"*"+item.getDrugNum()+"件");
            String useAndDosage = item.getUseAndDos();
            tv_useAndDosage.setText(useAndDosage);
        Log.i(TAG, "item.getUseAndDos(): " + item.getUseAndDos()+item.getDrugId() + item.getUseAndDosId());
        }
    }
}
