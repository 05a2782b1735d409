/*
 * Wires the four views of one pick-medical-report row into an AssessPickMedAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id in the row's root view and casts it.
 * unbind drops the references once, so a second call fails.
 */
package com.tordania.ui.serve.assess.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class AssessPickMedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssessPickMedAdapter.ViewHolder target;

  public AssessPickMedAdapter$ViewHolder_ViewBinding(AssessPickMedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated row or its view has
    // another type, so the row layout must hold all four ids.
    target.mAssessPickMedHospitalTvItem = Utils.findRequiredViewAsType(source, R.id.assess_pick_med_hospital_tv_item, "field 'mAssessPickMedHospitalTvItem'", TextView.class);
    target.mAssessPickMedDateTvItem = Utils.findRequiredViewAsType(source, R.id.assess_pick_med_date_tv_item, "field 'mAssessPickMedDateTvItem'", TextView.class);
    target.mAssessPickCheckBoxItem = Utils.findRequiredViewAsType(source, R.id.assess_pick_check_box_item, "field 'mAssessPickCheckBoxItem'", CheckBox.class);
    target.mAssessPickMedLayoutItem = Utils.findRequiredViewAsType(source, R.id.assess_pick_med_layout_item, "field 'mAssessPickMedLayoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssessPickMedAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssessPickMedHospitalTvItem = null;
    target.mAssessPickMedDateTvItem = null;
    target.mAssessPickCheckBoxItem = null;
    target.mAssessPickMedLayoutItem = null;
  }
}
