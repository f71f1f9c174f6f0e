/*
 * Looks up the five views of an evaluation row in source by id and stores them on the
 * EvaluateAdapter. The avatar is cast to CircleImageView and the rest to TextView. unbind clears
 * all five fields and nulls target, so a second unbind throws IllegalStateException.
 */
package com.briroren.suieya.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateAdapter_ViewBinding implements Unbinder {
    private EvaluateAdapter target;

    /**
     * A missing id, or a view of the wrong type, makes findRequiredViewAsType throw, quoting the
     * field description. Every evaluation row layout must therefore contain all five ids, or
     * convert fails on its first bind.
     */
    public EvaluateAdapter_ViewBinding(EvaluateAdapter target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head_high_praise_item, "field 'head'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name_patients_high_praise_item, "field 'name'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_patients_high_praise_item, "field 'title'", TextView.class);
        target.giveHeart = Utils.findRequiredViewAsType(source, R.id.give_heart_high_praise_item, "field 'giveHeart'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount_high_praise_item, "field 'amount'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluateAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.name = null;
        target.title = null;
        target.giveHeart = null;
        target.amount = null;
    }
}
