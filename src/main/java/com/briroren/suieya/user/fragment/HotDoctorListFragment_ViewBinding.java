/*
 * Connects HotDoctorListFragment's view fields to views looked up in the inflated layout, and
 * sends clicks and search text changes to the fragment's handler methods. Each view that gets a
 * listener is also kept in a field of its own, and unbind uses those fields to detach exactly the
 * listeners added here. unbind also sets every bound fragment field to null, and a second call
 * throws.
 */
package com.briroren.suieya.user.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class HotDoctorListFragment_ViewBinding implements Unbinder {
  private HotDoctorListFragment target;

  /**
   * Each view field in this class holds a view that had a listener attached, so unbind can remove
   * it later.
   */
  private View view2131296399;

  private View view2131297479;

  /**
   * The watcher instance is kept because removeTextChangedListener can remove only the same object
   * that was added.
   */
  private TextWatcher view2131297479TextWatcher;

  private View view2131296790;

  private View view2131297720;

  private View view2131297713;

  private View view2131296850;

  public HotDoctorListFragment_ViewBinding(final HotDoctorListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string when the layout has
    // no such view. castView also checks that the view has the given type.
    view = Utils.findRequiredView(source, R.id.backKey_doctorListFragment, "field 'backKeyDoctorListFragment' and method 'onViewClicked'");
    target.backKeyDoctorListFragment = Utils.castView(view, R.id.backKey_doctorListFragment, "field 'backKeyDoctorListFragment'", TextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleDoctorListFragment = Utils.findRequiredViewAsType(source, R.id.title_doctorListFragment, "field 'titleDoctorListFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchView_doctorListFragment, "field 'searchViewDoctorListFragment' and method 'onTextchanged'");
    target.searchViewDoctorListFragment = Utils.castView(view, R.id.searchView_doctorListFragment, "field 'searchViewDoctorListFragment'", EditText.class);
    view2131297479 = view;
    // Only onTextChanged is passed on to the fragment, with its four arguments unchanged. The
    // before and after callbacks do nothing.
    view2131297479TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextchanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297479TextWatcher);
    // These views get no listener, so they are only assigned to fields and set to null again in
    // unbind.
    target.loginTabLayout = Utils.findRequiredViewAsType(source, R.id.login_tab_layout, "field 'loginTabLayout'", TabLayout.class);
    target.viewPagerDoctorListFragment = Utils.findRequiredViewAsType(source, R.id.viewPager_doctorListFragment, "field 'viewPagerDoctorListFragment'", ViewPager.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_doctorListFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    // A click on this layout calls the fragment's ap method.
    view = Utils.findRequiredView(source, R.id.ll_acquire_phone, "field 'mLlAcquirePhone' and method 'ap'");
    target.mLlAcquirePhone = Utils.castView(view, R.id.ll_acquire_phone, "field 'mLlAcquirePhone'", LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ap();
      }
    });
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtRealName'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
    // The close image calls phoneClose, and the confirm text below calls phoneConfirm.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'phoneClose'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'phoneConfirm'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneConfirm();
      }
    });
    // This view is bound only for its click handler and gets no fragment field. It is still kept
    // here so unbind can detach the handler.
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "method 'phoneCode'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneCode();
      }
    });
  }

  @Override
  public void unbind() {
    HotDoctorListFragment target = this.target;
    // target is cleared before the fields are, so any later call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyDoctorListFragment = null;
    target.titleDoctorListFragment = null;
    target.searchViewDoctorListFragment = null;
    target.loginTabLayout = null;
    target.viewPagerDoctorListFragment = null;
    target.swipeRefreshRecyclerView = null;
    target.mLlAcquirePhone = null;
    target.mEtRealName = null;
    target.mEtAge = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mImgClose = null;
    target.mTvConfirm = null;

    // Each stored view loses its listener and is then dropped. The search field has its watcher
    // removed instead of a click listener.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    ((TextView) view2131297479).removeTextChangedListener(view2131297479TextWatcher);
    view2131297479TextWatcher = null;
    view2131297479 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
  }
}
