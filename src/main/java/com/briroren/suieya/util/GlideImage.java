/*
 * Loads a URL or a drawable resource into an ImageView through Glide. The image is cropped to fill
 * the view and then rounded, fully circled, or rounded on its top corners only. The default corner
 * radius is shared by the first overload and the top-rounded method.
 */
package com.briroren.suieya.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Image loading with Glide: rounded, circular, or rounded at the top. */
public class GlideImage {

    /**
     * The radius is in pixels, not dp, so the visible rounding shrinks on denser screens.
     */
    private static final int RADIUS = 10;

    public static void roundImage(Context context, String url, ImageView imageView) {
        roundImage(context, url, imageView, RADIUS);
    }

    public static void roundImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    public static void roundImage(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    public static void CircleCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void roundTopImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(RADIUS, RADIUS, 0, 0)))
                .into(imageView);
    }
}
