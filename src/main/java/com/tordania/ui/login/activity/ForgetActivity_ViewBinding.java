/*
 * Wires ForgetActivity to its layout: phone, code and password inputs become fields, while the
 * send-code text, password-visibility icon, back button and submit button get debounced click
 * listeners forwarding to onSendCodeClick, onLookPasswordClick, onForgetBack and onForgetClick.
 * The four clickable views are kept so unbind can detach their listeners after nulling the
 * activity's five view fields.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.ClearEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind throw.
   */
  private ForgetActivity target;

  /**
   * Holds the send-code view so unbind can remove its listener.
   */
  private View view2131231254;

  private View view2131231251;

  private View view2131231247;

  private View view2131231248;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Looks up views in the whole window, so the layout must already be set; any missing id makes
    // the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.forget_phone_edit, "field 'mPhoneEdit'", ClearEditText.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.forget_code_edit, "field 'mCodeEdit'", ClearEditText.class);
    // The send-code view is found once and used for both the mSendCodeTv field and its click
    // handler; castView checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.forget_send_code_tv, "field 'mSendCodeTv' and method 'onSendCodeClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.forget_send_code_tv, "field 'mSendCodeTv'", TextView.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick(p0);
      }
    });
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.forget_password_edit, "field 'mPasswordEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_look_password_image, "field 'mLookPasswordImage' and method 'onLookPasswordClick'");
    target.mLookPasswordImage = Utils.castView(view, R.id.forget_look_password_image, "field 'mLookPasswordImage'", ImageView.class);
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookPasswordClick(p0);
      }
    });
    // The back and submit views get click handlers only and no activity field.
    view = Utils.findRequiredView(source, R.id.forget_back, "method 'onForgetBack'");
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_btn, "method 'onForgetClick'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.mCodeEdit = null;
    target.mSendCodeTv = null;
    target.mPasswordEdit = null;
    target.mLookPasswordImage = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
  }
}
