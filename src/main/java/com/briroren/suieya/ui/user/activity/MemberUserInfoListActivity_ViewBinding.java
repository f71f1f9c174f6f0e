/*
 * Binds the member list screen's title, right-hand text, member RecyclerView and refresh layout
 * onto the activity's fields, and sends clicks on the right-hand text and the back view to the
 * activity's single onClick. The constructor looks each view up by id and throws if one is
 * missing. unbind() later detaches both click listeners and nulls every bound field. Each click
 * listener is a DebouncingOnClickListener, so rapid repeat taps do not all reach onClick.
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

public class MemberUserInfoListActivity_ViewBinding implements Unbinder {
    private MemberUserInfoListActivity target;

    private View view;
    private View view2;

    /**
     * Binds against the whole window's decor view, so the activity's content view must already be
     * set or the required lookups fail.
     */
    public MemberUserInfoListActivity_ViewBinding(MemberUserInfoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberUserInfoListActivity_ViewBinding(final MemberUserInfoListActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // tv_right is both a field and a click source, so it is found once untyped, cast to
        // TextView, and stored in this.view so unbind can remove its listener.
        View view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvMember = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.rv_member_family, "field 'mRvMember'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        // img_back gets no field, only a listener; both listeners call the same target.onClick,
        // which has to tell them apart by view id.
        view2 = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        MemberUserInfoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRvMember = null;
        target.mRefreshLayout = null;

        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
