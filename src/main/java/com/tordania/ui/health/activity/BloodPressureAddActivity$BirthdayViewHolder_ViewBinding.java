/*
 * Binds the date popup's views to the holder's fields and sends clicks on its cancel and OK labels
 * to the holder's onClick. unbind undoes this. The constructor finds each required view in source,
 * casts it to the field's type, and keeps the two clickable views so their listeners can be
 * removed later. unbind may run only once, because it clears target first and a second call finds
 * it null.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class BloodPressureAddActivity$BirthdayViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null afterwards marks this binding as spent.
   */
  private BloodPressureAddActivity.BirthdayViewHolder target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View cancelView;

  private View okView;

  public BloodPressureAddActivity$BirthdayViewHolder_ViewBinding(
      final BloodPressureAddActivity.BirthdayViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv' and method 'onClick'");
    target.mPopupBirthdayCancelTv = Utils.castView(view, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPopupBirthdayTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_birthday_title_tv, "field 'mPopupBirthdayTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv' and method 'onClick'");
    target.mPopupBirthdayOkTv = Utils.castView(view, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The three wheels only get fields here. The holder attaches their selection listeners itself.
    target.mPopupBirthdayYearPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_year_picker, "field 'mPopupBirthdayYearPicker'", WheelPicker.class);
    target.mPopupBirthdayMonthPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_month_picker, "field 'mPopupBirthdayMonthPicker'", WheelPicker.class);
    target.mPopupBirthdayDayPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_day_picker, "field 'mPopupBirthdayDayPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    BloodPressureAddActivity.BirthdayViewHolder target = this.target;
    // Because target is read and nulled first, a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupBirthdayCancelTv = null;
    target.mPopupBirthdayTitleTv = null;
    target.mPopupBirthdayOkTv = null;
    target.mPopupBirthdayYearPicker = null;
    target.mPopupBirthdayMonthPicker = null;
    target.mPopupBirthdayDayPicker = null;

    // Removing the listeners drops the views' references to the holder through the anonymous
    // listeners.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
