/*
 * Screen for posting a text with photos to the community. initEventAndData wires the title bar,
 * the content field and the photo list from PhotoFormActivity, and the right-hand button leads to
 * save. save checks the text and hands over to send from the base class; submit, overridden here,
 * receives the image string and posts it with the text through HttpHelper.insCommunity, then acts
 * on the numeric result.
 */
package com.briroren.suieya.ui.user.activity;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.PhotoFormActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;
import com.hjq.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 发布社区: the user posts a text with photos to the community; the photos are uploaded first.
 * Answers RESULT_OK after a post so that the community list reloads.
 */
public class ReleaseActivity extends PhotoFormActivity {

    private static final String TAG = "ReleaseActivity";
    private EditText mEtContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_release;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.tv_title)).setText("发布");
        ((TextView) findViewById(R.id.tv_right)).setText("发布");
        // Kept as a field because both save and submit read its text.
        mEtContent = findViewById(R.id.et_content);
        initPhotos();
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> save());
    }

    private void save() {
        // Only an empty string is refused; text made only of spaces passes this check and is
        // posted.
        if (mEtContent.getText().toString().isEmpty()) {
            ToastUtils.show("内容不能为空");
            return;
        }
        send();
    }

    @Override
    protected void submit(String img) {
        // userId is a field of the base class. The Disposable is handed to addSubscription so this
        // request is registered with the activity's other subscriptions.
        HttpHelper.insCommunity(userId, mEtContent.getText().toString(), img, new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> response) {
                        // The loading dialog is closed on every outcome, success or error, before
                        // any message is shown.
                        LoadUtil.closeDialog();
                        // getMsg carries the result as a number: 1 shows success, sets RESULT_OK
                        // and closes the screen; 0 reports a failure; any other value asks for a
                        // retry and keeps the screen open.
                        switch (response.getMsg()) {
                            case 1:
                                ToastUtils.show("发布成功");
                                setResult(RESULT_OK);
                                finish();
                                break;
                            case 0:
                                ToastUtils.show("发布失败");
                                break;
                            default:
                                ToastUtils.show("请重试");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadUtil.closeDialog();
                        ToastUtils.show("请重试");
                        Log.i(TAG, "onError: " + e.getMessage());
                    }
                });
    }
}
