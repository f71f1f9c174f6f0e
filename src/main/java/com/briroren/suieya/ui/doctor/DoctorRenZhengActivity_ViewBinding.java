/*
 * Connects DoctorRenZhengActivity to its layout: seven views become plain fields (the title, five
 * text inputs and a tag flow layout), seven more become fields that also forward clicks, and two
 * more only forward clicks, every click going to the activity's single onClick. The nine clicked
 * views are kept privately so unbind can detach their listeners, and unbind also nulls all
 * fourteen activity fields; it must be called at most once, and the constructor only after the
 * layout is in the window.
 */
package com.briroren.suieya.ui.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implementing Unbinder lets the holder of this object release the bindings through the interface;
 * the private View fields below exist only for unbind.
 */
public class DoctorRenZhengActivity_ViewBinding implements Unbinder {
    private DoctorRenZhengActivity target;

    private View imgIdNumZView;

    private View imgIdNumBView;

    private View imgZy01View;

    private View imgZy02View;

    private View tvJueseView;

    private View tvZhichengView;

    private View tvSubmitView;

    private View tvSanchangView;

    private View imgBackView;

    public DoctorRenZhengActivity_ViewBinding(DoctorRenZhengActivity target) {
        // Searching from the decor view finds ids anywhere in the window; if setContentView has
        // not run yet, the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorRenZhengActivity_ViewBinding(final DoctorRenZhengActivity target, View source) {
        this.target = target;

        View view;
        // The title id belongs to io.rong.imkit.R, not the app's R, so the layout must carry a
        // TextView with that library id.
        target.mTvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
        target.mEtJiage = Utils.findRequiredViewAsType(source, R.id.et_jiage, "field 'mEtJiage'", EditText.class);
        target.mEtCongYe = Utils.findRequiredViewAsType(source, R.id.et_congye, "field 'mEtCongYe'", EditText.class);
        target.mEtYiYuan = Utils.findRequiredViewAsType(source, R.id.et_suoshu_yiyuan, "field 'mEtYiYuan'", EditText.class);
        target.mEtShanchang = Utils.findRequiredViewAsType(source, R.id.et_shanchang, "field 'mEtShanchang'", EditText.class);
        // mTabLay must be a com.zhy.view.flowlayout TagFlowLayout; any other class under
        // id_flowlayout makes findRequiredViewAsType throw during construction.
        target.mTabLay = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mTabLay'", TagFlowLayout.class);
        // For the four ImageViews below, the same view serves as a typed field and as a click
        // source; the description names both uses, so a missing id reports which field and method
        // needed it.
        view = Utils.findRequiredView(source, R.id.img_id_num_z, "field 'mImgIdNumZ' and method 'onClick'");
        target.mImgIdNumZ = Utils.castView(view, R.id.img_id_num_z, "field 'mImgIdNumZ'", ImageView.class);
        imgIdNumZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // doClick receives the clicked view, so one onClick handles all nine sources by
                // checking its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_id_num_b, "field 'mImgIdNumB' and method 'onClick'");
        target.mImgIdNumB = Utils.castView(view, R.id.img_id_num_b, "field 'mImgIdNumB'", ImageView.class);
        imgIdNumBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_zy_01, "field 'mImgZy01' and method 'onClick'");
        target.mImgZy01 = Utils.castView(view, R.id.img_zy_01, "field 'mImgZy01'", ImageView.class);
        imgZy01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_zy_02, "field 'mImgZy02' and method 'onClick'");
        target.mImgZy02 = Utils.castView(view, R.id.img_zy_02, "field 'mImgZy02'", ImageView.class);
        imgZy02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_juese and tv_zhicheng are bound as TextViews as well as made clickable, so onClick
        // and the activity's other code reach the same view.
        view = Utils.findRequiredView(source, R.id.tv_juese, "field 'mTvJuese' and method 'onClick'");
        target.mTvJuese = Utils.castView(view, R.id.tv_juese, "field 'mTvJuese'", TextView.class);
        tvJueseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhicheng, "field 'mTvZhiCheng' and method 'onClick'");
        target.mTvZhiCheng = Utils.castView(view, R.id.tv_zhicheng, "field 'mTvZhiCheng'", TextView.class);
        tvZhichengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_sanchang and img_back get no activity field; only the private reference kept here
        // lets unbind reach them.
        view = Utils.findRequiredView(source, R.id.tv_sanchang, "method 'onClick'");
        tvSanchangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorRenZhengActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind fails at once instead of
        // running against already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen fields set by the constructor are nulled here, so code running after unbind
        // must not touch them.
        target.mTvTitle = null;
        target.mEtIdNumber = null;
        target.mEtJiage = null;
        target.mEtCongYe = null;
        target.mEtYiYuan = null;
        target.mEtShanchang = null;
        target.mTabLay = null;
        target.mImgIdNumZ = null;
        target.mImgIdNumB = null;
        target.mImgZy01 = null;
        target.mImgZy02 = null;
        target.mTvJuese = null;
        target.mTvZhiCheng = null;
        target.mTvSubmit = null;
        // Listeners are removed in a different order from the one they were attached in; all nine
        // stored views are covered, which keeps the activity from staying reachable through a
        // view.
        tvJueseView.setOnClickListener(null);
        tvJueseView = null;
        tvZhichengView.setOnClickListener(null);
        tvZhichengView = null;
        imgIdNumZView.setOnClickListener(null);
        imgIdNumZView = null;
        imgIdNumBView.setOnClickListener(null);
        imgIdNumBView = null;
        imgZy01View.setOnClickListener(null);
        imgZy01View = null;
        imgZy02View.setOnClickListener(null);
        imgZy02View = null;
        tvSanchangView.setOnClickListener(null);
        tvSanchangView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
