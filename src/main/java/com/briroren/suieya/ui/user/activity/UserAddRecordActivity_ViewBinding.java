/*
 * Binds UserAddRecordActivity's title, description field and photo grid to its layout by id, and
 * sends clicks on the back and confirm views to the activity's onClick. unbind reverses all of
 * this and may run only once.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.rong.imkit.R;

public class UserAddRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UserAddRecordActivity target;

    private View imgBackView;
    private View confirm;

    public UserAddRecordActivity_ViewBinding(UserAddRecordActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public UserAddRecordActivity_ViewBinding(final UserAddRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, naming the quoted
        // field in the error. The title id comes from io.rong.imkit.R, the others from the app's
        // own R.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtBingshi = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_bingshi, "field 'mEtBingshi'", EditText.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debouncing listener ignores clicks arriving in the same frame as one already
        // handled, across every view bound this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_confirm, "method 'onClick'");
        confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserAddRecordActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and click listeners drops the references between the views and the
        // activity.
        target.mTvTitle = null;
        target.mEtBingshi = null;
        target.mPhotosSnpl = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        confirm.setOnClickListener(null);
        confirm = null;
    }
}
