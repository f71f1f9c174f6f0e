/*
 * Binds the fragment's annotated fields to views in the inflated layout, and routes clicks on four
 * of them to onViewClicked. The constructor needs the inflated root view; unbind() undoes every
 * binding. Listeners are ButterKnife DebouncingOnClickListener instances, which ignore repeat
 * clicks in quick succession before the fragment's own double-click check. unbind() works only
 * once: a second call throws IllegalStateException.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class KuaiFillInPrescriptionFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, and null afterwards marks the binding as already released.
     */
    private KuaiFillInPrescriptionFragment target;

    /**
     * Keeps the four clickable views so unbind can detach their listeners; the back key has no
     * fragment field, so only this class holds it.
     */
    private View view7f090507;
    private View view7f090303;
    private View view7f090127;
    private View view7f0900a6;

    public KuaiFillInPrescriptionFragment_ViewBinding(final KuaiFillInPrescriptionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is another type, and the
        // quoted description names the field in that error.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_fillInPrescriptionFragment, "field 'nameView'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
        target.mRbWoMan = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoMan'", RadioButton.class);
        target.ageView = Utils.findRequiredViewAsType(source, R.id.age_fillInPrescriptionFragment, "field 'ageView'", TextView.class);
        target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
        target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_fillInPrescriptionFragment, "field 'telephoneView'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.signatureTextView = Utils.findRequiredViewAsType(source, R.id.signature_fillInPrescriptionFragment, "field 'signatureTextView'", TextView.class);
        target.diagnosticDescriptionView = Utils.findRequiredViewAsType(source, R.id.diagnosticDescription_fillInPrescriptionFragment, "field 'diagnosticDescriptionView'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fillInPrescriptionFragment, "field 'recyclerView'", RecyclerView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_fillInPrescriptionFragment, "field 'remarkView'", EditText.class);
        // Views that are both fields and click targets are looked up once and cast, so one lookup
        // serves both bindings.
        view = Utils.findRequiredView(source, R.id.signaturePhoto_fillInPrescriptionFragment, "field 'signaturePhotoView' and method 'onViewClicked'");
        target.signaturePhotoView = Utils.castView(view, R.id.signaturePhoto_fillInPrescriptionFragment, "field 'signaturePhotoView'", ImageView.class);
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.plus_button_fillInPrescriptionFragment, "field 'plusButton' and method 'onViewClicked'");
        target.plusButton = Utils.castView(view, R.id.plus_button_fillInPrescriptionFragment, "field 'plusButton'", TextView.class);
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_button_fillInPrescriptionFragment, "field 'commitButton' and method 'onViewClicked'");
        target.commitButton = Utils.castView(view, R.id.commit_button_fillInPrescriptionFragment, "field 'commitButton'", Button.class);
        view7f090127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back key is bound only for its click, not to a field.
        view = Utils.findRequiredView(source, R.id.back_key_fillInPrescriptionFragment, "method 'onViewClicked'");
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KuaiFillInPrescriptionFragment target = this.target;
        // Releasing the target first makes any second unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from using views of a destroyed layout.
        target.nameView = null;
        target.mEtName = null;
        target.mRbMan = null;
        target.mRbWoMan = null;
        target.ageView = null;
        target.mEtAge = null;
        target.telephoneView = null;
        target.mEtPhone = null;
        target.signatureTextView = null;
        target.diagnosticDescriptionView = null;
        target.recyclerView = null;
        target.remarkView = null;
        target.signaturePhotoView = null;
        target.plusButton = null;
        target.commitButton = null;

        // Detaching listeners drops their references to the fragment before the views are let go.
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
