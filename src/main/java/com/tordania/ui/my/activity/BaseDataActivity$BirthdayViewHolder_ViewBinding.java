/*
 * Wires the birthday popup's views into a BaseDataActivity.BirthdayViewHolder and undoes that
 * wiring. The constructor finds six views under the popup root, stores them in the holder's fields
 * and routes cancel and OK clicks to the holder's onClick. unbind clears those fields and detaches
 * the two listeners. ButterKnife.bind in the holder's constructor creates this object, so the
 * popup layout must already be inflated.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class BaseDataActivity$BirthdayViewHolder_ViewBinding implements Unbinder {
  private BaseDataActivity.BirthdayViewHolder target;

  /**
   * Cancel and OK are kept because unbind must remove their click listeners; the title and the
   * three wheels get no listener and are not kept.
   */
  private View cancelView;

  private View okView;

  public BaseDataActivity$BirthdayViewHolder_ViewBinding(BaseDataActivity.BirthdayViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the popup
    // layout, so a layout edit that drops this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv' and method 'onClick'");
    target.mPopupBirthdayCancelTv = Utils.castView(view, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables clicks, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopupBirthdayTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_birthday_title_tv, "field 'mPopupBirthdayTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv' and method 'onClick'");
    target.mPopupBirthdayOkTv = Utils.castView(view, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopupBirthdayYearPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_year_picker, "field 'mPopupBirthdayYearPicker'", WheelPicker.class);
    target.mPopupBirthdayMonthPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_month_picker, "field 'mPopupBirthdayMonthPicker'", WheelPicker.class);
    target.mPopupBirthdayDayPicker = Utils.findRequiredViewAsType(source, R.id.popup_birthday_day_picker, "field 'mPopupBirthdayDayPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    BaseDataActivity.BirthdayViewHolder target = this.target;
    // A second unbind call is an error, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupBirthdayCancelTv = null;
    target.mPopupBirthdayTitleTv = null;
    target.mPopupBirthdayOkTv = null;
    target.mPopupBirthdayYearPicker = null;
    target.mPopupBirthdayMonthPicker = null;
    target.mPopupBirthdayDayPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
