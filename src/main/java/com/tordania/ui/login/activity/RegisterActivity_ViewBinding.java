/*
 * Wires RegisterActivity to its layout: phone, code and password inputs and the agreement check
 * box become fields; the send-code text and password-visibility icon become fields with click
 * handlers; the back button, user agreement text and register button get click handlers only.
 * Every listener is a DebouncingOnClickListener forwarding to the matching activity method, and
 * the five clickable views are kept so unbind can detach them after nulling the six view fields.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so a second call throws.
   */
  private RegisterActivity target;

  private View view2131231735;

  private View view2131231732;

  private View view2131231727;

  private View view2131231737;

  private View view2131231729;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks up views in the whole window, so the layout must already be set; a missing required id
    // makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'mPhoneEdit'", ClearEditText.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_code_edit, "field 'mCodeEdit'", ClearEditText.class);
    // One lookup gives both the mSendCodeTv field and the onSendCodeClick target; castView checks
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.register_send_code_tv, "field 'mSendCodeTv' and method 'onSendCodeClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.register_send_code_tv, "field 'mSendCodeTv'", TextView.class);
    view2131231735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick(p0);
      }
    });
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.register_password_edit, "field 'mPasswordEdit'", ClearEditText.class);
    // The check box is bound as a field only; no click handler is attached here.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.register_box, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_look_password_image, "field 'mLookPasswordImage' and method 'onLookPasswordClick'");
    target.mLookPasswordImage = Utils.castView(view, R.id.register_look_password_image, "field 'mLookPasswordImage'", ImageView.class);
    view2131231732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookPasswordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_back, "method 'onRegisterBack'");
    view2131231727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterBack(p0);
      }
    });
    // Tapping the agreement text calls onLookUserAgreementClick, separate from the check box bound
    // above.
    view = Utils.findRequiredView(source, R.id.register_user_agreement_tv, "method 'onLookUserAgreementClick'");
    view2131231737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookUserAgreementClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onRegisterClick'");
    view2131231729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.mCodeEdit = null;
    target.mSendCodeTv = null;
    target.mPasswordEdit = null;
    target.mCheckBox = null;
    target.mLookPasswordImage = null;

    // Each listener removal mirrors a view stored in the constructor, so none of the five views
    // calls the released activity afterwards.
    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231727.setOnClickListener(null);
    view2131231727 = null;
    view2131231737.setOnClickListener(null);
    view2131231737 = null;
    view2131231729.setOnClickListener(null);
    view2131231729 = null;
  }
}
