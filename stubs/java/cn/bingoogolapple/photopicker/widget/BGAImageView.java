/*
 * A plain ImageView here that reads no attributes, so the library view's rounded, circle and
 * square options do nothing.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for BGAPhotoPicker's BGAImageView (JitPack only): the ImageView of a photo cell. */
public class BGAImageView extends ImageView {

    public BGAImageView(Context context) {
        super(context);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
