/*
 * Connects a layout's views to a MOReportYearFragment and sends clicks on eight of them to the
 * fragment's single onClick handler. The constructor looks up each required id in the source view
 * and stores a typed reference in a fragment field. It also keeps its own reference to each
 * clickable view and attaches a listener to it. unbind undoes both steps in the same order: it
 * clears the fragment's fields, then removes the listeners. The constructor runs once per source
 * view, and unbind may run only once afterwards, because a second call throws.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.tordania.R;

public class MOReportYearFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MOReportYearFragment target;

  /**
   * These view references are kept apart from the fragment's fields because unbind clears those
   * fields before it removes listeners. The binding needs its own handle on each clickable view to
   * detach it.
   */
  private View viewHeartHintImage;

  private View viewBoHintImage;

  private View viewHeartSpeedHintImage;

  private View viewHeartSlowHintImage;

  private View viewBvSiHintImage;

  private View viewBvRiHintImage;

  /**
   * The two calendar layouts have no fragment field at all. This binding holds the only references
   * used to remove their listeners.
   */
  private View viewCalendarLeftLayout;

  private View viewCalendarRightLayout;

  /**
   * Each lookup throws if source has no view with that id or if the view is of another class. The
   * quoted field description goes into the message, so a layout change fails here at bind time
   * rather than as a null field later.
   */
  public MOReportYearFragment_ViewBinding(final MOReportYearFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped, cast for the fragment field where
    // there is one, remembered in a binding field, and then given a listener.
    View view;
    target.mHintTv1 = Utils.findRequiredViewAsType(source, R.id.hint_tv_1, "field 'mHintTv1'", TextView.class);
    // The chart field needs a CombinedChart from the MPAndroidChart library. Any other view class
    // under chart_view makes the cast fail.
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", CombinedChart.class);
    target.mSleepTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_sleep_total_time_tv, "field 'mSleepTotalTimeTv'", TextView.class);
    target.mDeepSleepTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_deep_sleep_time_tv, "field 'mDeepSleepTimeTv'", TextView.class);
    target.mLightSleepTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_light_sleep_time_tv, "field 'mLightSleepTimeTv'", TextView.class);
    target.mAwakeTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_awake_time_tv, "field 'mAwakeTimeTv'", TextView.class);
    target.mHeartValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_value_tv, "field 'mHeartValueTv'", TextView.class);
    target.mMaxHeartValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_max_heart_value_tv, "field 'mMaxHeartValueTv'", TextView.class);
    target.mMaxHeartStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_max_heart_state_tv, "field 'mMaxHeartStateTv'", TextView.class);
    target.mMinHeartValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_min_heart_value_tv, "field 'mMinHeartValueTv'", TextView.class);
    target.mMinHeartStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_min_heart_state_tv, "field 'mMinHeartStateTv'", TextView.class);
    target.mBOValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_bo_value_tv, "field 'mBOValueTv'", TextView.class);
    target.mBOStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_bo_state_tv, "field 'mBOStateTv'", TextView.class);
    target.mBOMaxValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_bo_max_value_tv, "field 'mBOMaxValueTv'", TextView.class);
    target.mBOMaxStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_bo_max_state_tv, "field 'mBOMaxStateTv'", TextView.class);
    target.mBOMinValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_bo_min_value_tv, "field 'mBOMinValueTv'", TextView.class);
    target.mBOMinStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_bo_min_state_tv, "field 'mBOMinStateTv'", TextView.class);
    target.mHeartSpeedValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_speed_value_tv, "field 'mHeartSpeedValueTv'", TextView.class);
    target.mHeartSpeedStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_speed_state_tv, "field 'mHeartSpeedStateTv'", TextView.class);
    target.mHeartSlowValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_slow_value_tv, "field 'mHeartSlowValueTv'", TextView.class);
    target.mHeartSlowStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_slow_state_tv, "field 'mHeartSlowStateTv'", TextView.class);
    target.mHeartSpeedMaxValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_speed_max_value_tv, "field 'mHeartSpeedMaxValueTv'", TextView.class);
    target.mHeartSpeedMaxStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_speed_max_state_tv, "field 'mHeartSpeedMaxStateTv'", TextView.class);
    target.mHeartSlowMaxValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_slow_max_value_tv, "field 'mHeartSlowMaxValueTv'", TextView.class);
    target.mHeartSlowMaxStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_slow_max_state_tv, "field 'mHeartSlowMaxStateTv'", TextView.class);
    target.mBVSiValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_bv_si_value_tv, "field 'mBVSiValueTv'", TextView.class);
    target.mBVSiStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_bv_si_state_tv, "field 'mBVSiStateTv'", TextView.class);
    target.mBVRiValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_bv_ri_value_tv, "field 'mBVRiValueTv'", TextView.class);
    target.mBVRiStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_bv_ri_state_tv, "field 'mBVRiStateTv'", TextView.class);
    target.mCurrentBoValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_current_bo_value_tv, "field 'mCurrentBoValueTv'", TextView.class);
    target.mCurrentHeartValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_current_heart_value_tv, "field 'mCurrentHeartValueTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_date_tv, "field 'mDateTv'", TextView.class);
    target.mDayCountTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_year_day_count_tv, "field 'mDayCountTv'", TextView.class);
    // The description names both the field and the method, so a lookup error points at both
    // bindings that depend on this view.
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_hint_image, "field 'mHeartHintImage' and method 'onClick'");
    target.mHeartHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_hint_image, "field 'mHeartHintImage'", ImageView.class);
    viewHeartHintImage = view;
    // Every listener here calls the same target.onClick, so the fragment has to tell the clicked
    // views apart itself, for example by their ids. The debouncing base class drops a repeat click
    // that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_bo_hint_image, "field 'mBoHintImage' and method 'onClick'");
    target.mBoHintImage = Utils.castView(view, R.id.xhx_mo_average_bo_hint_image, "field 'mBoHintImage'", ImageView.class);
    viewBoHintImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_speed_hint_image, "field 'mHeartSpeedHintImage' and method 'onClick'");
    target.mHeartSpeedHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_speed_hint_image, "field 'mHeartSpeedHintImage'", ImageView.class);
    viewHeartSpeedHintImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_slow_hint_image, "field 'mHeartSlowHintImage' and method 'onClick'");
    target.mHeartSlowHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_slow_hint_image, "field 'mHeartSlowHintImage'", ImageView.class);
    viewHeartSlowHintImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_bv_si_hint_image, "field 'mBvSiHintImage' and method 'onClick'");
    target.mBvSiHintImage = Utils.castView(view, R.id.xhx_mo_bv_si_hint_image, "field 'mBvSiHintImage'", ImageView.class);
    viewBvSiHintImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_bv_ri_hint_image, "field 'mBvRiHintImage' and method 'onClick'");
    target.mBvRiHintImage = Utils.castView(view, R.id.xhx_mo_bv_ri_hint_image, "field 'mBvRiHintImage'", ImageView.class);
    viewBvRiHintImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view is only a click target. It has no field and no cast, because a listener can be set
    // on any View.
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_left_layout, "method 'onClick'");
    viewCalendarLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This layout goes to the same handler as the left calendar layout, so onClick must
    // distinguish the two by the clicked view.
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_right_layout, "method 'onClick'");
    viewCalendarRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared before any field is touched. The binding is
    // marked cleared even though the fragment is still reachable through the local.
    MOReportYearFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to views of a layout it no longer
    // uses. Fragment code that reads them after unbind sees null.
    target.mHintTv1 = null;
    target.mChartView = null;
    target.mSleepTotalTimeTv = null;
    target.mDeepSleepTimeTv = null;
    target.mLightSleepTimeTv = null;
    target.mAwakeTimeTv = null;
    target.mHeartValueTv = null;
    target.mMaxHeartValueTv = null;
    target.mMaxHeartStateTv = null;
    target.mMinHeartValueTv = null;
    target.mMinHeartStateTv = null;
    target.mBOValueTv = null;
    target.mBOStateTv = null;
    target.mBOMaxValueTv = null;
    target.mBOMaxStateTv = null;
    target.mBOMinValueTv = null;
    target.mBOMinStateTv = null;
    target.mHeartSpeedValueTv = null;
    target.mHeartSpeedStateTv = null;
    target.mHeartSlowValueTv = null;
    target.mHeartSlowStateTv = null;
    target.mHeartSpeedMaxValueTv = null;
    target.mHeartSpeedMaxStateTv = null;
    target.mHeartSlowMaxValueTv = null;
    target.mHeartSlowMaxStateTv = null;
    target.mBVSiValueTv = null;
    target.mBVSiStateTv = null;
    target.mBVRiValueTv = null;
    target.mBVRiStateTv = null;
    target.mCurrentBoValueTv = null;
    target.mCurrentHeartValueTv = null;
    target.mDateTv = null;
    target.mDayCountTv = null;
    target.mHeartHintImage = null;
    target.mBoHintImage = null;
    target.mHeartSpeedHintImage = null;
    target.mHeartSlowHintImage = null;
    target.mBvSiHintImage = null;
    target.mBvRiHintImage = null;

    // Removing each listener drops the view's link to the anonymous listener, which refers to the
    // fragment. Nulling the binding's own field then releases the view.
    viewHeartHintImage.setOnClickListener(null);
    viewHeartHintImage = null;
    viewBoHintImage.setOnClickListener(null);
    viewBoHintImage = null;
    viewHeartSpeedHintImage.setOnClickListener(null);
    viewHeartSpeedHintImage = null;
    viewHeartSlowHintImage.setOnClickListener(null);
    viewHeartSlowHintImage = null;
    viewBvSiHintImage.setOnClickListener(null);
    viewBvSiHintImage = null;
    viewBvRiHintImage.setOnClickListener(null);
    viewBvRiHintImage = null;
    viewCalendarLeftLayout.setOnClickListener(null);
    viewCalendarLeftLayout = null;
    viewCalendarRightLayout.setOnClickListener(null);
    viewCalendarRightLayout = null;
  }
}
