/*
 * Binds the activity_weight_data_detail layout: a RelativeLayout root holding two RecyclerViews, a
 * risk section, a summary section and four text views. inflate builds the tree and delegates to
 * bind. bind looks up all eight children by id before constructing anything, so a caller gets
 * either a complete binding or an exception naming the first absent view.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;

public final class ActivityWeightDataDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRisk;

  @NonNull
  public final ConstraintLayout layoutSimple;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvRisk;

  /**
   * Typed as RoundedTextView rather than TextView; the view under tv_change_weight must be that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedTextView tvChangeWeight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  /**
   * rvDetail and rvRisk share a type, as do tvTime, tvUnit and tvWeight, so the compiler cannot
   * catch them being passed in swapped positions; callers must follow the parameter order.
   */
  public ActivityWeightDataDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRisk, @NonNull ConstraintLayout layoutSimple,
      @NonNull RecyclerView rvDetail, @NonNull RecyclerView rvRisk,
      @NonNull RoundedTextView tvChangeWeight, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.layoutRisk = layoutRisk;
    this.layoutSimple = layoutSimple;
    this.rvDetail = rvDetail;
    this.rvRisk = rvRisk;
    this.tvChangeWeight = tvChangeWeight;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater build the root's layout params from
    // parent; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_weight_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightDataDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first absent view; with rv_risk and
    // tv_weight both absent, only rv_risk is named in the exception.
    missingId: {
      id = R.id.layout_risk;
      LinearLayout layoutRisk = ViewBindings.findChildViewById(rootView, id);
      if (layoutRisk == null) {
        break missingId;
      }

      id = R.id.layout_simple;
      ConstraintLayout layoutSimple = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimple == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rv_risk;
      RecyclerView rvRisk = ViewBindings.findChildViewById(rootView, id);
      if (rvRisk == null) {
        break missingId;
      }

      id = R.id.tv_change_weight;
      RoundedTextView tvChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWeight == null) {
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

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout, or a
      // ClassCastException is thrown here.
      return new ActivityWeightDataDetailBinding((RelativeLayout) rootView, layoutRisk,
          layoutSimple, rvDetail, rvRisk, tvChangeWeight, tvTime, tvUnit, tvWeight);
    }
    // Reached only through a break, with id holding the failed lookup; the message gives the full
    // resource name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
