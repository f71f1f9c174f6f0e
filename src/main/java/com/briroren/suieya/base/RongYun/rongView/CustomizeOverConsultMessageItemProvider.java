/*
 * Shows an end-consultation message as a chat bubble with its order number and a button, and lets
 * a user whose stored identity is 1 end the consultation through a confirmation dialog. newView
 * reads the user's id and identity from the "user_data" preferences and builds the dialog.
 * bindView sets the button label from the message's received status, and a tap copies the row's
 * doctor id, order id, target id and message into shared fields. Confirming sends those fields to
 * the server; on success it notifies the target, marks and stores the message as downloaded, and
 * broadcasts "conversation_over".
 */
package com.briroren.suieya.base.RongYun.rongView;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

/**
 * 结束咨询消息
 */
@ProviderTag(messageContent = CustomizeOverConsultMessage.class)
public class CustomizeOverConsultMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeOverConsultMessage> {

    String TAG = "CustomizeOverConsultMessageItemProvider";
    private SharedPreferences userData;
    private String userId;
    private String ownTargetId;
    /**
     * doctorId, interroNeedId, doctorTargetId and overConsultMessage are filled only by the button
     * tap in bindView and read by requsetOverConsult, so a request must follow a tap.
     */
    private String interroNeedId;
    private String doctorId;
    /**
     * Identity 1 may tap the button; 1 and 2 both get a label in bindView, and any other value,
     * including 0 when the preference is missing, leaves the label and clickability as they were.
     */
    private int currentIdentity;
    private Context mContext;
    private Bundle bundle;
    private MyDialog myDialog;
    private View.OnClickListener onClickListener;
    private View dialogView;
    /**
     * Shared by every row this provider binds: each bindView overwrites it, so the button tap sets
     * it again to the tapped row's message before the dialog opens.
     */
    private Message mMessage;
    private CustomizeOverConsultMessage overConsultMessage;
    private String doctorTargetId;
    private List<Message> messageList;

    @Override
    public View newView(Context context, ViewGroup group) {
        // The context is kept for the preference read and for the broadcasts in the request
        // callbacks; initInterface must run before the dialog buttons are wired below, or they
        // would get a null listener.
        mContext = context;
        initInterface();
        initData();
        View view = LayoutInflater.from(context).inflate(R.layout.item_rongyun_over_consult_message, null);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_photo_item, null, false);
        TextView contextView = dialogView.findViewById(R.id.contextView);
        contextView.setText(R.string.is_over_consult);
        //弹窗按钮的点击事件
        dialogView.findViewById(R.id.cancelDelete_photoDialog_item).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.delete_photoDialog_item).setOnClickListener(onClickListener);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.order_num_textView = view.findViewById(R.id.order_num_textView);
        viewHolder.over_consult_View = view.findViewById(R.id.over_consult_View);
        // The dialog is attached to the activity found by unwrapping the row's context, and
        // getActivity gives null when no AppCompatActivity is in the chain; each newView replaces
        // myDialog, which the listener and request callbacks both read.
        myDialog = new MyDialog(getActivity(view.getContext()));
        myDialog.setContentView(dialogView);
        viewHolder.linearLayout = view.findViewById(R.id.layout_background);
        view.setTag(viewHolder);
        return view;
    }

    private void initData() {
        // Missing keys fall back to an empty string for the ids and 0 for the identity; userId is
        // later passed to the request.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        ownTargetId = sharedPreferences.getString("targetId", "");
        currentIdentity = sharedPreferences.getInt("currentIdentity", 0);
    }

    private void initInterface() {
        //监听
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two dialog buttons use this listener: cancel just closes the dialog,
                // while confirm starts the request and leaves the dialog open until the response
                // decides.
                switch (v.getId()) {
                    case R.id.cancelDelete_photoDialog_item:
                        if (myDialog != null) {
                            myDialog.cancel();
                        }
                        break;
                    case R.id.delete_photoDialog_item:
                        //网络请求，结束咨询
                        requsetOverConsult();
                        break;
                }
            }
        };
    }


    /**
     * 网络请求，结束咨询
     */
    private void requsetOverConsult() {
        // Copied into a final local so the callbacks below act on the message current when the
        // request started, even if a later bindView reassigns mMessage.
        final Message consultMessage = mMessage;

        RequestCenter.UserInfo_5A02(doctorId, userId, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // fastjson's getIntValue yields 0 when "msg" is absent, so such a response is
                // handled like the failure code 0.
                int msg = jsonObject.getIntValue("msg");
                // 1 means ended now, -2 already ended, -1 empty parameters and 0 failure; any
                // other code is shown, e.g. msg 5 gives the toast "网络忙，请重试：5".
                switch (msg) {
                    case 1:
                        Log.e(TAG, "onSuccess: 已结束订单成功001");
                        //服务器返回信息，通知消息发送方，结束咨询
                        InformationNotificationMessage in = InformationNotificationMessage.obtain("已结束订单" + overConsultMessage.getInterroNeedId());
                        Message myMessage = Message.obtain(doctorTargetId, Conversation.ConversationType.PRIVATE, in);
                        RongIMClient.getInstance().sendMessage(myMessage, "已结束订单:", "已结束订单了", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                                Log.e(TAG, "onAttached: 已结束订单" + message.getMessageId());
                            }

                            @Override
                            public void onSuccess(Message message) {
                                Log.e(TAG, "onSuccess: 已结束订单" + message.getMessageId());
                                // Listeners of "conversation_over" get type 1001 here, and again
                                // if storing the status below succeeds.
                                Util.showToast("结束咨询");
                                if (myDialog != null) {
                                    myDialog.cancel();
                                }
                                Intent intent = new Intent();
                                intent.setAction("conversation_over");
                                intent.putExtra("type", 1001);
                                mContext.sendBroadcast(intent);
                                // The download flag is what bindView reads to show "已结束咨询" and
                                // disable the button; setMessageReceivedStatus persists it through
                                // the client so the ended state holds when the row is bound again.
                                consultMessage.getReceivedStatus().setDownload();
                                Log.e(TAG, "onSuccess:更新内存中消息的已读状态 " + consultMessage.getReceivedStatus().isDownload());
                                RongIMClient.getInstance().setMessageReceivedStatus(consultMessage.getMessageId(),
                                        consultMessage.getReceivedStatus(), new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                Log.e(TAG, "onSuccess:是否更新成功 " + aBoolean);
                                                Intent intent = new Intent();
                                                intent.setAction("conversation_over");
                                                intent.putExtra("type", 1001);
                                                mContext.sendBroadcast(intent);
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                Log.e(TAG, "onSuccess:是否更新失败 " + errorCode.getMessage());

                                            }
                                        });     //调用setMessageReceivedStatus改变消息的已读状态


                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                // On a send failure the dialog closes but the message is not
                                // marked, so the button stays tappable.
                                Log.e(TAG, "onError: 已结束订单" + errorCode);
                                if (myDialog != null) {
                                    myDialog.cancel();
                                }
                            }
                        });

                        break;
                    case -1:
                        // For -1 and 0 only a toast is shown; the dialog stays open and the
                        // message is not marked.
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("失败");
                        break;
                    case -2:
                        // The server reports the consultation already ended: the dialog closes and
                        // the message is marked and stored as in the success case, but no
                        // notification is sent.
                        if (myDialog != null) {
                            myDialog.cancel();
                        }
                        Util.showToast("已结束");

                        consultMessage.getReceivedStatus().setDownload();
                        Log.e(TAG, "onSuccess:更新内存中消息的已读状态 " + consultMessage.getReceivedStatus().isDownload());
                        RongIMClient.getInstance().setMessageReceivedStatus(consultMessage.getMessageId(),
                                consultMessage.getReceivedStatus(), new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        Log.e(TAG, "onSuccess:是否更新成功 " + aBoolean);
                                        Log.e(TAG, "onSuccess:mMessage.getMessageId() " + consultMessage.getMessageId());
                                        Intent intent = new Intent();
                                        intent.setAction("conversation_over");
                                        intent.putExtra("type", 1001);
                                        mContext.sendBroadcast(intent);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        Log.e(TAG, "onSuccess:是否更新失败 " + errorCode.getMessage());

                                    }
                                });     //调用setMessageReceivedStatus改变消息的已读状态

                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure object is cast to OkHttpException, and its message and code are
                // shown together in one toast.
                OkHttpException obj = (OkHttpException) reasonObj;
                String emsg = obj.getEmsg().toString();
                int ecode = obj.getEcode();
                Util.showToast(mContext, emsg + ecode);
            }
        });
    }

    @Override
    public void bindView(final View v, int position, final CustomizeOverConsultMessage content, final UIMessage message) {
        ViewHolder tag = (ViewHolder) v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            tag.linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            tag.linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        final int messageId = message.getMessageId();
        // Overwrites the shared field with this row's message; its received status, read below,
        // decides the label.
        mMessage = message.getMessage();
        Log.e(TAG, "bindView:messageId " + messageId);
        Log.e(TAG, "bindView:PrescriptionId:" + content.getInterroNeedId());
        tag.order_num_textView.setText(content.getInterroNeedId());

        Message.ReceivedStatus receivedStatus = mMessage.getReceivedStatus();
        Log.e(TAG, "bindView: mMessage.getMessageId():" + mMessage.getMessageId());
        Log.e(TAG, "bindView: receivedStatus:" + receivedStatus.isDownload());

        // setOnClickListener makes the view clickable, so it is attached before the setClickable
        // calls below, which can then turn clicks off for ended consultations. The tap does
        // nothing unless identity is 1.
        tag.over_consult_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIdentity == 1) {
                    mMessage = message.getMessage();
                    myDialog.show();
                    doctorId = content.getDoctorId();
                    interroNeedId = content.getInterroNeedId();
                    doctorTargetId = content.getTargetId();
                    overConsultMessage = content;
                }
            }
        });
        // Ended (download flag set) shows "已结束咨询" and is not clickable; otherwise identity 1 sees
        // "点击结束咨询" and identity 2 sees "结束咨询", both clickable, though the tap handler above acts
        // only for identity 1.
        if (currentIdentity == 1) {
            if (receivedStatus.isDownload()) {
                tag.over_consult_View.setText("已结束咨询");
                tag.over_consult_View.setClickable(false);
            } else {
                tag.over_consult_View.setText("点击结束咨询");
                tag.over_consult_View.setClickable(true);
            }
        } else if (currentIdentity == 2) {
            if (receivedStatus.isDownload()) {
                tag.over_consult_View.setText("已结束咨询");
                tag.over_consult_View.setClickable(false);
            } else {
                tag.over_consult_View.setText("结束咨询");
                tag.over_consult_View.setClickable(true);
            }
        }
    }

    /**
     * 会话列表中显示的内容,带表情的消息内容
     */
    @Override
    public Spannable getContentSummary(CustomizeOverConsultMessage contentMessage) {
        // The summary is the fixed "[结束咨询]" text when the order id is present and null when it is
        // missing; the doctor id is only logged.
        String interroNeedId = contentMessage.getInterroNeedId();
        String doctorId = contentMessage.getDoctorId();
        Log.e(TAG, "getContentSummary: interroNeedId:" + interroNeedId);
        Log.e(TAG, "getContentSummary: doctorId:" + doctorId);
        if (interroNeedId != null) {
            return new SpannableString(AndroidEmoji.ensure("[结束咨询]"));
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(View view, int position, CustomizeOverConsultMessage content, UIMessage message) {
        Log.e(TAG, "onItemClick: ");
    }

    @Override
    public void onItemLongClickAction(View view, int position, UIMessage message) {
        super.onItemLongClickAction(view, position, message);
    }

    /* 获取activity */
    private AppCompatActivity getActivity(Context context) {
        // Follows getBaseContext through wrappers until it reaches an AppCompatActivity, e.g. one
        // step for a theme wrapper around the activity; a chain that ends without one yields null.
        while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            Log.e(TAG, "getActivity:==== ContextWrapper");
        }
        if (context instanceof AppCompatActivity) {
            Log.e(TAG, "getActivity:==== AppCompatActivity");
            return (AppCompatActivity) context;
        } else {
            return null;
        }

    }

    /**
     * Holds the views looked up once in newView: order number text, end button and bubble
     * background.
     */
    class ViewHolder {
        TextView order_num_textView;
        TextView over_consult_View;
        LinearLayout linearLayout;
    }
}
