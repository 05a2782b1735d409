/*
 * Binds the dialog_food_detail layout: a ConstraintLayout root holding a close ImageView, a
 * PieChart from the MPAndroidChart library and seven TextViews. inflate creates the views from the
 * layout and passes the root to bind, which finds every child by id before building the immutable
 * holder. If any id is absent, the first one in lookup order is reported by name in a
 * NullPointerException and no binding is returned.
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

import com.github.mikephil.charting.charts.PieChart;
import com.tordania.health.R;

public final class DialogFoodDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvCrab;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTotalHot;

  @NonNull
  public final TextView tvVitamin;

  /**
   * The field order matches the argument order, which bind follows exactly; swapping two
   * same-typed TextView arguments would still compile but would bind the wrong views.
   */
  public DialogFoodDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull PieChart pieChart, @NonNull TextView tvCrab, @NonNull TextView tvFat,
      @NonNull TextView tvName, @NonNull TextView tvProtein, @NonNull TextView tvSpec,
      @NonNull TextView tvTotalHot, @NonNull TextView tvVitamin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pieChart = pieChart;
    this.tvCrab = tvCrab;
    this.tvFat = tvFat;
    this.tvName = tvName;
    this.tvProtein = tvProtein;
    this.tvSpec = tvSpec;
    this.tvTotalHot = tvTotalHot;
    this.tvVitamin = tvVitamin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to set up the root's layout params; adding the root to parent
    // is a separate step, so the binding's root is always the layout's top view.
    View root = inflater.inflate(R.layout.dialog_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still names the view that was missing. For
    // example, if tv_spec is absent, id equals R.id.tv_spec and the message ends with id/tv_spec.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_crab;
      TextView tvCrab = ViewBindings.findChildViewById(rootView, id);
      if (tvCrab == null) {
        break missingId;
      }

      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_protein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_total_hot;
      TextView tvTotalHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHot == null) {
        break missingId;
      }

      id = R.id.tv_vitamin;
      TextView tvVitamin = ViewBindings.findChildViewById(rootView, id);
      if (tvVitamin == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new DialogFoodDetailBinding((ConstraintLayout) rootView, ivClose, pieChart, tvCrab,
          tvFat, tvName, tvProtein, tvSpec, tvTotalHot, tvVitamin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
