/*
 * Shows one article. It reads an int "Id" from the "all_value" bundle and requests that article
 * through HttpHelper.selArticleById. On success it fills the header image, creation time, title
 * and WebView body from the first element of the returned list. The request's Disposable is
 * registered with addSubscription and released by dispose() in onDestroy. Without the bundle, only
 * the screen title "资讯详情" is set and no request is sent.
 */
package com.briroren.suieya.ui.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.webview.WebviewUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewsDetailActivity extends SimpleActivity {
    private static final String TAG = "NewsDetailActivity";
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_news_title)
    TextView mTvNewsTitle;
    @BindView(R.id.web_news)
    WebView mWebNews;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_create_time)
    TextView mTvTime;
    /**
     * The article id from the bundle; it is read only when the bundle is present.
     */
    private int id;
    private WebviewUtil webviewUtil;
    Bundle bundle;


    @Override
    protected int getLayout() {
        return R.layout.activity_news_detail;
    }


    @Override
    protected void initEventAndData() {
        mTvTitle.setText("资讯详情");
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            // webviewUtil is created only on this path, and onSuccess uses it; the request is also
            // sent only from here.
            webviewUtil = new WebviewUtil(NewsDetailActivity.this);
            // Bundle.getInt returns 0 for a missing key, so a bundle without "Id" still sends a
            // request, for id 0.
            id = bundle.getInt("Id");
            Log.i(TAG, "id: " + id);
            selArticleById();
        }

    }

    //查询文章详情
    private void selArticleById() {
        HttpHelper.selArticleById(id, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets dispose() in onDestroy cancel it, so the
                // callback does not run after the screen closes.
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                // A msg of 1 counts as success; any other value shows a "加载失败" toast. Only get(0)
                // of the data list is shown. The image address is a fixed prefix followed by the
                // entity's imgUrl.
                if (response.getMsg()==1){
                    GlideImage.roundImage(NewsDetailActivity.this,"http://images.example/files/"+response.getData().get(0).getImgUrl(),mImgHead,1);
                    mTvTime.setText(response.getData().get(0).getCreateTime());
                    mTvNewsTitle.setText(response.getData().get(0).getTitle());
                    webviewUtil.setWBcontents(mWebNews,response.getData().get(0).getContent());
                }else {
                    ToastUtils.show("加载失败");
                }
                Log.i(TAG, "onSuccess: "+response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors show a "网络忙" toast and log the message.
                ToastUtils.show("网络忙");
                Log.i(TAG, "onError: "+e.getMessage());
            }
        });
    }


    @OnClick({R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request. clearCache(true) also removes the WebView's disk cache
        // files, and it runs only if the field is still non-null.
        dispose();
        if (mWebNews!=null){
            mWebNews.clearCache(true);
        }
    }
}
