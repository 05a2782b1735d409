/*
 * Wires CancelAccountActivity to its layout: the constructor finds the two input fields and the
 * password-visibility icon by id, and attaches debounced click listeners that call
 * onLookPasswordClick, onForgetBack and onUnregisterClick on the activity. Each clicked view is
 * kept in a field so unbind can remove its listener; unbind also nulls the activity's view fields
 * and works only once.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.ClearEditText;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CancelAccountActivity target;

  private View view2131231247;

  private View view2131231251;

  private View view2131232121;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Searches the whole window, so it must run after the activity's layout is set; a missing
    // required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.forget_phone_edit, "field 'mPhoneEdit'", ClearEditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.forget_password_edit, "field 'mPasswordEdit'", ClearEditText.class);
    // The icon is looked up once and serves both as the mLookPasswordImage field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.forget_look_password_image, "field 'mLookPasswordImage' and method 'onLookPasswordClick'");
    target.mLookPasswordImage = Utils.castView(view, R.id.forget_look_password_image, "field 'mLookPasswordImage'", ImageView.class);
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookPasswordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_back, "method 'onForgetBack'");
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unregister_btn, "method 'onUnregisterClick'");
    view2131232121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnregisterClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.mPasswordEdit = null;
    target.mLookPasswordImage = null;

    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131232121.setOnClickListener(null);
    view2131232121 = null;
  }
}
