/*
 * Hosts a set of pages as fragments in one container and picks the first page from an integer
 * pageType intent extra. A back-stack listener checks the topmost fragment after every change. It
 * resets the title bar text, shows or hides the top bar, keeps pageType in step, and hides wallet
 * fragments that are no longer on top. Back presses are handled by fragment count, with a
 * two-press exit on the login page. A broadcast receiver, registered in onStart and unregistered
 * in onDestroy, passes a successful WeChat authorization code to the topmost LoginFragment.
 */
package com.briroren.suieya.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.briroren.suieya.R;
import com.briroren.suieya.base.ReadTextFragment;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.HintPerfectFragment;
import com.briroren.suieya.base.fragment.PerfectDataFragment;
import com.briroren.suieya.base.fragment.SwitchIdFragment;
import com.briroren.suieya.base.fragment.identification.DoctorIdentificationFragment;
import com.briroren.suieya.base.fragment.identification.DrugstoreIdentificationFragment;
import com.briroren.suieya.base.fragment.login.ForgetPassFragment;
import com.briroren.suieya.base.fragment.login.LoginFragment;
import com.briroren.suieya.base.fragment.login.RegisterFragment;
import com.briroren.suieya.base.fragment.login.ResetPassFragment;
import com.briroren.suieya.base.fragment.mine.DoctorMyWalletFragment;
import com.briroren.suieya.base.fragment.mine.MyCollectListFragment;
import com.briroren.suieya.base.fragment.mine.UserMyWalletFragment;
import com.briroren.suieya.base.fragment.mine.UserSelectDrugstoreFragment;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.user.fragment.MyPrescriptionListFragment;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LoginActivity extends BaseActivity {
    public String TAG = "--LoginActivity";
    TextView backKeyLoginActivity;
    TextView titleLoginActivity;
    TextView titleTopRightLoginActivity;
    FrameLayout frameLayoutLoginActivity;
    RelativeLayout parentLayout;
    LinearLayout TopLayout;


    private Unbinder bind;
    private FragmentManager supportFragmentManager;
    /**
     * Selects the first fragment in initView. It comes from the pageType extra, defaults to 100
     * (login), and is later overwritten by the back-stack listener for the login, register,
     * forget, reset and switch-identity pages.
     */
    private int pageType = 0;
    /**
     * Kept from onCreate and passed as the fragments' Bundle in initView and onViewClicked; it is
     * null on a fresh start.
     */
    private Bundle savedInstanceState;
    private SharedPreferences user_data;
    /**
     * The launching intent's extras; only page 112 forwards them to its fragment, and onResume
     * reads them again.
     */
    private Bundle arguments;
    boolean isFromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        Log.e(TAG, "onCreate: 1111");
        user_data = getSharedPreferences("user_data", MODE_PRIVATE);


        Intent intent = getIntent();
        // A missing extra falls back to 100, the login page.
        pageType = intent.getIntExtra("pageType", 100);
        setContentView(R.layout.activity_login_layout);

        // Binding has to follow setContentView so the layout's views already exist.
        bind = ButterKnife.bind(this);
        supportFragmentManager = getSupportFragmentManager();
        // The listener needs supportFragmentManager assigned just above, and is attached before
        // initView starts the first fragment so that fragment's first back-stack change is
        // handled.
        initInterface();
        // Read before initView because case 112 forwards these extras to its fragment.
        arguments = intent.getExtras();
        initView();


    }

    /**
     * Registers a listener that runs after each back-stack change and restyles the title bar
     * around whichever fragment is last in the manager's list.
     */
    private void initInterface() {
        supportFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Dismisses any open keyboard so it doesn't stay over the page that is now shown.
                Util.HideKeyboard(frameLayoutLoginActivity);
                List<Fragment> fragments = supportFragmentManager.getFragments();
                if (fragments != null) {
                    // Wallet fragments left underneath another page are hidden so they don't draw
                    // beneath it. For example, with [UserMyWalletFragment, LoginFragment], index 0
                    // is hidden while index 1, the last, is left visible.
                    for (int m = 0; m < fragments.size(); m++) {
                        Class<DoctorMyWalletFragment> doctorMyWalletFragmentClass = DoctorMyWalletFragment.class;
                        Fragment fragment = fragments.get(m);
                        if (doctorMyWalletFragmentClass.isInstance(fragment)) {
                            if (m != fragments.size() - 1) {
                                // commitAllowingStateLoss lets the hide go through even after the
                                // activity's state has been saved.
                                supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();

                                Log.e(TAG, "onBackStackChanged: DoctorMyWalletFragment--hide");
                            }
                        }
                        if (UserMyWalletFragment.class.isInstance(fragment)) {
                            if (m != fragments.size() - 1) {
                                supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();

                                Log.e(TAG, "onBackStackChanged: UserMyWalletFragment--hide");
                            }
                        }
                    }


                }
                int size = fragments.size();
                Log.e(TAG, "onBackStackChanged:size " + size);
                // With no fragments there is nothing to style, so the bar keeps its previous
                // state.
                if (size == 0) {
                    return;
                }
                // The last fragment in the list is treated as the visible page.
                Fragment fragment = fragments.get(fragments.size() - 1);
                // Shown by default; only the SwitchIdFragment, HintPerfectFragment and fallback
                // branches hide it again.
                TopLayout.setVisibility(View.VISIBLE);
                Log.e(TAG, "onBackStackChanged: fragmentName:" + fragment.getClass().getName());

                // Only the forget, reset, register, login and switch-identity branches update
                // pageType; the other matches keep its last value.
                if (ForgetPassFragment.class.isInstance(fragment)) {
                    pageType = 103;
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.forget_password));
                    titleTopRightLoginActivity.setText("");
                } else if (ResetPassFragment.class.isInstance(fragment)) {
                    pageType = 104;
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.reset_password));
                    titleTopRightLoginActivity.setText("");
                } else if (RegisterFragment.class.isInstance(fragment)) {
                    pageType = 102;
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.register));
                    titleTopRightLoginActivity.setText("");
                } else if (LoginFragment.class.isInstance(fragment)) {
                    pageType = 100;
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.login_now));
                    // Only the login page gets a right-hand title, and onViewClicked uses that
                    // text to open registration.
                    titleTopRightLoginActivity.setText(getString(R.string.register));
                } else if (ReadTextFragment.class.isInstance(fragment)) {
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.i_have_read_02));
                    titleTopRightLoginActivity.setText("");
                } else if (SwitchIdFragment.class.isInstance(fragment)) {
                    pageType = 106;
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.switch_id));
                    TopLayout.setVisibility(View.GONE);
                } else if (PerfectDataFragment.class.isInstance(fragment)) {
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.perfect_fragment));
                    titleTopRightLoginActivity.setText("");
                } else if (SwitchIdFragment.class.isInstance(fragment)) {
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.switch_id));
                    titleTopRightLoginActivity.setText("");
                    TopLayout.setVisibility(View.GONE);
                } else if (HintPerfectFragment.class.isInstance(fragment)) {
                    TopLayout.setVisibility(View.GONE);
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.switch_id));
                    titleTopRightLoginActivity.setText("");
                } else if (DoctorIdentificationFragment.class.isInstance(fragment)) {
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.doctor_Identification));
                    titleTopRightLoginActivity.setText("");
                } else if (DrugstoreIdentificationFragment.class.isInstance(fragment)) {
                    backKeyLoginActivity.setText("");
                    titleLoginActivity.setText(getString(R.string.drugstore_Identification));
                    titleTopRightLoginActivity.setText("");
                } else {
                    // Any fragment not listed above, such as the wallet, prescription, drugstore
                    // or collection pages, gets no top bar.
                    TopLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Starts the page chosen by pageType in the shared frameLayout_activity container. Values with
     * no case, such as 101 or anything above 113, start nothing and leave the container empty.
     */
    private void initView() {

        switch (pageType) {
            case 100:
                titleLoginActivity.setText("登录");
                // The login entry calls finishAllActivityExceptOne with this class, then pushes
                // this instance onto the application's activity manager.
                MyApplication.getActivityManager().finishAllActivityExceptOne(LoginActivity.class);
                MyApplication.getActivityManager().pushActivity(this);
                LoginFragment.startFragment(R.id.frameLayout_activity, LoginFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 102:
                titleLoginActivity.setText("注册");
                RegisterFragment.startFragment(R.id.frameLayout_activity, RegisterFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 103:
                titleLoginActivity.setText(getString(R.string.forget_password));
                ForgetPassFragment.startFragment(R.id.frameLayout_activity, ForgetPassFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 104:
                titleLoginActivity.setText(getString(R.string.reset_password));
                ResetPassFragment.startFragment(R.id.frameLayout_activity, ResetPassFragment.class, savedInstanceState, supportFragmentManager);
                break;

            case 105:
                titleLoginActivity.setText(getString(R.string.perfect_fragment));
                PerfectDataFragment.startFragment(R.id.frameLayout_activity, PerfectDataFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 106:
                titleLoginActivity.setText(getString(R.string.switch_id));
                // The switch-identity entry also pushes this instance, but without finishing other
                // activities.
                MyApplication.getActivityManager().pushActivity(this);
                SwitchIdFragment.startFragment(R.id.frameLayout_activity, SwitchIdFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 107:
                titleLoginActivity.setText(getString(R.string.switch_id));
                HintPerfectFragment.startFragment(R.id.frameLayout_activity, HintPerfectFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 108://补充个人信息
                titleLoginActivity.setText(getString(R.string.switch_id));
                DoctorIdentificationFragment.startFragment(R.id.frameLayout_activity,DoctorIdentificationFragment.class, savedInstanceState, supportFragmentManager);
                break;

            case 109://医生钱包页面
                DoctorMyWalletFragment.startFragment(R.id.frameLayout_activity, DoctorMyWalletFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 110://用户钱包页面
                UserMyWalletFragment.startFragment(R.id.frameLayout_activity, UserMyWalletFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 111://我的处方页面
                MyPrescriptionListFragment.startFragment(R.id.frameLayout_activity, MyPrescriptionListFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case 112://选择药店详情页
                // Unlike the other pages, the drugstore page receives the launching intent's
                // extras instead of the saved state.
                UserSelectDrugstoreFragment.startFragment(R.id.frameLayout_activity, UserSelectDrugstoreFragment.class, arguments, supportFragmentManager);
                break;
            case 113://我的收藏
                MyCollectListFragment.startFragment(R.id.frameLayout_activity, MyCollectListFragment.class, savedInstanceState, supportFragmentManager);
                break;

        }

    }


    /**
     * Click handler for the title bar and the forgot-password link, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_login_activity:
                // Goes through the same fragment-count rules as the hardware back key.
                onBackPressed();
                break;
            case R.id.forget_password_login_fragment:
                ForgetPassFragment.startFragment(R.id.frameLayout_activity, ForgetPassFragment.class, savedInstanceState, supportFragmentManager);
                break;
            case R.id.titleTop_right_login_activity:
                //判断当前状态是不是在登录页面，是登录页面就跳转到注册也页面，此时点击右上角的控件，则不需要进行其他操作，只需要更换上方标题信息有关的布局就好
                if (titleTopRightLoginActivity.getText().toString().contains("注册")) {
                    titleLoginActivity.setText("注册");
                    titleTopRightLoginActivity.setText("");
                    backKeyLoginActivity.setText("");


                    RegisterFragment.startFragment(R.id.frameLayout_activity, RegisterFragment.class, savedInstanceState, supportFragmentManager);
                }

                break;
        }
    }

    /**
     * 实现点击回退键，提示用户是否退出应用，
     * 如果用户再点击回退则退出应用，就是按提示确认
     * 这里的实现点击两次，间隔两秒
     * 主要使用的是fragment里面的size
     */
    private long exittime = 0;

    @Override
    public void onBackPressed() {
        // The outcome depends on how many fragments the manager holds. A single non-login page
        // closes the activity, except SwitchIdFragment, which defers to the parent. A single login
        // page needs a double press. Zero or several pages go to the parent to pop the back stack.
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (fragments != null) {
            int size = fragments.size();


            if (size == 1 && !LoginFragment.class.isInstance(fragments.get(0))) {
                Log.e(TAG, "onBackPressed: size = " + size + "调用父类 去遍历检测fragment处理");
                if (SwitchIdFragment.class.isInstance(fragments.get(0))){
                    super.onBackPressed();
                }else {
                    finish();
                }


                return;
            }

            Log.e(TAG, "onBackPressed: size" + size);
            // Worked example: a first press at 10000 ms stores exittime 10000. A second press at
            // 11500 ms comes 1500 ms later, under 2000, so the activity finishes. A press at 12500
            // ms instead shows the toast again and restarts the window.
            if (size == 1 && System.currentTimeMillis() - exittime < 2000) {
                finish();

            } else if (size == 1) {

                Util.showToast(getBaseContext(), "再点击一次退出");
                exittime = System.currentTimeMillis();


            } else {
                // Also reached with an empty fragment list, since neither size check matches zero.
                super.onBackPressed();
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Page tracking started here is ended in onPause under the same page name, so the two
        // names must match.
        MobclickAgent.onPageStart("登录模块");

        MobclickAgent.onResume(this);
        // Reads the extras again from the current intent each time the activity resumes.
        arguments = getIntent().getExtras();


    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
        MobclickAgent.onPageEnd("登录模块");
            /*
              友盟分析
             */
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart: ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }

    /**
     * Created and registered at most once, in onStart, and unregistered in onDestroy.
     */
    private WXAuthReceiver wxAuthReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy:wxAuthReceiver" + wxAuthReceiver);
        // The guard covers a destroy without a preceding onStart, when no receiver was registered.
        if (wxAuthReceiver != null) {
            unregisterReceiver(wxAuthReceiver);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart:wxAuthReceiver= " + wxAuthReceiver);
        // The null check keeps repeated onStart calls from registering a second receiver, since
        // the field is never cleared.
        if (wxAuthReceiver == null) {
            wxAuthReceiver = new WXAuthReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.wxAuth.result");
            // On Android 13 (TIRAMISU) and later, the receiver is registered as not exported, so
            // other apps' broadcasts don't reach it. Older releases take no such flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(wxAuthReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(wxAuthReceiver, intentFilter);
            }
        }
    }


    /**
     * Location callback that stores one fix into latitude and longitude and logs its accuracy,
     * coordinate type, location type and address.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            //获取纬度信息
            latitude = location.getLatitude();
            //获取经度信息
            longitude = location.getLongitude();

            //获取定位精准度
            float radius = location.getRadius();

            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            String coorType = location.getCoorType();
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int errorCode = location.getLocType();
            Address address = location.getAddress();

            Log.e(TAG, "onReceiveLocation: latitude" + latitude);
            Log.e(TAG, "onReceiveLocation: longitude" + longitude);
            Log.e(TAG, "onReceiveLocation: radius" + radius);
            Log.e(TAG, "onReceiveLocation: coorType" + coorType);
            Log.e(TAG, "onReceiveLocation: errorCode" + errorCode);
            Log.e(TAG, "onReceiveLocation: address" + address.address);

            //定位一次后停止定位
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
        }


    }


    /**
     * Handles broadcasts with the com.wxAuth.result action and forwards a successful login
     * authorization code to the login page.
     */
    public class WXAuthReceiver extends BroadcastReceiver {
        String result;

        /**
         * Set on the first successful auth response and never reset, so it stays true for this
         * receiver's lifetime.
         */
        private boolean isRequestWeiXin = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive: 收到微信支付后的广播啦");
            Bundle extras = intent.getExtras();
            if (null != extras) {
                // Both keys default to 0 when missing from the extras.
                int type = extras.getInt("_wxapi_command_type", 0);
                int errCode = extras.getInt("_wxapi_baseresp_errcode", 0);
                extras.getString("_wxapi_baseresp_errstr");
                extras.getString("_wxapi_baseresp_transaction");
                extras.getString("_wxapi_baseresp_openId");
                // Only login authorization responses are examined; any other command type skips
                // the switch entirely.
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {

                    switch (errCode) {
                        // On success the method falls through to the code extraction below instead
                        // of returning.
                        case BaseResp.ErrCode.ERR_OK:
                            //正确返回
                            isRequestWeiXin = true;
                            //可以通过code换去access_token
                            break;
                        // Every failure shows a toast and returns, so no code is passed on.
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            //用户取消
                            result = "用户取消";
                            Util.showToast(result);
                            return;

                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            //用户拒绝授权
                            result = "用户拒绝授权";
                            Util.showToast(result);
                            return;
                        default:
                            result = "网络异常，请重试";
                            Util.showToast(result);
                            return;
                    }
                }
            }

            if (isRequestWeiXin) {
                Log.e(TAG, "onStart:isRequestWeiXin " + isRequestWeiXin);
                // SendAuth.Resp.fromBundle reads the response fields, including the authorization
                // code, back out of the broadcast's extras.
                final SendAuth.Resp wx = new SendAuth.Resp();
                wx.fromBundle(extras);
                String code = wx.code;

                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // The code is dropped when no fragment exists.
                if (fragments == null || fragments.isEmpty() || fragments.size() == 0) {
                    return;
                } else {
                    Fragment fragment = fragments.get(fragments.size() - 1);
                    // The code is also dropped when the top fragment is not a LoginFragment, for
                    // example once the user has left the login page.
                    if (LoginFragment.class.isInstance(fragment)) {
                        LoginFragment loginFragment = (LoginFragment) fragment;
                        loginFragment.RequestWeiXin(code);
                    }
                }
            }

        }
    }
}
