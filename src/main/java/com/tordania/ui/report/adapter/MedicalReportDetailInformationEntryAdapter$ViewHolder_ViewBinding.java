/*
 * Binds the name, value and unit text views of a MedicalReportDetailInformationEntryAdapter item
 * holder, and sets them back to null on unbind.
 */
package com.tordania.ui.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class MedicalReportDetailInformationEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalReportDetailInformationEntryAdapter.ViewHolder target;

  /**
   * Each lookup requires the id in the inflated entry layout and a TextView there; otherwise it
   * throws and names the field.
   */
  public MedicalReportDetailInformationEntryAdapter$ViewHolder_ViewBinding(
      MedicalReportDetailInformationEntryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_entry_name_tv_item, "field 'mNameTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_entry_value_tv_item, "field 'mValueTv'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_entry_unit_tv_item, "field 'mUnitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalReportDetailInformationEntryAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mValueTv = null;
    target.mUnitTv = null;
  }
}
