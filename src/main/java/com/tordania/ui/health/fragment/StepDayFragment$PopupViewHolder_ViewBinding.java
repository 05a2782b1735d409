/*
 * Wires the step-target popup. It binds the WheelPicker field and routes both the cancel and the
 * OK view to the holder's onClick through debouncing listeners, which swallow rapid repeat clicks.
 * The two clicked views are kept in fields only so that unbind can remove their listeners and
 * release them. unbind also nulls the picker field on the holder.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class StepDayFragment$PopupViewHolder_ViewBinding implements Unbinder {
  private StepDayFragment.PopupViewHolder target;

  private View viewCancel;

  private View viewOk;

  public StepDayFragment$PopupViewHolder_ViewBinding(final StepDayFragment.PopupViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.health_step_popup_picker, "field 'mPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.health_step_popup_cancel_tv, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_step_popup_ok_tv, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepDayFragment.PopupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;

    // Removing the listeners also drops their references to the holder.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
