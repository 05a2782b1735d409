/*
 * Fills the date, name and state text views and the row layout of a HealthAssessmentRepAdapter
 * holder from its item view, and sets them back to null on unbind.
 */
package com.tordania.ui.report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class HealthAssessmentRepAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthAssessmentRepAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is not in the inflated row or the view is not of the requested
   * class, and the message names the field.
   */
  public HealthAssessmentRepAdapter$ViewHolder_ViewBinding(HealthAssessmentRepAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAssessmentRepDateTv = Utils.findRequiredViewAsType(source, R.id.assessment_rep_date_tv_item, "field 'mAssessmentRepDateTv'", TextView.class);
    target.mAssessmentRepNameTv = Utils.findRequiredViewAsType(source, R.id.assessment_rep_name_tv_item, "field 'mAssessmentRepNameTv'", TextView.class);
    target.mAssessmentStateTv = Utils.findRequiredViewAsType(source, R.id.assessment_rep_state_tv_item, "field 'mAssessmentStateTv'", TextView.class);
    target.mAssessmentRepLayout = Utils.findRequiredViewAsType(source, R.id.assessment_rep_layout_item, "field 'mAssessmentRepLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthAssessmentRepAdapter.ViewHolder target = this.target;
    // The target reference is dropped first, so calling unbind twice throws rather than clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssessmentRepDateTv = null;
    target.mAssessmentRepNameTv = null;
    target.mAssessmentStateTv = null;
    target.mAssessmentRepLayout = null;
  }
}
