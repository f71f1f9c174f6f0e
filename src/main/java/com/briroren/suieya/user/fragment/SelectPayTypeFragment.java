/*
 * Lets the user pay for an order with WeChat Pay, Alipay or wallet balance, then shows a success
 * dialog whose message and follow-up navigation depend on pageType. onCreateView binds views and
 * registers with EventBus and the WeChat API, then runs initInterface, initData and initView in
 * that order. A sticky UserOrder event sets pharmacyType and which payment buttons are visible,
 * and the commit button sends one of four server requests chosen by payType. Balance results
 * arrive in the request callback, WeChat results by a broadcast to WXPayReceiver, and Alipay
 * results from a background thread through mHandler; each success path ends in showSucceedView.
 */
package com.briroren.suieya.user.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.event.UserOrder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.utils.aliPayUtils.AuthResult;
import com.briroren.suieya.base.utils.aliPayUtils.PayResult;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.user.mianView.OrderFormFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every asynchronous callback below treats a null backKeySelectPayTypeFragment as a sign that the
 * views are no longer bound, and returns before touching the UI.
 */
public class SelectPayTypeFragment extends BaseFragment {

    /**
     * Besides acting as the back button, this view is the "still bound" check used by the request
     * callbacks, mHandler and showSucceedView.
     */
    @BindView(R.id.backKey_selectPayTypeFragment)
    TextView backKeySelectPayTypeFragment;
    @BindView(R.id.price_selectPayTypeFragment)
    TextView priceSelectPayTypeFragment;
    @BindView(R.id.title_selectPayTypeFragment)
    TextView titleSelectPayTypeFragment;
    @BindView(R.id.ali_pay_selectPayTypeFragment)
    RadioButton aliPaySelectPayTypeFragment;
    @BindView(R.id.wei_xin_pay_selectPayTypeFragment)
    RadioButton weiXinPaySelectPayTypeFragment;
    @BindView(R.id.balance_selectPayTypeFragment)
    RadioButton balanceSelectPayTypeFragment;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.commitButton_selectPayTypeFragment)
    Button commitButtonSelectPayTypeFragment;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;
    private MyDialog myDialog;
    /**
     * Starts at 1 to match the WeChat button that is checked by default. Radio clicks overwrite
     * it, and a pharmacyType 1 event forces it to 2.
     */
    private int payType = 1;//1微信，2支付宝，3，钱包余额
    /**
     * Set only by onGetStickyEvent. When it is 1, commit sends Alipay through mXTYRequestAliPay
     * instead of requestAliPay.
     */
    private int pharmacyType = 0;//0为小堂燕的，1为协同燕
    /**
     * Read from the arguments key pageType. Only 201, 202, 203, 204 and 2011 are handled; any
     * other value leaves type at 0, shows no success message and gives the dialog confirm button
     * no page-specific action.
     */
    private int pageType;//页面类型，决定支付类型和成功提示
    /**
     * Derived from pageType in initData; for example pageType 2011 gives 1, the same as 201. The
     * balance, Alipay and WeChat requests send it, but mXTYRequestAliPay does not.
     */
    private int type;//1为咨询医生支付，2为药费支付，3为加价发布支付，4为打赏支付
    private String prescriptId;
    private String targetId;//在线问诊打赏的需求id
    /**
     * Defaults to 0 when the bundle has no price. Requests send it as Java float text, so 12.5f
     * becomes "12.5" and 10f becomes "10.0".
     */
    private float price;
    private String userId;
    private String token;
    private String payTradeNo;
    private String interroNeedId;
    /**
     * Holds the same Bundle that getArguments returns, so putBoolean on it writes into the
     * fragment's own arguments.
     */
    private Bundle arguments;
    /**
     * Non-null only while registered. onStart registers it only when it is null, and onDestroyView
     * unregisters it and clears it, so it is never registered twice.
     */
    private WXPayReceiver wPayReceiver;
    private IWXAPI wxapi;
    private String TAG = "SelectPayTypeFragment";
    private SharedPreferences userData;
    private Context mContext;
    Unbinder unbinder;
    /**
     * Message view inside myDialog. showSucceedView sets its text before each show, so one dialog
     * serves every page type.
     */
    private TextView dialogText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so initView can inflate the dialog layout after onCreateView's own inflate.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_select_pay_type, container, false);
        // Views are bound before EventBus registration because a pending sticky UserOrder can be
        // delivered during register, and its handler touches the radio buttons.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        //注册微信支付
        wxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), null);
        // Registration must happen before goWXPay calls wxapi.sendReq.
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        mContext = getContext();
        // initInterface must run before initView, because initView attaches onClickListener to the
        // dialog's confirm button; in the opposite order it would attach null.
        initInterface();
        initData();
        initView();
        return view;
    }

    private void initInterface() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_OkDialogItem:
                        myDialog.cancel();
                        break;
                    // Confirm in the success dialog navigates by pageType. 201, 204 and 2011 open
                    // OrderFormFragment with this fragment's arguments, while 202 and 203 set
                    // isOrderFormRequest on the arguments and go back.
                    case R.id.commit_OkDialogItem:

                        switch (pageType) {
                            case 201:
                                myDialog.cancel();
                                OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class, getArguments(), getFragmentManager(), 1);
                                onDestroyView();
                                break;
                            case 202:
                                myDialog.cancel();
                                arguments.putBoolean("isOrderFormRequest", true);
                                getActivity().onBackPressed();
                                break;
                            case 203:
                                myDialog.cancel();
                                arguments.putBoolean("isOrderFormRequest", true);
                                getActivity().onBackPressed();
                                break;
                            case 204:
                                //打赏支付成功时
                                myDialog.cancel();
                                OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class, getArguments(), getFragmentManager(), 1);
                                onDestroyView();
                                break;
                            case 2011:
                                myDialog.cancel();
                                // Only 2011 adds isFinish true to the arguments before the same
                                // navigation that 201 and 204 use.
                                getArguments().putBoolean("isFinish", true);
                                OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class, getArguments(), getFragmentManager(), 1);
                                onDestroyView();

                                break;
                        }
                        // Cancelling again after the switch also closes the dialog when pageType
                        // matches none of the cases.
                        myDialog.cancel();
                        break;
                }
            }
        };
    }

    private void initView() {

        // The dialog view is inflated once per view creation and reused for every success message;
        // only dialogText changes.
        View inflate = inflater.inflate(R.layout.dialog_hint_ok_item, null, false);
        inflate.findViewById(R.id.commit_OkDialogItem).setOnClickListener(onClickListener);
        dialogText = inflate.findViewById(R.id.hint_text_OkDialogItem);
        myDialog = new MyDialog(getContext(), R.style.MyDialog02);

        myDialog.setContentView(inflate);
    }

    /**
     * Because it is sticky, a UserOrder posted before this fragment registered is still delivered
     * on registration. Main-thread delivery lets it change views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(UserOrder event) {
        // Pharmacy type 1 offers only Alipay. setChecked does not trigger the @OnClick binding, so
        // payType is assigned here directly, and the WeChat and balance buttons are hidden.
        if (event.getPharmacyType() == 1) {
            pharmacyType = 1;
            payType = 2;
            aliPaySelectPayTypeFragment.setChecked(true);
            aliPaySelectPayTypeFragment.setVisibility(View.VISIBLE);
            weiXinPaySelectPayTypeFragment.setVisibility(View.GONE);
            balanceSelectPayTypeFragment.setVisibility(View.GONE);
            Log.i(TAG, "initData: pharmacyType" + pharmacyType);
        } else {
            pharmacyType = 0;
            Log.i(TAG, "initData: pharmacyType" + pharmacyType);
            //默认选择上是weixin支付
            weiXinPaySelectPayTypeFragment.setChecked(true);
            aliPaySelectPayTypeFragment.setVisibility(View.VISIBLE);
            weiXinPaySelectPayTypeFragment.setVisibility(View.VISIBLE);
            balanceSelectPayTypeFragment.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        //获取用户信息
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);

        //从bundle中取出数据
        arguments = getArguments();
        // With no arguments, pageType, price and type keep their defaults of 0, and the price
        // label is left untouched.
        if (arguments != null) {
            pageType = arguments.getInt("pageType");

            price = arguments.getFloat("price");
            payTradeNo = arguments.getString("payTradeNo");
            interroNeedId = arguments.getString("interroNeedId");
            prescriptId = arguments.getString("prescriptId");
            arguments.getInt("pharmacyType");
            targetId = arguments.getString("targetId");

            // Shows the raw float, for example 12.5f gives "￥12.5" and 10f gives "￥10.0".
            priceSelectPayTypeFragment.setText("￥" + price);
            // Maps the page to the server-side payment type: 201→1, 202→2, 203→3, 204→4, 2011→1.
            switch (pageType) {
                case 201:
                    type = 1;
                    break;
                case 202:
                    type = 2;
                    break;
                case 203:
                    type = 3;
                    break;
                case 204:
                    type = 4;
                    break;
                case 2011:
                    type = 1;
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册微信支付接收广播
        if (wPayReceiver == null) {
            wPayReceiver = new WXPayReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.wxpay.result");
            // From API 33, RECEIVER_NOT_EXPORTED keeps other apps from delivering com.wxpay.result
            // to this receiver. Older versions use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(wPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(wPayReceiver, filter);
            }
            Log.e(TAG, "onStart: 注册微信支付接收广播");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. EventBus throws when the same subscriber
        // registers twice, so a recreated view depends on this unregister.
        EventBus.getDefault().unregister(this);
        if (wPayReceiver != null) {
            Log.e(TAG, "onDestroyView: 注销微信支付接收广播");
            // Unregisters from the same activity that onStart registered with, then clears the
            // field so onStart can register again.
            getActivity().unregisterReceiver(wPayReceiver);
            wPayReceiver = null;
        }
    }

    @OnClick({R.id.backKey_selectPayTypeFragment, R.id.commitButton_selectPayTypeFragment,
            R.id.wei_xin_pay_selectPayTypeFragment, R.id.ali_pay_selectPayTypeFragment,
            R.id.balance_selectPayTypeFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_selectPayTypeFragment:
                getActivity().onBackPressed();
                break;
            case R.id.commitButton_selectPayTypeFragment:
                Log.e(TAG, "onViewClicked:  commit() ");
                commit();
                break;
            case R.id.wei_xin_pay_selectPayTypeFragment:
                payType = 1;
                break;
            case R.id.ali_pay_selectPayTypeFragment:
                payType = 2;
                break;
            case R.id.balance_selectPayTypeFragment:
                payType = 3;
                break;
        }

    }

    /**
     * 提交支付订单
     * 根据选择的支付方式，调用相应支付方式的支付接口
     */
    private void commit() {
        // A payType outside 1 to 3 sends no request.
        switch (payType) {
            case 1:
                goWXPay();
                break;
            case 2:
                if (pharmacyType == 1) {
                    mXTYRequestAliPay();
                } else {
                    requestAliPay();
                }
                break;
            case 3:
                requestBalance();
                break;
        }
    }

    /**
     * 请求余额支付
     */
    private void requestBalance() {
        Util.tanchu(getContext(), "正在提交");
        // Only this request sends userId and token. The server's msg code picks the outcome: 1
        // opens the success dialog and every other value shows a toast.
        RequestCenter.pay_2a_014(userId, token, type, "" + price, interroNeedId, prescriptId, payTradeNo, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                Util.Cancel();
                // Util.Cancel runs first so the progress indicator closes even when the view is
                // gone and the callback returns early.
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                // Fastjson's getIntValue yields 0 when msg is missing, so such a response shows
                // the balance-failure toast.
                int msg = JSONObject.parseObject(o.toString()).getIntValue("msg");
                switch (msg) {
                    case -4:
                        Util.showToast(getContext(), "该用户钱包余额不足");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该用户编号不存在或登录令牌错误");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该问诊需求编号不存在");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "钱包余额支付失败");
                        break;
                    case 1://"1,余额支付成功
                        //余额支付成功Dialog
                        showSucceedView();
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object o) {
                Util.Cancel();
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                // The toast joins the error text and code with nothing between them; for example
                // the text "timeout" and code -1 give "timeout-1".
                OkHttpException okHttpException = (OkHttpException) o;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * 请求支付宝支付
     */
    private void requestAliPay() {
        // isAdded guards getContext, which can return null once the fragment is detached.
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        // On msg 1 the response's data string is the Alipay order info that goZfbPay passes to the
        // SDK.
        RequestCenter.pay_2a_013(payTradeNo, price + "", type + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                Util.Cancel();
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                JSONObject json = JSONObject.parseObject(o.toString());
                int msg = json.getIntValue("msg");
                switch (msg) {
                    case -1://-1,数据为空
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 1://1,支付订单生成成功，跳转支付宝
                        Util.showToast(getContext(), "跳转支付宝");
                        //调用支付宝支付
                        goZfbPay(json.getString("data"));
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object o) {
                Util.Cancel();
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                OkHttpException okHttpException = (OkHttpException) o;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * 请求协同燕的支付宝支付
     */
    private void mXTYRequestAliPay() {
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        // Unlike requestAliPay, this request sends only payTradeNo and price, without type, and it
        // also maps msg 0 to a failure toast.
        RequestCenter.pay_2a_013_1(payTradeNo, price + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                Util.Cancel();
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                JSONObject json = JSONObject.parseObject(o.toString());
                int msg = json.getIntValue("msg");
                switch (msg) {
                    case -1://-1,数据为空
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0://0,支付失败
                        Util.showToast(getContext(), "支付失败");
                        break;
                    case 1://1,支付订单生成成功，跳转支付宝
                        Util.showToast(getContext(), "跳转好药师支付宝");
                        //调用支付宝支付
                        goZfbPay(json.getString("data"));
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object o) {
                Util.Cancel();
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                OkHttpException okHttpException = (OkHttpException) o;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * 微信支付
     */
    private void goWXPay() {
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        // On success the response nests the WeChat order twice: data.code must be "200", and
        // data.data carries the PayReq fields.
        RequestCenter.pay_2a_015(payTradeNo, price + "", "" + type, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                Util.Cancel();
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                String jsonStr = o.toString();
                try {
                    JSONObject json = JSONObject.parseObject(jsonStr);
                    int msg = json.getIntValue("msg");
                    // For msg -1 data may be null, and that branch does not read it.
                    JSONObject data = json.getJSONObject("data");
                    switch (msg) {
                        case -1:
                            Util.showToast("参数为空");
                            break;
                        case 1:
                            if (data.getString("code").equals("200")) {
                                //App支付
                                PayReq req = new PayReq();
                                JSONObject data1 = data.getJSONObject("data");
                                req.appId = data1.getString("appid");
                                req.partnerId = data1.getString("partnerid");
                                req.prepayId = data1.getString("prepayid");
                                req.nonceStr = data1.getString("noncestr");
                                // The timestamp is read as an int and turned into text, because
                                // PayReq.timeStamp is a String.
                                req.timeStamp = data1.getIntValue("timestamp") + "";
                                req.packageValue = data1.getString("package");
                                req.sign = data1.getString("sign");
                                req.extData = "app";
                                // sendReq only hands the request to WeChat. The payment outcome
                                // arrives later as a com.wxpay.result broadcast handled by
                                // WXPayReceiver.
                                wxapi.sendReq(req);
                            } else {
                                Log.d("PAY_GET", "返回错误" + data.getString("code"));
                            }
                            break;
                        default:
                            Util.showToast("网络忙，请重试：" + msg);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onSuccess: json解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object o) {
                Util.Cancel();
                if (backKeySelectPayTypeFragment == null) {
                    return;
                }
                OkHttpException okHttpException = (OkHttpException) o;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
                Log.e(TAG, "onFailure: 微信支付数据请求失败");
            }
        });
    }

    /**
     * 接收微信支付结果的广播
     */
    public class WXPayReceiver extends BroadcastReceiver {

        /**
         * Holds the last non-success message that was shown as a toast.
         */
        String result;
        AlertDialog.Builder builder;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive: 收到微信支付后的广播啦");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Missing extras read as 0, so only commandType 5 is acted on. Errcode 0 shows
                // success, -1 failure, -2 cancellation, and any other code "unknown".
                int commandType = extras.getInt("_wxapi_command_type", 0);
                int baseresp_errcode = extras.getInt("_wxapi_baseresp_errcode", 0);
                extras.getString("_wxapi_baseresp_errstr");
                extras.getString("_wxapi_baseresp_transaction");
                extras.getString("_wxapi_baseresp_openId");

                if (commandType == 5) {
                    if (baseresp_errcode == 0) {
                        showSucceedView();
                    } else if (baseresp_errcode == -1) {
                        result = "支付失败";
                        Util.showToast(result);
                    } else if (baseresp_errcode == -2) {
                        result = "已取消支付";
                        Util.showToast(result);
                    } else {
                        result = "未知支付异常";
                        Util.showToast(result);
                    }

                }
            }
        }
    }

    /**
     * 跳转支付宝支付
     *
     * @param orderInfo 服务端返回的支付宝订单信息
     */
    private void goZfbPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map goes
        // back to the main thread through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                Log.e(TAG, "run: " + result.toString());

                Message msg = new Message();
                // what 1 selects the payment branch in mHandler.handleMessage, which wraps msg.obj
                // in PayResult.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调用支付宝的handle
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The pay thread can finish after the view is destroyed, so the message is dropped
            // when the views are unbound.
            if (backKeySelectPayTypeFragment == null) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus "9000" opens the success dialog; any other status,
                    // including a null one, shows "支付失败".
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showSucceedView();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Util.showToast("支付失败");
                    }
                    break;
                }
                // Authorization results use what 2 and are parsed with AuthResult instead of
                // PayResult.
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (!(TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200"))) {
                        // 其他状态值则为授权失败
                        String authCode = authResult.getAuthCode();
                        // Only a failed authorization shows a toast, with the auth code appended;
                        // for example authCode "abc" gives "授权失败authCode:abc".
                        String s = String.format("authCode:%s", authCode);
                        Util.showToast("授权失败" + s);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showSucceedView() {
        // Reachable from the balance callback, WXPayReceiver and mHandler, so it repeats the
        // bound-view check itself.
        if (backKeySelectPayTypeFragment == null) {
            return;
        }
        // The message is chosen from the same pageType that the dialog's confirm handler uses for
        // navigation. A pageType outside these five cases shows no dialog.
        switch (pageType) {
            case 201:
                dialogText.setText(R.string.you_release_succeed);
                myDialog.show();
                Log.e(TAG, "showSucceedView: 问诊需求支付成功");
                break;
            case 202:
                //药费支付成功
                Log.e(TAG, "showSucceedView: 药费支付成功");
                dialogText.setText(R.string.you_pay_succeed_drug_fee);
                myDialog.show();
                break;
            case 203:
                //加价发布支付成功
                Log.e(TAG, "showSucceedView: 加价发布支付成功");
                dialogText.setText(R.string.you_pay_succeed_add_price);
                myDialog.show();
                break;
            case 204:
                //打赏支付成功
                Log.e(TAG, "showSucceedView: 打赏医生支付成功");
                dialogText.setText(R.string.you_pay_succeed_play_tour_doctor);
                myDialog.show();
                break;
            case 2011:
                //咨询医生支付成功
                dialogText.setText(R.string.you_pay_succeed_consult_fee);
                Log.e(TAG, "showSucceedView: 咨询医生支付成功");
                myDialog.show();
                break;
        }
    }
}
