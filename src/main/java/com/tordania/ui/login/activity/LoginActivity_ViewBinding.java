/*
 * Wires LoginActivity to its layout: two radio groups, the agreement check box and the agreement
 * text become activity fields, and five views get debounced click listeners forwarding to
 * onLoginClick, onRegisterClick, onForgetClick, onLoginForWxClick and onLoginBack. None of the
 * field views gets a click handler here, so the clickable views are held only in this class, where
 * unbind uses them to detach listeners.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind throws.
   */
  private LoginActivity target;

  private View view2131231528;

  private View view2131231538;

  private View view2131231534;

  private View view2131231527;

  private View view2131231541;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the content view must be set first; any missing id
    // fails the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // mRg and mRgLine are both RadioGroups, bound to login_rg_text and login_rg_line respectively.
    target.mRg = Utils.findRequiredViewAsType(source, R.id.login_rg_text, "field 'mRg'", RadioGroup.class);
    target.mRgLine = Utils.findRequiredViewAsType(source, R.id.login_rg_line, "field 'mRgLine'", RadioGroup.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.login_agreement_box, "field 'mCheckBox'", CheckBox.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.login_agreement_tv, "field 'mAgreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLoginClick'");
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onRegisterClick'");
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "method 'onForgetClick'");
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClick(p0);
      }
    });
    // login_wx_layout is stored in view2131231541 and login_back, below, in view2131231527; unbind
    // relies on each of these pairings.
    view = Utils.findRequiredView(source, R.id.login_wx_layout, "method 'onLoginForWxClick'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginForWxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onLoginBack'");
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRg = null;
    target.mRgLine = null;
    target.mCheckBox = null;
    target.mAgreementTv = null;

    // Listener removal covers the same five views the constructor stored.
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
  }
}
