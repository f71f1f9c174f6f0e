/*
 * Connects SystemMessageFragment's two view fields to the views with ids rv_system_message and
 * mTwinkling found under the given root view, and fails if either view is missing or has the wrong
 * type.
 */
package com.briroren.suieya.ui.user.fragment.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class SystemMessageFragment_ViewBinding implements Unbinder {
    private SystemMessageFragment target;

    public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
        this.target = target;

        target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'mRvMessage'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mTwinkling, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SystemMessageFragment target = this.target;
        // unbind may run only once: target is cleared here, so a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMessage = null;
        target.mRefreshLayout = null;
    }
}
