/*
 * Holds typed references to the ten child views of the activity_record_health_data layout, under
 * its LinearLayout root, so callers reach them without repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind, which resolves every child by id and
 * only then calls the constructor. bind can also be called directly on a tree inflated elsewhere.
 * All fields are final and set once, so a binding keeps pointing at the views it was built with
 * even if the tree later changes.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;

public final class ActivityRecordHealthDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnAfterMeal;

  @NonNull
  public final RoundedButton btnBeforeMeal;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout layoutBsTimePeriod;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that ensures
   * each argument was actually found under rootView.
   */
  public ActivityRecordHealthDataBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnAfterMeal, @NonNull RoundedButton btnBeforeMeal,
      @NonNull RoundedButton btnSave, @NonNull EditText etRemark,
      @NonNull LinearLayout layoutBsTimePeriod, @NonNull RulerView rulerView,
      @NonNull TextView tvDataType, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnAfterMeal = btnAfterMeal;
    this.btnBeforeMeal = btnBeforeMeal;
    this.btnSave = btnSave;
    this.etRemark = etRemark;
    this.layoutBsTimePeriod = layoutBsTimePeriod;
    this.rulerView = rulerView;
    this.tvDataType = tvDataType;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater build layout params for the root from parent
    // without attaching it; attachment, when requested, happens separately through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_record_health_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordHealthDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and the first absent view ends the block, so if both
    // btn_save and tv_unit are absent, only btn_save is reported.
    missingId: {
      id = R.id.btn_after_meal;
      RoundedButton btnAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterMeal == null) {
        break missingId;
      }

      id = R.id.btn_before_meal;
      RoundedButton btnBeforeMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnBeforeMeal == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.layout_bs_time_period;
      LinearLayout layoutBsTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutBsTimePeriod == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; a root of another
      // class fails here with ClassCastException.
      return new ActivityRecordHealthDataBinding((LinearLayout) rootView, btnAfterMeal,
          btnBeforeMeal, btnSave, etRemark, layoutBsTimePeriod, rulerView, tvDataType, tvTime,
          tvUnit, tvValue);
    }
    // Reached only through a break, with id still holding the failed lookup; the exception message
    // carries the full resource name, in package:type/entry form, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
