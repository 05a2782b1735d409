/*
 * Binds the multiple-device fragment's views by id and routes bind button clicks to its onClick,
 * then undoes both in unbind. The constructor needs the inflated layout as source, and unbind may
 * run only once.
 */
package com.tordania.ui.device.lx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceLxFindMultipleFragment_ViewBinding implements Unbinder {
  private DeviceLxFindMultipleFragment target;

  private View view7f08013a;

  public DeviceLxFindMultipleFragment_ViewBinding(final DeviceLxFindMultipleFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mDeviceFindMulRv = Utils.findRequiredViewAsType(source, R.id.device_find_mul_rv, "field 'mDeviceFindMulRv'", RecyclerView.class);
    target.mDeviceFindSingleStateTv = Utils.findRequiredViewAsType(source, R.id.device_find_single_state_tv, "field 'mDeviceFindSingleStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_find_single_bind_btn, "method 'onClick'");
    view7f08013a = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxFindMultipleFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceFindMulRv = null;
    target.mDeviceFindSingleStateTv = null;

    // Removing the listener stops the button from calling back into the unbound fragment.
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
  }
}
