package com.briroren.suieya.doctor;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.PerfectDataFragment;
import com.briroren.suieya.base.fragment.SettingFragment;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.utils.ActivityCollector;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.doctor.mianView.DoctorHomeFragment;
import com.briroren.suieya.doctor.mianView.DoctorMessageFragment;
import com.briroren.suieya.doctor.mianView.DoctorMineFragment;
import com.briroren.suieya.doctor.mianView.DoctorOrderFormFragment;
import com.briroren.suieya.doctor.mineView.DoctorAddCommonDrugFragment;
import com.briroren.suieya.doctor.mineView.DoctorIdentificationShowFragment;
import com.briroren.suieya.user.fragment.ReleaseDemandFragment;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class DoctorActivity extends BaseActivity {
    private Drawable drawableGPS;
    private Drawable drawableBackKey;
    private Drawable drawableSetting;
    private Drawable drawableKefu;
    private Bundle bundle;

    private int fragmentType;// 0首页 1订单列表 2消息 3我的 >3二级页面

    private String token;
    private String userId;
    private int lastHome;
    private String TAG = "DoctorActivity";
    private long exittime = 0;
    private InnerBroadcastReceiver innerBroadcastReceiver;
    private SharedPreferences userData;
    private String district;
    private FragmentManager supportFragmentManager;
    private boolean checked01;
    private boolean checked02;
    private boolean checked03;
    private boolean checked04;


    @BindView(R.id.order_form_button_doctor_activity)
    RadioButton orderFormButtonUserActivity;
    @BindView(R.id.message_button_doctor_activity)
    public RadioButton messageButtonUserActivity;
    @BindView(R.id.mine_button_doctor_activity)
    RadioButton mineButtonUserActivity;
    @BindView(R.id.plus_button_doctor_activity)
    View plusButtonUserActivity;
    @BindView(R.id.home_button_doctor_activity)
    RadioButton homeButtonUserActivity;
    @BindView(R.id.title_doctor_activity)
    TextView titleUserActivity;
    @BindView(R.id.frameLayout_activity)
    FrameLayout frameLayoutUserActivity;
    @BindView(R.id.titleTop_right_top_doctor_activity)
    TextView titleTopRightUserActivity;
    @BindView(R.id.back_key_top_doctor_activity)
    TextView backKeyUserActivity;
    @BindView(R.id.topLayout_user_doctor_activity)
    RelativeLayout topLayoutUserActivity;
    @BindView(R.id.bottom_layout_doctor_activity)
    LinearLayout mainBottomLayoutUserActivity;
    @BindView(R.id.plus_layout_doctor_activity)
    LinearLayout plusLayout;
    QBadgeView qBadgeView;
    private String targetId;
    private String userName;
    private String userHead;
    private IUnReadMessageObserver iUnReadMessageObserver;
    private AlertDialog alertDialog;
    private boolean isHintNotification;
    private DialogInterface.OnClickListener onClickListener;
    private String rongToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
        bundle = savedInstanceState;
        ButterKnife.bind(this);
        MyApplication.getActivityManager().finishAllActivity();
        MyApplication.getActivityManager().pushActivity(this);
        supportFragmentManager = getSupportFragmentManager();
        initInterface();
        initLocation();
        initData();


        initview();
    }

    /**
     * 初始化接口
     */
    private void initInterface() {
        LocationClient locationClient = getmLocationClient();
        if (locationClient != null) {
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {

                }
            });
        }
        onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == -1) {//去开启NOTIFICATION
                    toSetting();
                    alertDialog.cancel();
                } else if (i == -2) {//取消
                    alertDialog.cancel();
                } else if (i == -3) {//不再提醒
                    alertDialog.cancel();
                    userData.edit().putBoolean("isHintNotification", false).commit();
                }
            }
        };
        iUnReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                Log.e(TAG, "onCountChanged: " + i);
                if (qBadgeView == null) {
                    qBadgeView = new QBadgeView(getBaseContext());
                    qBadgeView.bindTarget(messageButtonUserActivity);
                }
                qBadgeView.setBadgeNumber(i);
                if (i == 0) {
                    qBadgeView.setVisibility(View.GONE);
                } else {
                    qBadgeView.setVisibility(View.VISIBLE);
                }
            }
        };
        //添加私聊会话消息未读数变化监听。
        RongIM.getInstance().addUnReadMessageCountChangedObserver(iUnReadMessageObserver,
                Conversation.ConversationType.PRIVATE);
    }

    private MyLocationListener myListener;

    private void initLocation() {
        myListener = new MyLocationListener();
        boolean b = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!b) {
            requestPermission(1001, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            mLocationClient.registerLocationListener(myListener);
            mLocationClient.start();
            mLocationClient.requestLocation();
            Log.e(TAG, "initLocation: " + "有定位权限");
        }
    }

    private void initData() {
        userData = getSharedPreferences("user_data", MODE_PRIVATE);
        if (null != userData) {
            ActivityCollector.addActivity(this, getClass());
            targetId = userData.getString("targetId", null);
            userName = userData.getString("userName", null);
            userHead = userData.getString("userHead", null);
            userId = userData.getString("userId", null);
            token = userData.getString("token", null);
            rongToken = userData.getString("rongToken", null);
            Log.i(TAG, "initData: " + userName);

            if (rongToken != null && !rongToken.isEmpty()) {
                RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                    /**
                     * Token 错误。可以从下面两点检查 1. Token 是否过期，如果过期您需要向 App
                     * Server 重新请求一个新的 Token 2. token 对应的 appKey 和工程里设置的 appKey 是否一致
                     */
                    @Override
                    public void onTokenIncorrect() {
                        Log.e(TAG, "onTokenIncorrect: ");
                    }

                    /**
                     * 连接融云成功
                     *
                     * @param userid 当前 token 对应的用户 id
                     */
                    @Override
                    public void onSuccess(String userid) {
                        userData.edit().putString("targetId", userid).commit();
                        Log.e(TAG, "用户模块融云连接成功targetId = " + userid);
                    }

                    /**
                     * 连接融云失败
                     *
                     * @param errorCode
                     *            错误码，可到官网 查看错误码对应的注释
                     */
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "用户模块融云连接异常" + "errorCode " + errorCode.getMessage());
                    }
                });
            }
        }
    }

    private void initview() {
        drawableGPS = getResources().getDrawable(R.drawable.icon_gps);
        drawableGPS.setBounds(0, 0, drawableGPS.getMinimumWidth(), drawableGPS.getMinimumHeight());
        drawableBackKey = getResources().getDrawable(R.drawable.icon_back_key);
        drawableBackKey.setBounds(0, 0, drawableBackKey.getMinimumWidth(), drawableBackKey.getMinimumHeight());
        drawableSetting = getResources().getDrawable(R.drawable.icon_setting);
        drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
        drawableKefu = getResources().getDrawable(R.drawable.icon_kefu_002);
        drawableKefu.setBounds(0, 0, drawableKefu.getMinimumWidth(), drawableKefu.getMinimumHeight());
        isHintNotification = userData.getBoolean("isHintNotification", true);
        alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.notification_text)
                .setTitle(R.string.hint)
                .setPositiveButton("去开启", onClickListener)
                .setCancelable(true)
                .setNegativeButton("取消", onClickListener)
                .setNeutralButton("不再提醒", onClickListener)
                .create();
        if (!isNotificationEnabled(this) && isHintNotification){
            alertDialog.show();
        }
        supportFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Util.HideKeyboard(frameLayoutUserActivity);
                List<Fragment> fragments = supportFragmentManager.getFragments();
                int size = fragments.size();
                FragmentTransaction beginTransaction = supportFragmentManager
                        .beginTransaction();
                for (int i = 0; i < size - 1; i++) {
                    beginTransaction.hide(fragments.get(i));
                }
                beginTransaction.commitAllowingStateLoss();

                Log.e(TAG, "onBackStackChanged:size " + size);
                if (size == 0) {
                    return;
                }
                Fragment oFragment = fragments.get(fragments.size() - 1);
                String fragmentName = oFragment.getClass().getName();
                Log.e(TAG, "onBackStackChanged: fragmentName:" + fragmentName);
                topSet(oFragment);
            }
        });

        new Bundle();
        DoctorHomeFragment.startFragment(R.id.frameLayout_activity, DoctorHomeFragment.class, bundle, supportFragmentManager, 1);
        setShowFragment(getIntent());
    }


    private void topSet(Fragment oFragment) {
        if (DoctorHomeFragment.class.isInstance(oFragment)) {
            fragmentType = 0;
            homeButtonUserActivity.setChecked(true);
        } else if (DoctorOrderFormFragment.class.isInstance(oFragment)) {
            fragmentType = 1;
            orderFormButtonUserActivity.setChecked(true);
        } else if (DoctorMessageFragment.class.isInstance(oFragment)) {
            fragmentType = 2;
            messageButtonUserActivity.setChecked(true);
        } else if (DoctorMineFragment.class.isInstance(oFragment)) {
            fragmentType = 3;
            Log.e(TAG, "topSet: " + mineButtonUserActivity.isChecked());
            mineButtonUserActivity.setChecked(true);
            Log.e(TAG, "topSet: " + mineButtonUserActivity.isChecked());
        } else if (ReleaseDemandFragment.class.isInstance(oFragment)) {
            fragmentType = 4;
        } else if (SettingFragment.class.isInstance(oFragment)) {
            fragmentType = 6;
        } else if (WebFragment.class.isInstance(oFragment)) {
            fragmentType = 666;
        } else if (PerfectDataFragment.class.isInstance(oFragment)) {
            fragmentType = 5;
        } else {
            fragmentType = 666;
        }
        setTopItemByType(fragmentType);

    }

    /**
     * 通过图标设置顶栏项目
     *
     * @param drawable
     * @param title
     */
    private void setTopItem201(Drawable drawable, String title) {
        setTopItem300(drawable, title, null);
    }

    /**
     * 通过图标设置顶栏项目
     *
     * @param text
     * @param drawable
     */
    private void setTopItem202(String text, Drawable drawable) {
        setTopItem300(null, text, drawable);
    }

    private void setTopItem300(Drawable drawableLeft, String title, Drawable drawableRight) {
        setTopItem(null, drawableLeft, title, null, drawableRight);
    }

    /**
     * 通过字符和图标设置顶栏项目
     *
     * @param drawableRight
     * @param title
     * @param text
     * @param drawableLeft
     */
    private void setTopItem(String text, Drawable drawableLeft, String title, String text2, Drawable drawableRight) {
        if (null != drawableLeft) {
            backKeyUserActivity.setVisibility(View.VISIBLE);
            backKeyUserActivity.setClickable(true);
            backKeyUserActivity.setCompoundDrawables(drawableLeft, null, null, null);
            if (text == null)
                backKeyUserActivity.setText("");
            else
                backKeyUserActivity.setText(text);
        } else {
            backKeyUserActivity.setClickable(false);
            backKeyUserActivity.setVisibility(View.INVISIBLE);
        }
        if (null != title)
            titleUserActivity.setText(title);
        if (null != drawableRight || null != text2) {
            titleTopRightUserActivity.setVisibility(View.VISIBLE);
            titleTopRightUserActivity.setText(text2);
            if (null == text2) {
                titleTopRightUserActivity.setCompoundDrawables(null, null, drawableRight, null);
            } else {
                titleTopRightUserActivity.setCompoundDrawables(null, drawableRight, null, null);
            }
            if (null != drawableRight) {
                titleTopRightUserActivity.setTextSize(12);
            } else {
                titleTopRightUserActivity.setTextSize(14);
            }
        } else {
            titleTopRightUserActivity.setVisibility(View.INVISIBLE);
        }
    }

    private void setTopItemByType(int fragmentType) {
        if (fragmentType > 3) {
            mainBottomLayoutUserActivity.setVisibility(View.GONE);
            plusLayout.setVisibility(View.GONE);
        } else {
            mainBottomLayoutUserActivity.setVisibility(View.VISIBLE);
            plusLayout.setVisibility(View.VISIBLE);
            topLayoutUserActivity.setVisibility(View.VISIBLE);
        }
        switch (fragmentType) {
            case 0:
                String title = null;
                if (null != district || null != city) {
                    title = city;
                } else {
                    title = getString(R.string.shanghai);
                }
                setTopItem(title, drawableGPS, getString(R.string.home_page), getString(R.string.kefu), drawableKefu);
                break;
            case 1:
                setTopItem(null, null, getString(R.string.order_form_list), null, null);
                break;
            case 2:
                setTopItem(null, null, getString(R.string.message_page), null, null);
                break;
            case 3:
                setTopItem202(getString(R.string.personal_center), drawableSetting);
                break;
            case 4:
                topLayoutUserActivity.setVisibility(View.VISIBLE);
                setTopItem201(drawableBackKey, getString(R.string.add_common_drug));
                break;
            case 5:
                setTopItem201(drawableBackKey, getString(R.string.user_data));
                break;
            case 6:// SettingFragment
                topLayoutUserActivity.setVisibility(View.VISIBLE);
                setTopItem201(drawableBackKey, getString(R.string.system_setting));
                break;
            case 120:// showyou
                setTopItem201(drawableBackKey, getString(R.string.show_you));
                break;
            case 666:
                mainBottomLayoutUserActivity.setVisibility(View.GONE);
                plusLayout.setVisibility(View.GONE);
                topLayoutUserActivity.setVisibility(View.GONE);
                break;
            case 21:
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.order_form_button_doctor_activity, R.id.message_button_doctor_activity, R.id.mine_button_doctor_activity, R.id.plus_button_doctor_activity, R.id.home_button_doctor_activity, R.id.titleTop_right_top_doctor_activity, R.id.back_key_top_doctor_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_form_button_doctor_activity:
                fragmentType = 1;
                messageButtonUserActivity.setChecked(false);
                mineButtonUserActivity.setChecked(true);
                orderFormButtonUserActivity.setChecked(true);
                DoctorOrderFormFragment.startFragment(R.id.frameLayout_activity, DoctorOrderFormFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.message_button_doctor_activity: {
                homeButtonUserActivity.setChecked(false);
                orderFormButtonUserActivity.setChecked(false);
                mineButtonUserActivity.setChecked(false);
                fragmentType = 2;
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putString("userId", userId);
                DoctorMessageFragment.startFragment(R.id.frameLayout_activity, DoctorMessageFragment.class, bundle, supportFragmentManager, 1);
                break;
            }
            case R.id.mine_button_doctor_activity:
                messageButtonUserActivity.setChecked(false);
                orderFormButtonUserActivity.setChecked(true);
                mineButtonUserActivity.setChecked(true);
                fragmentType = 3;
                DoctorMineFragment.startFragment(R.id.frameLayout_activity, DoctorMineFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.plus_button_doctor_activity:
                fragmentType = 4;
                DoctorAddCommonDrugFragment.startFragment(R.id.frameLayout_activity, DoctorAddCommonDrugFragment.class, bundle, supportFragmentManager);
                break;
            case R.id.home_button_doctor_activity:
                messageButtonUserActivity.setChecked(false);
                orderFormButtonUserActivity.setChecked(true);
                homeButtonUserActivity.setChecked(true);
                fragmentType = 0;
                DoctorHomeFragment.startFragment(R.id.frameLayout_activity, DoctorHomeFragment.class, bundle, supportFragmentManager, 1);

                break;
            case R.id.titleTop_right_top_doctor_activity:
                if (fragmentType == 0) {
                    Intent in = new Intent();
                    in.setAction(Intent.ACTION_DIAL);
                    in.setData(Uri.parse("tel:" + getString(R.string.call_phone)));
                    startActivity(in);
                } else if (fragmentType ==3) {
                    if (null == bundle) {
                        bundle = new Bundle();
                    }
                    bundle.putInt("resId", R.id.frameLayout_activity);
                    SettingFragment.startFragment(R.id.frameLayout_activity, SettingFragment.class, bundle, supportFragmentManager);

                }
                break;
            case R.id.back_key_top_doctor_activity:
                if (fragmentType > 3) {// 只有功能模块才可以点击返回
                    if (backKeyUserActivity.isClickable()) {
                        onBackPressed();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 捕获回退按钮触发事件实现在一个要求时间内连点两次回退按钮退出程序,
     * 在主页面（fragmentType<=3）时，点击一次回退按钮，提示再点击一次退出
     * 连点两次就退出，否则就取消退出
     */
    @Override
    public void onBackPressed() {
        if (fragmentType <= 3 && System.currentTimeMillis() - exittime < 2000) {
            finish();
        } else if (fragmentType <= 3) {
            Util.showToast(MyApplication.getInstance(), "再点击一次退出");
            exittime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            float radius = location.getRadius();
            String coorType = location.getCoorType();
            district = location.getDistrict();
            Address address = location.getAddress();
            city = location.getCity();
            int errorCode = location.getLocType();
            Log.e(TAG, "onReceiveLocation: latitude" + latitude);
            Log.e(TAG, "onReceiveLocation: longitude" + longitude);
            Log.e(TAG, "onReceiveLocation: radius" + radius);
            Log.e(TAG, "onReceiveLocation: coorType" + coorType);
            Log.e(TAG, "onReceiveLocation: errorCode" + errorCode);
            Log.e(TAG, "onReceiveLocation: district" + district);
            Log.e(TAG, "onReceiveLocation: country" + address.country);
            Log.e(TAG, "onReceiveLocation: city" + address.city);
            Log.e(TAG, "onReceiveLocation: district" + address.district);
            Log.e(TAG, "onReceiveLocation: address" + address.address);
            mLocationClient.stop();// 停止定位服务
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null&&DoctorHomeFragment.class.isInstance(fragments.get(fragments.size() - 1))) {
                if (district != null && !district.isEmpty()) {
                    backKeyUserActivity.setText(city);
                } else {
                    backKeyUserActivity.setText(city);
                }
            }
        }
    }

    /**
     * 用于判断是点击哪一个fragment界面进行跳转过来的
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent: ");
        setShowFragment(intent);

    }

    /**
     * 用于判断是点击哪一个fragment界面进行跳转过来的通过推送进来的解析显示不同的
     *
     * @param intent
     */
    private void setShowFragment(Intent intent) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        int pageType = intent.getIntExtra("pageType", 200001);
        if (pageType == 200001) {
            DoctorHomeFragment.startFragment(R.id.frameLayout_activity, DoctorHomeFragment.class, bundle, supportFragmentManager, 1);
        }
        if (pageType == 200002) {
            DoctorMineFragment.startFragment(R.id.frameLayout_activity, DoctorMineFragment.class, bundle, supportFragmentManager, 1);
        }
        if (pageType == 200003) {
            DoctorOrderFormFragment.startFragment(R.id.frameLayout_activity, DoctorOrderFormFragment.class, bundle, supportFragmentManager, 1);
        }
        if (pageType == 20000201) {
            DoctorMineFragment.startFragment(R.id.frameLayout_activity, DoctorMineFragment.class, bundle, supportFragmentManager, 1);
            DoctorIdentificationShowFragment.startFragment(R.id.frameLayout_activity, DoctorIdentificationShowFragment.class, bundle, supportFragmentManager);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null == innerBroadcastReceiver) {
            innerBroadcastReceiver = new InnerBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.doctor.isrefresh");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(innerBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(innerBroadcastReceiver, intentFilter);
            }
        }
        if (userData == null) {
            return;
        }
        rongToken = userData.getString("rongToken", null);
        if (rongToken != null && !rongToken.isEmpty()) {
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误。可以从下面两点检查 1. Token 是否过期，如果过期您需要向 App
                 * Server 重新请求一个新的 Token 2. token 对应的 appKey 和工程里设置的 appKey 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.e(TAG, "onTokenIncorrect: ");
                }

                /**
                 * 连接融云成功
                 *
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    userData.edit().putString("targetId", userid).commit();
                    Log.e(TAG, "医生模块融云连接成功targetId = " + userid);
                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode
                 *            错误码，可到官网 查看错误码对应的注释
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e(TAG, "用户模块融云连接异常" + "errorCode " + errorCode.getMessage());
                }
            });
        } else {
            Util.showToast("rongToken为" + rongToken);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().disconnect();
        Log.e(TAG, "onDestroy: 医生模块融云断开连接");
        if (innerBroadcastReceiver != null) {
            unregisterReceiver(innerBroadcastReceiver);
            innerBroadcastReceiver = null;
        }
        if (null != iUnReadMessageObserver) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
        }
    }

    private class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean flag = intent.getBooleanExtra("isRefresh", false);
            int messageType = intent.getIntExtra("messageType", 0);
            Log.i(TAG, "onReceive: " + messageType);
            refresh(flag, messageType);
        }
    }

    private void refresh(boolean flag, int messageType) {
        if (flag) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();

            if (fragments != null && !fragments.isEmpty() && fragments.size() != 0) {
                Fragment oFragment = fragments.get(fragments.size() - 1);
                switch (messageType) {
                    case 1:
                        break;
                    case 2:
                    case 5:
                    case 8:
                        if (DoctorOrderFormFragment.class.isInstance(oFragment)) {
                            DoctorOrderFormFragment doctorOrderFormFragment = (DoctorOrderFormFragment) oFragment;
                            if (null != doctorOrderFormFragment.swipeRefreshRecyclerView)
                                doctorOrderFormFragment.swipeRefreshRecyclerView.setRefreshing(true);
                        }
                        break;
                    case 13:
                    case 14:
                        if (DoctorIdentificationShowFragment.class.isInstance(oFragment)) {
                            ((DoctorIdentificationShowFragment) oFragment).request();
                        }
                        if (DoctorMineFragment.class.isInstance(oFragment)) {
                            ((DoctorMineFragment) oFragment).request();
                        }
                        break;
                    case 17:
                        Log.i(TAG, "refresh: 17");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
