/*
 * Holds typed references to every view with an id in the common_dialog_time_picker layout, so
 * callers do not have to look views up themselves. An instance comes either from inflate, which
 * builds the layout and hands its root to bind, or from bind called directly on a view tree that
 * already exists. bind finds the eleven children by id, and the constructor stores them with the
 * root as final fields. The children include six WheelView fields (year, month, day, hour, min and
 * second), a WheelDatePicker, a close icon, a title, a confirm button and a LinearLayout. If any
 * child id is not found, bind throws a NullPointerException naming the first one missing.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.tordania.base.widget.RoundedButton;
import com.tordania.common.R;
import com.tordania.common.widget.WheelDatePicker;

public final class CommonDialogTimePickerBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the passed view to ConstraintLayout, so a root of
   * any other type fails there.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedButton btnOk;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelDatePicker wheelDatePicker;

  @NonNull
  public final WheelView year;

  public CommonDialogTimePickerBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedButton btnOk, @NonNull WheelView day, @NonNull WheelView hour,
      @NonNull ImageView ivClose, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvTitle,
      @NonNull WheelDatePicker wheelDatePicker, @NonNull WheelView year) {
    this.root = root;
    this.btnOk = btnOk;
    this.day = day;
    this.hour = hour;
    this.ivClose = ivClose;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvTitle = tvTitle;
    this.wheelDatePicker = wheelDatePicker;
    this.year = year;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers get the layout type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root get no LayoutParams from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Adding the
    // view is left to the next step and happens only on request, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTimePickerBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that failed to resolve, and the error path turns it
    // into a resource name.
    int id;
    // Each lookup breaks out of this block on its first null result, which skips the constructor.
    // Lookups run in the order below, so if both day and year are missing, the message names day.
    missingId: {
      id = R.id.btn_ok;
      RoundedButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker;
      WheelDatePicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root itself is cast rather than looked
      // up, so a root of the wrong type throws ClassCastException here instead.
      return new CommonDialogTimePickerBinding((ConstraintLayout) rootView, btnOk, day, hour,
          ivClose, min, month, second, timepicker, tvTitle, wheelDatePicker, year);
    }
    // getResourceName returns the full package:type/entry form of the id, which identifies the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
