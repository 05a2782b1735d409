/*
 * Wires StressActivity's view fields to the views in its layout and later clears them. Each
 * constructor stores the activity, looks up every id in the given root view and assigns the typed
 * view to the matching field. The single-argument form uses the window's decor view as that root.
 * unbind nulls the same fields and the stored target, so it can succeed only once per binding.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StressActivity_ViewBinding implements Unbinder {
  private StressActivity target;

  public StressActivity_ViewBinding(StressActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public StressActivity_ViewBinding(StressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view is not of the given class. A layout change therefore fails here instead of leaving a
    // null field for later code.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mStressTitleTv = Utils.findRequiredViewAsType(source, R.id.stress_title_tv, "field 'mStressTitleTv'", TextView.class);
    target.mStressAvgTv = Utils.findRequiredViewAsType(source, R.id.stress_avg_tv, "field 'mStressAvgTv'", TextView.class);
    target.mStressAvgValueTv = Utils.findRequiredViewAsType(source, R.id.stress_avg_value_tv, "field 'mStressAvgValueTv'", TextView.class);
    target.mStressAvgValueRemindTv = Utils.findRequiredViewAsType(source, R.id.stress_avg_value_remind_tv, "field 'mStressAvgValueRemindTv'", TextView.class);
    target.mStressMaxTv = Utils.findRequiredViewAsType(source, R.id.stress_max_tv, "field 'mStressMaxTv'", TextView.class);
    target.mStressMaxValueTv = Utils.findRequiredViewAsType(source, R.id.stress_max_value_tv, "field 'mStressMaxValueTv'", TextView.class);
    target.mStressMaxValueRemindTv = Utils.findRequiredViewAsType(source, R.id.stress_max_value_remind_tv, "field 'mStressMaxValueRemindTv'", TextView.class);
    target.mStressMinTv = Utils.findRequiredViewAsType(source, R.id.stress_min_tv, "field 'mStressMinTv'", TextView.class);
    target.mStressMinValueTv = Utils.findRequiredViewAsType(source, R.id.stress_min_value_tv, "field 'mStressMinValueTv'", TextView.class);
    target.mStressMinValueRemindTv = Utils.findRequiredViewAsType(source, R.id.stress_min_value_remind_tv, "field 'mStressMinValueRemindTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StressActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, while the local copy keeps the activity available for
    // clearing the fields below.
    this.target = null;

    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mStressTitleTv = null;
    target.mStressAvgTv = null;
    target.mStressAvgValueTv = null;
    target.mStressAvgValueRemindTv = null;
    target.mStressMaxTv = null;
    target.mStressMaxValueTv = null;
    target.mStressMaxValueRemindTv = null;
    target.mStressMinTv = null;
    target.mStressMinValueTv = null;
    target.mStressMinValueRemindTv = null;
  }
}
