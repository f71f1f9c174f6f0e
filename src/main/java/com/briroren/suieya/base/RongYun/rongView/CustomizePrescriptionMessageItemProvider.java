/*
 * Draws a prescription message as a bubble showing its prescription id, on the right for sent and
 * the left for received messages. The conversation list summary is "[处方单]" when the id is present.
 * Tapping the bubble opens FrameLayoutActivity with the id in its extras.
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

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.FrameLayoutActivity;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 自定义处方消息样式
 */
@ProviderTag(messageContent = CustomizePrescriptionMessage.class)
public class CustomizePrescriptionMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizePrescriptionMessage> {
    String TAG = "CustomizePrescriptionMessageItemProvider";
    private SharedPreferences userData;
    private Bundle bundle;

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rongyun_prescription_message, null);
        ViewHolder viewHolder = new ViewHolder();
        // The holder keeps the looked-up id text and background views on the view's tag for
        // bindView to reuse.
        viewHolder.prescription = view.findViewById(R.id.prescription_num_textView);
        viewHolder.linearLayout=view.findViewById(R.id.layout_background);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, final CustomizePrescriptionMessage content, final UIMessage message) {
        ViewHolder tag = (ViewHolder) v.getTag();
        if (message.getMessageDirection()== Message.MessageDirection.SEND){
            tag.linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        }else {
            tag.linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        Log.e(TAG, "bindView:PrescriptionId:" + content.getPrescriptionId());
        // A null id leaves the text empty.
        tag.prescription.setText(content.getPrescriptionId());
    }

    /**
     * 会话列表中显示的内容,带表情的消息内容
     */
    @Override
    public Spannable getContentSummary(CustomizePrescriptionMessage contentMessage) {
        // The id is null when the decoded data lacked the key, and then no summary is returned.
        if (contentMessage.getPrescriptionId() != null) {
            return new SpannableString(AndroidEmoji.ensure("[处方单]"));
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(View view, int position, CustomizePrescriptionMessage content, UIMessage message) {
        Context context = view.getContext();
        String prescriptionId = content.getPrescriptionId();
        userData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String userId = userData.getString("userId", null);
        String token = userData.getString("token", null);
        int identity = userData.getInt("currentIdentity", 0);

        // The bundle is a field created on the first tap and reused afterwards; each tap
        // overwrites both keys with the tapped message's id.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The same id is stored under both "prescriptionId" and "prescriptId", so a screen reading
        // either key finds it.
        bundle.putString("prescriptionId", prescriptionId);
        bundle.putString("prescriptId", prescriptionId);

        AppCompatActivity activity = getActivity(context);
        Log.e(TAG, "onItemClick: activity---" + prescriptionId);
        // The activity is started from the bubble view's context, with the bundle copied into the
        // intent's extras.
        Intent i = new Intent(context, FrameLayoutActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    public void onItemLongClickAction(View view, int position, UIMessage message) {
        super.onItemLongClickAction(view, position, message);
    }


    /* 获取activity */
    private AppCompatActivity getActivity(Context context) {
        // Follows getBaseContext through wrappers until it reaches an AppCompatActivity, and
        // returns null when the chain ends without one.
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
     * Caches the id text and the bubble background for bindView.
     */
    class ViewHolder {
        TextView prescription;
        LinearLayout linearLayout;
    }
}
