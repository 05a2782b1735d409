package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;

public final class ActivityHealthDataRecordDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnDelete;

  @NonNull
  public final RoundedButton btnEdit;

  @NonNull
  public final LinearLayout layoutOpt;

  @NonNull
  public final RoundedTextView rtvLevelTag;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  public ActivityHealthDataRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnDelete, @NonNull RoundedButton btnEdit,
      @NonNull LinearLayout layoutOpt, @NonNull RoundedTextView rtvLevelTag,
      @NonNull TextView tvDataType, @NonNull TextView tvRemark, @NonNull TextView tvSource,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.layoutOpt = layoutOpt;
    this.rtvLevelTag = rtvLevelTag;
    this.tvDataType = tvDataType;
    this.tvRemark = tvRemark;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHealthDataRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDataRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's LayoutParams. The attach flag stays
    // false so that inflate returns the root, not the parent.
    View root = inflater.inflate(R.layout.activity_health_data_record_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDataRecordDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the return below and lands on the throw, with id holding the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.btn_delete;
      // The result is cast to RoundedButton on assignment, so a different view class under this ID
      // throws ClassCastException before the null check.
      RoundedButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      RoundedButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.layout_opt;
      LinearLayout layoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpt == null) {
        break missingId;
      }

      id = R.id.rtv_level_tag;
      RoundedTextView rtvLevelTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvLevelTag == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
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

      // Reached only when all ten children were found; a root of another class fails this cast.
      return new ActivityHealthDataRecordDetailBinding((LinearLayout) rootView, btnDelete, btnEdit,
          layoutOpt, rtvLevelTag, tvDataType, tvRemark, tvSource, tvTime, tvUnit, tvValue);
    }
    // Example: if only tv_value is missing, the nine earlier lookups pass and id is left at
    // R.id.tv_value, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
