/*
 * Connects AskDetailsFragment's view fields to views in its inflated layout and sends back-key
 * clicks to onViewClicked. The constructor looks up each view by id with its expected type and
 * writes it into the fragment; unbind reverses this by nulling every field and detaching the click
 * listener. A second call to unbind throws, because target is cleared on the first.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.view.BannerView;

public class AskDetailsFragment_ViewBinding implements Unbinder {
  private AskDetailsFragment target;

  /**
   * Holds the back-key view so unbind can remove its listener later.
   */
  private View view2131296397;

  public AskDetailsFragment_ViewBinding(final AskDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error message.
    target.titleAskview = Utils.findRequiredViewAsType(source, R.id.title_askDetailsFragment, "field 'titleAskview'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView_askDetailsFragment, "field 'headView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView_askDetailsFragment, "field 'nameView'", TextView.class);
    target.sexAndAgeView = Utils.findRequiredViewAsType(source, R.id.sexAndAge_askDetailsFragment, "field 'sexAndAgeView'", TextView.class);
    target.reputationView = Utils.findRequiredViewAsType(source, R.id.reputation_askDetailsFragment, "field 'reputationView'", TextView.class);
    target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.totalPrice_askDetailsFragment, "field 'totalPriceView'", TextView.class);
    target.consultinCountView = Utils.findRequiredViewAsType(source, R.id.consultinCount_askDetailsFragment, "field 'consultinCountView'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView_askDetailsFragment, "field 'bannerView'", BannerView.class);
    target.realNameView = Utils.findRequiredViewAsType(source, R.id.realName_askDetailsFragment, "field 'realNameView'", TextView.class);
    target.sexView = Utils.findRequiredViewAsType(source, R.id.sex_askDetailsFragment, "field 'sexView'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age_askDetailsFragment, "field 'ageView'", TextView.class);
    target.illnessDescriptionView = Utils.findRequiredViewAsType(source, R.id.illnessDescription_askDetailsFragment, "field 'illnessDescriptionView'", TextView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_askDetailsFragment, "field 'remarkView'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_AskDetailsFragment, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_AskDetailsFragment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Only the back key gets a listener; the other views are just assigned to fields.
    view = Utils.findRequiredView(source, R.id.backKey_askDetailsFragment, "method 'onViewClicked'");
    view2131296397 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so one tap triggers one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskDetailsFragment target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call fails at the guard above.
    this.target = null;

    target.titleAskview = null;
    target.headView = null;
    target.nameView = null;
    target.sexAndAgeView = null;
    target.reputationView = null;
    target.totalPriceView = null;
    target.consultinCountView = null;
    target.bannerView = null;
    target.realNameView = null;
    target.sexView = null;
    target.ageView = null;
    target.illnessDescriptionView = null;
    target.remarkView = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener stops the view from keeping a reference to the fragment.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
