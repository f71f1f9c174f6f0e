package com.bm.library;

import android.graphics.RectF;

/** Stand-in (see PhotoView): a view's place on screen. */
public class Info {
    /**
     * Only the view's screen rectangle is kept in this stub; the library's Info also carries the
     * image's own bounds.
     */
    private final RectF rect;

    Info(RectF rect) {
        this.rect = rect;
    }
}
