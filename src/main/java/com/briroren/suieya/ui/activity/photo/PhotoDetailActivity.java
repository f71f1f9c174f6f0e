/*
 * Shows a photo gallery for one record. It reads a bundle passed under "all_value" and splits its
 * comma-separated photo names into full image URLs. Each URL becomes a BannerEntity shown in a
 * non-looping Banner that starts from the given index, with the record's caption in a text view.
 * All setup runs once in initEventAndData; with no bundle the banner stays empty and only the back
 * button works.
 */
package com.briroren.suieya.ui.activity.photo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.user.BannerEntity;
import com.briroren.suieya.ui.user.adapter.PhotoNetAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来相册详情
 */
public class PhotoDetailActivity extends SimpleActivity {
    private static final String TAG = "PhotoDetail";
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_text)
    TextView mTvTextPhoto;

    /**
     * Position of the chosen photo within the comma-separated list, read from "record_index".
     */
    int photoIndex;
    String photoText;


    /**
     * Full URLs in the same order as the names in "record_value"; the banner pages follow this
     * order.
     */
    ArrayList<String> photoList;
    List<BannerEntity> list;

    Bundle bundle;

    @Override
    protected int getLayout() {
        return R.layout.activity_photo_detail;
    }

    @Override
    protected void initEventAndData() {
        // Sets a black status bar so it matches the photo viewer's background.
        ImmersionBar.with(this).statusBarColor(R.color.black).init();

        photoList = new ArrayList<>();
        list = new ArrayList<>();

        // All record data arrives inside this one nested bundle rather than as separate extras.
        bundle = getIntent().getBundleExtra("all_value");

        if (bundle != null) {
            photoIndex = bundle.getInt("record_index");
            photoText = bundle.getString("record_photo_text");


            /**
             * 基础链接 + 通过“,”截取后的路径；
             */
            photoList = new ArrayList<>();
            // "a.jpg,b.jpg" splits into two names, giving length 2 and two URLs built in the loop
            // below.
            int length = bundle.getString("record_value").split(",").length;
            if (length > 0) {
                for (int i = 0; i < bundle.getString("record_value").split(",").length; i++) {
                    photoList.add("http://images.example/photos/" + bundle.getString("record_value").split(",")[i]);
                }
            }


            for (int i = 0; i < photoList.size(); i++) {
                // Each URL becomes a banner item; the list order matches photoList, so index i
                // here is photo i.
                list.add(new BannerEntity(photoList.get(i), null, 1));
                Log.i(TAG, "initEventAndData: " + photoList.get(i));
            }

            mTvTextPhoto.setText(photoText);

            // The start position is the record index plus one: record_index 2 gives 3.
            mBanner.setStartPosition(photoIndex + 1);
            mBanner.setAdapter(new PhotoNetAdapter(list))
                    .setIndicator(new CircleIndicator(this))
                    .start();

            // Called after start, so the banner is set not to page on its own once it is already
            // running.
            mBanner.isAutoLoop(false);
            Log.i(TAG, "photoIndex: " + photoIndex);

            // Taps on a page are accepted but do nothing.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {

                }
            });

        }


    }


    @OnClick({R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
        }
    }
}
