/*
 * Binds a WebFragment's views and click handlers from an inflated layout, then releases them on
 * request. The constructor looks up each view by resource id in the given source view, writes the
 * result into the fragment's fields, and attaches debouncing click listeners that forward to
 * methods on the fragment. Views that carry a listener are also kept in this object's own fields,
 * because unbind needs them to detach those listeners. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.briroren.suieya.base.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays non-null from construction until unbind, and
   * null afterwards marks the bindings as cleared.
   */
  private WebFragment target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can reach it
   * and set its listener back to null.
   */
  private View acquirePhoneClick;

  private View closeClick;

  private View confirmClick;

  private View backKeyClick;

  private View saveClick;

  private View acquireCodeClick;

  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_fragment, "field 'mWebView'", WebView.class);
    target.titleWebFragment = Utils.findRequiredViewAsType(source, R.id.title_webFragment, "field 'titleWebFragment'", TextView.class);
    // A single lookup serves both the field and the click handler: findRequiredView throws if the
    // id is absent, and castView then checks the type. The quoted description only appears in
    // those error messages.
    View view = Utils.findRequiredView(source, R.id.ll_acquire_phone, "field 'mLlAcquirePhone' and method 'ap'");
    target.mLlAcquirePhone = Utils.castView(view, R.id.ll_acquire_phone, "field 'mLlAcquirePhone'", LinearLayout.class);
    acquirePhoneClick = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled and re-enabled. The anonymous class captures the final target, so the view holds a
    // reference to the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ap();
      }
    });
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtRealName'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoMan = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoMan'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'phoneClose'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'phoneConfirm'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneConfirm();
      }
    });
    // The back key has no field on the fragment; only its listener is bound. It forwards the
    // clicked view so onViewClicked can tell it apart by id from the save button, which calls the
    // same method.
    view = Utils.findRequiredView(source, R.id.backKey_webFragment, "method 'onViewClicked'");
    backKeyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton_webFragment, "method 'onViewClicked'");
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "method 'phoneCode'");
    acquireCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneCode();
      }
    });
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // A second call to unbind fails here instead of dereferencing the click views, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call fail the check above, even if a step below
    // throws.
    this.target = null;

    target.mWebView = null;
    target.titleWebFragment = null;
    target.mLlAcquirePhone = null;
    target.mEtRealName = null;
    target.mEtAge = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mRbMan = null;
    target.mRbWoMan = null;
    target.mImgClose = null;
    target.mTvConfirm = null;

    // Detaching each listener drops the view's reference to the listener, and so to the captured
    // fragment. Without this, a view outliving the fragment could keep it in memory.
    acquirePhoneClick.setOnClickListener(null);
    acquirePhoneClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    backKeyClick.setOnClickListener(null);
    backKeyClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    acquireCodeClick.setOnClickListener(null);
    acquireCodeClick = null;
  }
}
