/*
 * Connects the ten view fields of XhxSpeedReportAdapter.ViewHolder to views looked up by id under
 * a row's root view, and later releases them. The constructor fills every field in one pass.
 * unbind then nulls them all and may be called only once. Lookups are optional, so a field whose
 * id is absent from the inflated layout is left null instead of failing.
 */
package com.tordania.ui.device.xhx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class XhxSpeedReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  private XhxSpeedReportAdapter.ViewHolder target;

  public XhxSpeedReportAdapter$ViewHolder_ViewBinding(XhxSpeedReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when source has no view with the id and casts the view
    // otherwise. The quoted field name only labels the error if the cast fails.
    target.mDateTv = Utils.findOptionalViewAsType(source, R.id.xhx_speed_date_tv_1_item, "field 'mDateTv'", TextView.class);
    target.mScoreTv = Utils.findOptionalViewAsType(source, R.id.xhx_speed_score_tv_1_item, "field 'mScoreTv'", TextView.class);
    target.mHealthStateTv = Utils.findOptionalViewAsType(source, R.id.xhx_speed_state_tv_1_item, "field 'mHealthStateTv'", TextView.class);
    target.mQuietHeartRateTv = Utils.findOptionalViewAsType(source, R.id.xhx_speed_quiet_heart_rate_tv_1_item, "field 'mQuietHeartRateTv'", TextView.class);
    target.mBloodOxygenTv = Utils.findOptionalViewAsType(source, R.id.xhx_speed_blood_oxygen_tv_1_item, "field 'mBloodOxygenTv'", TextView.class);
    target.mHeartRateEventTv = Utils.findOptionalViewAsType(source, R.id.xhx_speed_heart_rate_event_tv_1_item, "field 'mHeartRateEventTv'", TextView.class);
    target.mBloodVesselTv = Utils.findOptionalViewAsType(source, R.id.xhx_speed_blood_vessel_tv_1_item, "field 'mBloodVesselTv'", TextView.class);
    target.mLayout1 = Utils.findOptionalViewAsType(source, R.id.xhx_speed_layout_1_item, "field 'mLayout1'", LinearLayout.class);
    target.mLayout2 = Utils.findOptionalViewAsType(source, R.id.xhx_report_speed_layout_2_item, "field 'mLayout2'", LinearLayout.class);
    target.mDate2Tv = Utils.findOptionalViewAsType(source, R.id.xhx_report_speed_date_2_tv_item, "field 'mDate2Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    XhxSpeedReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind hits the check above and throws.
    this.target = null;

    target.mDateTv = null;
    target.mScoreTv = null;
    target.mHealthStateTv = null;
    target.mQuietHeartRateTv = null;
    target.mBloodOxygenTv = null;
    target.mHeartRateEventTv = null;
    target.mBloodVesselTv = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mDate2Tv = null;
  }
}
