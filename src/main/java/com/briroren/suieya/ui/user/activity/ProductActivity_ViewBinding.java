/*
 * Fills six view fields of ProductActivity from its layout and sends clicks on the back image to
 * the activity's onClick. unbind nulls those fields on the activity again, so code that runs after
 * unbind must not read them.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;
import com.youth.banner.Banner;

public class ProductActivity_ViewBinding implements Unbinder {
    private ProductActivity target;

    private View imgBackView;

    /**
     * Uses the window's decor view as the lookup root, so the content view has to be set before
     * this constructor runs.
     */
    public ProductActivity_ViewBinding(ProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductActivity_ViewBinding(final ProductActivity target, View source) {
        this.target = target;

        View view;
        // Each typed lookup both finds the view and checks its class, so a missing id or a view of
        // another type throws here instead of leaving the field null. The title id comes from the
        // io.rong.imkit R class, not the app's own R.
        target.mTvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'mTvBannerNum'", TextView.class);
        target.mTvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'mTvStoreTitle'", TextView.class);
        target.mTvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'mTvJiage'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
        // The back image is not stored on the activity; it is kept only in imgBackView so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBanner = null;
        target.mTvBannerNum = null;
        target.mTvStoreTitle = null;
        target.mTvJiage = null;
        target.mWebView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
