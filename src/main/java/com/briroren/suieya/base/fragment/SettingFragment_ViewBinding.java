/*
 * Connects SettingFragment's settings screen to its fields: text rows, the inquiry price area,
 * version rows and four switches. Ten views send clicks to onViewClicked through debouncing
 * listeners, and the four switches send checked changes to onCheckedChanged. The constructor needs
 * the view to search as source and must run before the fragment touches any bound field; unbind
 * clears fields and listeners and may run only once.
 */
package com.briroren.suieya.base.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.briroren.suieya.R;

/**
 * Binds SettingFragment's annotated views and handlers (written in the checked-in ButterKnife style).
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a second unbind throws.
   */
  private SettingFragment target;

  /**
   * Each view_ field keeps a view that received a listener, only so unbind can detach the listener
   * from that same view later.
   */
  private View view_set_password_settingFragment;

  private View view_for_us_settingFragment;

  private View view_terms_of_service_settingFragment;

  private View view_clear_cache_settingFragment;

  private View view_binding_phone_settingFragment;

  private View view_commit_button_settingFragment;

  private View view_switch_id_settingFragment;

  private View view_setInquiringPrice_settingFragment;

  /**
   * The whole version row is the click target, not a text inside it.
   */
  private View view_rl_latest_version;

  /**
   * tv_privacy has no field on the fragment; it is bound only for its click.
   */
  private View view_tv_privacy;

  /**
   * This and the next three hold switches, and unbind casts them back to CompoundButton to clear
   * their checked listener.
   */
  private View view_want_to_order_settingFragment;

  private View view_shake_hint_settingFragment;

  private View view_voice_prompt_settingFragment;

  private View view_messageHint_settingFragment;

  /**
   * Unlike the other bindings there is no window-based constructor, so the caller must pass a root
   * view that contains every id below.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so the layout must contain all of these ids with these types.
    target.setPasswordSettingFragment = Utils.findRequiredViewAsType(source, R.id.set_password_settingFragment, "field 'setPasswordSettingFragment'", TextView.class);
    target.forUsSettingFragment = Utils.findRequiredViewAsType(source, R.id.for_us_settingFragment, "field 'forUsSettingFragment'", TextView.class);
    target.termsOfServiceSettingFragment = Utils.findRequiredViewAsType(source, R.id.terms_of_service_settingFragment, "field 'termsOfServiceSettingFragment'", TextView.class);
    target.clearCacheSettingFragment = Utils.findRequiredViewAsType(source, R.id.clear_cache_settingFragment, "field 'clearCacheSettingFragment'", TextView.class);
    // The three Switch lookups here, and want_to_order below, also confirm the type that the later
    // CompoundButton casts depend on, so those casts cannot fail once binding gets that far.
    target.shakeHintSettingFragment = Utils.findRequiredViewAsType(source, R.id.shake_hint_settingFragment, "field 'shakeHintSettingFragment'", Switch.class);
    target.voicePromptSettingFragment = Utils.findRequiredViewAsType(source, R.id.voice_prompt_settingFragment, "field 'voicePromptSettingFragment'", Switch.class);
    target.messageHintSettingFragment = Utils.findRequiredViewAsType(source, R.id.messageHint_settingFragment, "field 'messageHintSettingFragment'", Switch.class);
    target.bindingPhoneSettingFragment = Utils.findRequiredViewAsType(source, R.id.binding_phone_settingFragment, "field 'bindingPhoneSettingFragment'", TextView.class);
    target.commitButtonSettingFragment = Utils.findRequiredViewAsType(source, R.id.commit_button_settingFragment, "field 'commitButtonSettingFragment'", Button.class);
    target.switchIdSettingFragment = Utils.findRequiredViewAsType(source, R.id.switch_id_settingFragment, "field 'switchIdSettingFragment'", TextView.class);
    // The id named after a dialog view is still required inside the source view.
    target.InquiringPriceView = Utils.findRequiredViewAsType(source, R.id.inquiring_price_setInquiryPriceDialogView, "field 'InquiringPriceView'", TextView.class);
    target.setInquiringPriceSettingFragment = Utils.findRequiredViewAsType(source, R.id.setInquiringPrice_settingFragment, "field 'setInquiringPriceSettingFragment'", TextView.class);
    // cacheSizeView is bound only as a field, and the fragment sets its text itself.
    target.cacheSizeView = Utils.findRequiredViewAsType(source, R.id.cacheSize_settingFragment, "field 'cacheSizeView'", TextView.class);
    // InquiringPriceLayout is a FrameLayout distinct from the clickable setInquiringPrice row.
    target.InquiringPriceLayout = Utils.findRequiredViewAsType(source, R.id.InquiringPrice_settingFragment, "field 'InquiringPriceLayout'", FrameLayout.class);
    target.wantToOrderSettingFragment = Utils.findRequiredViewAsType(source, R.id.want_to_order_settingFragment, "field 'wantToOrderSettingFragment'", Switch.class);
    // The three lines and layout01 are bound only as fields, and no handler is attached to them.
    target.line01 = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'line01'", View.class);
    target.line02 = Utils.findRequiredViewAsType(source, R.id.line_02, "field 'line02'", View.class);
    target.line03 = Utils.findRequiredViewAsType(source, R.id.line_03, "field 'line03'", View.class);
    target.layout01 = Utils.findRequiredViewAsType(source, R.id.layout_01, "field 'layout01'", LinearLayout.class);
    // mVersionCode holds the view with id call_number.
    target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.call_number, "field 'mVersionCode'", TextView.class);
    target.currentVersionSettingFragment = Utils.findRequiredViewAsType(source, R.id.current_version_settingFragment, "field 'currentVersionSettingFragment'", TextView.class);
    target.mRlLatestVersion = Utils.findRequiredViewAsType(source, R.id.rl_latest_version, "field 'mRlLatestVersion'", RelativeLayout.class);
    // Clickable rows are found a second time as plain views, so the field and the listener refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.set_password_settingFragment, "method");
    view_set_password_settingFragment = view;
    // Every clickable view gets its own debouncing listener, so a fast repeated tap is dropped.
    // All of them call onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.for_us_settingFragment, "method");
    view_for_us_settingFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_service_settingFragment, "method");
    view_terms_of_service_settingFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_settingFragment, "method");
    view_clear_cache_settingFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_phone_settingFragment, "method");
    view_binding_phone_settingFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button goes through the same handler as the text rows.
    view = Utils.findRequiredView(source, R.id.commit_button_settingFragment, "method");
    view_commit_button_settingFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch-identity row also reports to onViewClicked.
    view = Utils.findRequiredView(source, R.id.switch_id_settingFragment, "method");
    view_switch_id_settingFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks go to the setInquiringPrice row, not to the price text bound above.
    view = Utils.findRequiredView(source, R.id.setInquiringPrice_settingFragment, "method");
    view_setInquiringPrice_settingFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_latest_version, "method");
    view_rl_latest_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy text's only binding is this listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method");
    view_tv_privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked-change listeners are not debounced and pass only the button, not the new state, so
    // onCheckedChanged must read isChecked itself.
    view = Utils.findRequiredView(source, R.id.want_to_order_settingFragment, "method");
    view_want_to_order_settingFragment = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Also fires when code calls setChecked with a different state, so restoring a saved value
      // after binding reaches onCheckedChanged too.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0);
      }
    });
    // The shake hint switch uses the same handler, so the handler must branch on the button's id.
    view = Utils.findRequiredView(source, R.id.shake_hint_settingFragment, "method");
    view_shake_hint_settingFragment = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0);
      }
    });
    // The voice prompt switch reports to the same handler.
    view = Utils.findRequiredView(source, R.id.voice_prompt_settingFragment, "method");
    view_voice_prompt_settingFragment = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0);
      }
    });
    // The message hint switch reports to the same handler.
    view = Utils.findRequiredView(source, R.id.messageHint_settingFragment, "method");
    view_messageHint_settingFragment = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, so the fragment keeps no reference to the destroyed views.
    target.setPasswordSettingFragment = null;
    target.forUsSettingFragment = null;
    target.termsOfServiceSettingFragment = null;
    target.clearCacheSettingFragment = null;
    target.shakeHintSettingFragment = null;
    target.voicePromptSettingFragment = null;
    target.messageHintSettingFragment = null;
    target.bindingPhoneSettingFragment = null;
    target.commitButtonSettingFragment = null;
    target.switchIdSettingFragment = null;
    target.InquiringPriceView = null;
    target.setInquiringPriceSettingFragment = null;
    target.cacheSizeView = null;
    target.InquiringPriceLayout = null;
    target.wantToOrderSettingFragment = null;
    target.line01 = null;
    target.line02 = null;
    target.line03 = null;
    target.layout01 = null;
    target.mVersionCode = null;
    target.currentVersionSettingFragment = null;
    target.mRlLatestVersion = null;

    // Click listeners are removed from the kept views so those views no longer refer to the
    // fragment.
    view_set_password_settingFragment.setOnClickListener(null);
    view_set_password_settingFragment = null;
    view_for_us_settingFragment.setOnClickListener(null);
    view_for_us_settingFragment = null;
    view_terms_of_service_settingFragment.setOnClickListener(null);
    view_terms_of_service_settingFragment = null;
    view_clear_cache_settingFragment.setOnClickListener(null);
    view_clear_cache_settingFragment = null;
    view_binding_phone_settingFragment.setOnClickListener(null);
    view_binding_phone_settingFragment = null;
    view_commit_button_settingFragment.setOnClickListener(null);
    view_commit_button_settingFragment = null;
    view_switch_id_settingFragment.setOnClickListener(null);
    view_switch_id_settingFragment = null;
    view_setInquiringPrice_settingFragment.setOnClickListener(null);
    view_setInquiringPrice_settingFragment = null;
    view_rl_latest_version.setOnClickListener(null);
    view_rl_latest_version = null;
    view_tv_privacy.setOnClickListener(null);
    view_tv_privacy = null;
    ((CompoundButton) view_want_to_order_settingFragment).setOnCheckedChangeListener(null);
    // The checked listener is cleared before nulling, so later state changes on this switch no
    // longer reach the fragment.
    view_want_to_order_settingFragment = null;
    ((CompoundButton) view_shake_hint_settingFragment).setOnCheckedChangeListener(null);
    view_shake_hint_settingFragment = null;
    ((CompoundButton) view_voice_prompt_settingFragment).setOnCheckedChangeListener(null);
    view_voice_prompt_settingFragment = null;
    ((CompoundButton) view_messageHint_settingFragment).setOnCheckedChangeListener(null);
    view_messageHint_settingFragment = null;
  }
}
