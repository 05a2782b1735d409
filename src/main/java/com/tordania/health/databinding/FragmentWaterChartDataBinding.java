/*
 * Holds direct references to the views of the fragment_water_chart_data layout, whose root is a
 * NestedScrollView. inflate builds the layout, attaches it to a parent only when asked, and always
 * hands the tree to bind. bind looks up fourteen descendants by id in a fixed order. It returns an
 * instance only when all are found; otherwise it throws a NullPointerException naming the first id
 * in that order that was absent. Fields are final, so the references never change after
 * construction.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentWaterChartDataBinding implements ViewBinding {
  /**
   * The tree's top-level view rather than a looked-up child; bind casts its argument to
   * NestedScrollView, so any other root type fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Assigned from the lookup of R.id.bar_chart; a view of a different type under that id makes
   * bind fail with a ClassCastException instead of returning null.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final LinearLayout layoutBodyFatRateStatus;

  @NonNull
  public final LinearLayout layoutDrinkStatistics;

  @NonNull
  public final TextView tvCompleteDay;

  @NonNull
  public final TextView tvDateTotalDrink;

  @NonNull
  public final TextView tvDateTotalText;

  @NonNull
  public final TextView tvDrinkDetailText;

  @NonNull
  public final TextView tvDrinkLowDay;

  @NonNull
  public final TextView tvDrinkUnit;

  @NonNull
  public final TextView tvMaxDrink;

  @NonNull
  public final TextView tvMinDrink;

  /**
   * Found under R.id.tv_total_dring_text; the field name follows that id exactly, so renaming one
   * requires renaming the other.
   */
  @NonNull
  public final TextView tvTotalDringText;

  @NonNull
  public final TextView tvTotalDrink;

  /**
   * Copies the views into fields without checking them; only bind guarantees they are non-null, by
   * refusing to reach this call while any lookup is missing.
   */
  public FragmentWaterChartDataBinding(@NonNull NestedScrollView root,
      @NonNull BarChart barChart, @NonNull HealthDateSwitch dateSwitch,
      @NonNull LinearLayout layoutBodyFatRateStatus, @NonNull LinearLayout layoutDrinkStatistics,
      @NonNull TextView tvCompleteDay, @NonNull TextView tvDateTotalDrink,
      @NonNull TextView tvDateTotalText, @NonNull TextView tvDrinkDetailText,
      @NonNull TextView tvDrinkLowDay, @NonNull TextView tvDrinkUnit, @NonNull TextView tvMaxDrink,
      @NonNull TextView tvMinDrink, @NonNull TextView tvTotalDringText,
      @NonNull TextView tvTotalDrink) {
    this.root = root;
    this.barChart = barChart;
    this.dateSwitch = dateSwitch;
    this.layoutBodyFatRateStatus = layoutBodyFatRateStatus;
    this.layoutDrinkStatistics = layoutDrinkStatistics;
    this.tvCompleteDay = tvCompleteDay;
    this.tvDateTotalDrink = tvDateTotalDrink;
    this.tvDateTotalText = tvDateTotalText;
    this.tvDrinkDetailText = tvDrinkDetailText;
    this.tvDrinkLowDay = tvDrinkLowDay;
    this.tvDrinkUnit = tvDrinkUnit;
    this.tvMaxDrink = tvMaxDrink;
    this.tvMinDrink = tvMinDrink;
    this.tvTotalDringText = tvTotalDringText;
    this.tvTotalDrink = tvTotalDrink;
  }

  /**
   * Returns the NestedScrollView type rather than View, so callers need no cast to use it as a
   * scroll container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWaterChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the layout's root params are not resolved against
    // a container and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, is returned; the parent
    // only supplies the context for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_water_chart_data, parent, false);
    // Attachment happens here after inflation, so a true attachToParent requires a non-null
    // parent, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterChartDataBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after a break it still holds the id that failed.
    int id;
    // A labeled block gives every failed lookup one common exit to the error path, while a fully
    // successful pass returns from inside.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById searches below rootView and returns null if no descendant has the id.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.layout_body_fat_rate_status;
      LinearLayout layoutBodyFatRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyFatRateStatus == null) {
        break missingId;
      }

      id = R.id.layout_drink_statistics;
      LinearLayout layoutDrinkStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrinkStatistics == null) {
        break missingId;
      }

      id = R.id.tv_complete_day;
      TextView tvCompleteDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDay == null) {
        break missingId;
      }

      id = R.id.tv_date_total_drink;
      TextView tvDateTotalDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTotalDrink == null) {
        break missingId;
      }

      id = R.id.tv_date_total_text;
      TextView tvDateTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTotalText == null) {
        break missingId;
      }

      id = R.id.tv_drink_detail_text;
      TextView tvDrinkDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkDetailText == null) {
        break missingId;
      }

      id = R.id.tv_drink_low_day;
      TextView tvDrinkLowDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkLowDay == null) {
        break missingId;
      }

      id = R.id.tv_drink_unit;
      TextView tvDrinkUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_drink;
      TextView tvMaxDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDrink == null) {
        break missingId;
      }

      id = R.id.tv_min_drink;
      TextView tvMinDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDrink == null) {
        break missingId;
      }

      id = R.id.tv_total_dring_text;
      TextView tvTotalDringText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDringText == null) {
        break missingId;
      }

      id = R.id.tv_total_drink;
      TextView tvTotalDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDrink == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast relies on the layout's root
      // being a NestedScrollView.
      return new FragmentWaterChartDataBinding((NestedScrollView) rootView, barChart, dateSwitch,
          layoutBodyFatRateStatus, layoutDrinkStatistics, tvCompleteDay, tvDateTotalDrink,
          tvDateTotalText, tvDrinkDetailText, tvDrinkLowDay, tvDrinkUnit, tvMaxDrink, tvMinDrink,
          tvTotalDringText, tvTotalDrink);
    }
    // Resolves the failing id to its resource name for the message; for example, with bar_chart
    // and date_switch present but layout_body_fat_rate_status absent, this resolves
    // layout_body_fat_rate_status.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a missing view here even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
