/*
 * Runs a withdrawal screen that pays part of the user's balance out to a bank card or an Alipay
 * account, chosen by tab. onCreateView binds the views, then initData reads the balance from the
 * arguments and userId and token from the "user_data" preferences, initView wires the tabs and
 * shows the balance, and request fetches the user's bank list to preselect the first card. The
 * arguments bundle is shared with the card and Alipay picker fragments opened from onViewClicked,
 * and onHiddenChanged reads the chosen account back from it when this fragment is shown again.
 * commit checks the amount and the account for the current selectType, then submits it and goes
 * back on success.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.bean02.BankCardBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;

import java.util.List;

public class DoctorCardWithdrawalFragment extends BaseFragment {

    private String TAG = DoctorCardWithdrawalFragment.class.getSimpleName();
    /**
     * The view fields are filled by DoctorCardWithdrawalFragment_ViewBinding through
     * ButterKnife.bind and set back to null on unbind, so code that runs after onDestroyView must
     * check them, as the network callbacks do with backKey.
     */
    TextView backKey;
    TextView titleCard;
    TextView cardNameAndHint;
    EditText withdrawMoney;
    TextView balanceMoneyView;
    RadioButton commitButton;
    LinearLayout withdrawalToBankCardLayout;
    TextView SelectBankCardView;
    LinearLayout noSelectBankCardLayout;
    TabLayout withdrawalTabLayout;
    LinearLayout bankCardWithdrawalLayout;
    TextView aliPayNameAndHintView;
    LinearLayout withdrawalToAliPayLayout;
    TextView SelectAliPayViewCardWithdrawalFragment;
    LinearLayout noSelectAliPayLayout;
    LinearLayout aliPayWithdrawalLayout;

    private Bundle bundle;
    /**
     * Set by the tab listener to the tab position. It picks the validation branch in commit and
     * the bundle keys read in onHiddenChanged, and it is sent as selectType + 1, so "1" for bank
     * card and "2" for Alipay.
     */
    private int selectType;// bankCard:0,aliPay:1
    private String userId;// 用户id
    private String token;// token
    /**
     * Read once from the "money" argument and used both for display and as the upper limit in
     * commit; it stays 0 when there are no arguments, so every positive amount is then rejected.
     */
    private float balanceMoney;// 余额
    private String cardString;
    private String aliPayString;
    /**
     * Filled either by the first entry of the fetched bank list or by the "cardId" bundle key in
     * onHiddenChanged, whichever runs last; commit requires it to be non-empty for a bank card
     * withdrawal.
     */
    private String cardId;// 系统生成的银行卡编号
    Unbinder unbinder;
    /**
     * Like name, this is only set from the bundle in onHiddenChanged; both must be non-empty for
     * the Alipay label to show and for an Alipay commit to pass its checks.
     */
    private String zhiFuBaoId;// 支付宝号
    private String name;// 支付宝实名

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: binding must come before initView and request, which touch the bound
        // views, and initData must run before initView so the balance is known when it is
        // formatted.
        View view = inflater.inflate(R.layout.fragment_doctor_cardwithdrawal, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        request();
        return view;
    }

    private void initData() {
        aliPayString = getString(R.string.ali_pay_withdraw_demo);
        cardString = getString(R.string.bank_card_withdraw_demo);
        // After this block bundle is never null, so the picker fragments and onHiddenChanged can
        // always use it; the fresh Bundle is not set back as the fragment's arguments.
        bundle = getArguments();
        if (bundle != null) {
            balanceMoney = bundle.getFloat("money");
        } else {
            bundle = new Bundle();
        }
        // Missing keys leave userId and token null, and they are then sent to the server as they
        // are.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", null);
        token = sharedPreferences.getString("token", null);

    }

    private void initView() {
        // Only positions 0 and 1 are handled. Switching tabs changes which layout is visible and
        // the value of selectType, but it does not clear the account chosen on the other tab.
        withdrawalTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.e(TAG, "onTabSelected:position " +position );
                if (position == 0) {
                    selectType = position;
                    bankCardWithdrawalLayout.setVisibility(View.VISIBLE);
                    aliPayWithdrawalLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    selectType = 1;// 这里仅仅初始化标识而已
                    selectType = position;
                    aliPayWithdrawalLayout.setVisibility(View.VISIBLE);
                    bankCardWithdrawalLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Shows a fixed 12-character label until request or onHiddenChanged replaces it; with 12
        // characters, getSpannableString styles characters 2 to 12.
        setView("建设银行储蓄卡（0012");

        // The resource string is used as a format pattern and receives the float balance, for
        // example 500.0f, as its argument.
        String format1 = String.format(getString(R.string.balance_money_card_withdraw_demo), balanceMoney);
        balanceMoneyView.setText(format1);
    }

    private void request() {
        // Util.tanchu is called only when the fragment is not yet attached. The request is sent
        // either way, and both callbacks call Util.Cancel.
        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_4a107(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object obj) {
                Util.Cancel();
                // A null backKey means unbind has already run, so the response is dropped instead
                // of touching cleared views.
                if (backKey == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                // getIntValue yields 0 for a missing msg, which then falls into the 0 case.
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("用户id无效或者该用户无银行数据");
                        break;
                    case 1:
                        Log.e(TAG, "onSuccess: 刷新成功");
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Only the first card of bankList is used; an empty data object or an
                        // empty list leaves the no-card layout unchanged.
                        if (data != null && data.size() > 0) {
                            JSONArray bankList = data.getJSONArray("bankList");
                            List<BankCardBean> bankCardBeans = bankList.toJavaList(BankCardBean.class);
                            if (bankCardBeans.size() > 0) {
                                BankCardBean bankCardBean = bankCardBeans.get(0);
                                cardId = bankCardBean.getCardId();
                                String fullName = bankCardBean.getFullName();
                                // cardString has one placeholder, which is filled with the card's
                                // full name.
                                String format = String.format(cardString, fullName);
                                noSelectBankCardLayout.setVisibility(View.GONE);
                                withdrawalToBankCardLayout.setVisibility(View.VISIBLE);
                                setView(format);
                            }
                        }
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object obj) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }
                // The failure object is cast to OkHttpException, and the toast joins its message
                // text with its numeric code.
                OkHttpException exception = (OkHttpException) obj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(emsg + ecode);
            }
        });
    }

    /**
     * Shared by initView, request and onHiddenChanged to put a styled card label into
     * cardNameAndHint.
     */
    private void setView(String format) {
        SpannableString string = getSpannableString(format);
        cardNameAndHint.setText(string);
    }


    /**
     * The text must have at least 10 characters, otherwise the start index goes negative and
     * setSpan throws. For a 25-character text, both spans cover characters 15 to 25.
     */
    private SpannableString getSpannableString(String format) {
        SpannableString string = new SpannableString(format);

        // 最后10个字符换色并缩小
        int color = getContext().getResources().getColor(R.color.text_color_03_8);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.92f);
        string.setSpan(foregroundColorSpan, format.length() - 10, format.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(sizeSpan, format.length() - 10, string.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, which nulls every bound view field; the null checks in the network
        // callbacks rely on this.
        unbinder.unbind();
    }

    /**
     * Receives the clicks forwarded by the binding class, and ids without a case, such as the
     * amount field, do nothing. Both picker fragments get the same bundle object, which is where
     * onHiddenChanged later reads the choice from.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitButton_cardWithdrawalFragment:
                commit();
                break;
            case R.id.backKey_CardWithdrawalFragment:
                getActivity().onBackPressed();
                break;
            case R.id.cardNameAndHint_cardWithdrawalFragment:
            case R.id.SelectBankCardView_cardWithdrawalFragment:
                BankCardListFragment.startFragment(R.id.frameLayout_activity, BankCardListFragment.class, bundle, getFragmentManager());
                break;
            case R.id.aliPayNameAndHint_WithdrawalFragment:
            case R.id.SelectAliPayView_cardWithdrawalFragment:
                BindingAlipayFragment.startFragment(R.id.frameLayout_activity, BindingAlipayFragment.class, bundle, getFragmentManager());
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: " + hidden);
        // Acts only when the fragment is shown again and the bundle has isSelected set. The bank
        // branch takes fullName and cardId only if both are non-empty, while the Alipay branch
        // copies zhiFuBaoId and name without checking them.
        if (!hidden && ( 0 == selectType) && bundle.getBoolean("isSelected")) {

            String fullName = bundle.getString("fullName");
            cardId = bundle.getString("cardId");// 系统银行卡号
            if (fullName != null && !fullName.isEmpty() && cardId != null && !cardId.isEmpty()) {
                String format = String.format(getString(R.string.bank_card_withdraw_demo), fullName);
                noSelectBankCardLayout.setVisibility(View.GONE);
                withdrawalToBankCardLayout.setVisibility(View.VISIBLE);
                setView(format);
            }
        } else if (!hidden && ( 1 == selectType) && bundle.getBoolean("isSelected")) {
            zhiFuBaoId = bundle.getString("zhiFuBaoId");
            name = bundle.getString("name");
            Log.e(TAG, "onHiddenChanged: zhiFuBaoId" + zhiFuBaoId);
            Log.e(TAG, "onHiddenChanged: name" + name);

        }
        // Runs on every hide or show, whatever the tab: the Alipay label shows only when both
        // values are non-empty, otherwise the no-Alipay layout is shown.
        if (zhiFuBaoId == null || zhiFuBaoId.isEmpty() || name == null || name.isEmpty()) {
            withdrawalToAliPayLayout.setVisibility(View.GONE);
            noSelectAliPayLayout.setVisibility(View.VISIBLE);
            return;
        }
        withdrawalToAliPayLayout.setVisibility(View.VISIBLE);
        noSelectAliPayLayout.setVisibility(View.GONE);
        // aliPayString takes two arguments, name first and zhiFuBaoId second, and the result is
        // styled with the same last-10-character rule.
        String format = String.format(aliPayString, name, zhiFuBaoId);
        SpannableString string = getSpannableString(format);
        aliPayNameAndHintView.setText(string);
    }

    private void commit() {
        // Any selectType other than 0 is treated as Alipay, which needs both name and zhiFuBaoId;
        // the bank card path needs only cardId.
        if (selectType != 0) {
            if (name == null || name.isEmpty()) {
                Util.showToast(getString(R.string.please_select_ali_pay));
                return;
            } else if (zhiFuBaoId == null || zhiFuBaoId.isEmpty()) {
                Util.showToast(getString(R.string.please_select_ali_pay));
                return;
            }
        } else {
            if (cardId == null || cardId.isEmpty()) {
                Util.showToast(getString(R.string.please_select_bank_num));
                return;
            }
        }
        String moneyString = withdrawMoney.getText().toString();
        try {
            // Worked checks: empty or non-numeric text throws NumberFormatException; 0 is
            // rejected; 250 gives 250 % 100 = 50 and is rejected; 300 passes this step and is then
            // compared with balanceMoney.
            float money = Float.parseFloat(moneyString);
            if (money == 0f) {
                Util.showToast("提现金额不能为零");
                return;
            }
            if (money % 100 != 0f) {
                Util.showToast("只能整百提现哦");
                return;
            }
            if (money > balanceMoney) {
                Util.showToast("提现金额超出账户余额喽");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Util.showToast("请输入正确的提现金额");
            return;
        }
        // 开始请求
        RequestCenter.UserInfo_4a1_02(userId, token, moneyString, selectType + 1 + "", cardId, name, zhiFuBaoId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object obj) {

                JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -2:
                        Util.showToast("插入数据失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("不存在此用户");
                        break;
                    case 1:
                        Util.showToast("提交成功");
                        // 刷新余额
                        bundle.putBoolean("isRefresh", true);
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object obj) {

                OkHttpException exception = (OkHttpException) obj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                // This toast passes getContext() explicitly, unlike the other toasts in this
                // class.
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }
}
