/*
 * Binds the action bar and dial grid of DeviceDDDialActivity by id, using the window's decor view
 * when no root view is given, and clears both on unbind.
 */
package com.tordania.ui.device.dd.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceDDDialActivity_ViewBinding implements Unbinder {
  private DeviceDDDialActivity target;

  public DeviceDDDialActivity_ViewBinding(DeviceDDDialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDDDialActivity_ViewBinding(DeviceDDDialActivity target, View source) {
    this.target = target;

    // Lookups are required, so a missing id or wrong view type fails at bind time.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridView.class);
  }

  @Override
  public void unbind() {
    DeviceDDDialActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mGv = null;
  }
}
