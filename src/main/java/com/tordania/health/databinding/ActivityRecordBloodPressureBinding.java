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

public final class ActivityRecordBloodPressureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RulerView rulerViewDbp;

  @NonNull
  public final RulerView rulerViewSbp;

  @NonNull
  public final TextView tvDbp;

  @NonNull
  public final TextView tvSbp;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references unchecked; bind is what ensures none is null.
   */
  public ActivityRecordBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnSave, @NonNull EditText etRemark, @NonNull RulerView rulerViewDbp,
      @NonNull RulerView rulerViewSbp, @NonNull TextView tvDbp, @NonNull TextView tvSbp,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etRemark = etRemark;
    this.rulerViewDbp = rulerViewDbp;
    this.rulerViewSbp = rulerViewSbp;
    this.tvDbp = tvDbp;
    this.tvSbp = tvSbp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same view bind received, typed LinearLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's LayoutParams. Keeping attach false makes inflate
    // return the root, which bind requires.
    View root = inflater.inflate(R.layout.activity_record_blood_pressure, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBloodPressureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the return and reaches the throw, with id left at the lookup that
    // returned null.
    missingId: {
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

      id = R.id.ruler_view_dbp;
      // The generic result is cast to RulerView on assignment, so another class under this ID
      // throws ClassCastException.
      RulerView rulerViewDbp = ViewBindings.findChildViewById(rootView, id);
      if (rulerViewDbp == null) {
        break missingId;
      }

      id = R.id.ruler_view_sbp;
      RulerView rulerViewSbp = ViewBindings.findChildViewById(rootView, id);
      if (rulerViewSbp == null) {
        break missingId;
      }

      id = R.id.tv_dbp;
      TextView tvDbp = ViewBindings.findChildViewById(rootView, id);
      if (tvDbp == null) {
        break missingId;
      }

      id = R.id.tv_sbp;
      TextView tvSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvSbp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must also be a LinearLayout for
      // this cast.
      return new ActivityRecordBloodPressureBinding((LinearLayout) rootView, btnSave, etRemark,
          rulerViewDbp, rulerViewSbp, tvDbp, tvSbp, tvTime);
    }
    // Example: if both ruler_view_dbp and tv_time are missing, the search stops at ruler_view_dbp,
    // so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
