/*
 * Connects the views of the birthday popup layout to the fields of a BirthdayViewHolder, and
 * routes clicks on the cancel and confirm buttons to that holder's onClick. The constructor looks
 * up every view by id, and unbind undoes that work. The two clickable views are kept in fields so
 * that unbind can detach their listeners after the holder's references are gone.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class WeightBasicData1Fragment$BirthdayViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It becomes null in unbind, and that null is what marks the
   * bindings as cleared.
   */
  private WeightBasicData1Fragment.BirthdayViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View birthdayCancelView;

  private View birthdayOkView;

  public WeightBasicData1Fragment$BirthdayViewHolder_ViewBinding(
      final WeightBasicData1Fragment.BirthdayViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from source. A layout that lacks any of these views therefore fails here, at construction.
    view = Utils.findRequiredView(source, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv' and method 'onClick'");
    target.mPopupBirthdayCancelTv = Utils.castView(view, R.id.popup_birthday_cancel_tv, "field 'mPopupBirthdayCancelTv'", TextView.class);
    birthdayCancelView = view;
    // DebouncingOnClickListener suppresses a repeated click until the main thread has handled the
    // first one. Both buttons call the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopupBirthdayTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_birthday_title_tv, "field 'mPopupBirthdayTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv' and method 'onClick'");
    target.mPopupBirthdayOkTv = Utils.castView(view, R.id.popup_birthday_ok_tv, "field 'mPopupBirthdayOkTv'", TextView.class);
    birthdayOkView = view;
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
    WeightBasicData1Fragment.BirthdayViewHolder target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupBirthdayCancelTv = null;
    target.mPopupBirthdayTitleTv = null;
    target.mPopupBirthdayOkTv = null;
    target.mPopupBirthdayYearPicker = null;
    target.mPopupBirthdayMonthPicker = null;
    target.mPopupBirthdayDayPicker = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous listener objects.
    birthdayCancelView.setOnClickListener(null);
    birthdayCancelView = null;
    birthdayOkView.setOnClickListener(null);
    birthdayOkView = null;
  }
}
