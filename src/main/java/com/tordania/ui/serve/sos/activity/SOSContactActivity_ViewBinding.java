/*
 * Binds SOSContactActivity's action bar and its name and phone inputs by ID in the given root,
 * using the window's decor view when only the activity is passed. No click listeners are set;
 * unbind clears the three fields and throws if it is called a second time.
 */
package com.tordania.ui.serve.sos.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;

public class SOSContactActivity_ViewBinding implements Unbinder {
  private SOSContactActivity target;

  public SOSContactActivity_ViewBinding(SOSContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SOSContactActivity_ViewBinding(SOSContactActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from the root or the view is not of the expected
    // type.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mSosNameEdit = Utils.findRequiredViewAsType(source, R.id.sos_name_edit, "field 'mSosNameEdit'", ClearEditText.class);
    target.mSosPhoneEdit = Utils.findRequiredViewAsType(source, R.id.sos_phone_edit, "field 'mSosPhoneEdit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    SOSContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mSosNameEdit = null;
    target.mSosPhoneEdit = null;
  }
}
