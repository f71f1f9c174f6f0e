/*
 * Binds the article screen's title, headline, WebView body, header image and creation-time views
 * onto NewsDetailActivity's fields, and sends back-view clicks to its onClick through a debounced
 * listener. Missing ids make the constructor throw. unbind() clears the fields and the listener.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    private View view;

    /**
     * Binds against the window's decor view, so it must run after the content view is set.
     */
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        // tv_title comes from io.rong.imkit.R, and every other id here comes from the app's R
        // class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNewsTitle = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
        target.mWebNews = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.web_news, "field 'mWebNews'", WebView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_create_time, "field 'mTvTime'", TextView.class);
        // The back view has no field on the activity; it is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw.
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvNewsTitle = null;
        target.mWebNews = null;
        target.mImgHead = null;
        target.mTvTime = null;

        view.setOnClickListener(null);
        view = null;
    }
}
