/*
 * Wires StepActivity's annotated fields to views in the layout. The constructor looks up each
 * required view by id and assigns it to the activity's package-private field. It also attaches a
 * debounced click listener to the target layout, which calls the activity's onClick. The
 * activity's view fields stay null until this binder is constructed; unbind nulls them again and
 * may run only once.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.HorizontalProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** @noinspection ALL*/
public class StepActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as cleared.
   */
  private StepActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View stepDayTargetLayoutView;

  @UiThread
  public StepActivity_ViewBinding(StepActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are resolved across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mStepDayValueTv = Utils.findRequiredViewAsType(source, R.id.step_day_value_tv, "field 'mStepDayValueTv'", TextView.class);
    target.mStepDayTargetValueTv = Utils.findRequiredViewAsType(source, R.id.step_day_target_value_tv, "field 'mStepDayTargetValueTv'", TextView.class);
    target.mStepDayBar = Utils.findRequiredViewAsType(source, R.id.step_day_bar, "field 'mStepDayBar'", HorizontalProgressBar.class);
    target.mStepDayTargetRemindTv = Utils.findRequiredViewAsType(source, R.id.step_day_target_remind_tv, "field 'mStepDayTargetRemindTv'", TextView.class);
    target.mStepDayLayout = Utils.findRequiredViewAsType(source, R.id.step_day_layout, "field 'mStepDayLayout'", LinearLayout.class);
    target.mStepWeekOrMonthTv = Utils.findRequiredViewAsType(source, R.id.step_week_or_month_tv, "field 'mStepWeekOrMonthTv'", TextView.class);
    target.mStepWeekOrMonthAverageRemindTv = Utils.findRequiredViewAsType(source, R.id.step_week_or_month_average_remind_tv, "field 'mStepWeekOrMonthAverageRemindTv'", TextView.class);
    target.mStepWeekOrMonthAverageValueTv = Utils.findRequiredViewAsType(source, R.id.step_week_or_month_average_value_tv, "field 'mStepWeekOrMonthAverageValueTv'", TextView.class);
    target.mStepWeekOrMonthMaxValueTv = Utils.findRequiredViewAsType(source, R.id.step_week_or_month_max_value_tv, "field 'mStepWeekOrMonthMaxValueTv'", TextView.class);
    target.mStepWeekOrMonthStandardTv = Utils.findRequiredViewAsType(source, R.id.step_week_or_month_standard_tv, "field 'mStepWeekOrMonthStandardTv'", TextView.class);
    target.mStepWeekOrMonthLayout = Utils.findRequiredViewAsType(source, R.id.step_week_or_month_layout, "field 'mStepWeekOrMonthLayout'", LinearLayout.class);
    target.mStepDayExpendValueTv = Utils.findRequiredViewAsType(source, R.id.step_day_expend_value_tv, "field 'mStepDayExpendValueTv'", TextView.class);
    target.mStepDayExpendRemindTv = Utils.findRequiredViewAsType(source, R.id.step_day_expend_remind_tv, "field 'mStepDayExpendRemindTv'", TextView.class);
    target.mStepDayDistanceValueTv = Utils.findRequiredViewAsType(source, R.id.step_day_distance_value_tv, "field 'mStepDayDistanceValueTv'", TextView.class);
    target.mStepDayDistanceRemindTv = Utils.findRequiredViewAsType(source, R.id.step_day_distance_remind_tv, "field 'mStepDayDistanceRemindTv'", TextView.class);
    View view;
    // This view is looked up only to attach the click handler; it is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.step_day_target_layout, "method 'onClick'");
    stepDayTargetLayoutView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // rapid taps open the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StepActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is cleared before the fields, so the cleared state is recorded first.
    this.target = null;

    // After this, every bound view field in the activity is null.
    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mStepDayValueTv = null;
    target.mStepDayTargetValueTv = null;
    target.mStepDayBar = null;
    target.mStepDayTargetRemindTv = null;
    target.mStepDayLayout = null;
    target.mStepWeekOrMonthTv = null;
    target.mStepWeekOrMonthAverageRemindTv = null;
    target.mStepWeekOrMonthAverageValueTv = null;
    target.mStepWeekOrMonthMaxValueTv = null;
    target.mStepWeekOrMonthStandardTv = null;
    target.mStepWeekOrMonthLayout = null;
    target.mStepDayExpendValueTv = null;
    target.mStepDayExpendRemindTv = null;
    target.mStepDayDistanceValueTv = null;
    target.mStepDayDistanceRemindTv = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener's captured target.
    stepDayTargetLayoutView.setOnClickListener(null);
    stepDayTargetLayoutView = null;
  }
}
