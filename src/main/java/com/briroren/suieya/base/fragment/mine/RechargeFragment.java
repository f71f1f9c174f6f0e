/*
 * Recharges the wallet in two stages. commit validates the amount and asks the server for an
 * order, passing 2 for Alipay and 1 for WeChat. The reply's data then goes either to aliPay as an
 * order string or to weiXinPay as a JSON object of payment fields. Only the Alipay path reports a
 * result here; the WeChat request is handed to the WeChat SDK and not followed further.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.utils.aliPayUtils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 钱包充值：输入金额、选微信或支付宝，下单后交给对应的支付；
 * 支付宝支付成功时在共用的 Bundle 里记 isRefresh 并返回钱包。
 */
public class RechargeFragment extends BaseFragment {
    private EditText moneyView;
    private RadioButton aliPayView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        moneyView = view.findViewById(R.id.money_rechargeFragment);
        aliPayView = view.findViewById(R.id.aliPay_rechargeFragment);
        view.findViewById(R.id.backKey_rechargeFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.commitButton_rechargeFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        return view;
    }

    private void commit() {
        // Unparseable input is treated as 0, so text like "abc" and "0" end at the same prompt;
        // only a positive number passes.
        String money = moneyView.getText().toString().trim();
        float amount;
        try {
            amount = Float.parseFloat(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            Util.showToast("请输入充值金额");
            return;
        }
        // The payment choice is read before the request, so the reply is routed by the choice made
        // at submit time, even if the radio button changes meanwhile.
        final boolean aliPay = aliPayView.isChecked();
        Util.tanchu(getContext(), "提交中...");
        // The trimmed text is sent, not the parsed float, so "10.50" goes out exactly as typed.
        RequestCenter.UserInfo_4a104(userData.getString("userId", null), userData.getString("token", null), money,
                aliPay ? "2" : "1", new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        Util.Cancel();
                        // The dialog is closed before this check, so it closes even when the reply
                        // is then ignored.
                        if (moneyView == null || !isAdded()) return;
                        JSONObject json = JSONObject.parseObject(responseObj.toString());
                        int msg = json.getIntValue("msg");
                        if (msg != 1) {
                            Util.showToast(msg == -1 ? "参数为空" : "充值失败：" + msg);
                        } else if (aliPay) {
                            aliPay(json.getString("data"));
                        } else {
                            weiXinPay(json.getJSONObject("data"));
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        Util.Cancel();
                        OkHttpException e = (OkHttpException) reasonObj;
                        Util.showToast(e.getEmsg().toString() + e.getEcode());
                    }
                });
    }

    /**
     * Copies each field of the server's data object into a PayReq under the SDK's field names and
     * sends it. A key missing from data leaves that field null.
     */
    private void weiXinPay(JSONObject data) {
        PayReq req = new PayReq();
        req.appId = data.getString("appid");
        req.partnerId = data.getString("partnerid");
        req.prepayId = data.getString("prepayid");
        req.nonceStr = data.getString("noncestr");
        req.timeStamp = data.getString("timestamp");
        req.packageValue = data.getString("package");
        req.sign = data.getString("sign");
        WXAPIFactory.createWXAPI(MyApplication.getInstance(), null).sendReq(req);
    }

    /** 支付宝要在子线程里调起，结果回到主线程。 */
    private void aliPay(final String orderInfo) {
        // The PayTask and the main-thread handler are created before the worker starts, so
        // getActivity is still read on the main thread.
        final PayTask payTask = new PayTask(getActivity());
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the status "9000" counts as success; any other status shows the
                        // failure toast.
                        if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                            Util.showToast("充值成功");
                            // The toast shows even if the user has left. The Bundle and the back
                            // press are touched only while the fragment is still added, since the
                            // result may arrive long after the screen closed.
                            if (isAdded()) {
                                getArguments().putBoolean("isRefresh", true);
                                getActivity().onBackPressed();
                            }
                        } else {
                            Util.showToast("支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
