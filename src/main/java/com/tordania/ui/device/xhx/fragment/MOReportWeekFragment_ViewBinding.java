/*
 * Looks up the report screen's views by resource id in a root view and stores them in the
 * fragment's fields, failing at once if any required view is missing. Six hint images and two
 * calendar layouts also get debounced click listeners, and each one forwards the clicked view to
 * the fragment's single onClick method. The constructor does all the binding. unbind may be called
 * once afterwards: it clears every stored field, then detaches the listeners, so that neither the
 * fragment nor this object keeps the views alive.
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
 * Implements ButterKnife's Unbinder, so the holder of this object can release all bindings through
 * a single unbind call.
 */
public class MOReportWeekFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays non-null from construction until the first unbind, and unbind
   * uses null as its already-cleared marker.
   */
  private MOReportWeekFragment target;

  /**
   * Each of these eight view fields holds a view that received a click listener. unbind needs them
   * to detach the listeners, including the two calendar layouts that are not stored on the
   * fragment.
   */
  private View view7f0805e6;

  private View view7f0805df;

  private View view7f0805ec;

  private View view7f0805e7;

  private View view7f0805fb;

  private View view7f0805f8;

  private View view7f0805fe;

  private View view7f0805ff;

  /**
   * Binding happens in source order. A missing id or a view of the wrong class throws during
   * construction, and any fields assigned before that point stay set on the fragment.
   */
  public MOReportWeekFragment_ViewBinding(final MOReportWeekFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast into a
    // fragment field and for attaching the listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts the result. The quoted
    // description names the field in the exception message when the view is absent.
    target.mHintTv1 = Utils.findRequiredViewAsType(source, R.id.hint_tv_1, "field 'mHintTv1'", TextView.class);
    // The chart must be a CombinedChart from the charting library. A plain view with this id would
    // fail the cast here instead of failing later when the fragment draws.
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", CombinedChart.class);
    target.mSleepTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_sleep_total_time_tv, "field 'mSleepTotalTimeTv'", TextView.class);
    target.mDeepSleepTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_deep_sleep_time_tv, "field 'mDeepSleepTimeTv'", TextView.class);
    target.mLightSleepTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_light_sleep_time_tv, "field 'mLightSleepTimeTv'", TextView.class);
    target.mAwakeTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_awake_time_tv, "field 'mAwakeTimeTv'", TextView.class);
    target.mHeartValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_value_tv, "field 'mHeartValueTv'", TextView.class);
    target.mHeartStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_average_heart_state_tv, "field 'mHeartStateTv'", TextView.class);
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
    // The view is first found untyped so the same instance can be both cast into the image field
    // and kept for its click listener. The description mentions the field and the method because
    // either binding would fail without the view.
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_hint_image, "field 'mXhxMoAverageHeartHintImage' and method 'onClick'");
    target.mXhxMoAverageHeartHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_hint_image, "field 'mXhxMoAverageHeartHintImage'", ImageView.class);
    // Kept in this class's own field so that unbind can still reach the view after the fragment's
    // field has been nulled.
    view7f0805e6 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so rapid taps produce a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so the fragment must tell the clicked control
        // apart by the passed view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_bo_hint_image, "field 'mXhxMoAverageBoHintImage' and method 'onClick'");
    target.mXhxMoAverageBoHintImage = Utils.castView(view, R.id.xhx_mo_average_bo_hint_image, "field 'mXhxMoAverageBoHintImage'", ImageView.class);
    view7f0805df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_speed_hint_image, "field 'mXhxMoAverageHeartSpeedHintImage' and method 'onClick'");
    target.mXhxMoAverageHeartSpeedHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_speed_hint_image, "field 'mXhxMoAverageHeartSpeedHintImage'", ImageView.class);
    view7f0805ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_average_heart_slow_hint_image, "field 'mXhxMoAverageHeartSlowHintImage' and method 'onClick'");
    target.mXhxMoAverageHeartSlowHintImage = Utils.castView(view, R.id.xhx_mo_average_heart_slow_hint_image, "field 'mXhxMoAverageHeartSlowHintImage'", ImageView.class);
    view7f0805e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_bv_si_hint_image, "field 'mXhxMoBvSiHintImage' and method 'onClick'");
    target.mXhxMoBvSiHintImage = Utils.castView(view, R.id.xhx_mo_bv_si_hint_image, "field 'mXhxMoBvSiHintImage'", ImageView.class);
    view7f0805fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_bv_ri_hint_image, "field 'mXhxMoBvRiHintImage' and method 'onClick'");
    target.mXhxMoBvRiHintImage = Utils.castView(view, R.id.xhx_mo_bv_ri_hint_image, "field 'mXhxMoBvRiHintImage'", ImageView.class);
    view7f0805f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left and right calendar layouts are bound for clicks only and are never assigned to
    // fragment fields, so only this class holds references to them.
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_left_layout, "method 'onClick'");
    view7f0805fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_right_layout, "method 'onClick'");
    view7f0805ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the first call succeeds. A second call finds target null and throws, because unbind does
   * not reset the bindings it clears.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the fragment's view fields are
    // still reachable through the local.
    MOReportWeekFragment target = this.target;
    // Fails fast on a repeated unbind rather than calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this object no longer refers to the fragment even while the
    // remaining views are being released.
    this.target = null;

    // All 39 fields set in the constructor are nulled, 33 looked up by type and six hint images,
    // so the fragment holds no views after its layout is gone.
    target.mHintTv1 = null;
    target.mChartView = null;
    target.mSleepTotalTimeTv = null;
    target.mDeepSleepTimeTv = null;
    target.mLightSleepTimeTv = null;
    target.mAwakeTimeTv = null;
    target.mHeartValueTv = null;
    target.mHeartStateTv = null;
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
    target.mXhxMoAverageHeartHintImage = null;
    target.mXhxMoAverageBoHintImage = null;
    target.mXhxMoAverageHeartSpeedHintImage = null;
    target.mXhxMoAverageHeartSlowHintImage = null;
    target.mXhxMoBvSiHintImage = null;
    target.mXhxMoBvRiHintImage = null;

    // The anonymous listeners capture the fragment through the final constructor parameter.
    // Removing them stops each view from keeping the fragment reachable.
    view7f0805e6.setOnClickListener(null);
    view7f0805e6 = null;
    view7f0805df.setOnClickListener(null);
    view7f0805df = null;
    view7f0805ec.setOnClickListener(null);
    view7f0805ec = null;
    view7f0805e7.setOnClickListener(null);
    view7f0805e7 = null;
    view7f0805fb.setOnClickListener(null);
    view7f0805fb = null;
    view7f0805f8.setOnClickListener(null);
    view7f0805f8 = null;
    // The calendar layouts are released only here, since the fragment never held them.
    view7f0805fe.setOnClickListener(null);
    view7f0805fe = null;
    view7f0805ff.setOnClickListener(null);
    view7f0805ff = null;
  }
}
