/*
 * Runs a private RongIM chat between a user (currentIdentity 1) and a doctor (currentIdentity 2),
 * opened by an intent whose data URI carries the conversation type, targetId and title. onCreate
 * calls initInterface, initData and initView in turn: listeners are built, identity, ids and
 * tokens are loaded from the user_data preferences, RongIM is connected, a ConversationFragment is
 * embedded and the server is asked which orders link the two parties. Order replies set isOver,
 * store it in rong_data and toggle the over_consult button. A doctor ending a consultation picks
 * an order, directly or from a list dialog, and its interroNeedId goes out as a custom message.
 */
package com.briroren.suieya.base.activity.baseActivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.BMapManager;
import com.briroren.suieya.R;
import com.briroren.suieya.base.RongYun.rongView.CustomizeOverConsultMessage;
import com.briroren.suieya.base.RongYun.rongView.CustomizePrescriptionMessage;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ActivityCollector;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.doctor.adapter.DoctorSelectOrderAdapter;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;
import com.briroren.suieya.user.UserActivity;
import com.briroren.suieya.user.fragment.MyPrescriptionListFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listeners, network callbacks and receivers below are inner classes that read and write the same
 * fields. A value such as lastPositon, isOver or doctorMessage set on one path is what the next
 * path sees.
 */
public class ConversationActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these views. Each server callback that touches them first
     * returns early when backKeyView is null.
     */
    @BindView(R.id.backKey)
    TextView backKeyView;
    @BindView(R.id.title)
    TextView mTvBar;
    /**
     * frameLayout_Conversation is the container that initView adds the ConversationFragment into.
     */
    @BindView(R.id.frameLayout_Conversation)
    FrameLayout mFrameLayout;
    /**
     * The Button with id over_consult; onViewClicked handles its taps. The user-side order query
     * shows it when there is no open order, and the doctor-side query shows it when there is one.
     */
    @BindView(R.id.over_consult)
    Button overConsultLayout;
    /**
     * The TextView with id over_consult_layout. Only initData sets its visibility: visible for
     * doctors, invisible otherwise.
     */
    @BindView(R.id.over_consult_layout)
    TextView overConsultView;
    String TAG = "ConversationActivity";
    /**
     * Whether the consultation counts as ended. Each order reply with msg 0 or 1 recomputes it
     * and, when rong_data exists, commits it under the key isOver. It starts true, and nothing
     * changes it until a reply arrives.
     */
    private boolean isOver = true;
    /**
     * Page that request() sends as a decimal string, for example "1"; nothing here changes it.
     */
    private int pageNow = 1;//当前页码
    /**
     * Counts successful reply reports from doctorRequest. A doctor's sends call doctorRequest only
     * while this is 0, and only a server msg of 1 raises it, so a rejected or failed report is
     * tried again on the next send. Sends made before the first reply arrives each start another
     * report.
     */
    private int doctorMessage = 0;//医生 发言 计数
    /**
     * Index into the order dialog's adapter data: 0, the pre-checked row, when the dialog is
     * filled, then set by item clicks.
     */
    int lastPositon = 0;//对话框中当前选中的订单位置
    private ConversationReceiver conversationReceiver;
    /**
     * Read in initView right after commit(), which only schedules the transaction.
     * ConversationReceiver reads it again before each redraw.
     */
    private MessageListAdapter messageAdapter;
    /**
     * Created once in initView and reused by ConversationReceiver, which sets uri on it again.
     */
    private ConversationFragment fragment;
    private DoctorSelectOrderAdapter doctorSelectOrderAdapter;
    private RecyclerView dialogRecyclerView;
    /**
     * Starts empty and is handed to the adapter. The order queries later pass a new list to
     * setData rather than adding to this one.
     */
    private List<DoctorOrderModule> doctorOrderModuleList;
    private View listDialogView;
    /**
     * Wraps listDialogView. It is shown when an order query returns more than one order. The
     * cancel button, a successful end-consultation send or a successful requsetOverConsult reply
     * closes it.
     */
    private MyDialog myDialog;
    private String title;
    /**
     * Conversation URI built in initView; ConversationReceiver sets it on the fragment again.
     */
    private Uri uri;

    /**
     * 即将要聊天的目标id
     * userTargetId  患者融云id
     */
    private String userTargetId;
    /**
     * Read with a null default, while the other preference strings default to the empty string;
     * request and commit send it.
     */
    private String token;
    /**
     * Passed to RongIM.connect in initData; it is the empty string when user_data has no
     * rongToken.
     */
    private String rongToken;
    private String ownTargetId;//自己的融云 id
    private String prescription;//处方单id接收
    /**
     * userId and usersId are read from the same user_data key. The order queries,
     * requsetOverConsult, request and sendOverConsultMessage use userId.
     */
    private String userId;//及时患者的 id
    private String usersId;//及时患者的 id
    /**
     * 1 selects the user-side paths throughout and 2 the doctor-side ones. 0, the default when
     * user_data has no currentIdentity, makes no order query, and the back key then simply
     * finishes.
     */
    private int currentIdentity;
    private InputMethodManager imm;
    /**
     * 当前会话的类型
     */
    private Conversation.ConversationType mConversationType;
    private View.OnClickListener onClickListener;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    private InnerBroadcastReceiver innerBroadcastReceiver;
    private SharedPreferences userData;
    /**
     * Opened in initData. The order replies store isOver in it with commit(), which writes
     * synchronously, so later readers see the new value at once.
     */
    private SharedPreferences rong_data;
    /**
     * Found by the same id as mTvBar. onCreate writes the URI title into it, and mHandler switches
     * it between that title and the typing texts.
     */
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_activity);
        // Registered before the data check so videoMessage can receive events. onDestroy
        // unregisters it unconditionally, which keeps the pair balanced even when onCreate returns
        // early.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyApplication.getActivityManager().pushActivity(this);
        //当前会话界面需要改title
        mTextView = findViewById(R.id.title);
        Intent intent = getIntent();
        // Without a data URI the method stops here. No listeners, preferences, RongIM connection
        // or fragment are set up, and the title keeps its layout text.
        if (intent.getData() == null) {
            return;
        }
        // The other party's RongIM id. The typing listener, every order query and both outgoing
        // custom messages address it.
        userTargetId = intent.getData().getQueryParameter("targetId");
        mTextView.setText(intent.getData().getQueryParameter("title"));
        title = intent.getData().getQueryParameter("title");
        // Example: a path ending in "private" becomes "PRIVATE", which valueOf maps to
        // ConversationType.PRIVATE. A segment that matches no constant makes valueOf throw
        // IllegalArgumentException, and onCreate fails.
        String type = intent.getData().getLastPathSegment().toUpperCase();
        mConversationType = Conversation.ConversationType.valueOf(type);
        Log.e(TAG, "type is:" + getIntent().getData().getPath());
        Log.e(TAG, "title:" + intent.getData().getQueryParameter("title"));
        Log.e(TAG, "userId:" + intent.getData().getQueryParameter("headUrl"));
        Log.e(TAG, "targetId:" + userTargetId);
        Log.e(TAG, "doctorId:" + intent.getData().getQueryParameter("doctorId"));
        // Extras are only logged; memberId is not stored.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String memberId = bundle.getString("memberId");
            Log.e(TAG, "memberId: " + memberId);
        }
        // Order matters. initInterface creates the listeners that initView hands to the dialog
        // adapter and buttons, and initData loads the currentIdentity and userId that initView
        // branches on.
        initInterface();
        initData();
        initView();
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        // The dialog content is inflated once; every later order list appears in this same view
        // through the adapter.
        listDialogView = getLayoutInflater().inflate(R.layout.dialog_list_layout, null, false);
        dialogRecyclerView = listDialogView.findViewById(R.id.recyclerView_dialogListLayout);
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        DividerItem01 dividerItem01 = new DividerItem01(getBaseContext(), LinearLayoutManager.VERTICAL);
        dividerItem01.setDrawable(getResources().getDrawable(R.drawable.shape_divider_03));
        dialogRecyclerView.addItemDecoration(dividerItem01);
        doctorOrderModuleList = new ArrayList<>();
        // The adapter starts with the empty doctorOrderModuleList and forwards row taps to
        // onItemClickListener, which must already exist from initInterface.
        doctorSelectOrderAdapter = new DoctorSelectOrderAdapter(getBaseContext(), doctorOrderModuleList, R.layout.item_select_order_layout);
        doctorSelectOrderAdapter.setOnItemClickListener(onItemClickListener);
        dialogRecyclerView.setAdapter(doctorSelectOrderAdapter);
        // Confirm and cancel share onClickListener, which tells them apart by view id.
        listDialogView.findViewById(R.id.confirm_select_dialogListLayout).setOnClickListener(onClickListener);
        listDialogView.findViewById(R.id.cancel_back_dialogListLayout).setOnClickListener(onClickListener);
        myDialog = new MyDialog(this, R.style.ListDialog);
        myDialog.setContentView(listDialogView);
        Log.i(TAG, "mConversationType: " + mConversationType.getName().toLowerCase());

        fragment = new ConversationFragment();
        //private
        uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", userTargetId)
                .build();

        fragment.setUri(uri);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frameLayout_Conversation, fragment);
        transaction.show(fragment).commit();
        messageAdapter = fragment.getMessageAdapter();
        Log.e(TAG, "initView: messageAdapter" + messageAdapter);

        // The first order query depends on who is logged in. Any identity other than 1 or 2 skips
        // it, which leaves isOver true and the over_consult button as laid out.
        if (currentIdentity == 2) {
            doctorRequestOrderId(userTargetId, userId);
        } else if (currentIdentity == 1) {
            //判断医生选择好了
            userRequestOrderId(userTargetId, userId);

        }


    }

    private void initData() {
        // userData opens the same user_data file through the BMapManager context. The values below
        // are read through getfile02 instead.
        userData = BMapManager.getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        rong_data = getSharedPreferences("rong_data", Context.MODE_PRIVATE);
        SharedPreferences getfile02 = getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // When a key is absent, currentIdentity defaults to 0, userId, rongToken and targetId to
        // the empty string, and token to null.
        currentIdentity = getfile02.getInt("currentIdentity", 0);
        userId = getfile02.getString("userId", "");
        usersId = getfile02.getString("userId", "");
        rongToken = getfile02.getString("rongToken", "");
        ownTargetId = getfile02.getString("targetId", "");//自己的 融云id
        token = getfile02.getString("token", null);
        Log.i("initDatainitDa", ownTargetId);
        // Connection results are only logged. initView builds the fragment without waiting for
        // them.
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "onTokenIncorrect: rongToken错误");
            }

            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "onSuccess: 融云连接成功" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "onSuccess: 融云连接失败" + errorCode.getMessage());

            }
        });

        // Only the doctor side sees over_consult_layout. Everyone else gets INVISIBLE, which still
        // keeps its layout space.
        if (currentIdentity == 2) {
            overConsultView.setVisibility(View.VISIBLE);
        } else {
            overConsultView.setVisibility(View.INVISIBLE);

        }


    }

    private void initInterface() {
        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {
            // Only records the tapped position; any checked mark on the rows is left to the
            // adapter. The next confirm click reads this value.
            @Override
            public void onItemClick(ViewHolder viewHolder, View view, int position) {
                Log.e(TAG, "onItemClick: " + position);
                lastPositon = position;
                Log.e(TAG, "onItemClick: lastPositon" + lastPositon);
            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    // Example: with three orders listed and the second tapped, lastPositon is 1,
                    // so that order's interroNeedId is sent. Only a doctor sends; for anyone else,
                    // confirm does nothing and the dialog stays open. The dialog closes only when
                    // the send succeeds, inside sendOverConsultMessage.
                    case R.id.confirm_select_dialogListLayout:
                        //确定当前选中的订单id
                        Log.e(TAG, "onClick:lastPositon" + lastPositon);
                        Log.e(TAG, "onClick:doctorSelectOrderAdapter" + doctorSelectOrderAdapter);
                        if (doctorSelectOrderAdapter != null) {
                            List<DoctorOrderModule> doctorOrderModules = doctorSelectOrderAdapter.getData();
                            Log.e(TAG, "onClick:data " + doctorOrderModules.size());
                            if (doctorOrderModules != null) {
                                // lastPositon has to lie inside the list from the last setData.
                                // requestOrderId resets it to 0 when it fills the dialog, and
                                // UserOrder does not.
                                DoctorOrderModule doctorOrderModule = doctorOrderModules.get(lastPositon);
                                String interroNeedId = doctorOrderModule.getInterroNeedId();
                                if (currentIdentity == 2) {
                                    sendOverConsultMessage(interroNeedId);

                                }


                            }
                        }
                        break;

                    case R.id.cancel_back_dialogListLayout:
                        if (myDialog != null) {
                            myDialog.cancel();
                        }

                        break;
                }
            }
        };
        // Reacts only to private typing updates from the current partner. The first status in the
        // set decides the title. A TextMessage content type sends 1 and a VoiceMessage type sends
        // 2. Any other type sends nothing, so the title keeps its current text, and an empty set
        // sends 0 to restore the original title. The title changes through mHandler.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                //当输入状态的会话类型和targetID与当前会话一致时，才需要显示


                if (type.equals(Conversation.ConversationType.PRIVATE) && targetId.equals(userTargetId)) {
                    //count表示当前会话中正在输入的用户数量，目前只支持单聊，所以判断大于0就可以给予显示了
                    int count = typingStatusSet.size();
                    if (count > 0) {
                        //目前只支持两种：文字消息和语音消息
                        Iterator iterator = typingStatusSet.iterator();
                        TypingStatus status = (TypingStatus) iterator.next();
                        String objectName = status.getTypingContentType();
                        // Typing content types are matched against the value of each message
                        // class's @MessageTag annotation.
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class); //消息的类型不同，这里展示的文字也不同
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        if (objectName.equals(textTag.value())) {
                            //若消息类型为文字消息，则显示“对方正在输入”
                            mHandler.sendEmptyMessage(1);
                        } else if (objectName.equals(voiceTag.value())) {
                            //若消息类型为语音消息，则显示为“对方正在讲话”
                            mHandler.sendEmptyMessage(2);
                        }
                    } else {
                        //当消息为0时，需要显示原来的标题
                        mHandler.sendEmptyMessage(0);
                    }
                }

            }
        });

        // Every outgoing message passes through onSend and is returned unchanged, so sending
        // always continues. A doctor's send also starts a reply report while doctorMessage is
        // still 0.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
                if (currentIdentity == 2) {

                    if (doctorMessage == 0) {
                        doctorRequest();
                    }
                    Log.e(TAG, "onSend: ");
                }

                return message;
            }

            @Override
            public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                Log.e(TAG, "onSent: ");
                return false;
            }
        });
    }

    /**
     * EventBus delivers any posted String here. Only "isVideo" has an effect: for a doctor it
     * counts like a sent message and starts a reply report while doctorMessage is 0. Every string
     * is then logged.
     */
    @Subscribe
    public void videoMessage(String str) {

        if (str.equals("isVideo")) {
            Log.i(TAG, "videoMessage: ");
            if (currentIdentity == 2) {

                if (doctorMessage == 0) {
                    doctorRequest();
                }
                Log.e(TAG, "onSend: ");
            }
        }
        Log.i(TAG, "videoMessage: " + str);
    }

    /**
     * 医生第一次发言，产生订单消息
     *
     * @param useTargetId
     * @param ownTargetId
     */
    private void doctorRequests(String useTargetId, String ownTargetId) {
        // Same request and reply handling as doctorRequest, but the ids are passed in and
        // doctorMessage is not raised on success, so a call here does not stop later reports.
        RequestCenter.UserInfo_5B08(useTargetId, ownTargetId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String upgradeInformation = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(upgradeInformation);
                // getIntValue yields 0 when msg is absent or null, so such a reply is handled like
                // the 0 case. Codes -1, 0 and 1 are only logged; any other code shows a toast with
                // the code appended.
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -1:
                        Log.e(TAG, "参数为空");
                        break;

                    case 0:
                        Log.e(TAG, "医生回复用户记录失败");
                        break;

                    case 1:
                        Log.e(TAG, "医生回复用户记录成功");
                        break;

                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure object is cast to OkHttpException. The toast joins the message and
                // code with nothing between them; for example, "timeout" and 408 show as
                // "timeout408".
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String message = okHttpException.getEmsg().toString();
                int errorCode = okHttpException.getEcode();
                Util.showToast(message + errorCode);
            }
        });
    }

    /**
     * 医生第一次回复时，上报回复记录
     */
    private void doctorRequest() {
        // Reports the doctor's first reply using userTargetId and ownTargetId. Only msg 1 raises
        // doctorMessage, and that is what stops onSend and videoMessage from reporting again.
        // Codes -1 and 0 are logged and leave the count at 0.
        Log.i("doctorRequestssssssss", userTargetId + "doctorRequest: " + ownTargetId);
        RequestCenter.UserInfo_5B08(userTargetId, ownTargetId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String upgradeInformation = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(upgradeInformation);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -1:
                        Log.e(TAG, "参数为空");
                        break;

                    case 0:
                        Log.e(TAG, "医生回复用户记录失败");
                        break;

                    case 1:
                        doctorMessage++;
                        Log.e(TAG, "医生回复用户记录成功");
                        break;

                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String message = okHttpException.getEmsg().toString();
                int errorCode = okHttpException.getEcode();
                Util.showToast(message + errorCode);
            }
        });
    }


    /**
     * Each receiver is created and registered once per activity instance, guarded by its null
     * check, so later onStart calls do not register it twice. From Android 13 the receivers are
     * registered with RECEIVER_NOT_EXPORTED, so other apps cannot deliver to them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (conversationReceiver == null) {
            conversationReceiver = new ConversationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("conversation_over");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(conversationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(conversationReceiver, intentFilter);
            }
            Log.e(TAG, "onStart: 注册  结束广播接收器");
        }
        if (innerBroadcastReceiver == null) {
            innerBroadcastReceiver = new InnerBroadcastReceiver();
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("com.user.isrefresh");
            // Read before the receiver is registered, so it only reports the receiver's initial
            // state; the value is only logged.
            boolean initialStickyBroadcast = innerBroadcastReceiver.isInitialStickyBroadcast();
            Log.e(TAG, "onStart: initialStickyBroadcast" + initialStickyBroadcast);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(innerBroadcastReceiver, iFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(innerBroadcastReceiver, iFilter);
            }
        }
    }


    /**
     * Mirrors the registrations in onCreate and onStart. innerBroadcastReceiver is set to null
     * after unregistering, and conversationReceiver keeps its reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        EventBus.getDefault().unregister(this);
        if (conversationReceiver != null) {
            unregisterReceiver(conversationReceiver);
            Log.e(TAG, " 注销结束广播");
        }
        if (innerBroadcastReceiver != null) {
            unregisterReceiver(innerBroadcastReceiver);
            innerBroadcastReceiver = null;
        }

    }

    /**
     * Back key: users return to UserActivity and doctors to DoctorActivity. If ActivityCollector
     * reports that activity still exists, this one just finishes; otherwise the home activity is
     * started and this one stays on the back stack. The over_consult button acts only for doctors,
     * by asking the server which orders can be ended.
     */
    @OnClick({R.id.backKey, R.id.over_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey:
                switch (currentIdentity) {
                    case 1:
                        //回退到用户页面
                        if (ActivityCollector.isActivityExist(UserActivity.class)) {
                            finish();
                        } else {
                            Intent intent = new Intent(ConversationActivity.this, UserActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (ActivityCollector.isActivityExist(DoctorActivity.class)) {
                            finish();
                        } else {
                            Intent intent = new Intent(ConversationActivity.this, DoctorActivity.class);
                            startActivity(intent);
                        }
                        break;
                    default:
                        finish();
                        break;
                }

                break;
            case R.id.over_consult:
                if (currentIdentity == 2) {
                    requestOrderId(userTargetId, userId);

                }

                break;
            default:
                break;
        }

    }

    /**
     * @param useTargetId 医生对应的融云id
     */
    private void userRequestOrderId(String useTargetId, String userId) {
        // User-side order check, run from initView and ConversationReceiver; with an empty or null
        // id it only logs. msg 0, or msg 1 with an empty list, means no open order: isOver becomes
        // true and over_consult shows. msg 1 with orders hides the button and sets isOver false.
        // Negative codes show a toast and leave isOver alone.
        Log.e(TAG, "userRequestOrderId: targetId" + useTargetId);
        Log.e(TAG, "userRequestOrderId: userId" + userId);
        if (useTargetId != null && !useTargetId.isEmpty() && userId != null && !userId.isEmpty()) {
            Util.tanchu(ConversationActivity.this);
            RequestCenter.UserInfo_5A03(useTargetId, userId, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // Util.Cancel runs first in both callbacks, matching the Util.tanchu call made
                    // before the request, and it runs even when the view check below returns.
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    String upgradeInformation = responseObj.toString();
                    JSONObject jsonObject = JSONObject.parseObject(upgradeInformation);
                    int msg = jsonObject.getIntValue("msg");
                    switch (msg) {
                        case -3:
                            Util.showToast("该用户融云id不存在");
                            break;
                        case -2:
                            Util.showToast("该医生编号不存在");
                            break;
                        case -1:
                            Util.showToast("参数为空");
                            break;

                        case 0:
                            isOver = true;
                            overConsultLayout.setVisibility(View.VISIBLE);
                            if (rong_data != null) {
                                rong_data.edit().putBoolean("isOver", isOver).commit();
                            }
                            break;

                        case 1:

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<DoctorOrderModule> doctorOrderModules = jsonArray.toJavaList(DoctorOrderModule.class);
                            if (doctorOrderModules != null && doctorOrderModules.size() > 0) {
                                //隐藏 结束咨询布局
                                overConsultLayout.setVisibility(View.GONE);
                                Log.i(TAG, doctorOrderModules.toString());
                                isOver = false;

                            } else {
                                isOver = true;
                                overConsultLayout.setVisibility(View.VISIBLE);

                            }

                            if (rong_data != null) {
                                rong_data.edit().putBoolean("isOver", isOver).commit();
                            }
                            break;

                        default:
                            Util.showToast("网络忙，请重试：" + msg);
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    OkHttpException okHttpException = (OkHttpException) reasonObj;
                    String message = okHttpException.getEmsg().toString();
                    int errorCode = okHttpException.getEcode();
                    Util.showToast(message + errorCode);
                }
            });
        } else {
            Log.e(TAG, "doctorRequestOrderId: targetId:" + useTargetId + " userId:" + userId);
        }
    }

    /**
     * 用户
     *
     * @param useTargetId 医生对应的融云id
     */
    public void UserOrder(String useTargetId, String userId) {
        // Same request and reply handling as userRequestOrderId, except when msg is 1 and orders
        // exist. With exactly one order it logs the interroNeedId and returns before the rong_data
        // write, so isOver false stays only in memory. With more than one, it fills the order
        // dialog with the first row checked and shows it. lastPositon is not reset here, and
        // confirm sends only for doctors.
        Log.e(TAG, "userRequestOrderId: targetId" + useTargetId);
        Log.e(TAG, "userRequestOrderId: userId" + userId);
        if (useTargetId != null && !useTargetId.isEmpty() && userId != null && !userId.isEmpty()) {
            Util.tanchu(ConversationActivity.this);
            RequestCenter.UserInfo_5A03(useTargetId, userId, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    String upgradeInformation = responseObj.toString();
                    JSONObject jsonObject = JSONObject.parseObject(upgradeInformation);
                    int msg = jsonObject.getIntValue("msg");
                    switch (msg) {
                        case -3:
                            Util.showToast("该用户融云id不存在");
                            break;
                        case -2:
                            Util.showToast("该医生编号不存在");
                            break;
                        case -1:
                            Util.showToast("参数为空");
                            break;

                        case 0:
                            //可以显示结束咨询
                            isOver = true;
                            overConsultLayout.setVisibility(View.VISIBLE);
                            if (rong_data != null) {
                                rong_data.edit().putBoolean("isOver", isOver).commit();
                            }
                            break;

                        case 1:
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<DoctorOrderModule> doctorOrderModules = jsonArray.toJavaList(DoctorOrderModule.class);
                            if (doctorOrderModules != null && doctorOrderModules.size() > 0) {
                                //隐藏 结束咨询布局
                                overConsultLayout.setVisibility(View.GONE);
                                Log.i(TAG, doctorOrderModules.toString());
                                isOver = false;
                                if (doctorOrderModules != null && doctorOrderModules.size() == 1) {
                                    DoctorOrderModule doctorOrderModule = doctorOrderModules.get(0);
                                    String interroNeedId = doctorOrderModule.getInterroNeedId();
                                    Log.e(TAG, "onClick: interroNeedId" + interroNeedId);
                                    return;
                                } else if (doctorOrderModules != null && doctorOrderModules.size() > 1) {
                                    doctorSelectOrderAdapter.initOptions();//判断是否显示选中控件
                                    doctorOrderModules.get(0).setChecked(true);
                                    doctorSelectOrderAdapter.setData(doctorOrderModules);//显示对话框
                                    myDialog.show();

                                }

                            } else {
                                //显示
                                isOver = true;
                                overConsultLayout.setVisibility(View.VISIBLE);

                            }

                            if (rong_data != null) {
                                rong_data.edit().putBoolean("isOver", isOver).commit();
                            }
                            break;

                        default:
                            Util.showToast("网络忙，请重试：" + msg);
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    OkHttpException okHttpException = (OkHttpException) reasonObj;
                    String message = okHttpException.getEmsg().toString();
                    int errorCode = okHttpException.getEcode();
                    Util.showToast(message + errorCode);
                }
            });
        } else {
            Log.e(TAG, "doctorRequestOrderId: targetId:" + useTargetId + " userId:" + userId);
        }
    }


    private void requsetOverConsult(String time, String id) {
        // Asks the server to end a consultation, sending time, userId and the given id. msg 1
        // shows a success toast and closes the order dialog. -2 is ignored silently, and -1, 0 and
        // unknown codes show a toast. Failures show a toast through the BMapManager context.
        RequestCenter.UserInfo_5A02(time, userId, id, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String upgradeInformation = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(upgradeInformation);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -2:
                        break;

                    case -1:
                        Util.showToast("参数为空");
                        break;

                    case 0:
                        Util.showToast("失败");
                        break;

                    case 1:
                        Util.showToast("结束成功");
                        if (myDialog != null) {
                            myDialog.cancel();

                        }
                        break;

                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String message = okHttpException.getEmsg().toString();
                int errorCode = okHttpException.getEcode();
                Util.showToast(BMapManager.getContext(), message + errorCode);
            }
        });
    }


    /**
     * a method to hide soft keyboard.
     *
     * @param context The context.
     * @param view    Any view in the window which display the soft keyboard, we use the view to open
     *                input method.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        // A null view returns at once. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
        // SHOW_FORCED.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * 向服务器提交订单信息
     *
     * @param targetId
     * @param token
     * @param interroNeedId
     */
    private void commit(final String targetId, String token, String interroNeedId) {
        // A null interroNeedId skips the request. The reply's msg is read, but every value falls
        // to the empty default branch, so success only runs Util.Cancel; failure also shows a
        // toast.
        if (interroNeedId == null) {
            return;
        }
        RequestCenter.release_3B_02(targetId, token, "2", interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                String response = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(response);
                int code = jsonObject.getIntValue("msg");
                switch (code) {

                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String message = okHttpException.getEmsg().toString();
                int errorCode = okHttpException.getEcode();
                Util.showToast(BMapManager.getContext(), message + errorCode);
            }
        });
    }

    private void request() {
        // Fetches page pageNow of orders for userId. On msg 1, each order whose user target id
        // equals userTargetId is passed to commit, so two matching orders make two commit
        // requests. userId is what goes into commit's targetId parameter. Other codes do nothing
        // beyond Util.Cancel.
        RequestCenter.release_3B_01(userId, token, pageNow + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                String response = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(response);
                int code = jsonObject.getIntValue("msg");
                Log.i("orderModules", response);
                switch (code) {
                    default:
                        break;
                    case -2:
                        break;

                    case -1:
                        break;

                    case 0:
                        break;

                    case 1:
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data != null) {
                            List<DoctorOrderModule> orderModules = data.toJavaList(DoctorOrderModule.class);

                            // initOptions is called here, but the adapter's data is not replaced.
                            doctorSelectOrderAdapter.initOptions();//判断是否显示选中控件
                            for (int i = 0; i < orderModules.size(); i++) {
                                String userTargetId1 = orderModules.get(i).getUserTargetId();

                                // userTargetId is the receiver of equals, so it has to be non-null
                                // whenever the list has entries.
                                if (userTargetId.equals(userTargetId1)) {
                                    String interroNeedId = orderModules.get(i).getInterroNeedId();
                                    Log.i("headUrlheadUrl", i + interroNeedId);
                                    commit(userId, token, interroNeedId);

                                }

                            }


                        }

                        break;

                }
            }


            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String message = okHttpException.getEmsg().toString();
                int errorCode = okHttpException.getEcode();
                Util.showToast(BMapManager.getContext(), message + errorCode);
            }
        });
    }

    private void doctorRequestOrderId(String targetId, String userId) {
        // Doctor-side order check, run from initView and ConversationReceiver, and the reverse of
        // the user side. msg 1 with orders shows over_consult and sets isOver false; an empty list
        // hides it and sets isOver true. Negative codes show a toast and change nothing.
        Log.e(TAG, "requestOrderId: targetId" + targetId);
        Log.e(TAG, "requestOrderId: userId" + userId);
        if (targetId != null && !targetId.isEmpty() && userId != null && !userId.isEmpty()) {
            Util.tanchu(ConversationActivity.this);
            //医生 选择用户会话
            RequestCenter.UserInfo_5B06(targetId, userId, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    String upgradeInformation = responseObj.toString();
                    JSONObject jsonObject = JSONObject.parseObject(upgradeInformation);
                    int msg = jsonObject.getIntValue("msg");
                    //  描述：-2医生编号不存在,-1:参数为空  0:无订单信息 1：请求成功'
                    switch (msg) {
                        case -3:
                            Util.showToast(getBaseContext(), "该用户融云id不存在");
                            break;
                        case -2:
                            Util.showToast(getBaseContext(), "该医生编号不存在");
                            break;
                        case -1:
                            Util.showToast(getBaseContext(), "参数为空");
                            break;

                        // isOver is set and saved only when rong_data exists. With no order
                        // there is nothing to end, so the button is hidden either way.
                        case 0:
                            overConsultLayout.setVisibility(View.GONE);
                            if (rong_data != null) {
                                isOver = true;
                                rong_data.edit().putBoolean("isOver", isOver).commit();
                            }
                            Log.e(TAG, "onSuccess:医生模块 您和当前用户无订单信息");


                            break;

                        case 1:
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<DoctorOrderModule> doctorOrderModules = jsonArray.toJavaList(DoctorOrderModule.class);
                            //显示结束咨询
                            if (doctorOrderModules != null && doctorOrderModules.size() > 0) {
                                overConsultLayout.setVisibility(View.VISIBLE);
                                isOver = false;
                            }

                            else  {
                                isOver = true;
                                overConsultLayout.setVisibility(View.GONE);

                            }
                            if (rong_data != null) {
                                rong_data.edit().putBoolean("isOver", isOver).commit();
                            }
                            break;

                        default:
                            Util.showToast(getBaseContext(), "网络忙，请重试：" + msg);

                    }
                }


                @Override
                public void onFailure(Object reasonObj) {
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    OkHttpException okHttpException = (OkHttpException) reasonObj;
                    String message = okHttpException.getEmsg().toString();
                    int errorCode = okHttpException.getEcode();
                    Util.showToast(message + errorCode);
                }
            });
        } else {
            Log.e(TAG, "doctorRequestOrderId: targetId:" + targetId + " userId:" + userId);
            // With an empty or null id nothing is requested, and the userId argument is copied
            // into usersId.
            this.usersId = userId;
        }
    }

    /**
     * @param useTargetId 患者对应的融云id
     */
    private void requestOrderId(String useTargetId, String userId) {
        // Runs when a doctor taps over_consult. With msg 1, several orders open the dialog with
        // row 0 checked and lastPositon reset to match, and an empty list does nothing. msg 0
        // shows a toast and sets isOver true only when rong_data exists, without touching the
        // button. Any exception while reading the list is caught and printed.
        Log.e(TAG, "requestOrderId: targetId" + useTargetId);
        Log.e(TAG, "requestOrderId: userId" + userId);
        if (useTargetId != null && !useTargetId.isEmpty() && userId != null && !userId.isEmpty()) {
            Util.tanchu(ConversationActivity.this);
            //医生 选择用户会话
            RequestCenter.UserInfo_5B06(useTargetId, userId, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    String upgradeInformation = responseObj.toString();
                    JSONObject jsonObject = JSONObject.parseObject(upgradeInformation);
                    int msg = jsonObject.getIntValue("msg");
                    //  描述：-2医生编号不存在,-1:参数为空  0:无订单信息 1：请求成功'
                    switch (msg) {
                        case -3:
                            Util.showToast(getBaseContext(), "该用户融云id不存在");
                            break;
                        case -2:
                            Util.showToast(getBaseContext(), "该医生编号不存在");
                            break;
                        case -1:
                            Util.showToast(getBaseContext(), "参数为空");
                            break;

                        case 0:
                            Util.showToast(getBaseContext(), "无订单信息");
                            if (rong_data != null) {

                                isOver = true;
                                rong_data.edit().putBoolean("isOver", isOver).commit();
                            }

                            break;

                        case 1:
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                List<DoctorOrderModule> doctorOrderModules = jsonArray.toJavaList(DoctorOrderModule.class);
                                //只有一个订单时直接发送，多个订单时由医生选择
                                if (doctorOrderModules != null && doctorOrderModules.size() == 1) {
                                    DoctorOrderModule doctorOrderModule = doctorOrderModules.get(0);
                                    String interroNeedId = doctorOrderModule.getInterroNeedId();
                                    //往 融云 发送消息
                                    sendOverConsultMessage(interroNeedId);
                                } else if (doctorOrderModules != null && doctorOrderModules.size() > 1) {
                                    doctorSelectOrderAdapter.initOptions();//判断是否显示选中控件
                                    doctorOrderModules.get(0).setChecked(true);
                                    lastPositon = 0;
                                    doctorSelectOrderAdapter.setData(doctorOrderModules);//显示对话框
                                    myDialog.show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        default:
                            Util.showToast(getBaseContext(), "网络忙，请重试：" + msg);

                    }
                }


                @Override
                public void onFailure(Object reasonObj) {
                    Util.Cancel();
                    if (backKeyView == null) {
                        return;
                    }
                    OkHttpException okHttpException = (OkHttpException) reasonObj;
                    String message = okHttpException.getEmsg().toString();
                    int errorCode = okHttpException.getEcode();
                    Util.showToast(message + errorCode);
                }
            });
        } else {
            // Reached when userTargetId or userId is empty or null; nothing is sent.
            Util.showToast( "不能结束咨询");

        }
    }

    /**
     * 发送 结束咨询消息
     */
    private void sendOverConsultMessage(String interroNeedId) {
        // Builds the custom end-consultation message from the chosen order's interroNeedId, the
        // doctor's userId and the doctor's own RongIM id, and sends it privately to userTargetId.
        // Callers reach it only on the doctor side. Only success closes the order dialog; an error
        // is only logged, and the dialog stays open for another try.
        Log.e(TAG, "sendOverConsultMessage: " + interroNeedId);
        CustomizeOverConsultMessage mh = CustomizeOverConsultMessage.obtain(interroNeedId);
        mh.setDoctorId(userId);
        mh.setTargetId(ownTargetId);
        mh.setOverConsult("结束咨询");
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(userTargetId, Conversation.ConversationType.PRIVATE, mh);
        RongIM r = RongIM.getInstance();
        // The second and third arguments are the push content, with the order id after a tab, and
        // the push data string.
        r.sendMessage(message, "有医生给你发了一个结束咨询请求\t" + interroNeedId, "这是附加消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.e(TAG, "onSuccess: 结束咨询请求保存数据库成功" + interroNeedId);
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.e(TAG, "onSuccess: 结束咨询请求发送成功" + interroNeedId);
                Util.showToast("发送成功");
                if (myDialog != null) {
                    myDialog.cancel();
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "onError: errorCode" + errorCode.getMessage());
            }
        });
    }

    /**
     * Activity.RESULT_OK is -1, so only a result explicitly set to 200 by the activity started
     * with request code 4 gets through. A non-empty prescription extra is kept in the prescription
     * field and sent to userTargetId as a private custom message. Success and error both show a
     * toast; the error toast shows the error message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: requestCode:" + requestCode);
        Log.e(TAG, "onActivityResult: resultCode:" + resultCode);

        if (requestCode == 4 && resultCode == 200) {
            if (data != null) {
                prescription = data.getStringExtra("prescription");
                if (prescription != null && !prescription.isEmpty()) {
                    CustomizePrescriptionMessage mh = CustomizePrescriptionMessage.obtain(prescription);
                    io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(userTargetId, Conversation.ConversationType.PRIVATE, mh);
                    RongIM r = RongIM.getInstance();
                    r.sendMessage(message, "有医生给你发了一个处方单\t" + prescription, "这是处方单附加消息", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {
                            Log.e(TAG, "onSuccess: 保存数据库成功" + prescription);
                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {
                            Log.e(TAG, "onSuccess: 处方单发送成功" + prescription);
                            Util.showToast("发送成功");
                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e(TAG, "onError: errorCode" + errorCode.getMessage());
                            Util.showToast(errorCode.getMessage());
                        }
                    });
                }


            }
        }

    }


    /**
     * Acts only when isRefresh is true and the fragment manager holds fragments, and it looks at
     * the last one listed. messageType 4, 9 and 11 have no break and run on into 12. For example,
     * 9 logs "5: " and "6: ", then, as with 12, sets refreshing on the swipeRefreshRecyclerView if
     * that fragment is a MyPrescriptionListFragment. 18 only logs; other types do nothing.
     */
    private void refresh(boolean isRefresh, int messageType) {
        if (isRefresh) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                Fragment fragment = fragments.get(fragments.size() - 1);
                switch (messageType) {
                    case 4:
                        //线下退款
                        Log.i(TAG, "4: ");
                    case 9:
                        //线上退款
                        Log.i(TAG, "5: ");
                    case 11:
                        //新的处方单
                        Log.i(TAG, "6: ");
                    case 12:
                        //新的检查报告
                        if (MyPrescriptionListFragment.class.isInstance(fragment)) {
                            MyPrescriptionListFragment prescriptionListFragment = (MyPrescriptionListFragment) fragment;
                            if (prescriptionListFragment.swipeRefreshRecyclerView != null) {
                                prescriptionListFragment.swipeRefreshRecyclerView.setRefreshing(true);
                            }
                        }
                        break;

                    case 18:
                        //检验报告
                        Log.i(TAG, "18: ");
                        break;

                }


            }
        }
    }

    /**
     * The inherited back handling runs first, followed by the same identity-based navigation as
     * the back key in onViewClicked.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e(TAG, "onBackPressed: ");
        switch (currentIdentity) {
            case 1:

                //回退到用户页面
                if (ActivityCollector.isActivityExist(UserActivity.class)) {
                    finish();
                } else {
                    Intent intent = new Intent(ConversationActivity.this, UserActivity.class);
                    startActivity(intent);
                }
                break;
            case 2:
                if (ActivityCollector.isActivityExist(DoctorActivity.class)) {
                    finish();
                } else {
                    Intent intent = new Intent(ConversationActivity.this, DoctorActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                finish();
                break;
        }

    }

    private class InnerBroadcastReceiver extends BroadcastReceiver {

        /**
         * Absent extras give isRefresh false and messageType 0, which refresh ignores.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //intent可以用来接收和发送数据
            boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
            int messageType = intent.getIntExtra("messageType", 0);
            Log.e(TAG, "onReceive: messageType" + messageType + "" + isRefresh);

            refresh(isRefresh, messageType);


        }
    }

    private class ConversationReceiver extends BroadcastReceiver {

        /**
         * A broadcast with no type extra counts as 1001. For 1001 the adapter is read again from
         * the fragment, redrawn and the URI set again. The order state is then queried again by
         * identity, as in initView. Any other type is only logged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive: 收到结束咨询广播");
            int type = intent.getIntExtra("type", 1001);
            if (type == 1001) {
                messageAdapter = fragment.getMessageAdapter();
                Log.e(TAG, "onReceive: 收到结束咨询广播");
                Log.e(TAG, "onReceive: messageAdapter" + messageAdapter);
                Log.e(TAG, "onReceive: fragment" + fragment);
                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                    fragment.setUri(uri);
                    Log.e(TAG, "onReceive: messageAdapter已刷新");

                }

                if (currentIdentity == 2) {
                    doctorRequestOrderId(userTargetId, userId);
                } else if (currentIdentity == 1) {
                    //判断医生选择好了
                    userRequestOrderId(userTargetId, userId);

                }
            }
        }
    }

    /*
         * 根据不同的状态在标题栏进行展示
         */
    private Handler mHandler = new Handler() {
        // The default branch, which includes 0, restores the URI title; 1 and 2 show the typing
        // and speaking texts. mHandler was built with the no-argument Handler constructor as the
        // activity was constructed, so these messages run on that thread's looper.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default: //其他消息时，需要显示原来的标题
                    mTextView.setText(title);
                    Log.e(TAG, "onTypingStatusChanged: 当前会话没有用户正在输入，标题栏仍显示原来标题");
                    break;
                case 1:
                    mTextView.setText("对方正在输入");
                    Log.e(TAG, "onTypingStatusChanged: 对方正在输入");
                    break;
                case 2:
                    mTextView.setText("对方正在讲话");
                    Log.e(TAG, "onTypingStatusChanged: 对方正在讲话");
                    break;
            }
        }

    };
}
