/*
 * Binds only DeviceSearchActivity's action bar field from the layout by id, failing if it is
 * missing or of another type, and nulls it in unbind.
 */
package com.tordania.ui.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceSearchActivity_ViewBinding implements Unbinder {
  private DeviceSearchActivity target;

  @UiThread
  public DeviceSearchActivity_ViewBinding(DeviceSearchActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSearchActivity_ViewBinding(DeviceSearchActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSearchActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
  }
}
