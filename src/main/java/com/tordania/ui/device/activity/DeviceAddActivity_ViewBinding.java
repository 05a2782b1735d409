/*
 * Fills DeviceAddActivity's action bar, category ListView and device GridView fields from the
 * layout by id, and clears them again in unbind. No click listeners are attached here; the
 * activity sets its own in initList.
 */
package com.tordania.ui.device.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceAddActivity_ViewBinding implements Unbinder {
  private DeviceAddActivity target;

  @UiThread
  public DeviceAddActivity_ViewBinding(DeviceAddActivity target) {
    // The single-argument form takes the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddActivity_ViewBinding(DeviceAddActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mCategoryLv = Utils.findRequiredViewAsType(source, R.id.device_category_lv, "field 'mCategoryLv'", ListView.class);
    target.mDeviceGv = Utils.findRequiredViewAsType(source, R.id.device_gv, "field 'mDeviceGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAddActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mCategoryLv = null;
    target.mDeviceGv = null;
  }
}
