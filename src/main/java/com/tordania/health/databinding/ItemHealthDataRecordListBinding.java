/*
 * Binds the item_health_data_record_list row to seven typed child views, including a
 * RoundedTextView from the base widget package. inflate builds the tree and passes the root to
 * bind. bind resolves the children one by one in a fixed order and builds the holder only when all
 * seven are present. Otherwise it throws, naming the first id that was not found.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;

public final class ItemHealthDataRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView source;

  /**
   * This has a RoundedTextView type, so the view found under tv_tag must be that class.
   */
  @NonNull
  public final RoundedTextView tag;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  public ItemHealthDataRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detail, @NonNull TextView date, @NonNull TextView level,
      @NonNull TextView source, @NonNull RoundedTextView tag, @NonNull TextView unit,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.detail = detail;
    this.date = date;
    this.level = level;
    this.source = source;
    this.tag = tag;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDataRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDataRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's result as the row root rather than the parent. The parent, when given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_health_data_record_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDataRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's arguments. Any null result breaks out with id
    // left on that lookup's id.
    missingId: {
      id = R.id.iv_detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The generic lookup result is cast on assignment. A tv_tag view of another class throws
      // ClassCastException here rather than reaching the null check.
      RoundedTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHealthDataRecordListBinding((ConstraintLayout) rootView, detail, date, level,
          source, tag, unit, value);
    }
    // Example: if the first four views resolve but tv_tag is missing, the message names tv_tag,
    // and tv_unit and tv_value are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
