/*
 * Shows a wallet screen that reads the user id, token and identity from the "user_data"
 * preferences, starts a wave animation, and fills four amount labels and a bill list from two
 * chained network calls. request loads the amounts and then calls request02 from both its success
 * and failure callbacks, so the bill list is reloaded after every amount request. The one shared
 * bundle is handed to each screen opened from onViewClicked. When this fragment is shown again and
 * that bundle holds "isRefresh" true, both requests run again and the flag is cleared. A
 * back-stack listener hides every instance of this wallet fragment that is not the last fragment
 * in the manager's list.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gelitenight.waveview.library.WaveView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.utils.WaveHelper;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.adapter.BillingDetailsAdapter;
import com.briroren.suieya.doctor.module.bean02.BillingDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包
 */
public class DoctorMyWalletFragment extends BaseFragment {

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind
     * on it, which sets the bound view fields below back to null.
     */
    Unbinder unbinder;
    TextView backKey;
    TextView titleView;
    WaveView waveView;

    private WaveHelper mWaveHelper;


    /**
     * These view fields are set by the binding class, so they are null before bind in onCreateView
     * and after unbind in onDestroyView.
     */
    TextView totalAssetsMyWalletFragment;
    TextView platformToAdmireMyWalletFragment;
    TextView askDoctorsMyWalletFragment;
    TextView userEnjoyMyWalletFragment;
    TextView rechargeMyWalletFragment;
    TextView withdrawDepositMyWalletFragment;
    TextView billingDetailsMyWalletFragment;
    TextView moreButtonMyWalletFragment;
    RecyclerView recyclerViewMyWalletFragment;
    /**
     * Starts empty in initData and is given to the adapter in initView, so initData must run
     * first; later loads go through billingDetailsAdapter.setData.
     */
    private List<BillingDetailsBean> billingDetailsBeanList;

    private BillingDetailsAdapter billingDetailsAdapter;


    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    private String userId;
    /**
     * Shared with every screen opened from onViewClicked. Withdrawal adds "money" to it, and
     * onHiddenChanged reads "isRefresh" from it, so keys written by an opened screen reach this
     * fragment.
     */
    private Bundle bundle;
    private String token;//用户标识
    private int currentIdentity;//用户当前身份
    /**
     * Stays 0 until request succeeds, and is passed to the withdrawal screen as "money".
     */
    private float money;//总资产


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding must come before initData, because initData calls setViewData and that writes to
        // the bound TextViews. initData must come before initView, because the adapter needs the
        // list created in initData.
        View view = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();


        return view;
    }

    private void initData() {

        //要传递去的数据
        bundle = new Bundle();

        // Missing keys give a null userId and token and an identity of 0, and these are passed
        // unchanged to both requests.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);

        userId = sharedPreferences.getString("userId", null);

        token = sharedPreferences.getString("token", null);

        currentIdentity = sharedPreferences.getInt("currentIdentity", 0);
        Log.e(TAG, "initData:currentIdentity " + currentIdentity);

        //设置UI数据
        setViewData(0, 0, 0, 0);


        billingDetailsBeanList = new ArrayList<>();


        //隐藏不在栈顶的钱包fragment
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Nothing in this class removes this listener, so it can fire after this fragment
                // is detached, when getFragmentManager returns null; the early return handles that
                // case.
                FragmentManager fm = getFragmentManager();
                if (fm == null) {
                    return;
                }
                List<Fragment> fragments = fm.getFragments();
                if (fragments == null) {
                    return;
                }
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    // Example: with fragments [A, wallet, recharge], the wallet at index 1 is not
                    // last (index 2), so it is hidden. A wallet at the last index stays visible.
                    // commitAllowingStateLoss lets the hide go through even after state has been
                    // saved.
                    if (DoctorMyWalletFragment.class.isInstance(fragment) && i != fragments.size() - 1) {
                        //隐藏非栈顶的fragment
                        getFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                    }
                }
            }
        });
    }


    private void initView() {


        // 设置波长比例
        waveView.setWaveLengthRatio(0.8f);
        // The helper is created around waveView before the wave ratios and shape are set, and
        // start is called only after all three are set.
        mWaveHelper = new WaveHelper(waveView);
        //设置每次移动的x距离占总长的比例
        waveView.setWaveShiftRatio(0.1f);
        //设置波纹形状
        waveView.setShapeType(WaveView.ShapeType.SQUARE);

        //开始波浪
        mWaveHelper.start();

        // Starts with the empty list, so no rows appear until request02 succeeds.
        billingDetailsAdapter = new BillingDetailsAdapter(getContext(), billingDetailsBeanList, R.layout.item_billing_list);

        recyclerViewMyWalletFragment.setAdapter(billingDetailsAdapter);
        recyclerViewMyWalletFragment.setLayoutManager(new LinearLayoutManager(getContext()));


        // Adds a vertical divider drawn from shape_divider_02, inset 10dp on the left and right.
        DividerItem01 dividerItemDecoration = new DividerItem01(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider_02));
        dividerItemDecoration.setRightMargin(Util.dp2px(10));
        dividerItemDecoration.setLeftMargin(Util.dp2px(10));
        recyclerViewMyWalletFragment.addItemDecoration(dividerItemDecoration);
        // Starts the load chain, so the amounts load first and the bills follow.
        request();
    }


    /**
     * Called by the binding's click listeners for the back, more, recharge and withdraw views.
     * Each navigation passes the same bundle object.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.backKey_myWalletFragment:
                getActivity().onBackPressed();
                break;
            case R.id.moreButton_myWalletFragment:
                DoctorBillingDetailsFragment.startFragment(R.id.frameLayout_activity,
                        DoctorBillingDetailsFragment.class, bundle, getFragmentManager());
                break;
            case R.id.recharge_myWalletFragment:
                RechargeFragment.startFragment(R.id.frameLayout_activity,
                        RechargeFragment.class, bundle, getFragmentManager());
                break;
            // money is stored just before the screen opens, so the withdrawal screen gets the last
            // loaded total, or 0 if request has not succeeded yet.
            case R.id.withdraw_deposit_myWalletFragment:
                //去提现
                bundle.putFloat("money", money);
                DoctorCardWithdrawalFragment.startFragment(R.id.frameLayout_activity,
                        DoctorCardWithdrawalFragment.class, bundle, getFragmentManager());
                break;
        }
    }

    //用户信息
    private void request() {
        // The response "msg" code chooses the branch: 1 reads the amounts from "data", 0, -1 and
        // -2 show a fixed toast, and any other code shows a busy toast with the code added.
        RequestCenter.UserInfo_4B101(userId, token, "1", currentIdentity, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // request02 is started before this response is parsed, so the bill list still
                // loads if parsing fails.
                request02();
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1:
                        //刷新成功
                        Log.e(TAG, "onSuccess: 刷新成功");
                        JSONObject data = jsonObject.getJSONObject("data");
                        //平台打赏
                        float platformReward = data.getFloatValue("platformReward");
                        //用户打赏
                        float userReward = data.getFloatValue("userReward");
                        //问诊费
                        float doctorIncome = data.getFloatValue("doctorIncome");
                        //总资产(加入其他)
                         money = data.getFloatValue("money");

                        // The response can arrive after the view is destroyed. setViewData writes
                        // to bound TextViews and calls getResources, so it runs only while the
                        // fragment is added and has a view.
                        if (isAdded() && getView() != null) {
                            setViewData(platformReward, userReward, doctorIncome, money);
                        }
                        break;
                    case 0:
                        Util.showToast(getContext(), "没有此用户Id");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "没有账单信息");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                request02();

                // The failure object is cast to OkHttpException. The toast joins the message and
                // the code with nothing between them, for example message "x" and code 2 give
                // "x2".
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                //获得错误的信息
                String emsg = okHttpException.getEmsg().toString();
                //获得错误的代码
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    //设置界面数据
    private void setViewData(float platformReward, float userReward, float doctorIncome, float money) {
        //总资产(加入其他)
        SpannableString totalAssets = new SpannableString(money + "\n当前资产总额(元)");
        // Makes the caption half size, while the number keeps its full size.
        RelativeSizeSpan span = new RelativeSizeSpan(0.5f);
        //字体风格
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        //文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_white_transparency01));
        Log.e(TAG, "setViewData:  Float.toString(money).length()" + Float.toString(money).length());
        // The span starts at the length of Float.toString(money), which matches the number prefix
        // made by the string join. For example, 12.5 gives "12.5", of length 4, so from index 4 to
        // the end, which is the newline and caption, the text is shrunk, tinted and set to normal
        // style. With 0 the string is "0.0" and the span starts at 3.
        totalAssets.setSpan(span, Float.toString(money).length(), totalAssets.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        totalAssets.setSpan(foregroundColorSpan, Float.toString(money).length(), totalAssets.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        totalAssets.setSpan(styleSpan, Float.toString(money).length(), totalAssets.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        totalAssetsMyWalletFragment.setText(totalAssets);

        //平台打赏
        RelativeSizeSpan span_02 = new RelativeSizeSpan(0.93f);
        // The same span_02 object, at 0.93 size, is used for the captions of all three labels,
        // again starting right after the number text.
        SpannableString platformToAdmire = new SpannableString(platformReward + "\n平台打赏");
        platformToAdmire.setSpan(span_02, Float.toString(platformReward).length(), platformToAdmire.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        platformToAdmireMyWalletFragment.setText(platformToAdmire);


        //用户打赏
        SpannableString userEnjoy = new SpannableString(userReward + "\n用户打赏");
        userEnjoy.setSpan(span_02, Float.toString(userReward).length(), userEnjoy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        userEnjoyMyWalletFragment.setText(userEnjoy);

        //问诊费
        SpannableString askDoctors = new SpannableString(doctorIncome + "\n问诊费");
        askDoctors.setSpan(span_02, Float.toString(doctorIncome).length(), askDoctors.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        askDoctorsMyWalletFragment.setText(askDoctors);

    }


    //账单信息
    private void request02() {

        if (!isAdded()) {
            Util.tanchu(getContext());
        }

        // Takes the same arguments as the amount request. On msg 1, the "data" array becomes the
        // adapter's list. Every other code, and the -2 no-bills case too, calls setData(null)
        // before showing its toast.
        RequestCenter.UserInfo_4B105(userId, token, "1", currentIdentity, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Util.Cancel runs first in both callbacks, whatever the result.
                Util.Cancel();
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1:
                        //刷新成功
                        Log.e(TAG, "onSuccess: 刷新成功");
                        JSONArray data = jsonObject.getJSONArray("data");

                        // fastjson maps each array element to a BillingDetailsBean by matching
                        // field names.
                        List<BillingDetailsBean> dataList = data.toJavaList(BillingDetailsBean.class);
                        billingDetailsAdapter.setData(dataList);
                        break;
                    case 0:
                        billingDetailsAdapter.setData(null);
                        Util.showToast(getContext(), "没有此用户id");
                        break;
                    case -1:
                        billingDetailsAdapter.setData(null);
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        billingDetailsAdapter.setData(null);
                        Util.showToast("没有账单信息");
                        break;
                    default:
                        billingDetailsAdapter.setData(null);
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;

                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                // Same cast and message-plus-code toast as the failure branch of request.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                //获得错误的信息
                String emsg = okHttpException.getEmsg().toString();
                //获得错误的代码
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view to null and removes the four click listeners.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // getBoolean returns false when the key is absent. The reload runs only when the fragment
        // becomes visible with the flag set, and clearing the flag afterward stops the next show
        // from loading again. Hiding by the back-stack listener also arrives here, with hidden set
        // to true.
        boolean isRefresh = bundle.getBoolean("isRefresh");
        Log.e(TAG, "onHiddenChanged: hidden" + hidden);
        Log.e(TAG, "onHiddenChanged: isRefresh" + isRefresh);
        if (!hidden && isRefresh) {
            request();
            bundle.putBoolean("isRefresh", false);
        }
    }
}
