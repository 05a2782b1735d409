/*
 * Binds WeightActivity's views and click handlers from a root view. The one-argument constructor
 * uses the activity window's decor view as that root. Each lookup throws if the id is missing or
 * the view has the wrong type. The three buttons each get a listener that forwards to
 * target.onClick and are kept as fields so unbind can detach them. unbind clears the activity's
 * view fields and the listeners, and calling it twice throws IllegalStateException.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class WeightActivity_ViewBinding implements Unbinder {
  private WeightActivity target;

  private View viewRecord;

  private View viewHistory;

  private View viewPlan;

  public WeightActivity_ViewBinding(WeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeightActivity_ViewBinding(final WeightActivity target, View source) {
    this.target = target;

    View view;
    // Assigns straight into the activity's fields, which is why those fields are package-visible.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mWeightCurrentTv = Utils.findRequiredViewAsType(source, R.id.weight_current_tv, "field 'mWeightCurrentTv'", TextView.class);
    target.mWeightTargetTv = Utils.findRequiredViewAsType(source, R.id.weight_target_tv, "field 'mWeightTargetTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.weight_record_tv, "method 'onClick'");
    viewRecord = view;
    // Debouncing drops rapid repeat taps, so one quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_history_tv, "method 'onClick'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_plan_tv, "method 'onClick'");
    viewPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeightActivity target = this.target;
    // The target is nulled first so that a second unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mWeightCurrentTv = null;
    target.mWeightTargetTv = null;
    target.mViewPager = null;

    // Detaching listeners releases the references to the activity held by the anonymous listener
    // objects.
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewPlan.setOnClickListener(null);
    viewPlan = null;
  }
}
