/*
 * Connects SettingActivity to its layout. The constructor finds each view by id under a root,
 * casts it into the matching activity field, and gives the six clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps its own references to those
 * six views because unbind must detach their listeners after the activity fields are nulled.
 * unbind works once; a second call throws.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings were already released.
   */
  private SettingActivity target;

  /**
   * These six references are held only so that unbind can set each listener back to null.
   */
  private View settingMsgBtnView;
  private View settingLoginTvView;
  private View versionUpdateLayoutView;
  private View clearCashLayoutView;
  private View alertPwdLayoutView;
  private View writeOffUserLayoutView;

  /**
   * Uses the window decor view as the root, so ids are searched across the whole window's content.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has another type,
   * and the quoted text names the field or method in that error. A view that has both a field and
   * a click method is found once, then cast, so the same object gets the listener.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.setting_msg_btn, "field 'mSettingMsgBtn' and method 'onClick'");
    target.mSettingMsgBtn = Utils.castView(view, R.id.setting_msg_btn, "field 'mSettingMsgBtn'", DKSwitchButton.class);
    settingMsgBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick. Each listener here
    // passes the raw view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSettingVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'mSettingVersionTv'", TextView.class);
    target.mSettingCashTv = Utils.findRequiredViewAsType(source, R.id.setting_cash_tv, "field 'mSettingCashTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_login_tv, "field 'mSettingLoginTv' and method 'onClick'");
    target.mSettingLoginTv = Utils.castView(view, R.id.setting_login_tv, "field 'mSettingLoginTv'", TextView.class);
    settingLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNewVersionDotTv = Utils.findRequiredViewAsType(source, R.id.my_setting_dot_tv, "field 'mNewVersionDotTv'", TextView.class);
    // This id and the next three are bound only to onClick, so no activity field holds them.
    view = Utils.findRequiredView(source, R.id.setting_version_update_layout, "method 'onClick'");
    versionUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cash_layout, "method 'onClick'");
    clearCashLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_alert_pwd_layout, "method 'onClick'");
    alertPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_off_user_layout, "method 'onClick'");
    writeOffUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated call fail at the null
    // check instead of clearing everything twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mSettingMsgBtn = null;
    target.mSettingVersionTv = null;
    target.mSettingCashTv = null;
    target.mSettingLoginTv = null;
    target.mNewVersionDotTv = null;

    // Removing the listeners stops a late click from calling onClick on an activity whose view
    // fields are now null.
    settingMsgBtnView.setOnClickListener(null);
    settingMsgBtnView = null;
    settingLoginTvView.setOnClickListener(null);
    settingLoginTvView = null;
    versionUpdateLayoutView.setOnClickListener(null);
    versionUpdateLayoutView = null;
    clearCashLayoutView.setOnClickListener(null);
    clearCashLayoutView = null;
    alertPwdLayoutView.setOnClickListener(null);
    alertPwdLayoutView = null;
    writeOffUserLayoutView.setOnClickListener(null);
    writeOffUserLayoutView = null;
  }
}
