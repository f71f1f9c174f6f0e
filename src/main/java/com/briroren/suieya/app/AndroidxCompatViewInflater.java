/*
 * Maps support-library widget names to androidx class names by prefix and builds them by
 * reflection through the (Context, AttributeSet) constructor. Names that match no prefix go back
 * to the base inflater.
 */
package com.briroren.suieya.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

/**
 * The support library and androidx appcompat ship library layouts of the same names
 * (abc_screen_toolbar, ...) naming their own widget classes; one aapt run keeps the support ones.
 * Named by the theme's viewInflaterClass, this inflater gives the newer (androidx) screens the
 * androidx classes for them. The older (support) screens cannot use it, log that, and fall back to
 * their default inflater, which is what they need.
 */
public class AndroidxCompatViewInflater extends AppCompatViewInflater {

    /**
     * Entries are checked in order and the first match wins, so whole class names come before the
     * package prefix that also covers them. Otherwise android.support.v7.widget.RecyclerView would
     * map to androidx.appcompat.widget.RecyclerView.
     */
    private static final String[][] MAP = {
            {"android.support.v7.widget.RecyclerView", "androidx.recyclerview.widget.RecyclerView"},
            {"android.support.v7.widget.", "androidx.appcompat.widget."},
            {"android.support.v7.view.menu.", "androidx.appcompat.view.menu."},
            {"android.support.v7.app.", "androidx.appcompat.app."},
            {"android.support.v4.widget.NestedScrollView", "androidx.core.widget.NestedScrollView"},
            {"android.support.v4.widget.SwipeRefreshLayout", "androidx.swiperefreshlayout.widget.SwipeRefreshLayout"},
    };

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        for (String[] m : MAP) {
            if (name.startsWith(m[0])) {
                // The rest of the name is kept: android.support.v7.widget.Toolbar becomes
                // androidx.appcompat.widget.Toolbar, while a whole-class entry leaves an empty
                // rest.
                String cls = m[1] + name.substring(m[0].length());
                try {
                    return (View) Class.forName(cls, true, AndroidxCompatViewInflater.class.getClassLoader())
                            .getConstructor(Context.class, AttributeSet.class)
                            .newInstance(context, attrs);
                } catch (ReflectiveOperationException e) {
                    // A mapped name whose class or constructor is missing fails the inflation,
                    // with the reflection error as the cause.
                    InflateException ie = new InflateException("cannot map " + name + " to " + cls);
                    ie.initCause(e);
                    throw ie;
                }
            }
        }
        // null leaves the view to AppCompatViewInflater's own handling.
        return null;
    }
}
