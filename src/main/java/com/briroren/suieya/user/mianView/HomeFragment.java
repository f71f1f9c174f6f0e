/*
 * Builds the home screen: a pull-to-refresh RecyclerView whose HomeAdapter gets a HomeModule
 * parsed from the homeList_2a01 response. Item clicks come back through one HomeAdapterInterface
 * callback keyed by an integer type code. Each click opens a doctor list, a web page for a doctor,
 * banner or article, or the demand form, by passing a shared Bundle to a static startFragment
 * call. The consult path runs in order: a 100203 click stores the row in mPosition and shows a
 * confirm dialog. Confirming either reveals the phone-binding form (when isBindPhone is 0) or
 * calls commit for that doctor, and a successful binding also ends in commit. Session values
 * (userId, token, isBindPhone, the notification-hint flag) live in the user_data
 * SharedPreferences.
 */
package com.briroren.suieya.user.mianView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.interface1.HomeAdapterInterface;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.user.adapter.HomeAdapter;
import com.briroren.suieya.user.fragment.HotDoctorListFragment;
import com.briroren.suieya.user.fragment.ReleaseDemandFragment;
import com.briroren.suieya.user.fragment.SelectPayTypeFragment;
import com.briroren.suieya.user.module.bean01.HomeModule;
import com.briroren.suieya.user.module.bean02.ArticleBean;
import com.briroren.suieya.user.module.bean02.BannerInfoBean;
import com.briroren.suieya.user.module.bean02.DoctorBean;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    private String TAG = "--HomeFragment";
    private View view;
    /**
     * Single click callback handed to HomeAdapter; built in initInterface, which must run before
     * initview creates the adapter.
     */
    private HomeAdapterInterface homeAdapterInterface;
    private HomeAdapter homeAdapter;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;      //下拉刷新
    private String userId;       //用户Id
    private String token;        //用户token
    /**
     * Reused for every navigation from OnClickType; it is cleared at the start of each click so
     * extras from an earlier click do not carry into the next page.
     */
    private Bundle bundle;
    /**
     * Null until the first successful request() replaces it; the click handlers and the confirm
     * button read lists from it, so they assume data has loaded.
     */
    HomeModule homeModule;
    Unbinder unbinder;
    @BindView(R.id.recyclerView_HomeFragment)   //recyclerView
            RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout_HomeFragment)  //下拉刷新
            SwipeRefreshLayout swipeRefreshLayoutHomeFragment;

    private SharedPreferences userData;  //用户信息存储
    private AlertDialog alertDialog;   //dialog
    private DialogInterface.OnClickListener onClickListener;
    /**
     * Read from the isHintNotification preference with default true; the neutral dialog button
     * stores false so the notification dialog is not shown again.
     */
    private boolean isHintNotification;    //是否弹出通知提示
    @BindView(R.id.close_acquirePhone)
    ImageView mImgClose;
    @BindView(R.id.ll_acquirePhone)
    LinearLayout mLlAcquirePhone;
    @BindView(R.id.phone__acquirePhone)
    EditText mEtPhone;
    @BindView(R.id.code_acquirePhone)
    EditText mEtCode;
    @BindView(R.id.age_acquirePhone)
    EditText mEtAge;
    @BindView(R.id.realName_acquirePhone)
    EditText mEtRealName;
    @BindView(R.id.man_acquirePhone)
    RadioButton mRbMan;
    @BindView(R.id.woman_acquirePhone)
    RadioButton mRbWoMan;
    @BindView(R.id.confirm_acquirePhone)
    TextView mTvConfirm;
    /**
     * 0 means no phone is bound, which routes the confirm button to the phone form; any other
     * value submits the order directly. Reloaded from preferences in onResume and set to 1 after a
     * successful memberInfo.
     */
    private int isBindPhone;
    private MyDialog myDialog;
    /**
     * Layout for myDialog, inflated once in onCreateView; initview looks up its cancel and commit
     * views in it to wire the handlers.
     */
    private View cancelDialogView;
    /**
     * 0 for male, 1 for female, as sent to memberInfo.
     */
    private int isMan;
    /**
     * Doctor row chosen by a 100203 click; read later by the confirm button and by memberInfo's
     * success path, so it must be set before the dialog is shown.
     */
    int mPosition;      //点击的位置

    /**
     * Caches the inflated root in view: when onCreateView is called again, only ButterKnife is
     * rebound and the old view returned, so initInterface and initview run only on the first
     * creation and the adapter, dialogs and listeners are kept.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // Rebinding is needed because onDestroyView unbinds, which clears the @BindView
            // fields.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_home, null, false);
        cancelDialogView = inflater.inflate(R.layout.item_confirm, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be set before initInterface and initview, which both read and write user_data.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Listeners are created first because initview passes onClickListener to the alert dialog
        // builder and homeAdapterInterface to the adapter; in the other order both would receive
        // null.
        initInterface();
        initview();
        return view;
    }

    private void initInterface() {
        bundle = new Bundle();
        homeAdapterInterface = new HomeAdapterInterface() {


            // p is the row index inside the list that type refers to, and url is the link carried
            // by the clicked item; each type code maps to one destination and unknown codes do
            // nothing.
            @Override
            public void OnClickType(View view, int p, int type, String url) {
                bundle.clear();
                switch (type) {
                    //跳转到更多专家
                    case 100202:
                        // Forwards this fragment's own arguments rather than the shared bundle.
                        HotDoctorListFragment.startFragment(R.id.frameLayout_activity, HotDoctorListFragment.class,
                                getArguments(), getFragmentManager());
                        break;

                    //跳转到专家详情页面
                    case 100201:
                        // p indexes homeModule's doctor list; every extra below comes from that
                        // one bean.
                        DoctorBean doctorBean = homeModule.getDoctor().get(p);
                        bundle.putString("clickUrl", doctorBean.getClickUrl());
                        String realName = doctorBean.getRealName();
                        bundle.putString("targetId", doctorBean.getDoctorTargetId());
                        bundle.putString("realName", realName);
                        bundle.putString("headUrl", doctorBean.getHeadUrl());
                        bundle.putString("goodAtArea", doctorBean.getGoodAtArea());
                        bundle.putString("doctorId", doctorBean.getUserId());
                        //clikcUrl有值
                        if (doctorBean.getClickUrl() != null) {
                            WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, bundle,
                                    getFragmentManager());
                        }
                        break;

                    //弹出Dialog - 确定提交
                    case 100203:
                        Log.i(TAG, "OnClickType: 100203");
                        mPosition = p;
                        // Only shows the confirm dialog; the order is sent from the commit button
                        // wired in initview, which reads mPosition.
                        myDialog.show();
                        break;
                    //发布随访需求
                    case 100104:
                        ReleaseDemandFragment.startFragment(R.id.frameLayout_activity, ReleaseDemandFragment.class,
                                getArguments(), getFragmentManager());
                        break;

                    //跳转到轮播详情
                    case 100101:
                        // A null or empty url opens nothing.
                        if (url != null && !url.isEmpty()) {
                            //将url发到的页面中解析
                            String BannerUrl = homeModule.getIndexData().getBannerInfo()
                                    .get(p).getBannerUrl();
                            bundle.putString("clickUrl", url);
                            bundle.putString("headUrl", BannerUrl);
                            WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, bundle,
                                    getFragmentManager());
                        }
                        break;
                    //跳转到医患文章
                    case 5:
                    case 100401:
                        if (url != null && !url.isEmpty()) {
                            // a row of the article list (100401) counts from the third article
                            ArticleBean articleBean = homeModule.getArticle().get(type == 100401 ? p + 2 : p);
                            String headurl = articleBean.getImgUrl();
                            String title = articleBean.getTitle();
                            // The article tag is sent under the title2 key.
                            String date = articleBean.getTag();
                            bundle.putString("clickUrl", url);
                            bundle.putString("headUrl", headurl);
                            bundle.putString("title", title);
                            bundle.putString("title2", date);
                            WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, bundle,
                                    getFragmentManager());
                        }
                        break;
                }
            }
        };
        //下拉刷新接口
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        };
        // Handles the notification dialog buttons by their Android constants: -1 is positive, -2
        // negative, -3 neutral.
        onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == -1) { //去开启
                    toSetting();
                    alertDialog.cancel();
                } else if (i == -2) { //取消
                    alertDialog.cancel();
                } else if (i == -3) { //下次不再提示
                    alertDialog.cancel();
                    // commit() writes synchronously, so the flag is stored before the next
                    // initview reads it.
                    userData.edit().putBoolean("isHintNotification", false).commit();
                }
            }
        };
        
    }


    /**
     * 提交DoctopId
     */
    private void commit(String id, final String targetId, final String realName, final float price) {
        // Sends the doctor id and the price as text made by string concatenation (30.0f becomes
        // "30.0") together with the session userId and token; on msg 1 the callback opens the
        // payment or order page.
        RequestCenter.pay_2a_011(userId, token, id, "" + price, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // getIntValue yields 0 when msg is absent, which lands in the failure case.
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    //0:失败 1:成功 -1:参数为空 -4:该医生编号不存在 -5:不能自己咨询自己 -6:请耐心等待接单，无须重复咨询 -2:该用户编号不存在或登录令牌错误
                    case 0:
                        Util.showToast("提交失败");
                        break;
                    case 1:
                        //获取单号,跳转到结算页面
                        JSONObject data = jsonObject.getJSONObject("data");
                        String interroNeedId = data.getString("interroNeedId");
                        String payTradeNo = data.getString("payTradeNo");
                        Bundle bundle = new Bundle();
                        bundle.putString("interroNeedId", interroNeedId);
                        bundle.putString("payTradeNo", payTradeNo);
                        bundle.putInt("pageType", 2011);
                        bundle.putFloat("price", price);
                        bundle.putString("doctorId", id);
                        bundle.putString("targetId", targetId);
                        bundle.putString("realName", realName);
                        // targetId and doctorId are also stored in user_data, each with its own
                        // synchronous commit.
                        userData.edit().putString("targetId", targetId).commit();
                        userData.edit().putString("doctorId", id).commit();
                        // A paid consultation (price above 0) goes to pay-type selection; a free
                        // one skips payment and opens the order page with isFinish set. Example:
                        // price 0.0 takes the else branch.
                        if (price > 0) {
                            SelectPayTypeFragment.startFragment(R.id.frameLayout_activity, SelectPayTypeFragment.class,
                                    bundle, getFragmentManager());
                        } else {
                            bundle.putBoolean("isFinish", true);
                            OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class,
                                    bundle, getFragmentManager(), 1);
                        }
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("该用户编号不存在或登录令牌错误");
                        break;
                    case -4:
                        Util.showToast("该医生编号不存在");
                        break;
                    case -5:
                        Util.showToast("不能自己咨询自己");
                        break;
                    case -6:
                        Util.showToast("请耐心等待接单，无须重复咨询");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;


                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure object is cast straight to OkHttpException; the toast shows its
                // message followed directly by its code, with no separator.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String eMsg = okHttpException.getEmsg().toString();
                int code = okHttpException.getEcode();
                Util.showToast(getContext(), eMsg + code);
            }
        });
    }

    @Override
    public void onResume() {
        // Only isBindPhone is refreshed here, so a binding saved while this fragment was in the
        // background is seen on return; the home data is not reloaded.
        super.onResume();
        //查询数据
        isBindPhone = userData.getInt("isBindPhone", 0);
    }

    /**
     * Reads the session from user_data, builds the notification dialog, sets up the list, starts
     * the first load and wires the confirm dialog; runs once per cached view.
     */
    private void initview() {
        // Missing values default to an empty string, which is then sent unchanged in every
        // request.
        userId = userData.getString("userId", "");
        token = userData.getString("token", "");
        isBindPhone = userData.getInt("isBindPhone", 0);
        Log.e(TAG, "onSuccess: isBindPhone:" + isBindPhone);
        //判断是否跳转通知
        isHintNotification = userData.getBoolean("isHintNotification", true);
        alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.notification_text)
                .setTitle(R.string.hint)
                .setPositiveButton("去开启", onClickListener)
                .setCancelable(true)
                .setNegativeButton("取消", onClickListener)
                .setNeutralButton("不再提醒", onClickListener)
                .create();
        // The dialog appears only when notifications are off and the neutral button has not been
        // chosen before.
        if (!isNotificationEnabled(getContext()) && isHintNotification) {
            alertDialog.show();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItem01 dividerItem = new DividerItem01(getContext(), DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(getResources().getDrawable(R.drawable.shape_divider_01));
        recyclerView.addItemDecoration(dividerItem);
        // homeModule is still null here; request() fills it and hands it over through
        // setHomeModule when the response arrives.
        homeAdapter = new HomeAdapter(getContext(), homeModule, homeAdapterInterface);
        recyclerView.setAdapter(homeAdapter);
        swipeRefreshLayoutHomeFragment.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        swipeRefreshLayoutHomeFragment.setOnRefreshListener(onRefreshListener);
        // First load of the home data; later loads come only from pull-to-refresh.
        request();

        myDialog = new MyDialog(getContext());
        myDialog.setContentView(cancelDialogView);
        TextView hintText = cancelDialogView.findViewById(R.id.hint_text_dialogItem);
        TextView cancelText = cancelDialogView.findViewById(R.id.cancel_cancelReleaseDialogItem);
        TextView commitText = cancelDialogView.findViewById(R.id.commit_cancelReleaseDialogItem);
        //取消提交
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.cancel();
            }
        });
        //确定提交
        commitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before either branch, so the phone form and the order request
                // never run with it open.
                myDialog.cancel();
                // Users without a bound phone see the inline form instead; after a successful
                // memberInfo the same doctor is submitted from there.
                if (isBindPhone == 0) {
                    mLlAcquirePhone.setVisibility(View.VISIBLE);
                } else {
                    mLlAcquirePhone.setVisibility(View.GONE);
                    //提交咨询订单
                    DoctorBean doctorBean = homeModule.getDoctor().get(mPosition);
                    String id = doctorBean.getUserId();
                    float price = doctorBean.getInquiryPrice();
                    String realName = doctorBean.getRealName();
                    String targetId = doctorBean.getDoctorTargetId();
                    commit(id, targetId, realName, price);
                }

            }
        });

    }


    //关闭获取手机
    @OnClick(R.id.close_acquirePhone)
    void phoneClose() {
        // Hides the form only; the consultation stays unsent until the form is confirmed.
        mLlAcquirePhone.setVisibility(View.GONE);
    }

    //获取验证码
    @OnClick(R.id.phoneCode_acquirePhone)
    void phoneCode() {
        //获取手机号,判断手机号码是否正确
        String phone = mEtPhone.getText().toString();
        // Checks run in order, empty first and then JudgeRules.isMobile, so an empty field shows
        // the empty message rather than the format one.
        if (phone.isEmpty()) {
            Util.showToast("手机号码不能为空");
            return;
        }
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            return;
        }
        //发送验证码
        RequestCenter.sendCode(phone, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    //1:发送成功,0:发送失败,-1:参数为空,-4:非法手机号,-5:操作太频繁了
                    case 1:
                        Util.showToast("发送成功");
                        break;
                    case 0:
                        Util.showToast("发送失败");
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
                        break;

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String eMsg = okHttpException.getEmsg().toString();
                int code = okHttpException.getEcode();
                Util.showToast(getContext(), eMsg + code);
            }
        });
    }

    //提交获取手机
    @OnClick(R.id.confirm_acquirePhone)
    void phoneConfirm() {
        // Validation runs name, age, phone, phone format, code; the first failure shows a toast
        // and returns without sending.
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        String realName = mEtRealName.getText().toString();
        int age;
        // An empty age defaults to 18, the lowest value the range check allows; Integer.parseInt
        // throws NumberFormatException for text that is not an integer.
        if (mEtAge.getText().toString().isEmpty()) {
            age = 18;
        } else {
            age = Integer.parseInt(mEtAge.getText().toString());
        }
        if (realName.isEmpty()) {
            Util.showToast("姓名不能为空");
            return;
        }
        // Accepts 18 to 110 inclusive; for example 17 or 111 is rejected.
        if (age < 18 || age > 110) {
            Util.showToast("年龄不能小于18大于110岁");
            return;
        }
        //获取手机号,判断手机号码是否正确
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
        //判断是男性还是女性
        if (mRbMan.isChecked()) {
            isMan = 0;
        } else {
            isMan = 1;
        }
        Log.i(TAG, "isMan: " + isMan);
        memberInfo(realName, age, isMan, phone, code);
    }

    //上传手机号
    private void memberInfo(String realName, int age, int isMan, String phoneNumber, String code) {
        // Binds the phone and profile to userId; on msg 1 it saves isBindPhone, hides the form and
        // submits the consultation for the doctor at mPosition.
        RequestCenter.memberInfo(userId, realName, age, isMan, phoneNumber, code, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    //1:成功 0:失败 -1:参数为空 -2 :验证码错误
                    case 1:
                        isBindPhone = 1;
                        // Persisted so the next initview and onResume skip the phone form.
                        userData.edit().putInt("isBindPhone", isBindPhone).commit();
                        mLlAcquirePhone.setVisibility(View.GONE);
                        //提交咨询订单
                        DoctorBean doctorBean = homeModule.getDoctor().get(mPosition);
                        String id = doctorBean.getUserId();
                        float price = doctorBean.getInquiryPrice();
                        String realName = doctorBean.getRealName();
                        String targetId = doctorBean.getDoctorTargetId();
                        commit(id, targetId, realName, price);
                        Util.showToast("提交成功");
                        break;
                    case 0:
                        Util.showToast("提交失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 2:
                        Util.showToast("2");
                        break;
                    case -2:
                        Util.showToast("验证码错误");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;


                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String eMsg = okHttpException.getEmsg().toString();
                int code = okHttpException.getEcode();
                Util.showToast(getContext(), eMsg + code);
            }
        });
    }


    //首页数据接口
    private void request() {
        // Fetches home data for userId; both callbacks stop the refresh spinner and return early
        // if the bound view is gone.
        RequestCenter.homeList_2a01(userId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The layout field is null after onDestroyView unbinds, so a late response is
                // dropped instead of touching a destroyed view.
                if (swipeRefreshLayoutHomeFragment == null) {
                    return;
                }
                swipeRefreshLayoutHomeFragment.setRefreshing(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // Replaces the whole model; click handlers then index into the new lists.
                homeModule = jsonObject.toJavaObject(HomeModule.class);
                homeAdapter.setHomeModule(homeModule);
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (swipeRefreshLayoutHomeFragment == null) {
                    return;
                }
                swipeRefreshLayoutHomeFragment.setRefreshing(false);
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String eMsg = okHttpException.getEmsg().toString();
                int code = okHttpException.getEcode();
                Util.showToast(getContext(), eMsg + code);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; onCreateView binds them again when the cached view is
        // reused.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: " + hidden);
        // homeAdapter is null until the first onCreateView has run initview.
        if (homeAdapter != null) {
            // Passes the hidden state to the adapter through setStopBanner on every show or hide.
            homeAdapter.setStopBanner(hidden);
        }
    }

    void ap() {
    }
}
