/*
 * Connects the sleep screen's views to fields on a SleepActivity, and later clears them, using
 * ButterKnife's lookup helpers. Either constructor fills every field at once from a root view,
 * finding each view by resource id. The seven week views stay plain View, and all the others are
 * cast to their widget types. unbind reverses the binding and may run only once per instance.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.DKCircleProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SleepActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private SleepActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or every lookup fails.
   */
  public SleepActivity_ViewBinding(SleepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent under source or
   * the view found is not of the expected class. Binding is therefore all or nothing: a layout
   * change that drops or retypes one of these ids fails here, in the constructor, rather than
   * later when the field is used.
   */
  public SleepActivity_ViewBinding(SleepActivity target, View source) {
    this.target = target;

    // The quoted text only feeds the exception message, to say which field could not be bound.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mDeepProBar = Utils.findRequiredViewAsType(source, R.id.deep_pro_bar, "field 'mDeepProBar'", DKCircleProgressBar.class);
    target.mSleepDeepTv = Utils.findRequiredViewAsType(source, R.id.sleep_deep_tv, "field 'mSleepDeepTv'", TextView.class);
    target.mLightProBar = Utils.findRequiredViewAsType(source, R.id.light_pro_bar, "field 'mLightProBar'", DKCircleProgressBar.class);
    target.mSleepLightTv = Utils.findRequiredViewAsType(source, R.id.sleep_light_tv, "field 'mSleepLightTv'", TextView.class);
    target.mSoberProBar = Utils.findRequiredViewAsType(source, R.id.sober_pro_bar, "field 'mSoberProBar'", DKCircleProgressBar.class);
    target.mSleepSoberTv = Utils.findRequiredViewAsType(source, R.id.sleep_sober_tv, "field 'mSleepSoberTv'", TextView.class);
    target.mSleepDayRangeImage = Utils.findRequiredViewAsType(source, R.id.sleep_day_range_image, "field 'mSleepDayRangeImage'", ImageView.class);
    target.mSleepDayRangeTitleTv = Utils.findRequiredViewAsType(source, R.id.sleep_day_range_title_tv, "field 'mSleepDayRangeTitleTv'", TextView.class);
    target.mSleepDayRangeContent = Utils.findRequiredViewAsType(source, R.id.sleep_day_range_content, "field 'mSleepDayRangeContent'", TextView.class);
    target.mSleepDayLayout = Utils.findRequiredViewAsType(source, R.id.sleep_day_layout, "field 'mSleepDayLayout'", LinearLayout.class);
    target.mSleepWeekIdealCountDayTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_ideal_count_day_tv, "field 'mSleepWeekIdealCountDayTv'", TextView.class);
    // The seven week views use findRequiredView rather than the typed variant, so no cast happens
    // and any View subclass at these ids is accepted.
    target.mSleepWeek1View = Utils.findRequiredView(source, R.id.sleep_week_1_view, "field 'mSleepWeek1View'");
    target.mSleepWeek2View = Utils.findRequiredView(source, R.id.sleep_week_2_view, "field 'mSleepWeek2View'");
    target.mSleepWeek3View = Utils.findRequiredView(source, R.id.sleep_week_3_view, "field 'mSleepWeek3View'");
    target.mSleepWeek4View = Utils.findRequiredView(source, R.id.sleep_week_4_view, "field 'mSleepWeek4View'");
    target.mSleepWeek5View = Utils.findRequiredView(source, R.id.sleep_week_5_view, "field 'mSleepWeek5View'");
    target.mSleepWeek6View = Utils.findRequiredView(source, R.id.sleep_week_6_view, "field 'mSleepWeek6View'");
    target.mSleepWeek7View = Utils.findRequiredView(source, R.id.sleep_week_7_view, "field 'mSleepWeek7View'");
    target.mSleepWeekNightAvgTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_night_avg_tv, "field 'mSleepWeekNightAvgTv'", TextView.class);
    target.mSleepWeekDaytimeAvgTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_daytime_avg_tv, "field 'mSleepWeekDaytimeAvgTv'", TextView.class);
    target.mSleepWeekWorkdayAvgTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_workday_avg_tv, "field 'mSleepWeekWorkdayAvgTv'", TextView.class);
    target.mSleepWeekLongestNightTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_longest_night_tv, "field 'mSleepWeekLongestNightTv'", TextView.class);
    target.mSleepWeekLongestNightWeekTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_longest_night_week_tv, "field 'mSleepWeekLongestNightWeekTv'", TextView.class);
    target.mSleepWeekFirstNightTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_first_night_tv, "field 'mSleepWeekFirstNightTv'", TextView.class);
    target.mSleepWeekFirstNightWeekTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_first_night_week_tv, "field 'mSleepWeekFirstNightWeekTv'", TextView.class);
    target.mSleepWeekShortestNightTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_shortest_night_tv, "field 'mSleepWeekShortestNightTv'", TextView.class);
    target.mSleepWeekShortestNightWeekTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_shortest_night_week_tv, "field 'mSleepWeekShortestNightWeekTv'", TextView.class);
    target.mSleepWeekLatestNightTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_latest_night_tv, "field 'mSleepWeekLatestNightTv'", TextView.class);
    target.mSleepWeekLatestNightWeekTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_latest_night_week_tv, "field 'mSleepWeekLatestNightWeekTv'", TextView.class);
    target.mSleepWeekLayout = Utils.findRequiredViewAsType(source, R.id.sleep_week_layout, "field 'mSleepWeekLayout'", LinearLayout.class);
  }

  /**
   * Drops this binding's hold on the activity, then nulls each bound field so the activity no
   * longer references the view tree. The constructor set no listeners, so there are none to
   * detach.
   */
  @Override
  public void unbind() {
    SleepActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means this binding no longer keeps the activity reachable, even
    // before the fields are cleared.
    this.target = null;

    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mDeepProBar = null;
    target.mSleepDeepTv = null;
    target.mLightProBar = null;
    target.mSleepLightTv = null;
    target.mSoberProBar = null;
    target.mSleepSoberTv = null;
    target.mSleepDayRangeImage = null;
    target.mSleepDayRangeTitleTv = null;
    target.mSleepDayRangeContent = null;
    target.mSleepDayLayout = null;
    target.mSleepWeekIdealCountDayTv = null;
    target.mSleepWeek1View = null;
    target.mSleepWeek2View = null;
    target.mSleepWeek3View = null;
    target.mSleepWeek4View = null;
    target.mSleepWeek5View = null;
    target.mSleepWeek6View = null;
    target.mSleepWeek7View = null;
    target.mSleepWeekNightAvgTv = null;
    target.mSleepWeekDaytimeAvgTv = null;
    target.mSleepWeekWorkdayAvgTv = null;
    target.mSleepWeekLongestNightTv = null;
    target.mSleepWeekLongestNightWeekTv = null;
    target.mSleepWeekFirstNightTv = null;
    target.mSleepWeekFirstNightWeekTv = null;
    target.mSleepWeekShortestNightTv = null;
    target.mSleepWeekShortestNightWeekTv = null;
    target.mSleepWeekLatestNightTv = null;
    target.mSleepWeekLatestNightWeekTv = null;
    target.mSleepWeekLayout = null;
  }
}
