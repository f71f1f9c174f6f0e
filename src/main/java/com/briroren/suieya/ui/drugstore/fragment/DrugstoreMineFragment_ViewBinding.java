/*
 * Connects a DrugstoreMineFragment to its inflated layout. The constructor finds four views by id
 * and stores them straight into the fragment's fields. It then finds nine clickable views and
 * sends every click on them to the fragment's single onClick(View) handler. The clickable views
 * are also kept in this object's own fields, because the fragment holds no reference to them and
 * unbind needs them to detach the listeners. The constructor runs once on the layout's root view,
 * and unbind may then be called at most once to release everything.
 */
package com.briroren.suieya.ui.drugstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;

public class DrugstoreMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private DrugstoreMineFragment target;

  /**
   * Each of these nine fields holds a clickable view only so that unbind can remove its listener;
   * the fragment never sees them.
   */
  private View llFuwu;

  private View llYinsi;

  private View llOutLogin;

  private View imgSetting;

  private View llSettingYayi;

  private View llZhensuo;

  private View llOrder;

  private View llUserInfo;

  private View llSelectId;

  public DrugstoreMineFragment_ViewBinding(final DrugstoreMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view is of another class. A layout change that drops one of these ids
    // therefore breaks binding at once, rather than failing later on a null.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvRenZheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'mTvRenZheng'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTRefresh = Utils.findRequiredViewAsType(source, R.id.t_refresh, "field 'mTRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fuwu, "method 'onClick'");
    llFuwu = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. It passes the clicked view on, so the fragment's one onClick can tell the nine
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onClick'");
    llYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_login, "method 'onClick'");
    llOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_yayi, "method 'onClick'");
    llSettingYayi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhensuo, "method 'onClick'");
    llZhensuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    llOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    llUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_id, "method 'onClick'");
    llSelectId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrugstoreMineFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNickname = null;
    target.mTvRenZheng = null;
    target.mImgHead = null;
    target.mTRefresh = null;

    // Each listener is removed before its reference is dropped, so these views stop calling
    // onClick on the fragment after release.
    llFuwu.setOnClickListener(null);
    llFuwu = null;
    llYinsi.setOnClickListener(null);
    llYinsi = null;
    llOutLogin.setOnClickListener(null);
    llOutLogin = null;
    imgSetting.setOnClickListener(null);
    imgSetting = null;
    llSettingYayi.setOnClickListener(null);
    llSettingYayi = null;
    llZhensuo.setOnClickListener(null);
    llZhensuo = null;
    llOrder.setOnClickListener(null);
    llOrder = null;
    llUserInfo.setOnClickListener(null);
    llUserInfo = null;
    llSelectId.setOnClickListener(null);
    llSelectId = null;
  }
}
