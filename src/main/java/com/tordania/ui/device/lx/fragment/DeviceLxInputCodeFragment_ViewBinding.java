/*
 * Binds the single code-entry view to its field and clears it again in unbind, which may run only
 * once.
 */
package com.tordania.ui.device.lx.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.InputCode6View;

public class DeviceLxInputCodeFragment_ViewBinding implements Unbinder {
  private DeviceLxInputCodeFragment target;

  public DeviceLxInputCodeFragment_ViewBinding(DeviceLxInputCodeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an InputCode6View.
    target.mDeviceInputCodeView = Utils.findRequiredViewAsType(source, R.id.device_input_code_view, "field 'mDeviceInputCodeView'", InputCode6View.class);
  }

  @Override
  public void unbind() {
    DeviceLxInputCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceInputCodeView = null;
  }
}
