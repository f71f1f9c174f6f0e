/*
 * Shows the signed-in user's wallet: a wave animation, the total balance and a list of billing
 * entries, with buttons that open recharge, withdrawal and full billing-detail pages in the same
 * container. onCreateView binds the views first. initData then reads the user id, token and
 * identity from the user_data preferences, and initView sets up the wave and the list before
 * calling request. request loads the balance and, once its reply or failure arrives while the
 * views are still bound, chains to request02 for the bill list, so the two calls run in that
 * order. One Bundle is handed to every page opened from here, and an isRefresh flag in it makes
 * this page reload when it is shown again.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
 * 用户我的钱包页面
 */
public class UserMyWalletFragment extends BaseFragment {
    /**
     * Besides being displayed, backKey serves as the sign that the views are still bound: the
     * network callbacks return early when it is null, which it becomes after unbind in
     * onDestroyView.
     */
    @BindView(R.id.backKey_myWalletUserFragment)  //返回键
            TextView backKey;@BindView(R.id.title_myWalletUserFragment)  //标题
            TextView titleView;
    @BindView(R.id.waveView_myWalletUserFragment)
    WaveView waveView;
    @BindView(R.id.totalAssets_myWalletUserFragment)
    TextView totalAssetsMyWalletFragment;
    @BindView(R.id.platformToAdmire_myWalletUserFragment)
    TextView platformToAdmireMyWalletFragment;
    @BindView(R.id.askDoctors_myWalletUserFragment)
    TextView askDoctorsMyWalletFragment;
    @BindView(R.id.userEnjoy_myWalletUserFragment)
    TextView userEnjoyMyWalletFragment;
    @BindView(R.id.recharge_myWalletUserFragment)
    TextView rechargeMyWalletFragment;
    @BindView(R.id.withdraw_deposit_myWalletUserFragment)
            TextView withdrawDepositMyWalletFragment;
    @BindView(R.id.billingDetails_myWalletUserFragment)
    TextView billingDetailsMyWalletFragment;
    @BindView(R.id.moreButton_myWalletUserFragment)
    TextView moreButtonMyWalletFragment;
    @BindView(R.id.recyclerView_myWalletUserFragment)
    RecyclerView recyclerViewMyWalletFragment;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls every bound field
     * above.
     */
    Unbinder unbinder;
    /**
     * A single Bundle reused as the arguments of every page opened in onViewClicked;
     * onHiddenChanged reads its isRefresh key, and money is added to it before withdrawal.
     */
    private Bundle bundle;
    private String TAG="UserMyWalletFragment";
    private String userId;
    private String token;
    /**
     * Identity code read from preferences, 0 when missing, and sent with both requests.
     */
    private int currentIdentity;
    /**
     * Last balance received by request; it stays 0 until a reply with msg 1 arrives, and it is the
     * value the withdrawal page receives.
     */
    private float money;
    private WaveHelper mWaveHelper;
    /**
     * Backing list for the adapter; it is created in initData, so initData has to run before
     * initView builds the adapter.
     */
    private List<BillingDetailsBean> billingDetailsBeanList;
    private BillingDetailsAdapter billingDetailsAdapter;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wallet_user, container, false);
        // Binding must come before initData, which writes the balance text into a bound view
        // through setViewData.
        unbinder=ButterKnife.bind(this,view);
        initData();
        initView();

        return view;
    }

    private void initData() {
        bundle = new Bundle();
        // userId and token stay null if the keys are absent, and they are passed to both requests
        // as they are.
        SharedPreferences user_data = this.getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = user_data.getString("userId", null);
        token = user_data.getString("token", null);
        currentIdentity = user_data.getInt("currentIdentity", 0);

        // Shows a zero balance until request returns.
        setViewData(0);

        billingDetailsBeanList=new ArrayList<>();

//返回栈变化时，隐藏不在栈顶的钱包页面
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // getFragmentManager returns null when the page is not attached, so the callback
                // does nothing then.
                FragmentManager manager = getFragmentManager();
                if (manager == null)
                    return;

                List <Fragment> fragments = manager.getFragments();

                if (fragments != null) {
                    // Every wallet page instance in the list other than the last entry is hidden.
                    // For example, with fragments [wallet, recharge], index 0 is not size-1, so
                    // the wallet is hidden; with [x, wallet], the wallet at index 1 stays visible.
                    for (int i = 0; i < fragments.size(); i++) {
                        Class <UserMyWalletFragment> aClass = UserMyWalletFragment.class;
                        Fragment fragment = fragments.get(i);
                        if (aClass.isInstance(fragment)) {
                            if (i!= (fragments.size()-1)) {
                                // commitAllowingStateLoss lets the hide go through even after the
                                // activity has saved its state, accepting that the hide may be
                                // lost when that state is restored.
                                getFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                            }
                        }
                    }
                }

            }
        });



    }

    private void initView() {

        // WaveHelper wraps the view, and start runs its animation only after the length, shift and
        // shape settings are applied.
        waveView.setWaveLengthRatio(0.6f);
        mWaveHelper = new WaveHelper(waveView);
        waveView.setWaveShiftRatio(0.5f);

        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        mWaveHelper.start();

        // The adapter receives the list object built in initData, which is empty at this point;
        // rows appear only once request02 calls setData.
        billingDetailsAdapter = new BillingDetailsAdapter(getContext(), billingDetailsBeanList, R.layout.item_billing_list);

        recyclerViewMyWalletFragment.setAdapter(billingDetailsAdapter);

        recyclerViewMyWalletFragment.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItem01 divider = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider_02));
        // The divider is inset 10 dp on each side, converted to pixels for the decoration.
        divider.setRightMargin(Util.dp2px(10));
        divider.setLeftMargin(Util.dp2px(10));
        recyclerViewMyWalletFragment.addItemDecoration(divider);

        // Loading starts only after the adapter exists, because request02, chained from request,
        // calls setData on it.
        request();
    }

    /**
     * Clicks arrive here through the binding's listeners. The three forward targets are added to
     * the activity's frameLayout_activity container, all with the same bundle.
     */
    @OnClick({R.id.backKey_myWalletUserFragment, R.id.moreButton_myWalletUserFragment, R.id.recharge_myWalletUserFragment, R.id.withdraw_deposit_myWalletUserFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_myWalletUserFragment:
                getActivity().onBackPressed();
                break;
            case R.id.moreButton_myWalletUserFragment:
                DoctorBillingDetailsFragment.startFragment(R.id.frameLayout_activity,
                        DoctorBillingDetailsFragment.class, bundle, getFragmentManager());

                break;
            case R.id.recharge_myWalletUserFragment:
                RechargeFragment.startFragment(R.id.frameLayout_activity,
                        RechargeFragment.class, bundle, getFragmentManager());
                break;
            case R.id.withdraw_deposit_myWalletUserFragment:
                // The latest loaded balance goes into the shared bundle and stays there, so pages
                // opened later from here also carry it.
                bundle.putFloat("money", money);
                DoctorCardWithdrawalFragment.startFragment(R.id.frameLayout_activity,
                        DoctorCardWithdrawalFragment.class, bundle, getFragmentManager());
                break;
        }
    }
    /**
     * 请求用户的信息 1
     */
    private void request() {
        if (!isAdded()) {
            Util.tanchu(getContext());
        }

        // Asks for the user's info with the fixed argument "1"; the msg field of the reply decides
        // what is shown.
        RequestCenter.UserInfo_4B101(userId, token, "1", currentIdentity, new DisposeDataListener() {
            @Override
            public void onSuccess(Object reasonObj) {
                Util.Cancel();
                // A null backKey means onDestroyView has already unbound the views, so nothing is
                // updated and the bill request is not chained.
                if (backKey == null) {
                    return;
                }
                // The bill list is requested before this reply is parsed, so it loads whatever the
                // msg code turns out to be, and even if parsing throws.
                request02();

                JSONObject object = JSONObject.parseObject(reasonObj.toString());
                int msg = object.getIntValue("msg");
                switch (msg) {
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "没有此用户Id");
                        break;
                    case 1:
                        Log.e(TAG, "onSuccess: 刷新成功");
                        // fastjson's getFloatValue yields 0 when money is absent, so a success
                        // reply without it shows 0.0.
                        money = object.getFloatValue("money");

                        setViewData(money);

                        break;
                    case -2:
                        Util.showToast(getContext(), "没有账单信息");
                        break;

                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);

                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }
                request02();
                // The failure payload is treated as an OkHttpException, and the toast joins its
                // message and code; for example, message "timeout" and code -1 show "timeout-1".
                OkHttpException object = (OkHttpException) reasonObj;
                String emsg = object.getEmsg().toString();
                int ecode = object.getEcode();

                Util.showToast(getContext(), emsg + ecode);

            }
        });
    }
    /**
     * 加入当前的数据
     *
     * @param money 当前资产总额
     */
    private void setViewData(float money) {
        // The number is appended in Float's string form, so 0 shows as 0.0 and 12.5 as 12.5.
        String string = "当前资产总额(元)\n" + money;
        SpannableString spannableString = new SpannableString(string);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.33f);
        //设置字体颜色
        ForegroundColorSpan colorSpan01 = new ForegroundColorSpan(getResources().getColor(R.color.color_white_transparency01));
        Log.e(TAG, "setViewData:  Float.toString(money).length()" + Float.toString(money).length());
        // The spans cover everything except the number. For money 0 the text is the 9-character
        // label, a newline and "0.0", 13 characters in all, so the range 0 to 10 is shrunk to a
        // third of the size and tinted while the digits keep the view's own style.
        spannableString.setSpan(relativeSizeSpan, 0, spannableString.length() - Float.toString(money).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan01, 0, spannableString.length() - Float.toString(money).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        totalAssetsMyWalletFragment.setText(spannableString);
    }

    /**
     * 请求用户的账单信息 5
     */
    private void request02() {

        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.UserInfo_4B105(userId, token, "1", currentIdentity, new DisposeDataListener() {
            @Override
            public void onSuccess(Object reasonObj) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(reasonObj.toString());
                int msg = object.getIntValue("msg");
                switch (msg) {
                    case -1:
                        // Each branch other than msg 1 passes null to the adapter's setData
                        // instead of leaving the rows from an earlier load.
                        billingDetailsAdapter.setData(null);
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        billingDetailsAdapter.setData(null);
                        Util.showToast(getContext(), "没有账单信息");
                        break;
                    case 1:
                        // On msg 1, fastjson maps the data array straight to BillingDetailsBean
                        // objects, and that new list is handed to the adapter in place of the one
                        // from initData.
                        List <BillingDetailsBean> beanList = object.getJSONArray("data").toJavaList(BillingDetailsBean.class);

                        billingDetailsAdapter.setData(beanList);
                        break;
                    case -2:
                        billingDetailsAdapter.setData(null);
                        Util.showToast("没有账单信息");
                        break;

                    default:
                        billingDetailsAdapter.setData(null);
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);

                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }

                // Unlike the failure path in request, nothing further is chained here; only the
                // message and code are shown.
                OkHttpException object = (OkHttpException) reasonObj;
                String emsg = object.getEmsg().toString();
                int ecode = object.getEcode();

                Util.showToast(getContext(), emsg + ecode);

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, including backKey, which is how network callbacks that
        // arrive late know to stop.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {


        // No wallet-specific back handling; the base class decides the result.
        return super.onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Reads the flag from the shared bundle; it is false if it was never set.
        boolean isRefresh = bundle.getBoolean("isRefresh");

        Log.e(TAG, "onHiddenChanged: hidden" + hidden);
        Log.e(TAG, "onHiddenChanged: isRefresh" + isRefresh);

        // Reloads only when the page becomes visible with the flag set, then clears the flag so a
        // later show does not reload again. For example, hidden=false with isRefresh=true calls
        // request, while hidden=true never does.
        if (!hidden && isRefresh) {
            request();
            bundle.putBoolean("isRefresh",false);
        }
    }
}
