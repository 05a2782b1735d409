/*
 * View binding for the diet analysis layout: it inflates or takes a root LinearLayout, looks up
 * thirty-six child views by id, and exposes them as final non-null fields. bind performs every
 * lookup in a fixed order inside a labelled block. The first missing view breaks out, and that
 * view's id is turned into a resource name for a NullPointerException. The private constructor is
 * called only when all lookups succeed, so a constructed binding never holds a null view, and
 * instances come only from inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.PieChart;
import com.tordania.health.R;

public final class FragmentDietAnalysisBinding implements ViewBinding {
  /**
   * The layout's root, typed LinearLayout because bind casts the root view to that type; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  /**
   * The intake section has low and high value views, while the normal band has a text view but no
   * value view.
   */
  @NonNull
  public final TextView tvIntakeCircle;

  @NonNull
  public final TextView tvIntakeLowText;

  @NonNull
  public final TextView tvIntakeNormalText;

  @NonNull
  public final TextView tvIntakeHighText;

  @NonNull
  public final TextView tvIntakeLowValue;

  @NonNull
  public final TextView tvIntakeHighValue;

  /**
   * Each pie chart is bound separately from the LinearLayout container with the matching prefix;
   * all four are required, so a layout missing any of them fails in bind.
   */
  @NonNull
  public final LinearLayout layoutNutrition;

  @NonNull
  public final PieChart nutritionPieChart;

  @NonNull
  public final LinearLayout layoutMeal;

  @NonNull
  public final PieChart mealPieChart;

  /**
   * Fat, protein, carb and total each bind a value text, a status image and a range text, in that
   * order, matching the lookup order in bind.
   */
  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final ImageView ivFatStatus;

  @NonNull
  public final TextView tvFatRange;

  @NonNull
  public final TextView tvProteinValue;

  @NonNull
  public final ImageView ivProteinStatus;

  @NonNull
  public final TextView tvProteinRange;

  @NonNull
  public final TextView tvCarbValue;

  @NonNull
  public final ImageView ivCarbStatus;

  @NonNull
  public final TextView tvCarbRange;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final ImageView ivTotalStatus;

  @NonNull
  public final TextView tvTotalRange;

  /**
   * The four meal rows repeat the same value, status and range triple for breakfast, lunch, dinner
   * and snack.
   */
  @NonNull
  public final TextView tvBreakfastValue;

  @NonNull
  public final ImageView ivBreakfastStatus;

  @NonNull
  public final TextView tvBreakfastRange;

  @NonNull
  public final TextView tvLunchValue;

  @NonNull
  public final ImageView ivLunchStatus;

  @NonNull
  public final TextView tvLunchRange;

  @NonNull
  public final TextView tvDinnerValue;

  @NonNull
  public final ImageView ivDinnerStatus;

  @NonNull
  public final TextView tvDinnerRange;

  @NonNull
  public final TextView tvSnackValue;

  @NonNull
  public final ImageView ivSnackStatus;

  @NonNull
  public final TextView tvSnackRange;

  /**
   * Private so that only bind, after every lookup succeeds, can build a binding; the arguments
   * follow the field order one for one.
   */
  private FragmentDietAnalysisBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvIntakeCircle, @NonNull TextView tvIntakeLowText, @NonNull TextView tvIntakeNormalText, @NonNull TextView tvIntakeHighText, @NonNull TextView tvIntakeLowValue, @NonNull TextView tvIntakeHighValue, @NonNull LinearLayout layoutNutrition, @NonNull PieChart nutritionPieChart, @NonNull LinearLayout layoutMeal, @NonNull PieChart mealPieChart, @NonNull TextView tvFatValue, @NonNull ImageView ivFatStatus, @NonNull TextView tvFatRange, @NonNull TextView tvProteinValue, @NonNull ImageView ivProteinStatus, @NonNull TextView tvProteinRange, @NonNull TextView tvCarbValue, @NonNull ImageView ivCarbStatus, @NonNull TextView tvCarbRange, @NonNull TextView tvTotalValue, @NonNull ImageView ivTotalStatus, @NonNull TextView tvTotalRange, @NonNull TextView tvBreakfastValue, @NonNull ImageView ivBreakfastStatus, @NonNull TextView tvBreakfastRange, @NonNull TextView tvLunchValue, @NonNull ImageView ivLunchStatus, @NonNull TextView tvLunchRange, @NonNull TextView tvDinnerValue, @NonNull ImageView ivDinnerStatus, @NonNull TextView tvDinnerRange, @NonNull TextView tvSnackValue, @NonNull ImageView ivSnackStatus, @NonNull TextView tvSnackRange) {
    // Fields are final and set once, so a binding always reflects the views found at bind time.
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvIntakeCircle = tvIntakeCircle;
    this.tvIntakeLowText = tvIntakeLowText;
    this.tvIntakeNormalText = tvIntakeNormalText;
    this.tvIntakeHighText = tvIntakeHighText;
    this.tvIntakeLowValue = tvIntakeLowValue;
    this.tvIntakeHighValue = tvIntakeHighValue;
    this.layoutNutrition = layoutNutrition;
    this.nutritionPieChart = nutritionPieChart;
    this.layoutMeal = layoutMeal;
    this.mealPieChart = mealPieChart;
    this.tvFatValue = tvFatValue;
    this.ivFatStatus = ivFatStatus;
    this.tvFatRange = tvFatRange;
    this.tvProteinValue = tvProteinValue;
    this.ivProteinStatus = ivProteinStatus;
    this.tvProteinRange = tvProteinRange;
    this.tvCarbValue = tvCarbValue;
    this.ivCarbStatus = ivCarbStatus;
    this.tvCarbRange = tvCarbRange;
    this.tvTotalValue = tvTotalValue;
    this.ivTotalStatus = ivTotalStatus;
    this.tvTotalRange = tvTotalRange;
    this.tvBreakfastValue = tvBreakfastValue;
    this.ivBreakfastStatus = ivBreakfastStatus;
    this.tvBreakfastRange = tvBreakfastRange;
    this.tvLunchValue = tvLunchValue;
    this.ivLunchStatus = ivLunchStatus;
    this.tvLunchRange = tvLunchRange;
    this.tvDinnerValue = tvDinnerValue;
    this.ivDinnerStatus = ivDinnerStatus;
    this.tvDinnerRange = tvDinnerRange;
    this.tvSnackValue = tvSnackValue;
    this.ivSnackStatus = ivSnackStatus;
    this.tvSnackRange = tvSnackRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, not a child of it.
    return rootView;
  }

  @NonNull
  public static FragmentDietAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // as the layout's own root; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_diet_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDietAnalysisBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_date;
      // findChildViewById searches below rootView, so the root itself is never matched by these
      // ids.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Lookup order decides which missing view is reported: if both tv_intake_circle and
      // tv_fat_value are absent, the error names tv_intake_circle.
      id = R.id.tv_intake_circle;
      TextView tvIntakeCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeCircle == null) {
        break missingId;
      }

      id = R.id.tv_intake_low_text;
      TextView tvIntakeLowText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeLowText == null) {
        break missingId;
      }

      id = R.id.tv_intake_normal_text;
      TextView tvIntakeNormalText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeNormalText == null) {
        break missingId;
      }

      id = R.id.tv_intake_high_text;
      TextView tvIntakeHighText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeHighText == null) {
        break missingId;
      }

      // The generic call infers TextView from the variable, so a view of an unrelated type under
      // this id fails with ClassCastException rather than the missing-id error.
      id = R.id.tv_intake_low_value;
      TextView tvIntakeLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeLowValue == null) {
        break missingId;
      }

      id = R.id.tv_intake_high_value;
      TextView tvIntakeHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeHighValue == null) {
        break missingId;
      }

      // Containers are looked up as LinearLayout; if the layout gives this id to another ViewGroup
      // type, bind fails with ClassCastException.
      id = R.id.layout_nutrition;
      LinearLayout layoutNutrition = ViewBindings.findChildViewById(rootView, id);
      if (layoutNutrition == null) {
        break missingId;
      }

      // The view with this id must be the charting library's PieChart or a subclass of it.
      id = R.id.nutrition_pie_chart;
      PieChart nutritionPieChart = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPieChart == null) {
        break missingId;
      }

      id = R.id.layout_meal;
      LinearLayout layoutMeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeal == null) {
        break missingId;
      }

      id = R.id.meal_pie_chart;
      PieChart mealPieChart = ViewBindings.findChildViewById(rootView, id);
      if (mealPieChart == null) {
        break missingId;
      }

      // Fat is the first nutrient row; every row looks up the value, then the status image, then
      // the range text.
      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      // An id that is present but hidden with visibility gone is still found, because the lookup
      // goes by id, not by visibility.
      id = R.id.iv_fat_status;
      ImageView ivFatStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFatStatus == null) {
        break missingId;
      }

      id = R.id.tv_fat_range;
      TextView tvFatRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFatRange == null) {
        break missingId;
      }

      id = R.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      id = R.id.iv_protein_status;
      ImageView ivProteinStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivProteinStatus == null) {
        break missingId;
      }

      id = R.id.tv_protein_range;
      TextView tvProteinRange = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinRange == null) {
        break missingId;
      }

      id = R.id.tv_carb_value;
      TextView tvCarbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbValue == null) {
        break missingId;
      }

      id = R.id.iv_carb_status;
      ImageView ivCarbStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCarbStatus == null) {
        break missingId;
      }

      id = R.id.tv_carb_range;
      TextView tvCarbRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbRange == null) {
        break missingId;
      }

      // The total row is looked up after fat, protein and carb, so its fields are reached only
      // when all three nutrient rows exist.
      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.iv_total_status;
      ImageView ivTotalStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_range;
      TextView tvTotalRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRange == null) {
        break missingId;
      }

      // Meal rows follow the nutrient rows, so a layout without the meal section fails here at
      // tv_breakfast_value even if everything above is present.
      id = R.id.tv_breakfast_value;
      TextView tvBreakfastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastValue == null) {
        break missingId;
      }

      id = R.id.iv_breakfast_status;
      ImageView ivBreakfastStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBreakfastStatus == null) {
        break missingId;
      }

      id = R.id.tv_breakfast_range;
      TextView tvBreakfastRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastRange == null) {
        break missingId;
      }

      id = R.id.tv_lunch_value;
      TextView tvLunchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchValue == null) {
        break missingId;
      }

      id = R.id.iv_lunch_status;
      ImageView ivLunchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLunchStatus == null) {
        break missingId;
      }

      id = R.id.tv_lunch_range;
      TextView tvLunchRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchRange == null) {
        break missingId;
      }

      id = R.id.tv_dinner_value;
      TextView tvDinnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerValue == null) {
        break missingId;
      }

      id = R.id.iv_dinner_status;
      ImageView ivDinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDinnerStatus == null) {
        break missingId;
      }

      id = R.id.tv_dinner_range;
      TextView tvDinnerRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerRange == null) {
        break missingId;
      }

      id = R.id.tv_snack_value;
      TextView tvSnackValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackValue == null) {
        break missingId;
      }

      id = R.id.iv_snack_status;
      ImageView ivSnackStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSnackStatus == null) {
        break missingId;
      }

      // This is the last of thirty-six lookups; passing it means every field is non-null.
      id = R.id.tv_snack_range;
      TextView tvSnackRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackRange == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentDietAnalysisBinding((LinearLayout) rootView, tvDate, tvDesc, tvIntakeCircle, tvIntakeLowText, tvIntakeNormalText, tvIntakeHighText, tvIntakeLowValue, tvIntakeHighValue, layoutNutrition, nutritionPieChart, layoutMeal, mealPieChart, tvFatValue, ivFatStatus, tvFatRange, tvProteinValue, ivProteinStatus, tvProteinRange, tvCarbValue, ivCarbStatus, tvCarbRange, tvTotalValue, ivTotalStatus, tvTotalRange, tvBreakfastValue, ivBreakfastStatus, tvBreakfastRange, tvLunchValue, ivLunchStatus, tvLunchRange, tvDinnerValue, ivDinnerStatus, tvDinnerRange, tvSnackValue, ivSnackStatus, tvSnackRange);
    }
    // Reached only through a break; getResourceName turns the failing id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports the missing view, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
