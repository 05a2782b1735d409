/*
 * Connects a BindDeviceActivity to its layout: the constructor looks up the action bar and the
 * RecyclerView by id and stores them in the activity's fields, then routes clicks on the
 * add-device button to the activity's onClick. unbind reverses this and may run only once per
 * binding.
 */
package com.tordania.ui.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class BindDeviceActivity_ViewBinding implements Unbinder {
  private BindDeviceActivity target;

  private View addDeviceBtnView;

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceActivity_ViewBinding(final BindDeviceActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mBindRv = Utils.findRequiredViewAsType(source, R.id.bind_rv, "field 'mBindRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_device_btn, "method 'onClick'");
    addDeviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mBindRv = null;

    addDeviceBtnView.setOnClickListener(null);
    addDeviceBtnView = null;
  }
}
