/*
 * Looks up the eleven views of the drinking history screen by resource id and stores them in a
 * WaterHistoryActivity: the action bar, pager and indicator, date list, statistics text views and
 * layout, and swipe list. unbind clears those same fields. A missing id, or a view of the wrong
 * type, makes the constructor fail with an exception that names the field.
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

public class WaterHistoryActivity_ViewBinding implements Unbinder {
  private WaterHistoryActivity target;

  /**
   * Searches from the window's decor view, so the lookups only work once the activity's content
   * view has been set.
   */
  public WaterHistoryActivity_ViewBinding(WaterHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All fields are looked up as required, so none of the activity's bound views is left null after
   * this constructor returns.
   */
  public WaterHistoryActivity_ViewBinding(WaterHistoryActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mWaterTitleTv = Utils.findRequiredViewAsType(source, R.id.water_history_title_tv, "field 'mWaterTitleTv'", TextView.class);
    target.mWaterLessNumberTv = Utils.findRequiredViewAsType(source, R.id.water_history_less_number_tv, "field 'mWaterLessNumberTv'", TextView.class);
    target.mWaterNormalNumberTv = Utils.findRequiredViewAsType(source, R.id.water_history_normal_number_tv, "field 'mWaterNormalNumberTv'", TextView.class);
    target.mWaterMaxValueTv = Utils.findRequiredViewAsType(source, R.id.water_history_max_value_tv, "field 'mWaterMaxValueTv'", TextView.class);
    target.mWaterMinValueTv = Utils.findRequiredViewAsType(source, R.id.water_history_min_value_tv, "field 'mWaterMinValueTv'", TextView.class);
    target.mWaterContentLayout = Utils.findRequiredViewAsType(source, R.id.water_history_content_layout, "field 'mWaterContentLayout'", LinearLayout.class);
    // Bound as the scroll-view variant of the swipe list, so the layout must declare that exact
    // class under this id or the type check fails.
    target.mWaterTodayLv = Utils.findRequiredViewAsType(source, R.id.water_history_today_lv, "field 'mWaterTodayLv'", SwipeMenuListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    WaterHistoryActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity drops its references to this layout's views; any use
    // of them afterwards finds null.
    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mWaterTitleTv = null;
    target.mWaterLessNumberTv = null;
    target.mWaterNormalNumberTv = null;
    target.mWaterMaxValueTv = null;
    target.mWaterMinValueTv = null;
    target.mWaterContentLayout = null;
    target.mWaterTodayLv = null;
  }
}
