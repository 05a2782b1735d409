/*
 * Binds only DeviceFindActivity's action bar field from the layout by id, and nulls it again in
 * unbind, which may run once per binding.
 */
package com.tordania.ui.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceFindActivity_ViewBinding implements Unbinder {
  private DeviceFindActivity target;

  @UiThread
  public DeviceFindActivity_ViewBinding(DeviceFindActivity target) {
    // With one argument the decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceFindActivity_ViewBinding(DeviceFindActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
  }
}
