/*
 * Makes ten views of a PatientDetailActivity clickable and sends every click to one onClick: the
 * back view, tv_call_phone, tv_send_sms and seven ll_ entries. None of them is stored in an
 * activity field; this object keeps them only so that unbind can detach the listeners. Every view
 * is required, so binding stops at the first one missing from the layout.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class PatientDetailActivity_ViewBinding implements Unbinder {
    private PatientDetailActivity target;

    private View imgBackView;

    private View llDanganView;

    private View tvCallPhoneView;

    private View llDetailView;

    private View llDianziBingliView;

    private View llSuifangJiluView;

    private View llShoufeiJiluView;

    private View llYingxiangJiluView;

    private View llYuyueJiluView;

    private View tvSendSmsView;

    /**
     * Requires setContentView to have run, because the search root is the decor view.
     */
    public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The constructor only attaches listeners and stores the activity as target; it reads or
     * writes nothing else on the activity.
     */
    public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup passes a description naming onClick, which shows up in the exception message
        // if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // All ten listeners call the same onClick with the clicked view, so the activity tells the
        // entries apart by view id. The debouncing base suppresses taps until its reset runs on
        // the main thread, and this also blocks a tap on a different entry within that window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_dangan and the other ll_ views are treated as plain Views here, with no cast.
        view = Utils.findRequiredView(source, R.id.ll_dangan, "method 'onClick'");
        llDanganView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onClick'");
        tvCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
        llDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dianzi_bingli, "method 'onClick'");
        llDianziBingliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_suifang_jilu, "method 'onClick'");
        llSuifangJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoufei_jilu, "method 'onClick'");
        llShoufeiJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yingxiang_jilu, "method 'onClick'");
        llYingxiangJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuyue_jilu, "method 'onClick'");
        llYuyueJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "method 'onClick'");
        tvSendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Walks the same ten views, detaching each listener and dropping its reference.
     */
    @Override
    public void unbind() {
        PatientDetailActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each anonymous handler captured the activity, so a listener left on a view that outlives
        // the screen would keep the activity in memory.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llDanganView.setOnClickListener(null);
        llDanganView = null;
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
        llDetailView.setOnClickListener(null);
        llDetailView = null;
        llDianziBingliView.setOnClickListener(null);
        llDianziBingliView = null;
        llSuifangJiluView.setOnClickListener(null);
        llSuifangJiluView = null;
        llShoufeiJiluView.setOnClickListener(null);
        llShoufeiJiluView = null;
        llYingxiangJiluView.setOnClickListener(null);
        llYingxiangJiluView = null;
        llYuyueJiluView.setOnClickListener(null);
        llYuyueJiluView = null;
        tvSendSmsView.setOnClickListener(null);
        tvSendSmsView = null;
    }
}
