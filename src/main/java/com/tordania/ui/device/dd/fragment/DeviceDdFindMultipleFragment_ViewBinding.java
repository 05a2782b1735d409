/*
 * Wires the fragment's RecyclerView, state text and bind button into its fields, and routes
 * bind-button clicks to the fragment's onClick() through a debouncing listener. unbind clears the
 * fields, detaches the listener and may run only once.
 */
package com.tordania.ui.device.dd.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceDdFindMultipleFragment_ViewBinding implements Unbinder {
  private DeviceDdFindMultipleFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the target's fields are cleared.
   */
  private View bindBtnView;

  public DeviceDdFindMultipleFragment_ViewBinding(final DeviceDdFindMultipleFragment target,
      View source) {
    this.target = target;

    View view;
    target.mDeviceFindMulRv = Utils.findRequiredViewAsType(source, R.id.device_find_mul_rv, "field 'mDeviceFindMulRv'", RecyclerView.class);
    target.mDeviceFindSingleStateTv = Utils.findRequiredViewAsType(source, R.id.device_find_single_state_tv, "field 'mDeviceFindSingleStateTv'", TextView.class);
    // The button is found once as a plain View for the listener, then cast to Button for the
    // field.
    view = Utils.findRequiredView(source, R.id.device_find_single_bind_btn, "field 'mDeviceFindSingleBindBtn' and method 'onClick'");
    target.mDeviceFindSingleBindBtn = Utils.castView(view, R.id.device_find_single_bind_btn, "field 'mDeviceFindSingleBindBtn'", Button.class);
    bindBtnView = view;
    // DebouncingOnClickListener stops rapid repeated taps from each calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDdFindMultipleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceFindMulRv = null;
    target.mDeviceFindSingleStateTv = null;
    target.mDeviceFindSingleBindBtn = null;

    // Removing the listener keeps a late click from reaching a fragment whose views have been
    // released.
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
