package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library (not served): an ImageView. Its zoom animations end at
 * once: animaFrom shows the image in place, animaTo calls its end callback right away.
 */
public class PhotoView extends ImageView {
    private boolean zoomEnabled;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the flag in this stub, and nothing reads it, so no pinch or double-tap zoom
     * follows, unlike the library, where enable() turns those gestures on.
     */
    public void enable() {
        zoomEnabled = true;
    }

    /** Where this view stands on screen, as the start or end of an animation. */
    public Info getInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Info(new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()));
    }

    public void animaFrom(Info info) {
    }

    public void animaTo(Info info, Runnable completeCallBack) {
        completeCallBack.run();
    }
}
