/*
 * Shows one prescription that is waiting for a pharmacy's answer and lets the pharmacy decline it
 * or accept it with a price. onCreateView inflates the page and two dialogs, binds views, then
 * runs initInterface, initData and request in that order; initView attaches the shared click
 * listener, so initInterface must run first. request loads the prescription with the stored
 * userId, token and the prescriptId argument, and initData2 fills the page. onViewClicked records
 * the chosen action in operType and opens a dialog. receivedCommit then submits that action and,
 * on success, marks the arguments and goes back.
 */
package com.briroren.suieya.drugstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.adapter.DoctorSelectOrderAdapter;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;
import com.briroren.suieya.doctor.module.bean02.DrugAndUsageDosage;

import java.util.List;

/**
 * The fields below are filled in stages: the dialogs and adapter in initView, the prescription
 * values in initData2, the cart data in onHiddenChanged. Bound views are valid only between
 * ButterKnife.bind and unbind.
 */
public class WaitingPrescriptionFragment extends BaseFragment {
    String TAG = "WaitingPrescriptionFragment";
    @BindView(R.id.back_key_drugstoreWaitingPrescriptionFragment)
    TextView backKey;
    @BindView(R.id.consigneeDrugstoreWaitingPrescription)
    TextView consigneeDrugstoreWaitingPrescription;
    @BindView(R.id.consigneeAddressDrugstoreWaitingPrescription)
    TextView consigneeAddressDrugstoreWaitingPrescription;
    @BindView(R.id.consigneeLayout)
    LinearLayout consigneeLayout;
    private String userId;
    private String token;
    private String prescriptId;
    private Bundle arguments;
    private View dialogView01, dialogView02;
    private MyDialog myDialog, myDialog2;
    private EditText drugPriceView;
    private String drugPrice;
    private EditText expressPriceView;
    private String postPrice;
    @BindView(R.id.recyclerView_drugstoreWaitingPrescription)
    RecyclerView recyclerView;
    private RpListAdapter rpListAdapter;
    /**
     * 0 until a button is pressed; 1 means decline, 2 means accept. Set by onViewClicked and read
     * by receivedCommit, both for validation and as the action code it sends.
     */
    int operType = 0;
    @BindView(R.id.signaturePhoto_waitingPrescription)
    ImageView signaturePhotoView;
    @BindView(R.id.name_waitingPrescription)
    TextView nameView;
    @BindView(R.id.sex_waitingPrescription)
    TextView sexView;
    @BindView(R.id.age_waitingPrescription)
    TextView ageView;
    @BindView(R.id.telephone_waitingPrescription)
    TextView telephoneView;
    @BindView(R.id.diagnostic_description_waitingPrescription)
    TextView diagnosticDescriptionView;
    @BindView(R.id.createTime_waitingPrescription)
    TextView createTimeView;
    @BindView(R.id.prescriptId_waitingPrescription)
    TextView prescriptIdView;
    @BindView(R.id.signature_textView_waitingPrescription)
    TextView signatureTextView;
    @BindView(R.id.remark_waitingPrescription)
    TextView remarkView;
    /**
     * Copied from the loaded prescription in initData2. It decides whether the consignee block and
     * shipping-fee field are shown and whether a fee is required.
     */
    private int type;//type:1配送
    private String shoppingCartData, pharmacyId, useAndDos;//pharmacyId：药店编号
    private List<DoctorOrderModule> doctorOrderModuleList;
    private List<DrugAndUsageDosage> drugAndUsageDosageList;
    @BindView(R.id.phone_drugstoreWaitingPrescription)
    TextView phoneDrugstoreWaitingPrescription;
    private LinearLayout expressPriceLayout;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onClickListener1;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    private RecyclerView dialogRecyclerView;
    private DoctorSelectOrderAdapter doctorSelectOrderAdapter;



    /**
     * The two dialog layouts are inflated with no parent because they become MyDialog content
     * views in initView, not children of this page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drugstore_waiting_prescription, container, false);
        dialogView01 = inflater.inflate(R.layout.dialog_input_expenses, null, false);
        dialogView02 = inflater.inflate(R.layout.dialog_hint_cancel_confirm_item, null, false);
        unbinder = ButterKnife.bind(this, view);
        initInterface();
        initData();
        request();
        return view;
    }

    /**
     * One listener serves buttons in both dialogs, so each branch is chosen by view id. It must
     * exist before initView attaches it to those buttons.
     */
    private void initInterface() {
        onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_cancelReleaseDialogItem:
                        myDialog2.dismiss();
                        break;
                    case R.id.commit_cancelReleaseDialogItem:
                        receivedCommit();
                        //继续执行下一分支，关闭费用输入窗
                    case R.id.closeButton_inputExpensesDialog:
                        myDialog.dismiss();
                        break;
                    case R.id.commitButton_inputExpensesDialog:
                        receivedCommit();
                        break;
                }
            }
        };
    }

    /**
     * Reads userId and token from the private "user_data" preferences; either is null if never
     * saved. Without arguments, initView is skipped, so the dialogs and adapter are not created.
     */
    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        arguments = getArguments();
        if (arguments != null) {
            // The fallback is the field's current value, which is null the first time.
            prescriptId = arguments.getString("prescriptId", prescriptId);
            Log.e(TAG, "initData:userId: " + userId);
            Log.e(TAG, "initData:prescriptId: " + prescriptId);
            initView();
        }
    }

    /**
     * Wires the fee dialog's buttons and inputs, creates both dialogs, sets the decline dialog's
     * texts and sets up the drug list.
     */
    private void initView() {//初始化view
        TextWatcher watcher = new TextWatcher() {//文本变化监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Both buttons of the fee dialog route to onClickListener1, where close dismisses it and
        // commit calls receivedCommit.
        dialogView01.findViewById(R.id.closeButton_inputExpensesDialog).setOnClickListener(onClickListener1);
        dialogView01.findViewById(R.id.commitButton_inputExpensesDialog).setOnClickListener(onClickListener1);
        drugPriceView = dialogView01.findViewById(R.id.drugPriceView_inputExpensesDialog);
        expressPriceView = dialogView01.findViewById(R.id.expressPriceView_inputExpensesDialog);

        //限制最多输入两位小数
        drugPriceView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Trims the text to two digits after the first dot. For "12.345", posDot is 2 and 2 +
            // 3 = 5 < 6, so it becomes "12.34". setText fires this callback again, but then 5 < 5
            // is false, so it stops after one trim.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                //如果包含小数点
                if (temp.contains(".")) {
                    // Only the first dot counts. "1.2.3" has posDot 1, and 4 < 5 trims it to
                    // "1.2".
                    int posDot = temp.indexOf(".");//第一个小数点位置
                    if (posDot + 3 < temp.length()) {//小数点后超过两位时
                        temp = temp.substring(0, posDot + 3);
                        drugPriceView.setText(temp);
                        // Without this, setText would put the cursor back at the start.
                        drugPriceView.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //限制最多输入两位小数
        expressPriceView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same two-decimal trim as the drug price field, applied to the shipping fee.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                //如果包含小数点
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");//第一个小数点位置
                    if (posDot + 3 < temp.length()) {//小数点后超过两位时
                        temp = temp.substring(0, posDot + 3);
                        expressPriceView.setText(temp);
                        expressPriceView.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Kept as a field so initData2 can show or hide the fee input once the delivery type is
        // known.
        expressPriceLayout = dialogView01.findViewById(R.id.expressPriceViewLayout_inputExpensesDialog);
        myDialog = new MyDialog(getContext());
        myDialog2 = new MyDialog(getContext());
        myDialog.setContentView(dialogView01);
        myDialog2.setContentView(dialogView02);
        // In the onClickListener1 switch, confirming here runs receivedCommit and then dismisses
        // myDialog (the fee dialog), not myDialog2.
        dialogView02.findViewById(R.id.cancel_cancelReleaseDialogItem).setOnClickListener(onClickListener1);
        dialogView02.findViewById(R.id.commit_cancelReleaseDialogItem).setOnClickListener(onClickListener1);
        ((TextView) dialogView02.findViewById(R.id.title_dialogItem)).setText(getString(R.string.decline_receiving_order));
        ((TextView) dialogView02.findViewById(R.id.hint_text_dialogItem)).setText(getString(R.string.hint_decline_text2));
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        // Starts with no rows. Rows come later from initData2 or from the cart data in
        // onHiddenChanged.
        rpListAdapter = new RpListAdapter(getContext(), null, R.layout.item_fill_in_prescription_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理器
        // Vertical dividers drawn with a custom drawable between the drug rows.
        DividerItem01 dividerItem01 = new DividerItem01(getContext(), RecyclerView.VERTICAL);//设置分割线
        dividerItem01.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02_01));//自定义的Drawable作为分隔符
        recyclerView.addItemDecoration(dividerItem01);
        recyclerView.setAdapter(rpListAdapter);
    }

    /**
     * Shows a progress popup, then asks for the prescription. Every reply first closes the popup.
     */
    private void request() {//网络请求
        Util.tanchu(getContext(), "正在请求数据...");
        RequestCenter.UserInfo_3C102(userId, token, prescriptId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // After onDestroyView, unbind sets bound views such as backKey to null. The
                // callback stops here so it does not touch a page that is gone.
                if(backKey==null){
                    return;
                }
                JSONObject object = JSONObject.parseObject(responseObj.toString());
                // getIntValue gives 0 when "msg" is missing, so a reply without it shows the
                // "prescription does not exist" toast.
                int msg = object.getIntValue("msg");
                switch (msg) {
                    // Each negative code and 0 only shows a toast; the page keeps its empty
                    // fields.
                    case -4:
                        Util.showToast(getContext(), "该问诊需求编号不存在");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该药店未审核通过");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该药店编号不存在或登录令牌错误");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "该处方单号不存在");
                        break;
                    case 1:
                        // Any exception while converting "data" or filling the page is printed and
                        // dropped. The page may then be partly filled.
                        try {
                            JSONObject jsonObject = object.getJSONObject("data");
                            PrescriptionBean prescriptionBean = jsonObject.toJavaObject(PrescriptionBean.class);
                            initData2(prescriptionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Codes other than -4 to 1 are shown as a busy message with the raw code
                    // appended.
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if(backKey==null){
                    return;
                }
                // The failure object is cast to OkHttpException. Its message and code are joined
                // with no separator for the toast.
                OkHttpException ex = (OkHttpException) reasonObj;
                String errMsg = ex.getEmsg().toString();
                int ecode = ex.getEcode();
                Util.showToast(getContext(), errMsg + ecode);
            }
        });
    }

    /**
     * Fills the page from the loaded prescription. The input dialog is closed first so it does not
     * stay over a refreshed page.
     */
    private void initData2(PrescriptionBean prescriptionBean) {
        if (myDialog != null) {
            if (myDialog.isShowing()) {
                myDialog.cancel();//不显示窗体
            }
        }
        // Each label comes from resources and is joined with its value. The label length then
        // marks where the highlighted value starts.
        String hint_name = getContext().getResources().getString(R.string.name2);
        String hint_sex = getContext().getResources().getString(R.string.sex2);
        String hint_age = getContext().getResources().getString(R.string.age2);
        String hint_telephone = getContext().getResources().getString(R.string.telephone2);
        String hint_createTime = getContext().getResources().getString(R.string.billing_date2);
        String hint_prescriptId = getContext().getResources().getString(R.string.prescription_num);

        SpannableString sp01 = new SpannableString(hint_name + prescriptionBean.getPatientName());
        // A sex of 0 shows 男; any other value shows 女.
        SpannableString sp02 = new SpannableString(hint_sex + (prescriptionBean.getSex() == 0 ? "男" : "女"));
        SpannableString sp03 = new SpannableString(hint_age + prescriptionBean.getAge());
        SpannableString sp04 = new SpannableString(hint_telephone + prescriptionBean.getPhone());
        SpannableString sp05 = new SpannableString(hint_createTime + prescriptionBean.getCreateTime());
        SpannableString sp06 = new SpannableString(hint_prescriptId + prescriptionBean.getPrescriptId());
        ForegroundColorSpan foregroundColorSpan_01 = new ForegroundColorSpan(getResources().getColor(R.color.text_color_02));
        // The span covers only the value part, from the end of the label to the end of the string.
        // With a 3-character label and a 2-character value, it spans 3 to 5. One span instance is
        // applied to all six strings.
        sp01.setSpan(foregroundColorSpan_01, hint_name.length(), sp01.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nameView.setText(sp01);
        sp02.setSpan(foregroundColorSpan_01, hint_sex.length(), sp02.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sexView.setText(sp02);
        sp03.setSpan(foregroundColorSpan_01, hint_age.length(), sp03.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ageView.setText(sp03);
        sp04.setSpan(foregroundColorSpan_01, hint_telephone.length(), sp04.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        telephoneView.setText(sp04);
        sp05.setSpan(foregroundColorSpan_01, hint_createTime.length(), sp05.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        createTimeView.setText(sp05);
        sp06.setSpan(foregroundColorSpan_01, hint_prescriptId.length(), sp06.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        prescriptIdView.setText(sp06);
        diagnosticDescriptionView.setText(prescriptionBean.getCliDiagnosis());
        remarkView.setText(prescriptionBean.getRemark());

        // Loads the signature image from the prescription into signaturePhotoView.
        ImageLoaderManager.getInstance(getContext()).displayImage(signaturePhotoView, prescriptionBean.getQianMingZhao());
        // RPContent holds a JSON array of drugs. parseArray returns null for null or empty text,
        // and then the adapter keeps its current rows.
        List<CommonDrugBean> commonDrugBeanList = JSONArray.parseArray(prescriptionBean.getRPContent(), CommonDrugBean.class);
        if (commonDrugBeanList != null) {
            rpListAdapter.setData(commonDrugBeanList);
        }
        type = prescriptionBean.getType();
        // Delivery orders (type 1) show the consignee block and the fee input. Any other type
        // hides both, and receivedCommit then does not require a fee.
        if (type == 1) {
            consigneeLayout.setVisibility(View.VISIBLE);
            expressPriceLayout.setVisibility(View.VISIBLE);
            consigneeDrugstoreWaitingPrescription.setText(prescriptionBean.getReceiver());
            phoneDrugstoreWaitingPrescription.setText(prescriptionBean.getTelePhone());
            consigneeAddressDrugstoreWaitingPrescription.setText(prescriptionBean.getReceiveAddress());
        } else {
            consigneeLayout.setVisibility(View.GONE);
            expressPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null. The network callbacks check backKey for exactly
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.back_key_drugstoreWaitingPrescriptionFragment, R.id.declineButton_drugstoreWaitingPrescriptionFragment, R.id.receivedOrderButton_drugstoreWaitingPrescriptionFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_drugstoreWaitingPrescriptionFragment:
                //返回键
                getActivity().onBackPressed();
                break;
            case R.id.declineButton_drugstoreWaitingPrescriptionFragment:
                // A decline needs no prices, so it only asks for confirmation in myDialog2.
                operType = 1;
                myDialog2.show();
                break;
            case R.id.receivedOrderButton_drugstoreWaitingPrescriptionFragment:
                // Accepting opens the fee dialog. Its commit button leads to receivedCommit with
                // operType 2.
                operType = 2;
                myDialog.show();
                break;
        }
    }

    /**
     * Sends the chosen action for this prescription. For accept it first checks the inputs; for
     * decline it sends drugPrice and postPrice as they stand, which are null unless an earlier
     * accept attempt set them.
     */
    private void receivedCommit() {
        if (operType == 2) {
            drugPrice = drugPriceView.getText().toString();
            // Only emptiness is checked. Beyond the two-decimal trim, the text is sent as typed.
            if (drugPrice.isEmpty()) {
                Util.showToast("请输入药价");
                return;
            }
            postPrice = expressPriceView.getText().toString();
            // The fee may be empty for non-delivery orders, and then an empty string is sent.
            if (postPrice.isEmpty() && (type == 1)) {
                Util.showToast("请输入运费");
                return;
            }
        }
        Util.tanchu(getContext(), "提交中...");
        // operType goes out as the string "1" or "2".
        RequestCenter.UserInfo_3C101(userId, token, prescriptId, operType + "", drugPrice, postPrice, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if(backKey==null){
                    return;
                }
                JSONObject object = JSONObject.parseObject(responseObj.toString());
                int msg = object.getIntValue("msg");
                switch (msg) {
                    case -2:
                        Util.showToast("该药店编号不存在或登录令牌错误");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case 1:
                        // The toast and which dialog to close depend on the action that was
                        // submitted.
                        if (operType == 1) {
                            Util.showToast("已谢绝");
                            if (myDialog2 != null) {
                                myDialog2.cancel();//不显示窗体
                            }
                        } else {
                            Util.showToast("已发送");
                            if (myDialog != null) {
                                myDialog.cancel();//不显示窗体
                            }
                        }
                        // The flag is written into this fragment's own arguments bundle, so
                        // whatever holds that bundle can read it after the back navigation.
                        arguments.putBoolean("isRequest", true);
                        getActivity().onBackPressed();
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if(backKey==null){
                    return;
                }
                // Failure handling mirrors request's: the message and code are joined in a toast.
                OkHttpException ex = (OkHttpException) reasonObj;
                String errMsg = ex.getEmsg().toString();
                int ecode = ex.getEcode();
                Util.showToast(getContext(), errMsg + ecode);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//隐藏跟显示时都会调用这个方法
        super.onHiddenChanged(hidden);
        if (!hidden) {//显示时调用
            if (arguments != null) {
                // Each time the fragment is shown, the rows from the network reply are replaced
                // with the cart data passed in the arguments. If that data is absent, parseArray
                // returns null and the adapter keeps its previous rows.
                shoppingCartData = arguments.getString("shoppingCartData");
                // pharmacyId is only stored in a field here.
                pharmacyId = arguments.getString("pharmacyId");
                Log.e(TAG, "onHiddenChanged: "+hidden );
                Log.e(TAG, "shoppingCartData: "+shoppingCartData );
                List<CommonDrugBean> commonDrugBeanList = JSONArray.parseArray(shoppingCartData, CommonDrugBean.class);
                // The same cart JSON is parsed again as DrugAndUsageDosage. That list is
                // serialized back into useAndDos, and both are only kept in fields.
                drugAndUsageDosageList = JSONArray.parseArray(shoppingCartData, DrugAndUsageDosage.class);
                useAndDos = JSONArray.toJSONString(drugAndUsageDosageList);
                if (commonDrugBeanList != null) {
                    rpListAdapter.setData(commonDrugBeanList);
                }
            }
        }
    }

    /**
     * Adapter for the drug rows. Each CommonDrugBean fills one row of
     * item_fill_in_prescription_layout.
     */
    public class RpListAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        public RpListAdapter(Context context, List<CommonDrugBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(final ViewHolder holder, CommonDrugBean commonDrugBean, final int position) {
            final TextView drugName = holder.getView(R.id.drug_name);
            final TextView specifications_and_drugNum = holder.getView(R.id.specifications_and_drugNum);
            final TextView useAndDos = holder.getView(R.id.useAndDos);

            drugName.setText(commonDrugBean.getDrugName() + "(" + commonDrugBean.getProdEnterprise() + ")");
            specifications_and_drugNum.setText(commonDrugBean.getSpecifications() + "*" + commonDrugBean.getDrugNum() + "件");
            useAndDos.setText(commonDrugBean.getUseAndDos());
        }
    }
}
