/*
 * Shows one store product: it reads the product id from the launching intent, fetches the product
 * once, and fills in the price, title, an image carousel with a page counter and a rich-text
 * description shown in a WebView. selProductById drives everything. On a success code it builds
 * bannerList from the product's comma-separated image names and hands it to mBannerData, which
 * starts the carousel and keeps the counter in step with the page shown.
 */
package com.briroren.suieya.ui.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.BaseActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.user.adapter.BannerStoreAdapter;
import com.briroren.suieya.util.webview.WebviewUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *  在线商城-商品详情
 */
public class ProductActivity extends BaseActivity {
    private Bundle bundle;
    /**
     * Product id from the "Id" extra; Bundle.getInt yields 0 if that key is missing.
     */
    private int id;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_banner_num)
    TextView mTvBannerNum;
    @BindView(R.id.tv_store_title)
    TextView mTvStoreTitle;
    @BindView(R.id.tv_jiage)
    TextView mTvJiage;
    @BindView(R.id.web)
    WebView mWebView;

    /**
     * Full image URLs for the carousel, filled by selProductById.
     */
    List<String> bannerList;
    WebviewUtil webviewUtil;
    String[] imgList;
    @Override
    protected int getLayout() {
        return R.layout.activity_product;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("商品详情");
        // Created before any request so the description can be shown as soon as it arrives.
        webviewUtil=new WebviewUtil(this);
        bannerList=new ArrayList<>();
        bundle=getIntent().getBundleExtra("all_value");
        if (bundle!=null)
        {
            id=bundle.getInt("Id");
            Log.i(TAG, "initEventAndData: "+id);
            selProductById();
        }
    }

    /**
     * Called once per successful load; the counter starts at 1 of the list size and is rewritten
     * on each page change.
     */
    private void mBannerData(List<String> mList) {
        mTvBannerNum.setText("1/"+mList.size());
        mBanner.setAdapter(new BannerStoreAdapter(mList)).start();
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of three images shows "3/3".
                mTvBannerNum.setText((position+1)+"/"+mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });
        // Taps on an image are only logged.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Log.i(TAG, "OnBannerClick: "+position);
            }
        });
    }

    private void selProductById() {
        HttpHelper.selProductById(id, new SingleObserver<ApiResponse<DoctorEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so dispose() in onDestroy can reach this call; unlike the list
                // screens, there is no spinner to stop.
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<DoctorEntity> response) {
                // Only code 1 fills the screen; any other code shows a failure toast and leaves
                // the views as laid out.
                if (response.getMsg()==1)
                {
                    mTvJiage.setText(response.getData().getPrice());
                    mTvStoreTitle.setText(response.getData().getTitle());
                    // Each comma-separated name becomes a full URL by adding a fixed upload path
                    // in front, so "a.jpg,b.jpg" yields two carousel entries and a "1/2" counter.
                    imgList = response.getData().getBanner().split(",");
                    if (imgList.length>0)
                    {
                        for (int i = 0; i < imgList.length; i++) {
                            bannerList.add("http://media.example/uploads/"+imgList[i]);
                        }
                    }
                    for (int i = 0; i < bannerList.size(); i++) {
                        Log.i(TAG, "bannerList: "+bannerList.get(i));
                    }
                    mBannerData(bannerList);
                    webviewUtil.setWBcontents(mWebView,response.getData().getContent());//富文本
                }else {
                    ToastUtils.show("请求失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the screen unfilled and is not retried.
                ToastUtils.show("请重试");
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
        dispose();
    }
}
