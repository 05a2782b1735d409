/*
 * Binds the month report fragment's layout views to the fragment's fields and sends clicks on six
 * hint images and two calendar layouts to the fragment's single onClick method. The constructor
 * looks up each view by resource id under source and writes it into the matching target field. For
 * each clickable view it also keeps its own reference, so that unbind can later detach the
 * listener. unbind is meant to run once after construction: it clears the fragment's fields,
 * removes every listener and drops its own references, and a second call throws.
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

/**
 * Implements Unbinder so that every view reference and click listener set up by the constructor
 * can be released through one unbind call.
 */
public class MOReportMonthFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value here marks that the bindings
   * have already been cleared.
   */
  private MOReportMonthFragment target;

  /**
   * Each of these eight View fields exists only so that unbind can remove the click listener it
   * set. For the two calendar layouts, the fragment gets no field at all, so these are the only
   * references kept to them.
   */
  private View viewHeartHint;

  private View viewBoHint;

  private View viewHeartSpeedHint;

  private View viewHeartSlowHint;

  private View viewBvSiHint;

  private View viewBvRiHint;

  private View viewCalendarLeft;

  private View viewCalendarRight;

  /**
   * source is the root under which every id is looked up. Each lookup is required, so a missing id
   * or a wrong view type throws IllegalStateException at that point. Any fields assigned before
   * the failing lookup stay set on the fragment.
   */
  public MOReportMonthFragment_ViewBinding(final MOReportMonthFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn, so that one found View both fills a
    // field and receives a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text is only used
    // to build the exception message when the id is absent or the view has another type.
    target.mHintTv1 = Utils.findRequiredViewAsType(source, R.id.hint_tv_1, "field 'mHintTv1'", TextView.class);
    // The chart is an MPAndroidChart CombinedChart, so the layout must declare that class, or a
    // subclass of it, under this id.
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
    target.mDayCountTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_month_day_count_tv, "field 'mDayCountTv'", TextView.class);
    // Views that are both a field and a click target are found untyped first and then cast with
    // castView. The description names both the field and the method, so a failure message points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_hint_image, "field 'mHeartHintImage' and method 'onClick'");
    target.mHeartHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_hint_image, "field 'mHeartHintImage'", ImageView.class);
    // Stored for unbind, because the listener set on the next line must later be removed from this
    // exact view.
    viewHeartHint = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a quick double tap does not run onClick twice. The listener captures target,
    // which is why it has to be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view to the same target.onClick, so the fragment
        // has to tell the sources apart by the view's id.
        target.onClick(p0);
      }
    });
    // Same pattern as the heart hint, for the bo hint image: find, cast into mBoHintImage, keep
    // the view, then attach the debouncing listener.
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_bo_hint_image, "field 'mBoHintImage' and method 'onClick'");
    target.mBoHintImage = Utils.castView(view, R.id.xhx_mo_average_bo_hint_image, "field 'mBoHintImage'", ImageView.class);
    viewBoHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_speed_hint_image, "field 'mHeartSpeedHintImage' and method 'onClick'");
    target.mHeartSpeedHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_speed_hint_image, "field 'mHeartSpeedHintImage'", ImageView.class);
    viewHeartSpeedHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_slow_hint_image, "field 'mHeartSlowHintImage' and method 'onClick'");
    target.mHeartSlowHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_slow_hint_image, "field 'mHeartSlowHintImage'", ImageView.class);
    viewHeartSlowHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two bv hint images follow the same find, cast, keep and listen steps as the four images
    // above.
    view = Utils.findRequiredView(source, R.id.xhx_mo_bv_si_hint_image, "field 'mBvSiHintImage' and method 'onClick'");
    target.mBvSiHintImage = Utils.castView(view, R.id.xhx_mo_bv_si_hint_image, "field 'mBvSiHintImage'", ImageView.class);
    viewBvSiHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_bv_ri_hint_image, "field 'mBvRiHintImage' and method 'onClick'");
    target.mBvRiHintImage = Utils.castView(view, R.id.xhx_mo_bv_ri_hint_image, "field 'mBvRiHintImage'", ImageView.class);
    viewBvRiHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar layouts are bound only to the method and not to a field, so findRequiredView is
    // used with no cast. viewCalendarLeft is then the only handle unbind has on this view.
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_left_layout, "method 'onClick'");
    viewCalendarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right calendar layout is bound the same way as the left; both arrows reach
    // target.onClick with their own view.
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_right_layout, "method 'onClick'");
    viewCalendarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any clearing starts, so a repeated
    // unbind sees null and throws instead of clearing fields a second time.
    MOReportMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every fragment field lets the released view tree be garbage collected while the
    // fragment lives on. Fragment code that reads these fields after unbind will find null.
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

    // Removing each listener breaks the link from the views back to the fragment through the
    // captured target. Nulling the stored view then drops this binder's own reference; each
    // listener is removed before its view reference is dropped.
    viewHeartHint.setOnClickListener(null);
    viewHeartHint = null;
    viewBoHint.setOnClickListener(null);
    viewBoHint = null;
    viewHeartSpeedHint.setOnClickListener(null);
    viewHeartSpeedHint = null;
    viewHeartSlowHint.setOnClickListener(null);
    viewHeartSlowHint = null;
    viewBvSiHint.setOnClickListener(null);
    viewBvSiHint = null;
    viewBvRiHint.setOnClickListener(null);
    viewBvRiHint = null;
    // The calendar layouts are cleared last, the same way, which completes the release of all
    // eight stored click views.
    viewCalendarLeft.setOnClickListener(null);
    viewCalendarLeft = null;
    viewCalendarRight.setOnClickListener(null);
    viewCalendarRight = null;
  }
}
