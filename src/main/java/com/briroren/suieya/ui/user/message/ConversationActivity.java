package com.briroren.suieya.ui.user.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationActivity extends SimpleActivity {
    private static final String TAG = "ConversationActivity";

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    private Conversation.ConversationType mConversationType;
    private String userTargetId;
    private String title;
    private ConversationFragment fragment;
    private Bundle bundle;
    private Intent intent;
    private Uri uri;

    @Override
    protected int getLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initEventAndData() {

        Intent intent = getIntent();
        if (intent.getData() != null) {
            userTargetId = intent.getData().getQueryParameter("targetId");
            // The last path segment names the conversation type and is uppercased to match the
            // enum constant, so a URI ending in /private gives PRIVATE. A segment with no matching
            // constant makes valueOf throw.
            mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase());
            Log.i(TAG, "groupId: " + userTargetId);
            title = intent.getData().getQueryParameter("title");
            mTvTitle.setText(title);
        }

        // The connect result is only logged. The fragment below is added right away, without
        // waiting for onSuccess.
        RongIM.connect("YOUR_RONG_TOKEN@us1z.cn.rongnav.com;us1z.cn.rongcfg.com", new RongIMClient.ConnectCallbackEx() {

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                Log.i("TAG", "onSuccess: " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("TAG", "errorCode: " + errorCode);
            }
        });

        fragment = new ConversationFragment();
        uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase()).appendQueryParameter("targetId", userTargetId)
                .build();
        fragment.setUri(uri);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.add(R.id.conversation, fragment);
        // add places the fragment in the R.id.conversation container, and commit schedules the
        // transaction rather than running it at once.
        beginTransaction.show(fragment).commit();
    }

    @OnClick(R.id.img_back)
    void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
