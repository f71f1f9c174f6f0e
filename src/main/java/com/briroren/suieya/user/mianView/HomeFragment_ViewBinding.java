/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id under the source view, casts it and stores it in the fragment's field. It also attaches click
 * listeners that forward to the fragment's handler methods. Four clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind is valid once
 * per binding: it clears the fragment's view fields and listeners and nulls target to mark itself
 * spent.
 */
package com.briroren.suieya.user.mianView;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private HomeFragment target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. The acquire-code
     * view has no field on the fragment, so its field here is the only reference to it that this
     * binding keeps.
     */
    private View llAcquirePhoneView;
    private View imgCloseView;
    private View tvConfirmView;
    private View tvAcquireCodeView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_home_fragment, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayoutHomeFragment = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_home_fragment, "field 'swipeRefreshLayoutHomeFragment'", SwipeRefreshLayout.class);
        // findRequiredView throws if the id is absent from the layout. The description names both
        // the field and the method so the error shows what needed the view. The same view then
        // serves as both the field value and the click target.
        View view = Utils.findRequiredView(source, R.id.ll_acquire_phone, "field 'mLlAcquirePhone' and method 'ap'");
        target.mLlAcquirePhone = Utils.castView(view, R.id.ll_acquire_phone, "field 'mLlAcquirePhone'", LinearLayout.class);
        llAcquirePhoneView = view;
        // The debouncing listener keeps repeated clicks in quick succession from each reaching ap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ap();
            }
        });
        target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtRealName'", EditText.class);
        target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
        target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
        target.mRbWoMan = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoMan'", RadioButton.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'phoneClose'");
        target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.phoneClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'phoneConfirm'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.phoneConfirm();
            }
        });
        // Only a listener is bound here, with no fragment field, so phoneCode is reached solely
        // through this click.
        view = Utils.findRequiredView(source, R.id.tv_acquire_code, "method 'phoneCode'");
        tvAcquireCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.phoneCode();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding holds no reference to the fragment from here
        // on.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayoutHomeFragment = null;
        target.mLlAcquirePhone = null;
        target.mEtRealName = null;
        target.mEtAge = null;
        target.mRbMan = null;
        target.mRbWoMan = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mImgClose = null;
        target.mTvConfirm = null;

        // Each anonymous listener captures the fragment, so it is removed from its retained view.
        // Left set, it would keep the fragment reachable from that view.
        llAcquirePhoneView.setOnClickListener(null);
        llAcquirePhoneView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvAcquireCodeView.setOnClickListener(null);
        tvAcquireCodeView = null;
    }
}
