/*
 * Binds the time popup's views to a WeightRecordActivity.TimeViewHolder and routes its cancel and
 * confirm buttons to that holder's onClick. Both buttons and the title are TextViews, and the hour
 * and minute wheels are WheelPickers, all found under the given root. unbind nulls every bound
 * field and detaches both listeners, and it throws if it is called again.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class WeightRecordActivity$TimeViewHolder_ViewBinding implements Unbinder {
  private WeightRecordActivity.TimeViewHolder target;

  /**
   * Holds the cancel button so that its listener can be removed in unbind.
   */
  private View popupCancelView;

  private View popupOkView;

  public WeightRecordActivity$TimeViewHolder_ViewBinding(final WeightRecordActivity.TimeViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing view produces a failure
    // message that names both.
    view = Utils.findRequiredView(source, R.id.popup_cancel_tv, "field 'mPopupCancelTv' and method 'onClick'");
    target.mPopupCancelTv = Utils.castView(view, R.id.popup_cancel_tv, "field 'mPopupCancelTv'", TextView.class);
    popupCancelView = view;
    // Both buttons forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPopupTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_title_tv, "field 'mPopupTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_ok_tv, "field 'mPopupOkTv' and method 'onClick'");
    target.mPopupOkTv = Utils.castView(view, R.id.popup_ok_tv, "field 'mPopupOkTv'", TextView.class);
    popupOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPopupHourPicker = Utils.findRequiredViewAsType(source, R.id.popup_hour_picker, "field 'mPopupHourPicker'", WheelPicker.class);
    target.mPopupMinutePicker = Utils.findRequiredViewAsType(source, R.id.popup_minute_picker, "field 'mPopupMinutePicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    WeightRecordActivity.TimeViewHolder target = this.target;
    // A null target means the bindings are already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupCancelTv = null;
    target.mPopupTitleTv = null;
    target.mPopupOkTv = null;
    target.mPopupHourPicker = null;
    target.mPopupMinutePicker = null;

    // Detaching both listeners means a click after unbind no longer reaches the holder.
    popupCancelView.setOnClickListener(null);
    popupCancelView = null;
    popupOkView.setOnClickListener(null);
    popupOkView = null;
  }
}
