/*
 * Handles JPush broadcasts for the signed-in role. Custom messages raise the app-icon badge, may
 * play a sound and re-broadcast a refresh for the user, doctor or drugstore side. Opened
 * notifications launch the matching activity at a page chosen from the payload. onReceive stores
 * context, intent and preferences in fields before dispatching on the action. sendRefresh then
 * sets messageType, which the parameterless refresh helpers read, so they work only after both
 * have run. Specific message types also write the role flags isDoctor and isPharmacy to the
 * "user_data" preferences.
 */
package com.briroren.suieya.base.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.utils.JPushUtils.JPushUtil;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.drugstore.DrugStoreActivity;
import com.briroren.suieya.user.UserActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-MyReceiver";
    /**
     * Set by sendRefresh from the custom message and copied into every refresh broadcast; it holds
     * the last value this instance received.
     */
    private int messageType;
    Context context;
    Intent intent;
    String userId ;
   private SharedPreferences user_data;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The refresh helpers take no parameters and send broadcasts through this field, so it
        // must be assigned before sendRefresh runs.
        this.context=context;
        this.intent = intent;
        // sendRefresh's isDoctor/isPharmacy writes also go through this field, which is why it is
        // loaded before dispatching.
        user_data = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // When no userId is stored, the fallback is the preferences object's own string form
        // rather than null.
        userId = user_data.getString("userId", user_data.toString());
        Log.i(TAG, "user_data: " + userId);
        if (userId != null) {
            Log.i(TAG, "onReceive:onReceiveonReceive ");
            // Any exception in here, such as a missing key or malformed JSON, is caught below and
            // silently ends handling without launching or broadcasting.
            try {
                Bundle bundle = intent.getExtras();

                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                    // Custom messages, unlike notifications, drive the badge, the sound and the
                    // refresh broadcasts.
                    sendRefresh(context,bundle);
                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                    String form = bundle.getString("cn.jpush.android.EXTRA");
                    Log.e(TAG, "onReceive: form = " + form);
                    String s1 = form;
                    Log.e(TAG, "onReceive: s1" + s1);

                    // The EXTRA value is JSON whose "from" field is itself a JSON string, so it is
                    // parsed twice before "data" is read.
                    JSONObject jsonObject_1 = JSONObject.parseObject(form);
                    Log.e(TAG, "onReceive: " + jsonObject_1.toString());
                    JSONObject jsonObject_2 = JSONObject.parseObject(jsonObject_1.getString("from"));
                    JSONObject object = jsonObject_2.getJSONObject("data");
                    // fastjson's getIntValue yields 0 for a missing key, and 0 matches no role or
                    // type case below.
                    int receiverType = object.getIntValue("receiverType");
                    int type = object.getIntValue("messageType");
                    String interroNeedId = object.getString("interroNeedId");
                    Log.e(TAG, "onReceive: receiverType" + receiverType);
                    Intent MyIntent = null;
                    // Defaults to 0 when unset, so a notification is acted on only when its
                    // receiverType equals the identity currently saved.
                    int currentIdentity = user_data.getInt("currentIdentity", 0);
                    Log.e(TAG, "onReceive: currentIdentity = " + currentIdentity);
                    if (receiverType == currentIdentity) {
                        switch (receiverType) {
                            case 1://用户推送
                                MyIntent = new Intent(context, UserActivity.class);
                                // Type 1 launches at once with the interroNeedId and returns.
                                // Types 6, 7 and 18 only log inside the switch and then share
                                // pageType 100003.
                                if (type == 1 || type == 6 || type == 7 || type == 18) {
                                    switch (type) {
                                        case 1://OrderFormFragmentType:新会话
                                            MyIntent.putExtra("pageType", 10000301);
                                            MyIntent.putExtra("interroNeedId", interroNeedId);
                                            // FLAG_ACTIVITY_NEW_TASK is required because the
                                            // activity is started from a receiver context, not
                                            // from an activity.
                                            MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(MyIntent);
                                            return;
                                        case 6://OrderFormFragmentType:订单状态更改
                                        case 7://OrderFormFragmentType:订单状态更改
                                        case 18://OrderFormFragmentType:修改需求单
                                            Log.i(TAG, "OrderFormFragmentType: " + type);
                                            break;
                                    }
                                    MyIntent.putExtra("pageType", 100003);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                // This check is independent of the one above, but the type sets
                                // are disjoint, so at most one pageType is written.
                                if (type == 4 || type == 9 || type == 11 || type == 12) {
                                    MyIntent.putExtra("pageType", 10000201);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                break;
                            case 2://医生推送
                                MyIntent = new Intent(context, DoctorActivity.class);
                                // Each doctor branch checks a disjoint set of types, so only one
                                // pageType is chosen.
                                if (type == 2 || type == 5 || type == 8) {
                                    MyIntent.putExtra("pageType", 200003);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                if (type == 13 || type == 14) {
                                    // Type 13 also saves isDoctor=1 before opening the same page
                                    // as type 14, mirroring case 13 in sendRefresh.
                                    if (type == 13) {
                                        user_data.edit().putInt("isDoctor", 1).commit();
                                    }
                                    MyIntent.putExtra("pageType", 20000201);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                if (type == 17) {
                                    MyIntent.putExtra("pageType", 200001);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Log.i(TAG, "onReceive: 17");
                                }
                                break;
                            case 3://药店推送
                                MyIntent = new Intent(context, DrugStoreActivity.class);
                                if (type == 3) {
                                    MyIntent.putExtra("pageType", 300001);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                if (type == 10) {
                                    MyIntent.putExtra("pageType", 300003);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                if (type == 15 || type == 16) {
                                    // Type 16 also saves isPharmacy=1 before opening the same page
                                    // as type 15, mirroring case 16 in sendRefresh.
                                    if (type == 16) {
                                        user_data.edit().putInt("isPharmacy", 1).commit();
                                    }
                                    MyIntent.putExtra("pageType", 30000201);
                                    MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                break;
                        }
                        if (MyIntent != null && receiverType == currentIdentity) {
                            // pageType stays 0 when no branch matched the type, for example
                            // receiverType 3 with type 4, and then nothing is launched. Example:
                            // receiverType 2, currentIdentity 2, type 13 saves isDoctor, sets
                            // pageType 20000201 and starts DoctorActivity.
                            int EXTRA_RECEIVERID = MyIntent.getIntExtra("pageType", 0);
                            if (EXTRA_RECEIVERID == 0) {
                                return;
                            }
                            context.startActivity(MyIntent);
                            Log.e(TAG, "onReceive: 已跳转");
                        } else {
                            Log.e(TAG, "onReceive: 没有跳转Intent  currentIdentity = " + currentIdentity);
                        }

                    }

                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // Connection-change events are only logged; the flag defaults to false if the
                    // extra is absent.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                } else {
                    // Any other action is only logged.
                    Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                }
            } catch (Exception e) {
            }
        }

    }
    /**
     * Starts at 1 and is incremented before each use, so the first custom message sets the badge
     * to 2. The count lives only in this receiver instance.
     */
    int badgeNum=1;
    /**
     * Reads data.messageType from the MESSAGE JSON and bumps the badge. It then broadcasts a
     * refresh to the user, doctor or drugstore side according to the type, sometimes playing a
     * sound. A type not listed still updates the badge but triggers nothing else.
     */
    private void sendRefresh(Context context, Bundle bundle) {
        JSONObject jsonObject_1 = JSONObject.parseObject(bundle.getString("cn.jpush.android.MESSAGE"));
        JSONObject jsonObject_2 = jsonObject_1.getJSONObject("data");
        messageType = jsonObject_2.getIntValue("messageType");
        Log.e(TAG, "sendRefresh:context:"+context );
        badgeNum += 1;
        JPushUtil.setBadgeNum(badgeNum,context);
        // The sound plays only for types 1, 2, 3, 4, 5 and 7; every other case refreshes silently.
        switch (messageType) {
            case 1://刷新用户：新的治疗会话/新的需求订单
                refreshUserOrder();
                Util.PlayDiYSound(MyApplication.getInstance());
                break;
            case 2://刷新医生：新的网络问诊会话
                refreshDoctor();
                Util.PlayDiYSound(MyApplication.getInstance());
                break;
            case 3://刷新药店：新的需求订单
                refreshDrugstore();
                Util.PlayDiYSound(MyApplication.getInstance());
                break;
            case 4://刷新用户：抢单失败
                refreshUserOrder();
                Util.PlayDiYSound(MyApplication.getInstance());
                break;
            case 5://刷新医生：网络问诊用户点了结束会话
                refreshDoctor();
                Util.PlayDiYSound(MyApplication.getInstance());
                break;
            case 6://刷新用户：需求订单状态更改
                refreshUserOrder();
                break;
            case 7://刷新用户：需求订单状态更改
                refreshUserOrder();
                Util.PlayDiYSound(MyApplication.getInstance());
                break;
            case 8://刷新医生：网络问诊用户点了结束会话
                // Case 8 first sends a separate "conversation_over" broadcast carrying type 1001,
                // then the doctor refresh.
                Intent intent = new Intent();
                intent.putExtra("type", 1001);
                intent.setAction("conversation_over");
                context.sendBroadcast(intent);
                refreshDoctor();

                break;
            case 9://刷新用户：抢单失败
                refreshUserOrder();
                break;
            case 10://刷新药店：抢单失败
                refreshDrugstore();
                break;
            case 11://刷新用户：订单语音沟通已有中标
                refreshUserOrder();
                break;
            case 12://刷新用户：抢单失败
                refreshUserOrder();
                break;
            case 13://刷新医生：抢单成功
                // user_data is assigned in onReceive before sendRefresh is called from there, so
                // this guard only matters for other callers.
                if (user_data != null) {
                    user_data.edit().putInt("isDoctor", 1).commit();
                    Log.e(TAG, "sendRefresh:isDoctor=1 已保存" );
                }
                refreshDoctor();

                break;
            case 14://刷新医生：抢单失败
                refreshDoctor();
                break;
            case 15://刷新药店：抢单失败
                refreshDrugstore();
                break;
            // Type 16 saves the pharmacy flag but sends no refresh broadcast, unlike the other
            // drugstore types.
            case 16://刷新药店：抢单成功
                if (user_data != null) {
                    user_data.edit().putInt("isPharmacy", 1).commit();
                    Log.e(TAG, "sendRefresh:isPharmacy=1 已保存" );
                }
                break;
            case 17://刷新医生：工作时请勿下单
                refreshDoctor();
                break;
            case 18://刷新用户：修改需求单
                refreshUserOrder();
                break;
        }
    }

    /**
     * Each refresh helper sends an implicit broadcast with isRefresh=true and the current
     * messageType, using the context field set in onReceive. The helpers differ only in the action
     * string.
     */
    private void refreshDrugstore() {
        Intent intent1 = new Intent();
        intent1.putExtra("isRefresh", true);
        intent1.putExtra("messageType", messageType);
        intent1.setAction("com.drugstore.isrefresh");
        context.sendBroadcast(intent1);
    }

    /**
     * Doctor-side refresh, used for types 2, 5, 8, 13, 14 and 17.
     */
    private void refreshDoctor() {
        Intent intent1 = new Intent();
        intent1.putExtra("isRefresh", true);
        intent1.putExtra("messageType", messageType);
        intent1.setAction("com.doctor.isrefresh");
        context.sendBroadcast(intent1);
    }

    /**
     * User-side refresh, used for types 1, 4, 6, 7, 9, 11, 12 and 18.
     */
    private void refreshUserOrder() {
        Intent intent1 = new Intent();
        intent1.putExtra("isRefresh", true);
        intent1.putExtra("messageType", messageType);
        intent1.setAction("com.user.isrefresh");
        context.sendBroadcast(intent1);
        Log.e(TAG, "refreshUserOrder: ");
    }
}
