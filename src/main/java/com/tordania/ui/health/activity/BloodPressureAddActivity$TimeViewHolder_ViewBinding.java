/*
 * Binds the time popup's cancel, title and OK labels and its hour and minute wheels to the
 * holder's fields, and routes cancel and OK clicks to the holder's onClick. The two clickable
 * views are stored so that unbind can remove their listeners after it nulls every bound field.
 * Calling unbind twice throws.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class BloodPressureAddActivity$TimeViewHolder_ViewBinding implements Unbinder {
  private BloodPressureAddActivity.TimeViewHolder target;

  private View cancelView;

  private View okView;

  public BloodPressureAddActivity$TimeViewHolder_ViewBinding(
      final BloodPressureAddActivity.TimeViewHolder target, View source) {
    this.target = target;

    View view;
    // This popup's ids carry no birthday or height prefix. A layout without them fails here with
    // the field name in the error.
    view = Utils.findRequiredView(source, R.id.popup_cancel_tv, "field 'mPopupCancelTv' and method 'onClick'");
    target.mPopupCancelTv = Utils.castView(view, R.id.popup_cancel_tv, "field 'mPopupCancelTv'", TextView.class);
    cancelView = view;
    // The click is debounced, so a quick double tap reaches onClick once. The holder tells cancel
    // from OK by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPopupTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_title_tv, "field 'mPopupTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_ok_tv, "field 'mPopupOkTv' and method 'onClick'");
    target.mPopupOkTv = Utils.castView(view, R.id.popup_ok_tv, "field 'mPopupOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The holder's constructor fills these wheels with hours and minutes right after this binding
    // returns.
    target.mPopupHourPicker = Utils.findRequiredViewAsType(source, R.id.popup_hour_picker, "field 'mPopupHourPicker'", WheelPicker.class);
    target.mPopupMinutePicker = Utils.findRequiredViewAsType(source, R.id.popup_minute_picker, "field 'mPopupMinutePicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    BloodPressureAddActivity.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupCancelTv = null;
    target.mPopupTitleTv = null;
    target.mPopupOkTv = null;
    target.mPopupHourPicker = null;
    target.mPopupMinutePicker = null;

    // Detaching the listeners breaks the view-to-holder link that the constructor created.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
