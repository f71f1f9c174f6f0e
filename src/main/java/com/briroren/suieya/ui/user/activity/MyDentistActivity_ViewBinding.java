/*
 * Binds MyDentistActivity's title, dentist RecyclerView and refresh layout onto its fields, and
 * sends back-view clicks to the activity's onClick through a debounced listener. The constructor
 * throws if a required id is missing. unbind() clears the fields and detaches the listener.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.rong.imkit.R;

public class MyDentistActivity_ViewBinding implements Unbinder {
    private MyDentistActivity target;

    private View view;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public MyDentistActivity_ViewBinding(MyDentistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDentistActivity_ViewBinding(final MyDentistActivity target, View source) {
        this.target = target;

        // tv_title resolves through io.rong.imkit.R, while the other ids here come from the app's
        // own R class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvYaYi = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_yayi, "field 'mRvYaYi'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        // The back view is kept only in this field so unbind can remove its listener; the activity
        // has no field for it.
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
        // Nulling target first makes a second unbind call throw.
        MyDentistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvYaYi = null;
        target.mRefreshLayout = null;

        view.setOnClickListener(null);
        view = null;
    }
}
