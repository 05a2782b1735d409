/*
 * Looks up the temperature screen's views by resource id and stores them in the matching fields of
 * a TemperatureActivity; unbind later sets those same fields back to null. The activity must call
 * one of the constructors after its layout is set, and call unbind at most once. If any id is
 * missing from the layout, or the view found has a different type, the constructor fails with an
 * exception that names the field.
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

public class TemperatureActivity_ViewBinding implements Unbinder {
  private TemperatureActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public TemperatureActivity_ViewBinding(TemperatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills all fourteen fields in one pass; the quoted "field '...'" text only appears in the error
   * raised when a lookup fails.
   */
  public TemperatureActivity_ViewBinding(TemperatureActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Only the lookup happens here; the list's adapter and layout manager are left for the
    // activity to set up.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTempTitleTv = Utils.findRequiredViewAsType(source, R.id.temp_title_tv, "field 'mTempTitleTv'", TextView.class);
    target.mTempAvgTv = Utils.findRequiredViewAsType(source, R.id.temp_avg_tv, "field 'mTempAvgTv'", TextView.class);
    target.mTempAvgValueTv = Utils.findRequiredViewAsType(source, R.id.temp_avg_value_tv, "field 'mTempAvgValueTv'", TextView.class);
    target.mTempAvgValueRemindTv = Utils.findRequiredViewAsType(source, R.id.temp_avg_value_remind_tv, "field 'mTempAvgValueRemindTv'", TextView.class);
    target.mTempMaxTv = Utils.findRequiredViewAsType(source, R.id.temp_max_tv, "field 'mTempMaxTv'", TextView.class);
    target.mTempMaxValueTv = Utils.findRequiredViewAsType(source, R.id.temp_max_value_tv, "field 'mTempMaxValueTv'", TextView.class);
    target.mTempMaxValueRemindTv = Utils.findRequiredViewAsType(source, R.id.temp_max_value_remind_tv, "field 'mTempMaxValueRemindTv'", TextView.class);
    target.mTempMinTv = Utils.findRequiredViewAsType(source, R.id.temp_min_tv, "field 'mTempMinTv'", TextView.class);
    target.mTempMinValueTv = Utils.findRequiredViewAsType(source, R.id.temp_min_value_tv, "field 'mTempMinValueTv'", TextView.class);
    target.mTempMinValueRemindTv = Utils.findRequiredViewAsType(source, R.id.temp_min_value_remind_tv, "field 'mTempMinValueRemindTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TemperatureActivity target = this.target;
    // Nulling target first makes a second unbind call fail fast rather than silently clear the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor filled, so the activity no longer holds references to
    // views from a destroyed layout.
    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mTempTitleTv = null;
    target.mTempAvgTv = null;
    target.mTempAvgValueTv = null;
    target.mTempAvgValueRemindTv = null;
    target.mTempMaxTv = null;
    target.mTempMaxValueTv = null;
    target.mTempMaxValueRemindTv = null;
    target.mTempMinTv = null;
    target.mTempMinValueTv = null;
    target.mTempMinValueRemindTv = null;
  }
}
