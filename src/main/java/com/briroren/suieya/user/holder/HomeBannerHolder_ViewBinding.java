/*
 * Finds the banner view and the four text views of a HomeBannerHolder row by resource id and
 * assigns them to the holder's public fields. unbind clears the same five fields and drops the
 * stored holder, so a binder can be released only once.
 */
package com.briroren.suieya.user.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import ezy.ui.view.BannerView;

public class HomeBannerHolder_ViewBinding implements Unbinder {
  private HomeBannerHolder target;

  public HomeBannerHolder_ViewBinding(HomeBannerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view found is
    // not of the given class; the quoted field name appears in that message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner1_home_banner_layout, "field 'bannerView'", BannerView.class);
    target.releaseCommit = Utils.findRequiredViewAsType(source, R.id.release_home_banner_layout, "field 'releaseCommit'", TextView.class);
    target.onLineNumUser = Utils.findRequiredViewAsType(source, R.id.onlineNumUser_home_banner_layout, "field 'onLineNumUser'", TextView.class);
    target.onLineNumDoctor = Utils.findRequiredViewAsType(source, R.id.onlineNumDoctor_home_banner_layout, "field 'onLineNumDoctor'", TextView.class);
    target.mTvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'mTvCallPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBannerHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the check above fails on any later call.
    this.target = null;

    // Each field set in the constructor is reset here.
    target.bannerView = null;
    target.releaseCommit = null;
    target.onLineNumUser = null;
    target.onLineNumDoctor = null;
    target.mTvCallPhone = null;
  }
}
