package com.briroren.suieya.user;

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

import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.PerfectDataFragment;
import com.briroren.suieya.base.fragment.SettingFragment;
import com.briroren.suieya.base.utils.ActivityCollector;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.user.fragment.MyPrescriptionListFragment;
import com.briroren.suieya.user.fragment.ReleaseDemandFragment;
import com.briroren.suieya.user.mianView.HomeFragment;
import com.briroren.suieya.user.mianView.MessageFragment;
import com.briroren.suieya.user.mianView.MineFragment;
import com.briroren.suieya.user.mianView.OrderFormFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 用户首页: the patient's home. Top bar, the page container R.id.frameLayout_activity and the
 * bottom bar with four tabs (首页, 订单, 消息, 我的) and the plus button that releases a demand.
 * The extra pageType picks the page (100001 home, 100002 mine, 100003 and 10000301 orders,
 * 10000201 mine with the prescription list); the broadcast "com.user.isrefresh" reloads the list
 * on top.
 */
public class UserActivity extends BaseActivity {
    TextView backKeyUserActivity;
    TextView titleUserActivity;
    TextView titleTopRightUserActivity;
    RelativeLayout topLayoutUserActivity;
    FrameLayout frameLayoutUserActivity;
    RadioButton homeButtonUserActivity;
    RadioButton orderFormButtonUserActivity;
    View plusButtonUserActivity;
    public RadioButton messageButtonUserActivity;
    RadioButton mineButtonUserActivity;
    LinearLayout mainBottomLayoutUserActivity;
    LinearLayout plusLayout;

    private String TAG = "UserActivity";
    private Drawable drawableGPS;
    private Drawable drawableBackKey;
    private Drawable drawableSetting;
    private Drawable drawableKefu;
    private Bundle bundle;
    private int fragmentType;// 0首页 1订单列表 2消息 3我的 >3二级页面
    private long exittime = 0;
    private String token;
    private String userId;
    private SharedPreferences userData;
    private FragmentManager supportFragmentManager;
    private InnerBroadcastReceiver innerBroadcastReceiver;
    private QBadgeView qBadgeView;
    private IUnReadMessageObserver iUnReadMessageObserver;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        MyApplication.getActivityManager().finishAllActivity();
        MyApplication.getActivityManager().pushActivity(this);
        ActivityCollector.addActivity(this, getClass());
        supportFragmentManager = getSupportFragmentManager();
        userData = getSharedPreferences("user_data", MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        initInterface();
        initLocation();
        initView();
    }

    private void initInterface() {
        iUnReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                if (qBadgeView == null) {
                    qBadgeView = new QBadgeView(getBaseContext());
                    qBadgeView.bindTarget(messageButtonUserActivity);
                }
                qBadgeView.setBadgeNumber(i);
                qBadgeView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            }
        };
        //添加私聊会话消息未读数变化监听。
        RongIM.getInstance().addUnReadMessageCountChangedObserver(iUnReadMessageObserver,
                Conversation.ConversationType.PRIVATE);
    }

    /**
     * BaseActivity fills latitude, longitude and city; here the permission is asked for when
     * missing, and the first fix puts the city on the home tab's left key.
     */
    private void initLocation() {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermission(1001, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLocationClient.stop();// 停止定位服务
                if (fragmentType == 0 && location.getCity() != null) {
                    backKeyUserActivity.setText(location.getCity());
                }
            }
        });
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    private void initView() {
        drawableGPS = bounded(R.drawable.icon_gps);
        drawableBackKey = bounded(R.drawable.icon_back_key);
        drawableSetting = bounded(R.drawable.icon_setting);
        drawableKefu = bounded(R.drawable.icon_kefu_002);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog.cancel();
                if (i == DialogInterface.BUTTON_POSITIVE) {//去开启
                    toSetting();
                } else if (i == DialogInterface.BUTTON_NEUTRAL) {//不再提醒
                    userData.edit().putBoolean("isHintNotification", false).commit();
                }
            }
        };
        alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.notification_text)
                .setTitle(R.string.hint)
                .setPositiveButton("去开启", onClickListener)
                .setNegativeButton("取消", onClickListener)
                .setNeutralButton("不再提醒", onClickListener)
                .create();
        if (!isNotificationEnabled(this) && userData.getBoolean("isHintNotification", true)) {
            alertDialog.show();
        }
        supportFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Util.HideKeyboard(frameLayoutUserActivity);
                List<Fragment> fragments = supportFragmentManager.getFragments();
                int size = fragments.size();
                if (size == 0) {
                    return;
                }
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                for (int i = 0; i < size - 1; i++) {
                    beginTransaction.hide(fragments.get(i));
                }
                beginTransaction.commitAllowingStateLoss();
                topSet(fragments.get(size - 1));
            }
        });
        setShowFragment(getIntent());
    }

    private Drawable bounded(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void topSet(Fragment oFragment) {
        if (oFragment instanceof HomeFragment) {
            fragmentType = 0;
        } else if (oFragment instanceof OrderFormFragment) {
            fragmentType = 1;
        } else if (oFragment instanceof MessageFragment) {
            fragmentType = 2;
        } else if (oFragment instanceof MineFragment) {
            fragmentType = 3;
        } else if (oFragment instanceof ReleaseDemandFragment) {
            fragmentType = 4;
        } else if (oFragment instanceof PerfectDataFragment) {
            fragmentType = 5;
        } else if (oFragment instanceof SettingFragment) {
            fragmentType = 6;
        } else {
            fragmentType = 666;
        }
        if (fragmentType <= 3) {
            // each tab set by hand: the unread badge wraps the message tab, out of the RadioGroup's reach
            homeButtonUserActivity.setChecked(fragmentType == 0);
            orderFormButtonUserActivity.setChecked(fragmentType == 1);
            messageButtonUserActivity.setChecked(fragmentType == 2);
            mineButtonUserActivity.setChecked(fragmentType == 3);
        }
        setTopItemByType(fragmentType);
    }

    /**
     * Left key (icon and text), title, right item (icon, with or without text); a null icon and
     * text hides the key.
     */
    private void setTopItem(String text, Drawable drawableLeft, String title, String text2, Drawable drawableRight) {
        if (null != drawableLeft) {
            backKeyUserActivity.setVisibility(View.VISIBLE);
            backKeyUserActivity.setClickable(true);
            backKeyUserActivity.setCompoundDrawables(drawableLeft, null, null, null);
            backKeyUserActivity.setText(text == null ? "" : text);
        } else {
            backKeyUserActivity.setClickable(false);
            backKeyUserActivity.setVisibility(View.INVISIBLE);
        }
        titleUserActivity.setText(title);
        if (null != drawableRight || null != text2) {
            titleTopRightUserActivity.setVisibility(View.VISIBLE);
            titleTopRightUserActivity.setText(text2);
            if (null == text2) {
                titleTopRightUserActivity.setCompoundDrawables(null, null, drawableRight, null);
            } else {
                titleTopRightUserActivity.setCompoundDrawables(null, drawableRight, null, null);
            }
            titleTopRightUserActivity.setTextSize(null != drawableRight ? 12 : 14);
        } else {
            titleTopRightUserActivity.setVisibility(View.INVISIBLE);
        }
    }

    private void setTopItemByType(int fragmentType) {
        boolean isTab = fragmentType <= 3;
        mainBottomLayoutUserActivity.setVisibility(isTab ? View.VISIBLE : View.GONE);
        plusLayout.setVisibility(isTab ? View.VISIBLE : View.GONE);
        topLayoutUserActivity.setVisibility(fragmentType == 666 ? View.GONE : View.VISIBLE);
        switch (fragmentType) {
            case 0:
                setTopItem(city != null ? city : getString(R.string.shanghai), drawableGPS,
                        getString(R.string.home_page), getString(R.string.kefu), drawableKefu);
                break;
            case 1:
                setTopItem(null, null, getString(R.string.order_form_list), null, null);
                break;
            case 2:
                setTopItem(null, null, getString(R.string.message_page), null, null);
                break;
            case 3:
                setTopItem(null, null, getString(R.string.personal_center), null, drawableSetting);
                break;
            case 4:
                setTopItem(null, drawableBackKey, getString(R.string.release_demand), null, null);
                break;
            case 5:
                setTopItem(null, drawableBackKey, getString(R.string.user_data), null, null);
                break;
            case 6:
                setTopItem(null, drawableBackKey, getString(R.string.system_setting), null, null);
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        switch (view.getId()) {
            case R.id.home_button_user_activity:
                HomeFragment.startFragment(R.id.frameLayout_activity, HomeFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.order_form_button_user_activity:
                OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.message_button_user_activity: {
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putString("userId", userId);
                MessageFragment.startFragment(R.id.frameLayout_activity, MessageFragment.class, bundle, supportFragmentManager, 1);
                break;
            }
            case R.id.mine_button_user_activity:
                MineFragment.startFragment(R.id.frameLayout_activity, MineFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.plus_button_user_activity:
                ReleaseDemandFragment.startFragment(R.id.frameLayout_activity, ReleaseDemandFragment.class, bundle, supportFragmentManager);
                break;
            case R.id.titleTop_right_user_activity:
                if (fragmentType == 0) {
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(Uri.parse("tel:" + getString(R.string.call_phone)));
                    startActivity(in);
                } else if (fragmentType == 3) {
                    bundle.putInt("resId", R.id.frameLayout_activity);
                    SettingFragment.startFragment(R.id.frameLayout_activity, SettingFragment.class, bundle, supportFragmentManager);
                }
                break;
            case R.id.back_key_user_activity:
                if (fragmentType > 3) {// 只有功能模块才可以点击返回
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On a tab a second back press within 2 s leaves the app; on a sub-page it goes back.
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setShowFragment(intent);
    }

    /**
     * Shows the page the extra pageType asks for (push messages and the log-in screens set it).
     */
    private void setShowFragment(Intent intent) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        switch (intent.getIntExtra("pageType", 100001)) {
            case 100002:
                MineFragment.startFragment(R.id.frameLayout_activity, MineFragment.class, bundle, supportFragmentManager, 1);
                break;
            case 100003:
            case 10000301:
                OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class, bundle, supportFragmentManager, 1);
                break;
            case 10000201:
                MineFragment.startFragment(R.id.frameLayout_activity, MineFragment.class, bundle, supportFragmentManager, 1);
                MyPrescriptionListFragment.startFragment(R.id.frameLayout_activity, MyPrescriptionListFragment.class, bundle, supportFragmentManager);
                break;
            default:
                HomeFragment.startFragment(R.id.frameLayout_activity, HomeFragment.class, bundle, supportFragmentManager, 1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null == innerBroadcastReceiver) {
            innerBroadcastReceiver = new InnerBroadcastReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(innerBroadcastReceiver, new IntentFilter("com.user.isrefresh"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(innerBroadcastReceiver, new IntentFilter("com.user.isrefresh"));
            }
        }
        String rongToken = userData.getString("rongToken", null);
        if (rongToken != null && !rongToken.isEmpty()) {
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e(TAG, "onTokenIncorrect: ");
                }

                @Override
                public void onSuccess(String userid) {
                    userData.edit().putString("targetId", userid).commit();
                    Log.e(TAG, "用户模块融云连接成功targetId = " + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e(TAG, "用户模块融云连接异常" + "errorCode " + errorCode.getMessage());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().disconnect();
        if (innerBroadcastReceiver != null) {
            unregisterReceiver(innerBroadcastReceiver);
            innerBroadcastReceiver = null;
        }
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
    }

    private class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("isRefresh", false)) {
                return;
            }
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.isEmpty()) {
                return;
            }
            Fragment oFragment = fragments.get(fragments.size() - 1);
            if (oFragment instanceof OrderFormFragment && ((OrderFormFragment) oFragment).swipeRefreshRecyclerView != null) {
                ((OrderFormFragment) oFragment).swipeRefreshRecyclerView.setRefreshing(true);
            } else if (oFragment instanceof MyPrescriptionListFragment && ((MyPrescriptionListFragment) oFragment).swipeRefreshRecyclerView != null) {
                ((MyPrescriptionListFragment) oFragment).swipeRefreshRecyclerView.setRefreshing(true);
            }
        }
    }
}
