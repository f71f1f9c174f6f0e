/*
 * Hosts the drugstore side's tabbed screen: a top bar, a fragment container and four bottom radio
 * buttons, each opening one list or profile fragment in the container. The launching intent's
 * pageType extra picks the first fragment, and later intents arriving through onNewIntent do the
 * same. When the fragment back stack changes, a listener hides every fragment except the last in
 * the manager's list. It maps that last fragment to a numeric fragmentType and redraws the top and
 * bottom bars from it. The same fragmentType decides whether Back pops a fragment or needs a
 * second press to close, and a broadcast receiver asks the topmost fragment to reload when a
 * matching notification arrives.
 */
package com.briroren.suieya.drugstore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.PerfectDataFragment;
import com.briroren.suieya.base.fragment.SettingFragment;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.utils.ActivityCollector;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.drugstore.fragment.DrugstoreIdentificationShowFragment;
import com.briroren.suieya.drugstore.mainView.DrugstoreHadDrugFragment;
import com.briroren.suieya.drugstore.mainView.DrugstoreMineFragment;
import com.briroren.suieya.drugstore.mainView.DrugstoreWaitingDrugFragment;
import com.briroren.suieya.drugstore.mainView.DrugstoreWaitingListFragment;
import com.briroren.suieya.user.fragment.ReleaseDemandFragment;

import java.util.List;

public class DrugStoreActivity extends BaseActivity {
    @BindView(R.id.back_key_top_drugstoreActivity)
    TextView backKeyUserActivity;
    @BindView(R.id.title_top_drugstoreActivity)
    TextView titleUserActivity;
    @BindView(R.id.titleTop_right_top_drugstoreActivity)
    TextView titleTopRightUserActivity;
    @BindView(R.id.top_layout_drugstoreActivity)
    LinearLayout topLayoutUserActivity;
    @BindView(R.id.frameLayout_activity)
    FrameLayout frameLayoutUserActivity;
    @BindView(R.id.home_button_drugstoreActivity)
    RadioButton homeButtonUserActivity;
    @BindView(R.id.waitingDrugButton_drugstoreActivity)
    RadioButton orderFormButtonUserActivity;
    @BindView(R.id.haveDrugButton_drugstoreActivity)
    RadioButton messageButtonUserActivity;
    @BindView(R.id.mineButton_drugstoreActivity)
    RadioButton mineButtonUserActivity;
    @BindView(R.id.main_bottom_layout_drugstoreActivity)
    LinearLayout mainBottomLayoutUserActivity;
    /**
     * Created and registered only once in onStart, which skips registration when it is already
     * non-null, and unregistered in onDestroy.
     */
    private InnerBroadcastReceiver innerBroadcastReceiver;
    private String TAG = "UserActivity";
    /**
     * Numeric code for the topmost fragment, set by topSet and by the bottom-tab clicks. Values 0
     * to 3 are the four tab fragments, 4, 5, 6 and 120 are pushed screens, and 666 is any other
     * class. Any value above 3 hides the bottom bar and makes Back pop the stack.
     */
    private int fragmentType;
    private FragmentManager supportFragmentManager;

    private Drawable drawableGPS;
    private Drawable drawableBackKey;
    private Drawable drawableSetting;
    private Drawable drawableKefu;
    /**
     * Starts as the saved-instance state from onCreate and is replaced by an empty Bundle when
     * null. It is the same argument object handed to every fragment started here, so the resId key
     * added for the settings screen stays in it for fragments started afterwards.
     */
    private Bundle bundle;
    /**
     * Time in milliseconds of the last Back press on a tab fragment; starting at zero makes the
     * first press always show the toast, since the difference from the current time is far above
     * 2000.
     */
    private long exittime = 0;
    private String targetId;
    private String userName;
    private String userHead;
    /**
     * Opened in initData; initview reads isHintNotification from it, and the dialog's neutral
     * button writes that flag as false.
     */
    private SharedPreferences userData;
    private boolean isHintNotification;
    private AlertDialog alertDialog;
    private DialogInterface.OnClickListener onClickListener;
    private int lastHome;
    private boolean checked01,checked02,checked03,checked04;
    /**
     * Reads isRefresh (default false) and messageType (default 0) from the broadcast and passes
     * them to refresh, which does nothing unless isRefresh is true.
     */
    private class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
            int messageType = intent.getIntExtra("messageType", 0);
            refresh(isRefresh, messageType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_store);
        bundle = savedInstanceState;
        ButterKnife.bind(this);
        // finishAllActivity is called before pushActivity, so it acts on the activities pushed
        // earlier and not on this one.
        ActivityCollector.addActivity(DrugStoreActivity.this, DrugStoreActivity.this.getClass());
        MyApplication.getActivityManager().finishAllActivity();
        MyApplication.getActivityManager().pushActivity(this);


        // Must be assigned before initview, which adds the back-stack listener and starts the
        // first fragment through this manager.
        supportFragmentManager = getSupportFragmentManager();
        /*****弹窗引导设置通知********/
        onClickListener=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The listener reads alertDialog and userData only when a button is clicked, after
                // initData and initview have assigned both. Positive opens notification settings
                // through toSetting, negative only closes, and neutral also stores
                // isHintNotification as false so the dialog is not shown on later starts.
                if (which == alertDialog.BUTTON_POSITIVE) {
                    toSetting();
                    alertDialog.cancel();

                } else if(which == alertDialog.BUTTON_NEGATIVE) {
                    alertDialog.cancel();

                }else if(which == alertDialog.BUTTON_NEUTRAL){
                    alertDialog.cancel();
                    userData.edit().putBoolean("isHintNotification",false).commit();
                }
            }
        };
        // initData must run first because initview reads isHintNotification from userData, which
        // initData assigns.
        initData();
        initview();

    }

    private void initData() {
        // Each of the three strings stays null when its key is absent from the file, and all three
        // stay null if no preferences object is returned.
        userData = getSharedPreferences("user_data", MODE_PRIVATE);
        if (userData != null) {
            targetId = userData.getString("targetId", null);
            userName = userData.getString("userName", null);
            userHead = userData.getString("userHead", null);
        }
    }

    private void initview() {
        // Bounds are set explicitly because setCompoundDrawables, used in setTopItem, draws with
        // the drawable's existing bounds instead of sizing it. Here each drawable is sized to its
        // own minimum width and height.
        drawableGPS = getResources().getDrawable(R.drawable.icon_gps);
        drawableGPS.setBounds(0, 0, drawableGPS.getMinimumWidth(), drawableGPS.getMinimumHeight());
        drawableBackKey = getResources().getDrawable(R.drawable.icon_back_key);
        drawableBackKey.setBounds(0, 0, drawableBackKey.getMinimumWidth(), drawableBackKey.getMinimumHeight());
        drawableSetting = getResources().getDrawable(R.drawable.icon_setting);
        drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
        drawableKefu = getResources().getDrawable(R.drawable.icon_kefu_002);
        drawableKefu.setBounds(0, 0, drawableKefu.getMinimumWidth(), drawableKefu.getMinimumHeight());

        // Defaults to true, so the prompt can appear until the user picks the neutral button.
        isHintNotification = userData.getBoolean("isHintNotification", true);

            alertDialog= new AlertDialog.Builder(this).setMessage(R.string.notification_text).setTitle(R.string.hint).setPositiveButton("去开启",
                    onClickListener).setCancelable(true).setNegativeButton("取消",
                    onClickListener).setNeutralButton("不再提醒", onClickListener).create();
        // The dialog is built on every start but shown only when isNotificationEnabled returns
        // false and the hint flag is still true.
        if(!isNotificationEnabled(this) && isHintNotification){
            alertDialog.show();

        }



        // Registered before setShowFragment, so the first fragment start is also handled here if
        // that start changes the back stack.
        supportFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
//                返回栈变化后只显示最上层fragment，并按其更新顶部栏和底部选中状态
                Util.HideKeyboard(frameLayoutUserActivity);
                // The last element of getFragments is taken as the topmost fragment. For example,
                // with three fragments the loop hides indices 0 and 1 and leaves index 2 as it is.
                List<Fragment> fragmentList = supportFragmentManager.getFragments();
                int size = fragmentList.size();
                FragmentTransaction ft = supportFragmentManager.beginTransaction();
                for (int i = 0; i < size-1; i++) {
                    ft.hide(fragmentList.get(i));
                }
                // commitAllowingStateLoss lets the hide go through even after the activity state
                // has been saved, where commit would throw.
                ft.commitAllowingStateLoss();
                Log.e(TAG, "onBackStackChanged:size " + size);
                // With no fragments the loop bound is -1, so nothing is hidden, and this return
                // skips topSet because there is no fragment to read.
                if (size == 0) {
                    return;
                }
                Fragment fragment = fragmentList.get(fragmentList.size()-1);
                String fragmentName = fragment.getClass().getName();
                Log.e(TAG, "onBackStackChanged: fragmentName:" + fragmentName);
                topSet(fragment);
            }
        });
        setShowFragment(getIntent());




    }


    /**
     * Checks the classes in order and the first match wins. The four tab fragments also check
     * their bottom radio button. Any class not listed gets 666, which makes setTopItemByType hide
     * both bars.
     */
    private void topSet(Fragment fragment) {
        if (DrugstoreWaitingListFragment.class.isInstance(fragment)) {//等待抢单
            fragmentType = 0;
            homeButtonUserActivity.setChecked(true);
        } else if (DrugstoreWaitingDrugFragment.class.isInstance(fragment)) {//待交药
            fragmentType = 1;
            orderFormButtonUserActivity.setChecked(true);
        } else if (DrugstoreHadDrugFragment.class.isInstance(fragment)) {//已交药
            fragmentType = 2;
            messageButtonUserActivity.setChecked(true);
        } else if (DrugstoreMineFragment.class.isInstance(fragment)) {//我的设置
            fragmentType = 3;
            mineButtonUserActivity.setChecked(true);
        } else if (ReleaseDemandFragment.class.isInstance(fragment)) {//发布需求
            fragmentType = 4;
        } else if (SettingFragment.class.isInstance(fragment)) {//设置
            fragmentType = 6;
        } else if (WebFragment.class.isInstance(fragment)) {//秀给你看
            fragmentType = 120;
        } else  if (PerfectDataFragment.class.isInstance(fragment)) {//个人信息
            fragmentType = 5;
        } else {
            fragmentType = 666;
        }
        setTopItemByType(fragmentType);
    }


    /**
     * Left icon and title only; the right slot becomes invisible because both right-hand arguments
     * reach setTopItem as null.
     */
    private void setTopItem201(Drawable drawableLeft, String title) {
        setTopItem300(drawableLeft, title, null);
    }

    /**
     * Title plus right-side icon; the back key is hidden because the left drawable reaches
     * setTopItem as null.
     */
    private void setTopItem202(String title, Drawable drawableRight) {
        setTopItem300(null, title, drawableRight);
    }

    private void setTopItem300(Drawable drawableLeft, String title, Drawable drawableRight) {
        setTopItem(null, drawableLeft, title, null, drawableRight);
    }


    /**
     * A null drawableLeft hides the back key and makes it unclickable, which onViewClicked checks
     * before treating a tap as Back. A null title leaves the previous title text unchanged.
     */
    private void setTopItem(String backKeyTitle, Drawable drawableLeft, String title, String titleRight, Drawable drawableRight) {
        if (drawableLeft != null) {
            backKeyUserActivity.setVisibility(View.VISIBLE);
            backKeyUserActivity.setClickable(true);
            backKeyUserActivity.setCompoundDrawables(drawableLeft, null, null, null);
            if (backKeyTitle == null) {
                backKeyUserActivity.setText("");
            } else {
                backKeyUserActivity.setText(backKeyTitle);
            }
        } else {
            backKeyUserActivity.setClickable(false);
            backKeyUserActivity.setVisibility(View.INVISIBLE);
        }
        if (title != null) {
            titleUserActivity.setText(title);
        }
        if (drawableRight == null && titleRight == null) {
            titleTopRightUserActivity.setVisibility(View.INVISIBLE);//占位
        } else {
            titleTopRightUserActivity.setVisibility(View.VISIBLE);
            titleTopRightUserActivity.setText(titleRight);
            // With no right-hand text the drawable is drawn to the right of the view, and with
            // text it sits above the text. For example, the settings icon passed by setTopItem202
            // for the personal center is drawn to the right.
            if (titleRight == null) {
                titleTopRightUserActivity.setCompoundDrawables(null, null, (Drawable) drawableRight, null);
            } else {
                titleTopRightUserActivity.setCompoundDrawables(null, (Drawable) drawableRight, null, null);
            }
            // Text size 12 with an icon and 14 for text alone; the one-argument setTextSize uses
            // scaled pixels.
            if (drawableRight != null) {
                titleTopRightUserActivity.setTextSize(12);
            } else {
                titleTopRightUserActivity.setTextSize(14);
            }

        }
    }

    /**
     * Types above 3 hide the bottom bar, and 0 to 3 first show both bars; the switch then adjusts
     * from there. For example, type 6 hides the bottom bar, forces the top bar visible and shows
     * the back key with the system setting title. Types 1 and 2 hide the top bar again, and type 4
     * changes no text.
     */
    private void setTopItemByType(int fragmentType) {
        if (fragmentType > 3) {//fragment中 隐藏 bottom
            mainBottomLayoutUserActivity.setVisibility(View.GONE);
        } else {
            mainBottomLayoutUserActivity.setVisibility(View.VISIBLE);
            topLayoutUserActivity.setVisibility(View.VISIBLE);
        }

        switch (fragmentType) {
            case 1:
                setTopItem(null,null,getString(R.string.order_form_list),null,null);
                topLayoutUserActivity.setVisibility(View.GONE);
                break;
            case 2:
                setTopItem(null,null,getString(R.string.order_form_list),null,null);
                topLayoutUserActivity.setVisibility(View.GONE);
                break;
            case 5:
                setTopItem201(drawableBackKey, getString(R.string.user_data));
                break;
            case 6:
                //设置 隐藏 底部tab,显示topLayout
                topLayoutUserActivity.setVisibility(View.VISIBLE);
                setTopItem201(drawableBackKey, getString(R.string.system_setting));
                break;
            case 120:
                setTopItem201(drawableBackKey, getString(R.string.show_you));
                break;
            case 3:
                setTopItem202(getString(R.string.personal_center), drawableSetting);
                break;
            case 0:
                setTopItem(null,null,getString(R.string.order_form_list),null,null);
                break;
            case 666:
                // 666 also hides the top bar, leaving only the container on screen.
                mainBottomLayoutUserActivity.setVisibility(View.GONE);
                topLayoutUserActivity.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }


    /**
     * Tab buttons set fragmentType at once and start their fragment; if that start changes the
     * back stack, the listener sets the type again through topSet.
     */
    @OnClick({R.id.back_key_top_drugstoreActivity, R.id.titleTop_right_top_drugstoreActivity, R.id.home_button_drugstoreActivity,
            R.id.waitingDrugButton_drugstoreActivity, R.id.haveDrugButton_drugstoreActivity, R.id.mineButton_drugstoreActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_top_drugstoreActivity:
                // Acts as Back only on a pushed screen (type above 3) whose back key setTopItem
                // made clickable; otherwise the tap is only logged.
                if (fragmentType > 3 && backKeyUserActivity.isClickable()) {
                    this.onBackPressed();
                } else {
                    Log.e(TAG, "onViewClicked: 目前仅限上海");
                }
                break;
            case R.id.titleTop_right_top_drugstoreActivity:
                // The right-hand icon opens settings only from the personal center. The container
                // id is stored under resId in the shared bundle before the settings fragment
                // starts.
                if (fragmentType == 3) {
                    Log.e(TAG, "onViewClicked:进入药店个人中心设置 ");
                    if (bundle == null)
                        bundle = new Bundle();
                    bundle.putInt("resId",R.id.frameLayout_activity);
                    SettingFragment.startFragment(R.id.frameLayout_activity, SettingFragment.class, bundle, supportFragmentManager);
                }

                break;

            case R.id.home_button_drugstoreActivity://等待抢单
                fragmentType = 0;
                DrugstoreWaitingListFragment.startFragment(R.id.frameLayout_activity, DrugstoreWaitingListFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.waitingDrugButton_drugstoreActivity://待交药
                fragmentType = 1;
                DrugstoreWaitingDrugFragment.startFragment(R.id.frameLayout_activity, DrugstoreWaitingDrugFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.haveDrugButton_drugstoreActivity://已交药
                fragmentType = 2;
                DrugstoreHadDrugFragment.startFragment(R.id.frameLayout_activity, DrugstoreHadDrugFragment.class, bundle, supportFragmentManager, 1);
                break;
            case R.id.mineButton_drugstoreActivity:
                fragmentType = 3;
                DrugstoreMineFragment.startFragment(R.id.frameLayout_activity, DrugstoreMineFragment.class, bundle, supportFragmentManager, 1);
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // On a pushed screen the normal Back handling pops it. On a tab fragment, two presses
        // under 2000 ms apart are needed: presses at 10000 and 11500 finish the activity, while
        // presses at 10000 and 12500 only show the toast again and restart the window from 12500.
        if (fragmentType > 3 ) {//fragment的下层  是 主页的内嵌fragment (  <=3 ) 否 直接退出
            super.onBackPressed();
        } else {
            if (System.currentTimeMillis() - exittime < 2000) {
                this.finish();
            } else {
                Util.showToast(MyApplication.getInstance(), "再点击一次退出");
                exittime = System.currentTimeMillis();
            }
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        // The null check stops later onStart calls from registering a second receiver, so one
        // registration lasts until onDestroy.
        if (innerBroadcastReceiver == null) {
            innerBroadcastReceiver = new InnerBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.drugstore.isrefresh");
            // From Android 13 the export flag is passed; RECEIVER_NOT_EXPORTED keeps other apps'
            // broadcasts of this action from reaching the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(innerBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(innerBroadcastReceiver, intentFilter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(innerBroadcastReceiver);
    }

    /**
     * Reads pageType from the new intent; getIntent still returns the old intent because setIntent
     * is not called here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent: ");
        setShowFragment(intent);


    }

    /**
     * A missing pageType defaults to 300001, the waiting list. 30000201 starts the personal center
     * and then the identification screen, so the identification screen is started last. A value
     * matching none of the four leaves the container unchanged.
     */
    private void setShowFragment(Intent intent) {
        if (bundle == null)
            bundle = new Bundle();
        int type = intent.getIntExtra("pageType", 300001);
        if (type == 300001) {//抢单
            DrugstoreWaitingListFragment.startFragment(R.id.frameLayout_activity, DrugstoreWaitingListFragment.class, bundle, supportFragmentManager, 1);
        }
        if (type == 300002) {//药店个人中心
            DrugstoreMineFragment.startFragment(R.id.frameLayout_activity, DrugstoreMineFragment.class, bundle, supportFragmentManager, 1);
        }
        if (type == 300003) {//代交药
            DrugstoreWaitingDrugFragment.startFragment(R.id.frameLayout_activity, DrugstoreWaitingDrugFragment.class, bundle, supportFragmentManager, 1);
        }
        if (type == 30000201) {//药店个人中心-认证信息
            DrugstoreMineFragment.startFragment(R.id.frameLayout_activity, DrugstoreMineFragment.class, bundle, supportFragmentManager, 1);
            DrugstoreIdentificationShowFragment.startFragment(R.id.frameLayout_activity, DrugstoreIdentificationShowFragment.class, bundle, supportFragmentManager);
        }
    }


    /**
     * 此处操作会影响 子fragment接收到此请求后，进行刷新等操作
     *
     * @param isRefresh   是否需要刷新
     * @param messageType 消息类型
     */
    private void refresh(boolean isRefresh, int messageType) {
        // Only the last fragment in the manager's list is considered. Types 3 and 10 start the
        // pull-to-refresh spinner on the waiting list, 15 and 16 call request on the
        // identification or personal-center fragment, and any other type is ignored.
        if (isRefresh) {

            //拿到最上层的fragment
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                // Returning on an empty list keeps the get below from asking for index -1.
                if (fragments.isEmpty() || fragments.size() == 0) {
                    return;
                }
                Fragment fragment = fragments.get(fragments.size() - 1);
                switch (messageType) {
                    case 3://抢单成功通知
                        if (fragment instanceof DrugstoreWaitingListFragment) {
                            if (((DrugstoreWaitingListFragment) fragment).swipeRefreshRecyclerView != null)
                                ((DrugstoreWaitingListFragment) fragment).swipeRefreshRecyclerView.setRefreshing(true);
                        }
                        if (fragment instanceof DrugstoreWaitingListFragment) {
                            if (((DrugstoreWaitingListFragment) fragment).swipeRefreshRecyclerView != null)
                                ((DrugstoreWaitingListFragment) fragment).swipeRefreshRecyclerView.setRefreshing(true);
                        }
                        break;
                    case 10://新订单
                        if (fragment instanceof DrugstoreWaitingListFragment) {
                            if (((DrugstoreWaitingListFragment) fragment).swipeRefreshRecyclerView != null)
                                ((DrugstoreWaitingListFragment) fragment).swipeRefreshRecyclerView.setRefreshing(true);
                        }
                        break;
                    case 15://交药成功通知-金额，记录
                    // 16 has no body of its own and falls into the same reload as 15.
                    case 16://取消订单
                        if (fragment instanceof DrugstoreIdentificationShowFragment) {
                            ((DrugstoreIdentificationShowFragment) fragment).request();
                        }
                        if (fragment instanceof DrugstoreMineFragment) {
                            ((DrugstoreMineFragment) fragment).request();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
