/*
 * Lets the user add a bank card. On creation it reads the signed-in user's id and token from
 * shared preferences, builds a single-level picker and requests the bank list; the bank names fill
 * both bankNameList and the picker. Choosing a picker row copies that bank name into the bank name
 * view. Commit validates the cardholder name, bank name and card number, submits them and, on
 * success, flags the fragment's arguments and goes back. Both network callbacks check a field that
 * may be null before touching the UI.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.bean02.BankCardBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.FormatUtil;
import com.briroren.suieya.base.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡
 */
public class AddBankCardFragment extends BaseFragment {

    /**
     * The five view fields are assigned by AddBankCardFragment_ViewBinding and set to null on
     * unbind, which is why the callbacks test them for null.
     */
    TextView backKeyAddBankCardFragment;
    EditText cardholderNameView;
    TextView bankCardNameView;
    EditText cardNumView;
    TextView titleAddBankCardFragment;
    Unbinder unbinder;
    private String userId;
    private String token;
    /**
     * Built in initView; the list response fills it through setPicker, so it must exist before any
     * response arrives.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Stays null until the first list response that carries a data array; onViewClicked uses that
     * null to block the picker.
     */
    private List<BankCardBean> bankCardBeans;
    /**
     * Holds the bank names in the same order as bankCardBeans, so the picker's first-level index
     * is also an index into this list.
     */
    private List<String> bankNameList;
    /**
     * Holds the last response code parsed by request; commit uses its own local code instead.
     */
    private int msg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bank_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: initData supplies the list, user id and token, and initView supplies the
        // picker, and request and its callback use all of them.
        initData();
        initView();
        request();
        return view;
    }

    private void request() {
        if (!this.isAdded()) Util.tanchu(getContext());
        RequestCenter.UserInfo_4a109(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Runs before any other check, on success and on failure alike.
                Util.Cancel();
                if (bankNameList == null) {
                    return;
                }
                String s = responseObj.toString();
                JSONObject jsonObject;
                // A body that does not parse leaves msg unchanged and ends the callback with no
                // message shown.
                try {
                    jsonObject = JSONObject.parseObject(s);
                    msg = jsonObject.getIntValue("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Codes -1 and 0 and any unknown code only show a toast; an unknown code has its
                // number appended, so 5 gives the retry text followed by 5.
                switch (msg) {
                    case -1: //-1:请求参数为空
                        Util.showToast("\u53c2\u6570\u4e3a\u7a7a");
                        break;
                    case 0://0:不存在此用户
                        Util.showToast("\u4e0d\u5b58\u5728\u6b64\u7528\u6237");
                        break;
                    case 1://获取银行列表成功
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Without a data array, the previous list and picker stay as they
                            // were.
                            if (jsonArray != null) {
                                // Clearing first makes a repeated request replace the names
                                // instead of appending them; if an exception stops the loop, the
                                // list keeps only the names read so far.
                                bankNameList.clear();
                                bankCardBeans = jsonArray.toJavaList(BankCardBean.class);
                                for (int i = 0; i < bankCardBeans.size(); i++) {
                                    String bankName = bankCardBeans.get(i).getBankName();
                                    bankNameList.add(bankName);
                                }
                                optionsPickerView.setPicker(bankNameList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        Util.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u91cd\u8bd5\uff1a" + msg);
                        break;
                }
            }


            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (bankNameList == null) {
                    return;
                }
                // The cast assumes the failure object is an OkHttpException. The shown text is the
                // error message with the code appended, so message "timeout" and code 500 give
                // "timeout500".
                OkHttpException e = (OkHttpException) reasonObj;
                String emsg = e.getEmsg().toString();
                int code = e.getEcode();
                String umessage = emsg + code;
                Util.showToast(umessage);
            }
        });
    }

    private void initView() {
        // Only the first option level is used: its index selects the name from bankNameList. The
        // change listener does nothing.
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bankCardNameView.setText(bankNameList.get(options1));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
    }

    private void initData() {
        bankNameList = new ArrayList<>();
        // Missing keys leave userId and token null, and those values are passed unchanged to both
        // requests.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which the network callbacks detect through their null checks.
        unbinder.unbind();
    }


    /**
     * Receives clicks on the back key, the bank name view and the commit button, routed here by
     * the binding class.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.backKey_AddBankCardFragment) {
            getActivity().onBackPressed();
        } else if (i == R.id.bankCardType_AddBankCardFragment) {
            Util.HideKeyboard(view);
            // Until a list response has arrived, taps on the bank name do nothing; after one has,
            // an empty name list starts a new request instead of showing the picker.
            if (bankCardBeans == null) return;
            if (bankNameList.size() > 0) {
                optionsPickerView.show();
            } else {
                request();
            }
        } else if (i == R.id.commitButton_AddBankCardFragment) {
            commit();
        }
    }

    private void commit() {
        String cardholderName = cardholderNameView.getText().toString();
        String bankName = bankCardNameView.getText().toString();
        String cardNum = cardNumView.getText().toString();
        // Logs only the card number's length.
        Log.i(TAG, "" + cardNum.length());
        // The checks run in a fixed order and stop at the first failure: name, bank, card number,
        // then card number format.
        if (cardholderName.isEmpty()) {
            Util.showToast("\u8bf7\u586b\u5199\u6301\u5361\u4eba\u59d3\u540d");
            return;
        }
        if (bankName.isEmpty()) {
            Util.showToast("\u8bf7\u9009\u62e9\u94f6\u884c\u5361\u540d\u79f0");
            return;
        }
        if (cardNum.isEmpty()) {
            Util.showToast("\u8bf7\u586b\u5199\u94f6\u884c\u5361\u53f7\u7801");
            return;
        }
        if (!FormatUtil.checkBankCard(cardNum)) {
            Util.showToast("\u94f6\u884c\u5361\u53f7\u683c\u5f0f\u6709\u8bef");
            return;
        }
        if (this.isAdded()) Util.tanchu(getContext());
        RequestCenter.UserInfo_4a108(userId, token, cardholderName, bankName, cardNum, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // A null view means onDestroyView has already unbound, so the response is dropped.
                if (cardholderNameView == null) {
                    return;
                }
                String s = responseObj.toString();
                // Unlike in request, parsing here has no try block, so a malformed body throws
                // from the callback.
                JSONObject jsonObject = JSONObject.parseObject(s);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    // Codes -2 and -1 show the same text.
                    case -2: //参数为空
                        Util.showToast("\u53c2\u6570\u4e3a\u7a7a");
                        break;
                    case -1: //参数为空
                        Util.showToast("\u53c2\u6570\u4e3a\u7a7a");
                        break;
                    case 0://0:该成员编号不存在
                        Util.showToast("\u8be5\u6210\u5458\u7f16\u53f7\u4e0d\u5b58\u5728");
                        break;
                    case 1://添加成功
                        Util.showToast("\u6dfb\u52a0\u6210\u529f");
                        //传回消息成功，更新银行卡列表
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            bundle.putBoolean("isSuccessfullyAdded", true);
                        }
                        getActivity().onBackPressed();
                        break;
                    default:
                        Util.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u91cd\u8bd5\uff1a" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (cardholderNameView == null) {
                    return;
                }
                OkHttpException e = (OkHttpException) reasonObj;
                String emsg = e.getEmsg().toString();
                int code = e.getEcode();
                String umessage = emsg + code;
                // Builds the message the same way as in request, but shows it through the toast
                // overload that takes a context.
                Util.showToast(getContext(), umessage);
            }
        });
    }

}
