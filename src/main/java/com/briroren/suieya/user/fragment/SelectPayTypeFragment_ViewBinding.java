/*
 * Finds each view of SelectPayTypeFragment by id in the given root, stores it in the fragment's
 * field, and gives the five clickable ones a listener; unbind later undoes both steps. The
 * constructor runs once after the layout exists, and unbind runs at most once after that. The
 * target field is the only record of which of the two has happened. Each clickable view is held
 * both by the fragment and here, so its listener can still be detached after the fragment's fields
 * are cleared.
 */
package com.briroren.suieya.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Binds SelectPayTypeFragment from its @BindView and @OnClick annotations: the back key, the three
 * pay choices and the pay button go to onViewClicked.
 */
public class SelectPayTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so it is non-null exactly while the
   * bindings are live; it also guards against a second unbind.
   */
  private SelectPayTypeFragment target;

  /**
   * Own references to the five views that got a listener. unbind nulls the fragment's fields
   * before it clears listeners, so it needs these copies to reach the views.
   */
  private View backKeySelectPayTypeFragmentView;
  private View aliPaySelectPayTypeFragmentView;
  private View weiXinPaySelectPayTypeFragmentView;
  private View balanceSelectPayTypeFragmentView;
  private View commitButtonSelectPayTypeFragmentView;

  public SelectPayTypeFragment_ViewBinding(final SelectPayTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from source, and castView throws if the view is not a TextView. So the first bad id aborts
    // the constructor with the earlier fields already set.
    view = Utils.findRequiredView(source, R.id.backKey_selectPayTypeFragment, "field 'backKeySelectPayTypeFragment' and method 'onViewClicked'");
    target.backKeySelectPayTypeFragment = Utils.castView(view, R.id.backKey_selectPayTypeFragment, "field 'backKeySelectPayTypeFragment'", TextView.class);
    backKeySelectPayTypeFragmentView = view;
    // DebouncingOnClickListener drops a tap that arrives before its posted re-enable has run on
    // the main thread, so a fast double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Price and title are only shown, not clicked, so each is found and cast in one call and no
    // View copy is kept.
    target.priceSelectPayTypeFragment = Utils.findRequiredViewAsType(source, R.id.price_selectPayTypeFragment, "field 'priceSelectPayTypeFragment'", TextView.class);
    target.titleSelectPayTypeFragment = Utils.findRequiredViewAsType(source, R.id.title_selectPayTypeFragment, "field 'titleSelectPayTypeFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ali_pay_selectPayTypeFragment, "field 'aliPaySelectPayTypeFragment' and method 'onViewClicked'");
    target.aliPaySelectPayTypeFragment = Utils.castView(view, R.id.ali_pay_selectPayTypeFragment, "field 'aliPaySelectPayTypeFragment'", RadioButton.class);
    aliPaySelectPayTypeFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_xin_pay_selectPayTypeFragment, "field 'weiXinPaySelectPayTypeFragment' and method 'onViewClicked'");
    target.weiXinPaySelectPayTypeFragment = Utils.castView(view, R.id.wei_xin_pay_selectPayTypeFragment, "field 'weiXinPaySelectPayTypeFragment'", RadioButton.class);
    weiXinPaySelectPayTypeFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_selectPayTypeFragment, "field 'balanceSelectPayTypeFragment' and method 'onViewClicked'");
    target.balanceSelectPayTypeFragment = Utils.castView(view, R.id.balance_selectPayTypeFragment, "field 'balanceSelectPayTypeFragment'", RadioButton.class);
    balanceSelectPayTypeFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group gets no listener from this binding; only its three pay buttons report
    // clicks.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.commitButton_selectPayTypeFragment, "field 'commitButtonSelectPayTypeFragment' and method 'onViewClicked'");
    target.commitButtonSelectPayTypeFragment = Utils.castView(view, R.id.commitButton_selectPayTypeFragment, "field 'commitButtonSelectPayTypeFragment'", Button.class);
    commitButtonSelectPayTypeFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayTypeFragment target = this.target;
    // Calling unbind twice is an error, not a no-op: target is cleared before anything else, so
    // the second call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeySelectPayTypeFragment = null;
    target.priceSelectPayTypeFragment = null;
    target.titleSelectPayTypeFragment = null;
    target.aliPaySelectPayTypeFragment = null;
    target.weiXinPaySelectPayTypeFragment = null;
    target.balanceSelectPayTypeFragment = null;
    target.mRadioGroup = null;
    target.commitButtonSelectPayTypeFragment = null;

    // Clearing each listener drops the anonymous class that holds the fragment, so a view that
    // outlives the fragment no longer keeps it reachable.
    backKeySelectPayTypeFragmentView.setOnClickListener(null);
    backKeySelectPayTypeFragmentView = null;
    aliPaySelectPayTypeFragmentView.setOnClickListener(null);
    aliPaySelectPayTypeFragmentView = null;
    weiXinPaySelectPayTypeFragmentView.setOnClickListener(null);
    weiXinPaySelectPayTypeFragmentView = null;
    balanceSelectPayTypeFragmentView.setOnClickListener(null);
    balanceSelectPayTypeFragmentView = null;
    commitButtonSelectPayTypeFragmentView.setOnClickListener(null);
    commitButtonSelectPayTypeFragmentView = null;
  }
}
