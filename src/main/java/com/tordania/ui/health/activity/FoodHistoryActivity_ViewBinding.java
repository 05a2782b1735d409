/*
 * Binds the activity's thirteen annotated view fields to views found by id, and clears them again
 * in unbind. Each lookup uses Utils.findRequiredViewAsType, which fails with an error naming the
 * field when the id is absent or the view has another type.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenuListViewForScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FoodHistoryActivity_ViewBinding implements Unbinder {
  private FoodHistoryActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public FoodHistoryActivity_ViewBinding(FoodHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order; the description strings are only used in error messages.
   */
  public FoodHistoryActivity_ViewBinding(FoodHistoryActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mFoodHistoryTitleTv = Utils.findRequiredViewAsType(source, R.id.food_history_title_tv, "field 'mFoodHistoryTitleTv'", TextView.class);
    target.mFoodHistoryLessNumberTv = Utils.findRequiredViewAsType(source, R.id.food_history_less_number_tv, "field 'mFoodHistoryLessNumberTv'", TextView.class);
    target.mFoodHistoryNormalNumberTv = Utils.findRequiredViewAsType(source, R.id.food_history_normal_number_tv, "field 'mFoodHistoryNormalNumberTv'", TextView.class);
    target.mFoodHistoryMoreNumberTv = Utils.findRequiredViewAsType(source, R.id.food_history_more_number_tv, "field 'mFoodHistoryMoreNumberTv'", TextView.class);
    target.mFoodHistoryExcessNumberTv = Utils.findRequiredViewAsType(source, R.id.food_history_excess_number_tv, "field 'mFoodHistoryExcessNumberTv'", TextView.class);
    target.mFoodHistoryMaxValueTv = Utils.findRequiredViewAsType(source, R.id.food_history_max_value_tv, "field 'mFoodHistoryMaxValueTv'", TextView.class);
    target.mFoodHistoryMinValueTv = Utils.findRequiredViewAsType(source, R.id.food_history_min_value_tv, "field 'mFoodHistoryMinValueTv'", TextView.class);
    target.mFoodHistoryContentLayout = Utils.findRequiredViewAsType(source, R.id.food_history_content_layout, "field 'mFoodHistoryContentLayout'", LinearLayout.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.food_history_today_lv, "field 'mLv'", SwipeMenuListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    FoodHistoryActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing. The stored reference is cleared
    // first, so this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the views can be released; the activity must not use them
    // after this point.
    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mFoodHistoryTitleTv = null;
    target.mFoodHistoryLessNumberTv = null;
    target.mFoodHistoryNormalNumberTv = null;
    target.mFoodHistoryMoreNumberTv = null;
    target.mFoodHistoryExcessNumberTv = null;
    target.mFoodHistoryMaxValueTv = null;
    target.mFoodHistoryMinValueTv = null;
    target.mFoodHistoryContentLayout = null;
    target.mLv = null;
  }
}
