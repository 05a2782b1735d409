/*
 * Binds the date popup's views to a WeightRecordActivity.BirthdayViewHolder and routes its two
 * buttons to that holder's onClick. The constructor looks up six views under one inflated root:
 * two buttons wired to click listeners, one title text view and three wheel pickers. unbind
 * reverses this, and it must run at most once.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class WeightRecordActivity$BirthdayViewHolder_ViewBinding implements Unbinder {
  private WeightRecordActivity.BirthdayViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from this view after the holder's field has
   * been nulled.
   */
  private View popupBirthdayCancelView;

  private View popupBirthdayOkView;

  public WeightRecordActivity$BirthdayViewHolder_ViewBinding(
      final WeightRecordActivity.BirthdayViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing from the layout, so a layout without
    // this view fails at bind time, not on first click.
    view = Utils.findRequiredView(source, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv' and method 'onClick'");
    target.mPopupBirthdayCancelTv = Utils.castView(view, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv'", TextView.class);
    popupBirthdayCancelView = view;
    // DebouncingOnClickListener drops a click that arrives while another click from the same group
    // is still being handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPopupBirthdayTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_birthday_title_tv, "field 'mPopupBirthdayTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv' and method 'onClick'");
    target.mPopupBirthdayOkTv = Utils.castView(view, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv'", TextView.class);
    popupBirthdayOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPopupBirthdayYearPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_year_picker, "field 'mPopupBirthdayYearPicker'", WheelPicker.class);
    target.mPopupBirthdayMonthPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_month_picker, "field 'mPopupBirthdayMonthPicker'", WheelPicker.class);
    target.mPopupBirthdayDayPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_day_picker, "field 'mPopupBirthdayDayPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    WeightRecordActivity.BirthdayViewHolder target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupBirthdayCancelTv = null;
    target.mPopupBirthdayTitleTv = null;
    target.mPopupBirthdayOkTv = null;
    target.mPopupBirthdayYearPicker = null;
    target.mPopupBirthdayMonthPicker = null;
    target.mPopupBirthdayDayPicker = null;

    // Removing the listeners stops a late click from calling onClick on a holder whose fields are
    // now null.
    popupBirthdayCancelView.setOnClickListener(null);
    popupBirthdayCancelView = null;
    popupBirthdayOkView.setOnClickListener(null);
    popupBirthdayOkView = null;
  }
}
