/*
 * Connects CaseReportListFragment to its inflated layout: the constructor looks up each required
 * view in source, stores it in the fragment's fields and routes clicks on five of them to the
 * fragment's onViewClicked. A view absent from source makes the lookup throw, naming the field in
 * the message. unbind may run only once; it nulls the fragment's view fields, detaches the
 * listeners and clears its own references, and a second call throws IllegalStateException.
 */
package com.briroren.suieya.user.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class CaseReportListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private CaseReportListFragment target;

    /**
     * Clickable views held only so unbind can detach their click listeners.
     */
    private View view2131296417;
    private View view2131296336;
    private View view2131296477;
    private View view2131297432;
    private View view2131296693;

    public CaseReportListFragment_ViewBinding(final CaseReportListFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the view is missing; castView
        // then checks the view is a TextView.
        view = Utils.findRequiredView(source, R.id.back_key_caseReport_fragment, "field 'backKey' and method 'onViewClicked'");
        target.backKey = Utils.castView(view, R.id.back_key_caseReport_fragment, "field 'backKey'", TextView.class);
        view2131296417 = view;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_button_caseReport_fragment, "field 'addButton' and method 'onViewClicked'");
        target.addButton = Utils.castView(view, R.id.add_button_caseReport_fragment, "field 'addButton'", TextView.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.caseList_caseReport_fragment, "field 'caseList' and method 'onViewClicked'");
        target.caseList = Utils.castView(view, R.id.caseList_caseReport_fragment, "field 'caseList'", RadioButton.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reportList_caseReport_fragment, "field 'reportList' and method 'onViewClicked'");
        target.reportList = Utils.castView(view, R.id.reportList_caseReport_fragment, "field 'reportList'", RadioButton.class);
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No click handler is needed here, so lookup and cast happen in one call.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_caseReport_fragment, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.filtrate_caseReport_fragment, "field 'filtrate' and method 'onViewClicked'");
        target.filtrate = Utils.castView(view, R.id.filtrate_caseReport_fragment, "field 'filtrate'", TextView.class);
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_caseReport_fragment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy so the field can be cleared before the fragment's views are.
        CaseReportListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the fragment's pending network callbacks see swipeRefreshLayout as
        // null and return early.
        target.backKey = null;
        target.addButton = null;
        target.caseList = null;
        target.reportList = null;
        target.recyclerView = null;
        target.filtrate = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners drops their references to the fragment held by the views.
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
    }
}
