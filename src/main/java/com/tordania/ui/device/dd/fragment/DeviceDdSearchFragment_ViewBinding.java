/*
 * Binds the fragment's wave view and text view from the inflated layout and sends clicks on
 * device_other_bind_tv to the fragment's onClick through a DebouncingOnClickListener. The
 * constructor sets the fields and the listener; unbind clears them and works once per binding.
 */
package com.tordania.ui.device.dd.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.DKWavesView;

public class DeviceDdSearchFragment_ViewBinding implements Unbinder {
  private DeviceDdSearchFragment target;

  private View deviceOtherBindView;

  public DeviceDdSearchFragment_ViewBinding(final DeviceDdSearchFragment target, View source) {
    this.target = target;

    target.mWavesView = Utils.findRequiredViewAsType(source, R.id.waves_view, "field 'mWavesView'", DKWavesView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.device_other_bind_tv, "field 'mDeviceOtherBindTv' and method 'onClick'");
    target.mDeviceOtherBindTv = Utils.castView(view, R.id.device_other_bind_tv, "field 'mDeviceOtherBindTv'", TextView.class);
    deviceOtherBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDdSearchFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWavesView = null;
    target.mDeviceOtherBindTv = null;

    // Removing the listener drops the click path to the fragment's onClick from the view.
    deviceOtherBindView.setOnClickListener(null);
    deviceOtherBindView = null;
  }
}
