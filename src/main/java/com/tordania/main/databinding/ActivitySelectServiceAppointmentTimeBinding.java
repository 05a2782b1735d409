/*
 * Binds the activity_select_service_appointment_time layout, whose root is a LinearLayout. That
 * root holds a button, a calendar view with previous and next image views, three container
 * layouts, a RecyclerView, three text views and an included toolbar. inflate turns the layout into
 * views and passes the root to bind, which looks up twelve children by id in a fixed order and
 * builds the binding only when all are present. The toolbar child is not kept as a raw view but
 * wrapped in CommonWidgetTransparentToolbarBinding, so its own children are reached through the
 * toolbar field.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.tordania.base.widget.RoundedButton;
import com.tordania.common.databinding.CommonWidgetTransparentToolbarBinding;
import com.tordania.main.R;

public final class ActivitySelectServiceAppointmentTimeBinding implements ViewBinding {
  /**
   * The layout's root as handed to bind; getRoot returns this object, not any child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnAction;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivCalendarNext;

  @NonNull
  public final ImageView ivCalendarPrevious;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutMonthSelect;

  @NonNull
  public final LinearLayout layoutTimeSlot;

  /**
   * Bound from the id list_view_, not from an id spelled like the field.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * A nested binding rather than a View: callers reach the toolbar's root via toolbar.getRoot()
   * and its children through that object's own fields.
   */
  @NonNull
  public final CommonWidgetTransparentToolbarBinding toolbar;

  @NonNull
  public final TextView tvApptDesc;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTip;

  public ActivitySelectServiceAppointmentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnAction, @NonNull CalendarView calendarView,
      @NonNull ImageView ivCalendarNext, @NonNull ImageView ivCalendarPrevious,
      @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout layoutMonthSelect,
      @NonNull LinearLayout layoutTimeSlot, @NonNull RecyclerView listView,
      @NonNull CommonWidgetTransparentToolbarBinding toolbar, @NonNull TextView tvApptDesc,
      @NonNull TextView tvMonth, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.calendarView = calendarView;
    this.ivCalendarNext = ivCalendarNext;
    this.ivCalendarPrevious = ivCalendarPrevious;
    this.layoutCalendar = layoutCalendar;
    this.layoutMonthSelect = layoutMonthSelect;
    this.layoutTimeSlot = layoutTimeSlot;
    this.listView = listView;
    this.toolbar = toolbar;
    this.tvApptDesc = tvApptDesc;
    this.tvMonth = tvMonth;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so nothing is attached and no
   * container layout params are applied.
   */
  @NonNull
  public static ActivitySelectServiceAppointmentTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectServiceAppointmentTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the layout root itself. parent, when
    // given, only supplies layout params, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_select_service_appointment_time, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectServiceAppointmentTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // The fixed lookup order decides the reported id: with both tv_month and tv_tip absent, the
    // exception names tv_month.
    missingId: {
      id = R.id.btn_action;
      RoundedButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_calendar_next;
      ImageView ivCalendarNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarNext == null) {
        break missingId;
      }

      id = R.id.iv_calendar_previous;
      ImageView ivCalendarPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarPrevious == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_month_select;
      LinearLayout layoutMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthSelect == null) {
        break missingId;
      }

      id = R.id.layout_time_slot;
      LinearLayout layoutTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSlot == null) {
        break missingId;
      }

      id = R.id.list_view_;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the included layout's binding, built next, needs a
      // specific type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before the remaining lookups. Any failure inside that bind
      // therefore surfaces before tv_appt_desc, tv_month and tv_tip are checked.
      CommonWidgetTransparentToolbarBinding binding_toolbar = CommonWidgetTransparentToolbarBinding.bind(toolbar);

      id = R.id.tv_appt_desc;
      TextView tvApptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvApptDesc == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivitySelectServiceAppointmentTimeBinding((LinearLayout) rootView, btnAction,
          calendarView, ivCalendarNext, ivCalendarPrevious, layoutCalendar, layoutMonthSelect,
          layoutTimeSlot, listView, binding_toolbar, tvApptDesc, tvMonth, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
