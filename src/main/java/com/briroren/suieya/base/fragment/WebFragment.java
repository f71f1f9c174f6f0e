/*
 * Shows a web page named by the fragment's arguments in a WebView, passes the saved user id and
 * token into that page through JavaScript, and lets the page start a paid consultation with a
 * doctor. onCreateView binds the views and reads preferences, initData reads the arguments and
 * starts loading the share icon, and initView configures the WebView and loads clickUrl. The page
 * calls back through JsInterface: onConsult either shows the phone-binding panel or asks the
 * server for an order through consultPay, which then opens the payment or order screen. The share
 * button fills a QQ bundle and a WeChat request and shows a ShareDialog whose callback picks the
 * target. The flow relies on shared fields such as isBindPhone, prices, doctorId and headBitmap.
 */
package com.briroren.suieya.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.interface1.PopCallBack;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.ShareDialog;
import com.briroren.suieya.user.fragment.SelectPayTypeFragment;
import com.briroren.suieya.user.mianView.OrderFormFragment;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class WebFragment extends BaseFragment {

    /**
     * When true, onConsult and a successful memberInfo open the order list instead of asking the
     * server for a new order; it starts false.
     */
    boolean havePaid = false;
    @BindView(R.id.titleWebFragment)
    TextView titleWebFragment;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mImgClose)
    ImageView mImgClose;
    @BindView(R.id.mEtCode)
    EditText mEtCode;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLlAcquirePhone)
    LinearLayout mLlAcquirePhone;
    @BindView(R.id.mEtRealName)
    EditText mEtRealName;
    @BindView(R.id.mRbMan)
    RadioButton mRbMan;
    @BindView(R.id.mRbWoMan)
    RadioButton mRbWoMan;
    @BindView(R.id.mEtAge)
    EditText mEtAge;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Read from the user_data preferences in initData; both go to the page in getUserId and to
     * every server request here.
     */
    private String userId;
    private String token;
    // 传给网页的用户信息
    private String userInfo;
    /**
     * Page to load, and also the origin that isSameOriginAsClickUrl compares later pages against
     * before credentials or consult calls are accepted.
     */
    private String clickUrl;
    private String targetId;
    private String realName;
    Unbinder unbinder;
    private WebSettings mWebSettings;
    private String iconUrl;
    /**
     * Filled in later by the image loader callback, so it stays null until loading completes or if
     * it fails; share() then falls back to the launcher icon.
     */
    private Bitmap headBitmap; // 分享图标
    /**
     * Share link built from doctorId in initData; it stays null without arguments, and share()
     * then only shows the empty-link toast.
     */
    private String url;
    private String doctorId;
    /**
     * Created on the first popup call and reused afterwards, so it keeps the request and API
     * object captured by that first call.
     */
    private PopCallBack popCallBack;
    private String shareDigest;
    private String shareTitle;
    /**
     * One bundle reused for every share: share() clears and refills it, and shareToQQ reads
     * whatever it holds at that moment.
     */
    private Bundle paramsQQ;
    private ShareDialog dialog;
    /**
     * 0 when the male radio button is checked, otherwise 1; sent to the server as sex.
     */
    private int isMan;
    /**
     * 0 means no phone is bound. It is reread from preferences in initData and onResume and set to
     * 1 after memberInfo succeeds.
     */
    private int isBindPhone;
    /**
     * Last price received from the page in onConsult, kept so memberInfo can continue the consult
     * once the phone is bound.
     */
    private float prices;

    /**
     * The back key hands off to the activity's own back handling; the save button starts the share
     * flow.
     */
    @OnClick({R.id.backKey_webFragment, R.id.saveButton_webFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_webFragment:
                getActivity().onBackPressed();
                break;
            case R.id.saveButton_webFragment:
                share();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        // Binding has to come before initView, which uses mWebView and the other bound views.
        unbinder = ButterKnife.bind(this, view);
        // userData must be assigned before initData, which reads the id, token and binding flag
        // from it.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        initData();
        initView();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so that a phone bound while this fragment was paused is respected
        // by the next onConsult.
        isBindPhone = userData.getInt("isBindPhone", 0);
        Log.i(TAG, "onResume: " + userData.getInt("isBindPhone", 0));
    }

    private void initData() {
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        isBindPhone = userData.getInt("isBindPhone", 0);
        Log.i(TAG, "initData: " + userData.getInt("isBindPhone", 0));
        // Without arguments every field taken from them stays null: initView then shows the
        // empty-address toast and share() finds no link.
        Bundle arguments = getArguments();
        if (arguments != null) {
            clickUrl = arguments.getString("clickUrl");
            targetId = arguments.getString("targetId");
            realName = arguments.getString("realName");
            shareTitle = arguments.getString("title");
            // A missing or empty title falls back to the app name, so the share title is never
            // empty when arguments exist.
            if (shareTitle == null || shareTitle.isEmpty()) {
                shareTitle = getString(R.string.app_name);
            }
            iconUrl = arguments.getString("headUrl");
            shareDigest = arguments.getString("title2");
            doctorId = arguments.getString("doctorId");
            // doctorId is concatenated as is, so a missing id ends up in the link as the text
            // "null".
            url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WX_OFFICIAL_APP_ID" +
                    "&redirect_uri=http://health-share.example/portal/doctorinfo_OfficialAccounts.html?doctorId=" +
                    doctorId + "&response_type=code&scope=snsapi_userinfo&state=1#wechat_redirect";
            if (iconUrl == null || iconUrl.isEmpty()) {
                iconUrl = "http://health-share.example/portal/systemimg/kj.png";
            }

            //下载图片
            ImageView imageView = new ImageView(getContext());

            ImageLoaderManager.getInstance(getContext()).displayImage(imageView, iconUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {


                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {


                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // Only a completed load is stored; failure and cancel leave headBitmap
                    // unchanged.
                    headBitmap = bitmap;

                }

                @Override
                public void onLoadingCancelled(String s, View view) {


                }
            });

        }
    }


    private void initView() {
        Log.e(TAG, "initView: clickUrl" + clickUrl);
        // When there is no address, nothing is configured or loaded and only a toast is shown.
        if (clickUrl != null && !clickUrl.isEmpty()) {
            //获取webview的工具
            mWebSettings = mWebView.getSettings();
            //设置软件支持js
            mWebSettings.setJavaScriptEnabled(true);
            mWebView.setBackgroundColor(getResources().getColor(R.color.color_white_01));
            mWebView.getBackground().setAlpha(100);
            //设置滚动条大小
            mWebView.setScrollBarSize(5);
            //滚动条风格
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
            //设置网页是否自适应 手机屏幕
            mWebSettings.setUseWideViewPort(true);
            //设置是否显示所有页面内容 默认false加载后缩放到屏幕大小
            mWebSettings.setLoadWithOverviewMode(true);
            //设置是否支持缩放
            mWebSettings.setSupportZoom(true);
            //设置支持WebView双击页面放大缩小的功能
            mWebSettings.setBuiltInZoomControls(true);
            //不显示缩放控件
            mWebSettings.setDisplayZoomControls(false);
            //设置加载模式 不使用缓存
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //允许访问文件
            mWebSettings.setAllowFileAccess(true);
            //设置是否可以打开js 窗口
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //设置加载图片
            mWebSettings.setLoadsImagesAutomatically(true);
            mWebSettings.setDefaultTextEncodingName("utf-8");
            // Initial comma-joined form; onPageFinished replaces it with the quoted form used in
            // the JavaScript call.
            userInfo = userId + "," + token;
            mWebView.loadUrl(clickUrl);
            // Both bridge names get their own JsInterface instance, so page scripts can call the
            // same methods through either jsObj or consultListener.
            mWebView.addJavascriptInterface(new JsInterface(), "jsObj");

            mWebView.addJavascriptInterface(new JsInterface(), "consultListener");
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    System.out.println("标题在这里");
                    Log.e(TAG, "onReceivedTitle: " + s);
                    // The null check covers a title that arrives after onDestroyView has unbound
                    // the views.
                    if (titleWebFragment != null) {
                        titleWebFragment.setText(s);
                    }

                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress is only logged; nothing on screen changes.
                    if (newProgress < 100) {
                        String progress = newProgress + "%";
                        Log.e(TAG, "onProgressChanged: progress" + progress);
                    } else if (newProgress == 100) {
                        String progress = newProgress + "%";
                        Log.e(TAG, "onProgressChanged: progress" + progress);
                    }
                }

            });
            mWebView.setWebViewClient(new WebViewClient() {//开始和结束加载
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    System.out.println("开始加载了");
                    Log.e(TAG, "onPageStarted: 开始加载了");
                    if (!isAdded() && !isAdded()) {
                        Util.tanchu(getContext());
                    }

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.e(TAG, "onPageStarted: 结束加载了");
                    // Closes the loading indicator opened through Util.tanchu.
                    Util.Cancel();
                    // Builds the text so that it becomes two quoted arguments inside the call
                    // below: id 12 and token ab give getUserId('12','ab').
                    userInfo = userId + "','" + token;
                    try {
                        // hideTitle runs on every finished page; any exception from these calls is
                        // caught and printed, so loading never fails here.
                        mWebView.loadUrl("javascript: hideTitle()");
                        // The id and token are only sent to pages whose scheme, host and port
                        // match clickUrl, not to pages reached by following links elsewhere.
                        if (isSameOriginAsClickUrl(url)) {
                            view.loadUrl("javascript: getUserId('" + userInfo + "')");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } else {
            Util.showToast("网页地址为空");
        }


    }

    /**
     * A null address on either side counts as a mismatch. Scheme and host are compared without
     * case and ports exactly; Uri.getPort gives -1 when no port is written, so an address with an
     * explicit :443 does not match one without it.
     */
    private boolean isSameOriginAsClickUrl(String pageUrl) {
        if (pageUrl == null || clickUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri origin = Uri.parse(clickUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getPort() == origin.getPort();
    }

    private void share() {


        // The bundle is created once and cleared here, so no values from an earlier share survive.
        if (paramsQQ == null) {
            paramsQQ = new Bundle();
        }
        paramsQQ.clear();
        paramsQQ.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        paramsQQ.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        paramsQQ.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDigest);
        paramsQQ.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        paramsQQ.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, iconUrl);
        // A fresh WeChat API object is created and registered on every share and handed to popup.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();

        String itemUrl = url;
        // Everything below needs the link; without it nothing is shared and no dialog appears.
        if (itemUrl != null && !itemUrl.isEmpty()) {
            webpage.webpageUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WX_OFFICIAL_APP_ID" +
                    "&redirect_uri=http://health-share.example/portal/doctorinfo_OfficialAccounts.html?doctorId=" +
                    doctorId + "&response_type=code&scope=snsapi_userinfo&state=1#wechat_redirect";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            if (shareTitle != null && !shareTitle.isEmpty()) {
                msg.title = shareTitle;
            } else {
                msg.title = "没有标题";
            }
            if (shareDigest != null) {
                msg.description = shareDigest;
            } else {
                msg.description = "医生详情";
            }
            // The launcher bitmap is always decoded and only used as the thumbnail when the
            // downloaded icon is not there yet.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            if (headBitmap != null) {
                msg.thumbData = Util.bmp2byteArr(headBitmap);
            } else {
                msg.thumbData = Util.bmp2byteArr(bmp);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // transaction字段用于唯一标识一个请求（必须）
            req.transaction = buildTransaction("webpage");
            req.message = msg;

            // Sending waits until the user picks a target in the dialog.
            popup(req, api);
        } else {
            Util.showToast("分享链接为空，没有分享");
        }
    }

    /**
     * Uses the Tencent instance held by the application and the paramsQQ filled by the latest
     * share(); each result is reported as a toast.
     */
    private void shareToQQ() {

        Tencent mTencent = MyApplication.getInstance().getmTencent();
        mTencent.shareToQQ(getActivity(), paramsQQ, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Util.showToast("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                Util.showToast(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                Util.showToast(getString(R.string.canceled));
            }
        });
    }

    /**
     * Appends the current time in milliseconds to the type, for example type webpage at 1234 ms
     * gives webpage1234; a null type gives the number alone.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Flag 1 sends the request to a WeChat chat, 2 to the WeChat timeline and 3 shares to QQ; any
     * other flag only logs. The dialog is created once and shown again on later shares.
     */
    private void popup(SendMessageToWX.Req req, IWXAPI wxapi) {

        if (popCallBack == null) {
            popCallBack = new PopCallBack() {
                @Override
                public void onClick(int flag) {
                    switch (flag) {
                        case 1:
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxapi.sendReq(req);
                            break;
                        case 2:
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            wxapi.sendReq(req);
                            break;
                        case 3:
                            shareToQQ();
                            break;
                    }
                    Log.e(TAG, "onClick: 请求微信");
                }
            };
        }

        if (dialog == null) {
            dialog = new ShareDialog(getContext(), popCallBack);
        }
        dialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null, which is what the mWebView null checks in the
        // network callbacks look for.
        unbinder.unbind();
    }


    // Web JS
    public class JsInterface {

        @JavascriptInterface
        public void onBackPressed() {
            // Called on the WebView's bridge thread: the navigation runs on the main thread.
            final Activity activity = getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void onConsult(final float price) {
            // Called on the WebView's bridge thread: the consult handling runs on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The origin is checked on the main thread when the call runs, so a page from
                    // another origin cannot start a consult, and a destroyed view ends the call.
                    if (mWebView == null || !isSameOriginAsClickUrl(mWebView.getUrl())) {
                        return;
                    }
                    prices = price;
                    Log.i(TAG, "onSuccess: " + prices);
                    // Without a bound phone the panel is shown and the price waits in prices;
                    // memberInfo continues from there after binding succeeds.
                    if (isBindPhone == 0) {
                        Log.i(TAG, "onConsult: mLlAcquirePhone==0");
                        mLlAcquirePhone.setVisibility(View.VISIBLE);
                    } else {
                        mLlAcquirePhone.setVisibility(View.INVISIBLE);
                        if (havePaid) {
                            OrderFormFragment.startFragment(R.id.frameLayout_activity,
                                    OrderFormFragment.class,
                                    null, getFragmentManager(), 1);
                        } else {
                            consultPay(doctorId, price);
                        }
                    }
                }
            });
        }

    }


    // 获取订单编号
    private void consultPay(final String doctorId, final float price) {
        // The loading indicator is only opened while the fragment is attached; both callbacks
        // close it.
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.pay_2a_011(userId, token, doctorId, "" + price, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // A reply that arrives after the view was destroyed is ignored.
                if (mWebView == null) {
                    return;
                }
                String trim = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(trim);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    // msg 1 carries interroNeedId and payTradeNo in data. A positive price opens
                    // payment selection with these values; a zero or negative price skips payment
                    // and opens the order list.
                    case 1:
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String interroNeedId = data.getString("interroNeedId");
                            String payTradeNo = data.getString("payTradeNo");
                            Bundle bundle = new Bundle();
                            bundle.putString("interroNeedId", interroNeedId);
                            bundle.putString("payTradeNo", payTradeNo);
                            bundle.putInt("pageType", 2011);
                            bundle.putFloat("price", price);
                            bundle.putString("doctorId", doctorId);
                            bundle.putString("targetId", targetId);
                            bundle.putString("realName", realName);
                            if (price > 0f) {
                                SelectPayTypeFragment.startFragment(R.id.frameLayout_activity, SelectPayTypeFragment.class, bundle, getFragmentManager());
                            } else {
                                // Marks this fragment's own arguments with isFinish and passes
                                // that same bundle on to the order list.
                                getArguments().putBoolean("isFinish", true);
                                OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class, getArguments(), getFragmentManager(), 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // The other codes only show a toast explaining why no order was created; an
                    // unlisted code is appended to a generic retry message.
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("该用户编号不存在或登录令牌错误");
                        break;
                    case -4:
                        Util.showToast("该医生编号不存在");
                        break;
                    case 0:
                        Util.showToast("提交失败");
                        break;
                    case -5:
                        Util.showToast("不能自己咨询自己");
                        break;
                    case -6:
                        Util.showToast("请耐心等待接单，无须重复咨询");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (mWebView == null) {
                    return;
                }
                // The failure object is cast to OkHttpException, and its message and code are
                // shown together as one toast.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String msg = okHttpException.getEmsg().toString();
                int code = okHttpException.getEcode();
                Util.showToast(getContext(), msg + code);

            }
        });
    }

    void ap() {
    }

    void phoneClose() {
        // GONE also frees the panel's space, whereas onConsult uses INVISIBLE when the phone is
        // already bound.
        mLlAcquirePhone.setVisibility(View.GONE);
    }

    /**
     * Checks that the number is not empty and has a valid format before asking the server to send
     * a code; the reply's msg code chooses the toast.
     */
    void phoneCode() {
        String phone = mEtPhone.getText().toString();
        if (phone.isEmpty()) {
            Util.showToast("手机号码不能为空");
            return;
        }
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            return;
        }
        RequestCenter.sendCode(phone, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String trim = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(trim);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 0:
                        Util.showToast("发送失败");
                        break;
                    case 1:
                        Util.showToast("发送成功");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -4:
                        Util.showToast("非法手机号");
                        break;
                    case -5:
                        Util.showToast("操作太频繁了");
                        break;

                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // As in consultPay, the failure is shown as the message followed by the error
                // code.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String msg = okHttpException.getEmsg().toString();
                int code = okHttpException.getEcode();
                Util.showToast(getContext(), msg + code);
            }
        });
    }

    void phoneConfirm() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        String aName = mEtRealName.getText().toString();

        // An empty age field counts as 18.
        int age = 18;
        if (mEtAge.getText().toString().isEmpty()) {
            age = 18;
        } else {
            age = Integer.parseInt(mEtAge.getText().toString());
        }

        // Checks run in a fixed order (name, age, phone, phone format, code), and the first one
        // that fails stops the submission with a toast.
        if (aName.isEmpty()) {
            Util.showToast("姓名不能为空");
            return;
        }
        // Ages 17 through 110 pass this check.
        if (age < 17 || age > 110) {
            Util.showToast("年龄不能小于18大于110岁");
            return;
        }
        if (phone.isEmpty()) {
            Util.showToast("手机号不能为空");
            return;
        }
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            return;
        }
        if (code.isEmpty()) {
            Util.showToast("验证码不能为空");
            return;
        }
        // Sex is encoded as 0 for the male button and 1 for anything else.
        if (mRbMan.isChecked()) {
            isMan = 0;
        } else {
            isMan = 1;
        }

        Log.i(TAG, "isMan: " + isMan);
        memberInfo(aName, age, isMan, phone, code);
    }


    /**
     * Sends the member details with the verification code. On msg 1 the binding is recorded and
     * the consult continues right away, without another tap in the page, using the price kept in
     * prices.
     */
    private void memberInfo(final String realName, final int age, final int sex, final String phone, final String code) {
        RequestCenter.memberInfo(userId, realName, age, sex, phone, code, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String trim = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(trim);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("提交失败");
                        break;
                    case 1:
                        isBindPhone = 1;
                        // commit writes right away, so the next onResume or initData reads 1.
                        userData.edit().putInt("isBindPhone", isBindPhone).commit();
                        mLlAcquirePhone.setVisibility(View.GONE);
                        if (havePaid) {
                            OrderFormFragment.startFragment(R.id.frameLayout_activity,
                                    OrderFormFragment.class,
                                    null, getFragmentManager(), 1);
                        } else {
                            consultPay(doctorId, prices);
                        }
                        Util.showToast("提交成功");
                        break;
                    case -2:
                        Util.showToast("验证码错误");
                        break;
                    // msg 2 is accepted without any message or state change.
                    case 2:
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // Failures are only shown as a toast; the panel stays open so the user can try
                // again.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String msg = okHttpException.getEmsg().toString();
                int code = okHttpException.getEcode();
                Util.showToast(getContext(), msg + code);
            }
        });
    }
}
