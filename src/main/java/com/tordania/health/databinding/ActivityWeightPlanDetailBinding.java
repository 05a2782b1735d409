/*
 * Binds the activity_weight_plan_detail layout, whose root is a LinearLayout, to twenty-seven
 * required child views: guidelines, row containers, a PieChart, RoundedView tags, spacers and text
 * views. inflate builds the view tree from the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and calls the constructor only after all are found, so every
 * field of a returned binding refers to a view in that tree. The first id that cannot be found
 * stops binding and is reported by resource name in a NullPointerException; nothing partial is
 * returned.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedView;
import com.tordania.health.R;

public final class ActivityWeightPlanDetailBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the bound view to that class; getRoot returns it under
   * the ViewBinding interface.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSure;

  /**
   * bind requires these guidelines like any other child, so deleting one from the layout makes
   * binding throw whether or not this field is ever read.
   */
  @NonNull
  public final Guideline guideline025;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final Guideline guideline075;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final LinearLayout layoutBasalMetabolism;

  @NonNull
  public final LinearLayout layoutHeight;

  @NonNull
  public final LinearLayout layoutTargetChange;

  @NonNull
  public final LinearLayout layoutWeight;

  /**
   * PieChart comes from the MPAndroidChart library; the binding only holds the reference and
   * configures nothing on it.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RoundedView roundedTagCarbohydrate;

  @NonNull
  public final RoundedView roundedTagFat;

  @NonNull
  public final RoundedView roundedTagProtein;

  /**
   * Space here is androidx.legacy.widget.Space, not android.widget.Space; the view declared in the
   * layout must be of this class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceBmiLeft;

  @NonNull
  public final Space spaceBmiRight;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBasalMetabolism;

  @NonNull
  public final TextView tvCarbohydrate;

  @NonNull
  public final TextView tvChartCaloric;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvRecommendCaloric;

  @NonNull
  public final TextView tvTargetChange;

  @NonNull
  public final TextView tvTargetChangeText;

  @NonNull
  public final TextView tvWeight;

  public ActivityWeightPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnSure, @NonNull Guideline guideline025, @NonNull Guideline guideline05,
      @NonNull Guideline guideline075, @NonNull Guideline guidelineCenter,
      @NonNull LinearLayout layoutAge, @NonNull LinearLayout layoutBasalMetabolism,
      @NonNull LinearLayout layoutHeight, @NonNull LinearLayout layoutTargetChange,
      @NonNull LinearLayout layoutWeight, @NonNull PieChart pieChart,
      @NonNull RoundedView roundedTagCarbohydrate, @NonNull RoundedView roundedTagFat,
      @NonNull RoundedView roundedTagProtein, @NonNull Space spaceBmiLeft,
      @NonNull Space spaceBmiRight, @NonNull TextView tvAge, @NonNull TextView tvBasalMetabolism,
      @NonNull TextView tvCarbohydrate, @NonNull TextView tvChartCaloric, @NonNull TextView tvFat,
      @NonNull TextView tvHeight, @NonNull TextView tvProtein,
      @NonNull TextView tvRecommendCaloric, @NonNull TextView tvTargetChange,
      @NonNull TextView tvTargetChangeText, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.guideline025 = guideline025;
    this.guideline05 = guideline05;
    this.guideline075 = guideline075;
    this.guidelineCenter = guidelineCenter;
    this.layoutAge = layoutAge;
    this.layoutBasalMetabolism = layoutBasalMetabolism;
    this.layoutHeight = layoutHeight;
    this.layoutTargetChange = layoutTargetChange;
    this.layoutWeight = layoutWeight;
    this.pieChart = pieChart;
    this.roundedTagCarbohydrate = roundedTagCarbohydrate;
    this.roundedTagFat = roundedTagFat;
    this.roundedTagProtein = roundedTagProtein;
    this.spaceBmiLeft = spaceBmiLeft;
    this.spaceBmiRight = spaceBmiRight;
    this.tvAge = tvAge;
    this.tvBasalMetabolism = tvBasalMetabolism;
    this.tvCarbohydrate = tvCarbohydrate;
    this.tvChartCaloric = tvChartCaloric;
    this.tvFat = tvFat;
    this.tvHeight = tvHeight;
    this.tvProtein = tvProtein;
    this.tvRecommendCaloric = tvRecommendCaloric;
    this.tvTargetChange = tvTargetChange;
    this.tvTargetChangeText = tvTargetChangeText;
    this.tvWeight = tvWeight;
  }

  /**
   * The root is the same LinearLayout passed to the constructor; bind obtains it by casting the
   * view it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the layout's root element are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build parent-suited layout params
    // for the root without adding it. attachToParent then decides whether the root is added, and
    // it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_weight_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightPlanDetailBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break this still holds the id of the first
    // view not found.
    int id;
    missingId: {
      id = R.id.btn_sure;
      RoundedButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the variable's declared type, so a
      // view under this id that is of another class throws ClassCastException here instead of
      // reaching the null check.
      id = R.id.guide_line_0_25;
      Guideline guideline025 = ViewBindings.findChildViewById(rootView, id);
      if (guideline025 == null) {
        break missingId;
      }

      id = R.id.guide_line_0_5;
      Guideline guideline05 = ViewBindings.findChildViewById(rootView, id);
      if (guideline05 == null) {
        break missingId;
      }

      id = R.id.guide_line_0_75;
      Guideline guideline075 = ViewBindings.findChildViewById(rootView, id);
      if (guideline075 == null) {
        break missingId;
      }

      id = R.id.guide_line_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // The five row containers come next; the lookup order here, not the order in the layout
      // file, decides which missing id is reported first.
      id = R.id.layout_age;
      LinearLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_basal_metabolism;
      LinearLayout layoutBasalMetabolism = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasalMetabolism == null) {
        break missingId;
      }

      id = R.id.layout_height;
      LinearLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_target_change;
      LinearLayout layoutTargetChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetChange == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rounded_tag_carbohydrate;
      RoundedView roundedTagCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (roundedTagCarbohydrate == null) {
        break missingId;
      }

      id = R.id.rounded_tag_fat;
      RoundedView roundedTagFat = ViewBindings.findChildViewById(rootView, id);
      if (roundedTagFat == null) {
        break missingId;
      }

      id = R.id.rounded_tag_protein;
      RoundedView roundedTagProtein = ViewBindings.findChildViewById(rootView, id);
      if (roundedTagProtein == null) {
        break missingId;
      }

      // The two Space views are required too, even though a Space draws nothing, so a layout
      // without them cannot be bound.
      id = R.id.space_bmi_left;
      Space spaceBmiLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceBmiLeft == null) {
        break missingId;
      }

      id = R.id.space_bmi_right;
      Space spaceBmiRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceBmiRight == null) {
        break missingId;
      }

      // The eleven TextView lookups run last, so a missing view from an earlier group is always
      // reported ahead of any missing text view.
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_basal_metabolism;
      TextView tvBasalMetabolism = ViewBindings.findChildViewById(rootView, id);
      if (tvBasalMetabolism == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate;
      TextView tvCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrate == null) {
        break missingId;
      }

      id = R.id.tv_chart_caloric;
      TextView tvChartCaloric = ViewBindings.findChildViewById(rootView, id);
      if (tvChartCaloric == null) {
        break missingId;
      }

      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_protein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tv_recommend_caloric;
      TextView tvRecommendCaloric = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCaloric == null) {
        break missingId;
      }

      id = R.id.tv_target_change;
      TextView tvTargetChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetChange == null) {
        break missingId;
      }

      id = R.id.tv_target_change_text;
      // tv_target_change and tv_target_change_text are separate ids, each looked up and required
      // on its own.
      TextView tvTargetChangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetChangeText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Getting here means all twenty-seven lookups succeeded. The root cast assumes the layout's
      // top element is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityWeightPlanDetailBinding((LinearLayout) rootView, btnSure, guideline025,
          guideline05, guideline075, guidelineCenter, layoutAge, layoutBasalMetabolism,
          layoutHeight, layoutTargetChange, layoutWeight, pieChart, roundedTagCarbohydrate,
          roundedTagFat, roundedTagProtein, spaceBmiLeft, spaceBmiRight, tvAge, tvBasalMetabolism,
          tvCarbohydrate, tvChartCaloric, tvFat, tvHeight, tvProtein, tvRecommendCaloric,
          tvTargetChange, tvTargetChangeText, tvWeight);
    }
    // Reached only through a break. getResourceName turns the int id into a package:id/entry name,
    // so a missing tv_weight gives a message ending in id/tv_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
