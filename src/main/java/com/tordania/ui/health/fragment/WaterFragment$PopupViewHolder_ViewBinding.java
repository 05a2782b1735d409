/*
 * Connects a WaterFragment.PopupViewHolder to its inflated popup layout. The constructor looks up
 * the title text and the wheel picker and stores them in the holder's fields. It also wires the
 * cancel and OK views so that clicks on either reach the holder's onClick. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may run only once per binding.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class WaterFragment$PopupViewHolder_ViewBinding implements Unbinder {
  private WaterFragment.PopupViewHolder target;

  /**
   * Keeps the cancel view so unbind can remove its click listener later.
   */
  private View view2131231333;

  private View view2131231334;

  public WaterFragment$PopupViewHolder_ViewBinding(final WaterFragment.PopupViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mHealthWaterPopupTitleTv = Utils.findRequiredViewAsType(source, R.id.health_water_popup_title_tv, "field 'mHealthWaterPopupTitleTv'", TextView.class);
    target.mHealthWaterPopupPicker = Utils.findRequiredViewAsType(source, R.id.health_water_popup_picker, "field 'mHealthWaterPopupPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.health_water_popup_cancel_tv, "method 'onClick'");
    view2131231333 = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, and both
    // buttons forward to one onClick that branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_water_popup_ok_tv, "method 'onClick'");
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterFragment.PopupViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthWaterPopupTitleTv = null;
    target.mHealthWaterPopupPicker = null;

    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
  }
}
