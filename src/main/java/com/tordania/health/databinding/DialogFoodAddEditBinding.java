/*
 * Binds the dialog_food_add_edit layout, pairing its ConstraintLayout root with eight required
 * children: a RoundedButton, a close ImageView, a RulerView and five TextViews. inflate produces
 * the view tree and passes it to bind, which finds each child by id in field order and builds the
 * binding only after all are found. A missing child stops binding with a NullPointerException that
 * names its resource, so no field of a returned instance is null.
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

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;

public final class DialogFoodAddEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvHotValueDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvUnit;

  public DialogFoodAddEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnSure, @NonNull ImageView ivClose, @NonNull RulerView rulerView,
      @NonNull TextView tvHotValueDesc, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvSpec, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivClose = ivClose;
    this.rulerView = rulerView;
    this.tvHotValueDesc = tvHotValueDesc;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvSpec = tvSpec;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so attributes such as layout_width on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // keeping it detached. attachToParent then decides whether the root is added, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_food_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodAddEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sure;
      RoundedButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // RulerView is a custom widget class; a view under ruler_view that is not a RulerView fails
      // the implicit cast here with ClassCastException instead of taking the break.
      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.tv_hot_value_desc;
      TextView tvHotValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new DialogFoodAddEditBinding((ConstraintLayout) rootView, btnSure, ivClose, rulerView,
          tvHotValueDesc, tvName, tvSize, tvSpec, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
