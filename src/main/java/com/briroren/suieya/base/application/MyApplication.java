/*
 * Sets up process-wide services at app start and keeps a shared stack of open activities. onCreate
 * stores the instance in a static field and builds the single ActivityManager. It then initialises
 * the map, crash-report, push and IM libraries in sequence, applying the RongIM settings only
 * after RongIM.init. Each incoming IM message passes through a listener that rereads the
 * 'user_data' and 'setting_data' preferences to decide on vibration, sound and a DoctorEvent. When
 * the chat UI asks for a user profile it gets null at once, and the profile is fetched over HTTP
 * and pushed into the IM cache later.
 */
package com.briroren.suieya.base.application;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.briroren.suieya.R;
import com.briroren.suieya.base.RongYun.rongListener.MyConversationClickListener;
import com.briroren.suieya.base.RongYun.rongView.CustomizeOverConsultMessage;
import com.briroren.suieya.base.RongYun.rongView.CustomizeOverConsultMessageItemProvider;
import com.briroren.suieya.base.RongYun.rongView.CustomizePrescriptionMessage;
import com.briroren.suieya.base.RongYun.rongView.CustomizePrescriptionMessageItemProvider;
import com.briroren.suieya.base.RongYun.rongView.MyCallEndMessageItemProvider;
import com.briroren.suieya.base.RongYun.rongView.MyExtensionModule;
import com.briroren.suieya.base.RongYun.rongView.MyTextMessageItemProvider;
import com.briroren.suieya.base.event.DoctorEvent;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tauth.Tencent;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class MyApplication extends Application {

    /**
     * Set in onCreate; getInstance constructs one itself only if it is read before that.
     */
    private static MyApplication mApplication;
    /**
     * Shared by all callers through getActivityManager; null until getManagerInstance runs in
     * onCreate.
     */
    private static ActivityManager activityManager = null;
    private Vibrator mVibrator;
    static final String TAG = "MyApplication";
    private QBadgeView qBadgeView;
    /**
     * Identity read from preferences on each message receipt; the value 1 is the one that triggers
     * a DoctorEvent.
     */
    private int currentIdentity;
    private Tencent mTencent;
    String appId = "YOUR_QQ_APP_ID";

    /**
     * Tracks activities in push order, the most recent on top; pop removes an entry without
     * finishing it, end finishes it and removes it.
     */
    public class ActivityManager {

        /**
         * Created lazily by the first pushActivity; most other methods expect it to exist, so at
         * least one push must come first.
         */
        public Stack<Activity> activityStack = null;

        private ActivityManager() {
        }

        /**
         * 入栈
         *
         * @param activity
         */
        public void pushActivity(Activity activity) {
            if (activityStack == null) {
                activityStack = new Stack<Activity>();
            }
            // Appended at the top, so currentActivity returns this activity until another is
            // pushed.
            activityStack.add(activity);
            Log.e(TAG, "pushActivity: " + activity);

        }

        /**
         * 出栈
         *
         * @param activity
         */
        public void popActivity(Activity activity) {
            if (activity != null) {
                // Removes the matching entry only; the activity itself keeps running.
                activityStack.remove(activity);
            }
        }

        /**
         * 结束activity
         *
         * @param activity
         */
        public void endActivity(Activity activity) {
            if (activity != null) {
                // Finishing alone would leave a stale entry, so the activity is also removed from
                // the stack.
                activity.finish();
                activityStack.remove(activity);
            }
        }

        /**
         * 获得当前activity
         *
         * @return : activity
         */
        public Activity currentActivity() {
            Activity activity = null;
            // Returns null on an empty stack, which popAllActivityExceptOne uses as its stop
            // signal.
            if (!activityStack.empty())
                activity = activityStack.lastElement();
            return activity;
        }

        /**
         * 弹出所有activity，直到指定activity，使其成为栈顶
         *
         * @param target
         */
        public void popAllActivityExceptOne(Class<? extends Activity> target) {
            // Example: stack [A, B, C] with target A removes C, then B, and stops with A on top;
            // if no A is present the stack is emptied. Nothing is finished.
            while (true) {
                Activity activity = currentActivity();
                if (activity == null) {
                    break;
                }
                // Exact class match, so a subclass of target does not stop the loop.
                if (activity.getClass().equals(target)) {
                    break;
                }
                popActivity(activity);
            }
        }

        /**
         * 除指定activity结束，不出栈
         *
         * @param target
         */
        public void finishAllActivityExceptOne(Class<? extends Activity> target) {
            while (true) {
                if (activityStack == null) {
                    break;
                }
                if (activityStack.empty()) {
                    break;
                }
                Activity activity = currentActivity();
                // Runs until the stack is empty; matches are only removed and keep running.
                // Example: [A, B, A2] with target A removes A2, finishes B, then removes A.
                if (activity.getClass().equals(target)) {
                    popActivity(activity);
                    continue;
                } else {
                    endActivity(activity);
                }
            }
        }


        /**
         * 除指定的一些activity外 结束所有的
         *
         * @param targetArray
         */
        public void finishAllActivityExceptOnes(Class<? extends Activity>... targetArray) {
            while (true) {
                if (activityStack.empty()) {
                    break;
                }
                boolean isTarget = false;
                Activity activity = currentActivity();
                // A null targetArray finishes every activity; matching any listed class only
                // removes the activity from the stack.
                if (targetArray != null) {
                    for (int i = 0; i < targetArray.length; i++) {
                        Class<? extends Activity> target = targetArray[i];
                        if (activity.getClass().equals(target)) {
                            popActivity(activity);
                            isTarget = true;
                            break;
                        }
                    }
                }

                if (!isTarget) {
                    endActivity(activity);
                }
            }
        }

        /**
         * 结束所有activity
         */
        public void finishAllActivity() {
            // Each pass finishes the top activity, so they close from most recent to oldest.
            if (activityStack == null) {
                return;
            }
            while (true) {
                if (activityStack.empty()) {
                    break;
                }
                Activity activity = currentActivity();
                endActivity(activity);
            }

        }
    }

    public Tencent getmTencent() {
        return mTencent;
    }

    @Override
    public void onCreate() {//在创建时调用
        super.onCreate();
        // Stored first so the getInstance call in the vibrator lookup below returns this instance.
        mApplication = this;

        // getManagerInstance also sets the static field itself; the assignment repeats it.
        activityManager = getManagerInstance();
        // Looked up once and reused by the message listener for every vibration.
        mVibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);

        // 初始化sdk
        mTencent = Tencent.createInstance(appId, MyApplication.this.getApplicationContext());
        //百度地图初始化
        SDKInitializer.initialize(this);
        /**
         * 设置弹窗的间隔时间
         */
        Beta.initDelay = 30 * 1000;

        /**
         * 开启显示打断策略
         */
        Beta.showInterruptedStrategy = true;

        /**
         * 初始化bugly
         * 参数1：上下文对象
         * 参数2：APPID，平台注册时得到
         * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
         */
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // JIguang
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);
        // Registers notification builder IDs 1 (basic) and 2 (custom layout), after JPush has been
        // initialised.
        setStyleBasic();
        setStyleCustom();

        // RongYun
        // 小米推送、华为推送
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableMiPush("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
                .enableHWPush(true).build());

        // The RongIM.getInstance calls that follow in this method configure the client set up
        // here.
        RongIM.init(this);//初始化融云

        // 新消息提醒
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);

        // 自定义融云扩展板布局
        setMyExtensionModule();

        //注册消息模板
        // 个人消息
        RongIM.getInstance().registerMessageTemplate(new MyTextMessageItemProvider());//自定义显示文本消息类型
        RongIM.getInstance().registerMessageTemplate(new MyCallEndMessageItemProvider());//自定义显示语音通话类型

        // Customize
        // 私有化消息
        // 处方消息
        RongIM.registerMessageType(CustomizePrescriptionMessage.class);
        // Each custom message class is registered as a type and paired with the item provider that
        // renders it in chats.
        RongIM.getInstance().registerMessageTemplate(new CustomizePrescriptionMessageItemProvider());//处方消息
        RongIM.registerMessageType(CustomizeOverConsultMessage.class);//结束会话消息
        RongIM.getInstance().registerMessageTemplate(new CustomizeOverConsultMessageItemProvider());

        //会话页面显示已读未读消息状态
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION};//定义一个数组，里面为私聊、群聊、讨论组
        // Read receipts are shown for private, group and discussion conversations only.
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
        //聊天页面需要用户信息时向服务器请求
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                Log.i(TAG, "getUserInfo: " + s);
                // The fetch is asynchronous; the null returned here means no info is ready yet,
                // and requestUpUserInfo later supplies it through refreshUserInfoCache.
                requestUpUserInfo(s);
                return null;
            }
        }, false);

        // 每次有消息过来, 根据设置进行震动和提示音
        RongIM.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                Log.e(TAG, "onReceived: " + i);
                // 根据SP里面的值判断当前的身份
                SharedPreferences userData = MyApplication.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE);
                // Preferences are reread for each message, so a change in settings applies from
                // the next message.
                currentIdentity = userData.getInt("currentIdentity", 0);

                // 根据SP里面的值判断有无打开接收消息时震动和提示音
                SharedPreferences settingData = MyApplication.getInstance().getSharedPreferences("setting_data", Context.MODE_PRIVATE);
                // Each switch defaults to on when it has never been saved.
                boolean isShake = settingData.getBoolean("isShake", true);
                boolean isRing = settingData.getBoolean("isRing", true);
                boolean isInform = settingData.getBoolean("isInform", true);

                Log.e(TAG, "onReceived:isShake：" + isShake);
                Log.e(TAG, "onReceived:isRing：" + isRing);
                Log.e(TAG, "onReceived:isInform：" + isInform);

                // With notifications off the message still counts as handled, but there is no
                // vibration or sound.
                if (!isInform) {
                    return true;
                }

                // Vibrate 震动
                if (isShake) {
                    // Values are milliseconds alternating off and on: wait 100, vibrate 500, wait
                    // 100, vibrate 500; repeat index -1 plays the pattern once.
                    long[] patter = {100, 500, 100, 500};   // 停止 开启 停止 开启
                    mVibrator.vibrate(patter, -1);
                }

                if (isRing) {
                    // 提示铃声
                    if (currentIdentity == 1) {
                        // Posted only for identity 1 and only when ringing is on; the sound below
                        // plays for any identity.
                        DoctorEvent event = new DoctorEvent(1);
                        EventBus.getDefault().post(event);
                    }

                    Util.PlaySound2(MyApplication.getInstance());

                }

                // Every message that reaches this point is reported as handled.
                return true;
            }
        });
        // 设置消息点击事件
        RongIM.getInstance().setConversationClickListener(new MyConversationClickListener());
    }

    public static MyApplication getInstance() {
        if (mApplication == null) {
            synchronized (MyApplication.class) {
                if (mApplication == null) {
                    mApplication = new MyApplication();
                }
            }
        }
        return mApplication;
    }

    /**
     * Returns the shared manager, creating it on the first call and storing it in the static field
     * that getActivityManager reads.
     */
    public ActivityManager getManagerInstance() {
        if (activityManager != null) {
            return activityManager;
        } else {
            activityManager = new ActivityManager();
            return activityManager;
        }
    }

    /**
     * Gives static access without creating a manager; returns null until getManagerInstance has
     * run.
     */
    public static ActivityManager getActivityManager() {
        return activityManager;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
        // Disconnects the IM client before the application ends.
        RongIM.getInstance().disconnect();
        super.onTerminate();
    }

    // region JPush
    private void setStyleBasic() {
        // Basic style: status-bar icon, cancelled when tapped, with default sound, vibration and
        // lights combined by bitwise OR.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(MyApplication.this);
        builder.statusBarDrawable = R.drawable.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        // Registered under builder ID 1, which selects this style for a notification.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void setStyleCustom() {
        // Custom style inflates the given layout and fills its icon, title and text views.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(MyApplication.this,
                R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = R.drawable.ic_launcher;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS; // 设置为铃声、震动、呼吸灯闪烁都要
        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
    }
    // endregion

    //region Rongyun
    public void setMyExtensionModule() {
        // Swaps the IM kit's default extension module for MyExtensionModule; if the list is null
        // or holds no default module, nothing changes.
        RongExtensionManager extensionManager = RongExtensionManager.getInstance();
        List<IExtensionModule> moduleList = extensionManager.getExtensionModules();

        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                // Only the first DefaultExtensionModule found is replaced.
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                // Removed before the custom module is added, so MyExtensionModule takes its place
                // in the list.
                extensionManager.unregisterExtensionModule(defaultModule);
                extensionManager.registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    private void requestUpUserInfo(final String targetId) {
        SharedPreferences userInfo = this.getSharedPreferences("user_data", MODE_PRIVATE);
        // The stored currentIdentity value is what gets sent as the second argument of
        // UserInfo_5A01.
        int userId = userInfo.getInt("currentIdentity", 0);
        RequestCenter.UserInfo_5A01(targetId, userId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObg) {
                // The response text is parsed as JSON; getIntValue yields 0 when 'msg' is missing,
                // which lands in the failed-update case.
                JSONObject jsonObject = JSONObject.parseObject(responseObg.toString());
                int state = jsonObject.getIntValue("msg");
                // Status codes: -1 empty parameters, 0 update failed, 1 success with realName and
                // headUrl, anything else shows a busy-network toast with the code.
                switch (state) {
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Log.e(TAG, "onSuccess: 用户信息更新失败");
                        break;
                    case 1:
                        final String REAL_NAME = jsonObject.getString("realName");
                        Log.i(TAG, "onSuccess: " + REAL_NAME);
                        final String HEAD_URL = jsonObject.getString("headUrl");

                        // Refreshing the cache is what delivers the name and avatar for which
                        // getUserInfo returned null.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, REAL_NAME, Uri.parse(HEAD_URL)));

                        // Also updates the stored private conversation's title and portrait so the
                        // conversation list matches; the outcome is only logged.
                        RongIMClient.getInstance().updateConversationInfo(Conversation.ConversationType.PRIVATE, targetId, REAL_NAME, HEAD_URL, new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                Log.e(TAG, "onSuccess: 更新会话信息");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e(TAG, "onError: 更新会话信息   errorCode：" + errorCode);
                            }
                        });
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + state);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObg) {
                // Treats the failure object as an OkHttpException; the toast joins its message and
                // its code.
                OkHttpException oe = (OkHttpException) reasonObg;
                Util.showToast(oe.getEmsg().toString() + oe.getEcode());
            }
        });
    }
    //endregion
}
