/*
 * Wraps the process-wide Universal Image Loader singleton: the first getInstance call initializes
 * it with a default configuration built from the application context, and every display call
 * reuses one set of options that caches images in memory and on disk.
 */
package com.briroren.suieya.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 网络图片加载（Universal Image Loader，内存与磁盘缓存）。
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    private ImageLoaderManager(Context context) {
        imageLoader = ImageLoader.getInstance();
        // Checked so the library is initialized only once, even if it was already set up
        // elsewhere; the configuration is built from the application context, not from the context
        // passed in.
        if (!imageLoader.isInited()) {
            imageLoader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext()).build());
        }
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Synchronized so concurrent first calls create a single instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized ImageLoaderManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderManager(context);
        }
        return instance;
    }

    public void displayImage(ImageView imageView, String url) {
        imageLoader.displayImage(url, imageView, options);
    }

    public void displayImage(ImageView imageView, String url, ImageLoadingListener listener) {
        imageLoader.displayImage(url, imageView, options, listener);
    }
}
