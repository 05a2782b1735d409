/*
 * Binds the views of the dialog_health_data_record_date_picker layout to typed final fields, so
 * callers reach each child without repeated lookups. Both inflate overloads end in bind, and a
 * caller can also pass an already inflated root straight to bind. bind looks up nine child ids in
 * a fixed order and passes them, with the root, to the constructor. The first absent id stops the
 * lookups and raises a NullPointerException that names it. The only state is these final view
 * references.
 */
package com.tordania.health.databinding;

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

import com.google.android.material.tabs.TabLayout;
import com.tordania.base.widget.RoundedButton;
import com.tordania.common.widget.WheelDatePicker;
import com.tordania.health.R;

/**
 * This class is used to access views in the layout file dialog_health_data_record_date_picker.xml
 * 本类用于访问布局文件 dialog_health_data_record_date_picker.xml 中的视图。
 */
public final class DialogHealthDataRecordDatePickerBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View vEndDivider;

  @NonNull
  public final View vStartDivider;

  @NonNull
  public final WheelDatePicker wheelDatePicker;

  /**
   * Stores each argument as given, with no checks; bind is the path that guarantees every view was
   * actually found.
   */
  public DialogHealthDataRecordDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnOk, @NonNull ImageView ivClose, @NonNull LinearLayout layoutCustom,
      @NonNull TabLayout tabLayout, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate,
      @NonNull View vEndDivider, @NonNull View vStartDivider,
      @NonNull WheelDatePicker wheelDatePicker) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.layoutCustom = layoutCustom;
    this.tabLayout = tabLayout;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.vEndDivider = vEndDivider;
    this.vStartDivider = vStartDivider;
    this.wheelDatePicker = wheelDatePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthDataRecordDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthDataRecordDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the explicit
    // addView below does any attaching; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_health_data_record_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthDataRecordDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, while id still holds
    // the id just tried; if btn_ok and iv_close are both absent, the error names btn_ok because it
    // is looked up first.
    missingId: {
      id = R.id.btn_ok;
      RoundedButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.v_end_divider;
      View vEndDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEndDivider == null) {
        break missingId;
      }

      id = R.id.v_start_divider;
      View vStartDivider = ViewBindings.findChildViewById(rootView, id);
      if (vStartDivider == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker;
      WheelDatePicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      return new DialogHealthDataRecordDatePickerBinding((ConstraintLayout) rootView, btnOk, ivClose,
          layoutCustom, tabLayout, tvEndDate, tvStartDate, vEndDivider, vStartDivider,
          wheelDatePicker);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
