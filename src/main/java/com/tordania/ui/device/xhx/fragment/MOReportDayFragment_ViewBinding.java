/*
 * Connects the views in MOReportDayFragment's layout to the fragment's fields and sends clicks on
 * six hint images and two calendar layouts to the fragment's single onClick method. The
 * constructor looks up each view by id under source, casts it to the declared type and stores it
 * in the fragment. Each clickable view is also kept in a private field here, so that unbind can
 * detach its listener later. Call unbind exactly once after binding. It clears the fragment's
 * fields, removes all eight listeners and drops the target reference, and a second call throws.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.xhx.CustomCombinedChart;

public class MOReportDayFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind, and unbind checks for null to detect a second
   * call.
   */
  private MOReportDayFragment target;

  /**
   * These eight fields exist only so that unbind can remove the click listeners. The fragment
   * keeps its own typed reference to each hint image. The two calendar layouts have no fragment
   * field at all.
   */
  private View averageHeartRateHintView;

  private View averageBloodOxygenHintView;

  private View averageVtHintView;

  private View averageBradycardiaHintView;

  private View vascularSclerosisIndexHintView;

  private View vascularReflexIndexHintView;

  private View calendarLeftLayout;

  private View calendarRightLayout;

  /**
   * source is the root view that each id is searched under. target is final because every
   * anonymous listener below captures it and calls target.onClick directly, not through
   * this.target.
   */
  public MOReportDayFragment_ViewBinding(final MOReportDayFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so one reference can serve the cast, the
    // saved field and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type. The quoted text names the field in that exception's message.
    target.mHintTv1 = Utils.findRequiredViewAsType(source, R.id.hint_tv_1, "field 'mHintTv1'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_date_tv, "field 'mDateTv'", TextView.class);
    target.mCurrentBoValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_current_bo_value_tv, "field 'mCurrentBoValueTv'", TextView.class);
    target.mCurrentHeartValueTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_current_heart_value_tv, "field 'mCurrentHeartValueTv'", TextView.class);
    target.mCurrentSleepTimeTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_current_sleep_time_tv, "field 'mCurrentSleepTimeTv'", TextView.class);
    target.mCurrentSleepStateTv = Utils.findRequiredViewAsType(source, R.id.xhx_mo_current_sleep_state_tv, "field 'mCurrentSleepStateTv'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", CustomCombinedChart.class);
    target.mSleepTimeTv = Utils.findRequiredViewAsType(source, R.id.sleep_time_tv, "field 'mSleepTimeTv'", TextView.class);
    target.mSleep1TimeTv = Utils.findRequiredViewAsType(source, R.id.sleep_1_time_tv, "field 'mSleep1TimeTv'", TextView.class);
    target.mSleep2TimeTv = Utils.findRequiredViewAsType(source, R.id.sleep_2_time_tv, "field 'mSleep2TimeTv'", TextView.class);
    target.mSleep3TimeTv = Utils.findRequiredViewAsType(source, R.id.sleep_3_time_tv, "field 'mSleep3TimeTv'", TextView.class);
    // Clickable views are bound in two steps, findRequiredView and then castView. This keeps the
    // untyped View for the listener and for unbind. The description mentions both the field and
    // the method because both depend on this id.
    view = Utils.findRequiredView(source, R.id.average_heart_rate_hint_image, "field 'mAverageHeartRateHintImage' and method 'onClick'");
    target.mAverageHeartRateHintImage = Utils.castView(view, R.id.average_heart_rate_hint_image, "field 'mAverageHeartRateHintImage'", ImageView.class);
    averageHeartRateHintView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once. All eight listeners call the same target.onClick,
    // which must tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain text views with no click handling need only the one-step typed lookup.
    target.mAverageHeartRateValueTv = Utils.findRequiredViewAsType(source, R.id.average_heart_rate_value_tv, "field 'mAverageHeartRateValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.average_blood_oxygen_hint_image, "field 'mAverageBloodOxygenHintImage' and method 'onClick'");
    target.mAverageBloodOxygenHintImage = Utils.castView(view, R.id.average_blood_oxygen_hint_image, "field 'mAverageBloodOxygenHintImage'", ImageView.class);
    averageBloodOxygenHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAverageBloodOxygenValueTv = Utils.findRequiredViewAsType(source, R.id.average_blood_oxygen_value_tv, "field 'mAverageBloodOxygenValueTv'", TextView.class);
    target.mAverageBloodOxygenStateTv = Utils.findRequiredViewAsType(source, R.id.average_blood_oxygen_state_tv, "field 'mAverageBloodOxygenStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.average_vt_hint_image, "field 'mAverageVtHintImage' and method 'onClick'");
    target.mAverageVtHintImage = Utils.castView(view, R.id.average_vt_hint_image, "field 'mAverageVtHintImage'", ImageView.class);
    averageVtHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAverageVtValueTv = Utils.findRequiredViewAsType(source, R.id.average_vt_value_tv, "field 'mAverageVtValueTv'", TextView.class);
    target.mAverageVtStateTv = Utils.findRequiredViewAsType(source, R.id.average_vt_state_tv, "field 'mAverageVtStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.average_bradycardia_hint_image, "field 'mAverageBradycardiaHintImage' and method 'onClick'");
    target.mAverageBradycardiaHintImage = Utils.castView(view, R.id.average_bradycardia_hint_image, "field 'mAverageBradycardiaHintImage'", ImageView.class);
    averageBradycardiaHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAverageBradycardiaValueTv = Utils.findRequiredViewAsType(source, R.id.average_bradycardia_value_tv, "field 'mAverageBradycardiaValueTv'", TextView.class);
    target.mAverageBradycardiaStateTv = Utils.findRequiredViewAsType(source, R.id.average_bradycardia_state_tv, "field 'mAverageBradycardiaStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vascular_sclerosis_index_hint_image, "field 'mVascularSclerosisIndexHintImage' and method 'onClick'");
    target.mVascularSclerosisIndexHintImage = Utils.castView(view, R.id.vascular_sclerosis_index_hint_image, "field 'mVascularSclerosisIndexHintImage'", ImageView.class);
    vascularSclerosisIndexHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVascularSclerosisIndexValueTv = Utils.findRequiredViewAsType(source, R.id.vascular_sclerosis_index_value_tv, "field 'mVascularSclerosisIndexValueTv'", TextView.class);
    target.mVascularSclerosisIndexStateTv = Utils.findRequiredViewAsType(source, R.id.vascular_sclerosis_index_state_tv, "field 'mVascularSclerosisIndexStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vascular_reflex_index_hint_image, "field 'mVascularReflexIndexHintImage' and method 'onClick'");
    target.mVascularReflexIndexHintImage = Utils.castView(view, R.id.vascular_reflex_index_hint_image, "field 'mVascularReflexIndexHintImage'", ImageView.class);
    vascularReflexIndexHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVascularReflexIndexValueTv = Utils.findRequiredViewAsType(source, R.id.vascular_reflex_index_value_tv, "field 'mVascularReflexIndexValueTv'", TextView.class);
    target.mVascularReflexIndexStateTv = Utils.findRequiredViewAsType(source, R.id.vascular_reflex_index_state_tv, "field 'mVascularReflexIndexStateTv'", TextView.class);
    // The calendar layouts are bound only for their click handling. There is no cast and no
    // fragment field, so the error description names just the method.
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_left_layout, "method 'onClick'");
    calendarLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Uses the same onClick as the left layout, so onClick must check clickedView's id to tell the
    // left layout from the right.
    view = Utils.findRequiredView(source, R.id.xhx_mo_calendar_right_layout, "method 'onClick'");
    calendarRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. For example,
    // a second unbind call finds this.target null and throws IllegalStateException rather than
    // touching already-cleared views.
    MOReportDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment no longer holds
    // views from this layout. Fields added to the constructor must also be cleared in this list.
    target.mHintTv1 = null;
    target.mDateTv = null;
    target.mCurrentBoValueTv = null;
    target.mCurrentHeartValueTv = null;
    target.mCurrentSleepTimeTv = null;
    target.mCurrentSleepStateTv = null;
    target.mChartView = null;
    target.mSleepTimeTv = null;
    target.mSleep1TimeTv = null;
    target.mSleep2TimeTv = null;
    target.mSleep3TimeTv = null;
    target.mAverageHeartRateHintImage = null;
    target.mAverageHeartRateValueTv = null;
    target.mAverageBloodOxygenHintImage = null;
    target.mAverageBloodOxygenValueTv = null;
    target.mAverageBloodOxygenStateTv = null;
    target.mAverageVtHintImage = null;
    target.mAverageVtValueTv = null;
    target.mAverageVtStateTv = null;
    target.mAverageBradycardiaHintImage = null;
    target.mAverageBradycardiaValueTv = null;
    target.mAverageBradycardiaStateTv = null;
    target.mVascularSclerosisIndexHintImage = null;
    target.mVascularSclerosisIndexValueTv = null;
    target.mVascularSclerosisIndexStateTv = null;
    target.mVascularReflexIndexHintImage = null;
    target.mVascularReflexIndexValueTv = null;
    target.mVascularReflexIndexStateTv = null;

    // Each listener is an anonymous class that captures target. Removing it means the views no
    // longer reference the fragment through their listeners. The saved reference is dropped only
    // after its listener is detached.
    averageHeartRateHintView.setOnClickListener(null);
    averageHeartRateHintView = null;
    averageBloodOxygenHintView.setOnClickListener(null);
    averageBloodOxygenHintView = null;
    averageVtHintView.setOnClickListener(null);
    averageVtHintView = null;
    averageBradycardiaHintView.setOnClickListener(null);
    averageBradycardiaHintView = null;
    vascularSclerosisIndexHintView.setOnClickListener(null);
    vascularSclerosisIndexHintView = null;
    vascularReflexIndexHintView.setOnClickListener(null);
    vascularReflexIndexHintView = null;
    calendarLeftLayout.setOnClickListener(null);
    calendarLeftLayout = null;
    calendarRightLayout.setOnClickListener(null);
    calendarRightLayout = null;
  }
}
