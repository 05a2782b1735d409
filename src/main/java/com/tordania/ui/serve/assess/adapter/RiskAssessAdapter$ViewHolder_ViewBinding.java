/*
 * Binds the five views of one risk assessment row into a RiskAssessAdapter.ViewHolder by id, and
 * unbind clears them. Each lookup throws if its id is missing from the row layout or holds another
 * view type.
 */
package com.tordania.ui.serve.assess.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class RiskAssessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiskAssessAdapter.ViewHolder target;

  public RiskAssessAdapter$ViewHolder_ViewBinding(RiskAssessAdapter.ViewHolder target,
      View source) {
    // The target is kept only so that unbind can reach the same holder.
    this.target = target;

    target.mAssessNameTv = Utils.findRequiredViewAsType(source, R.id.assess_name_tv_item, "field 'mAssessNameTv'", TextView.class);
    target.mAssessInfoTv = Utils.findRequiredViewAsType(source, R.id.assess_info_tv_item, "field 'mAssessInfoTv'", TextView.class);
    target.mAssessPriceTv = Utils.findRequiredViewAsType(source, R.id.assess_price_tv_item, "field 'mAssessPriceTv'", TextView.class);
    target.mAssessStateTv = Utils.findRequiredViewAsType(source, R.id.assess_state_tv_item, "field 'mAssessStateTv'", TextView.class);
    target.mAssessLayoutTv = Utils.findRequiredViewAsType(source, R.id.assess_layout_item, "field 'mAssessLayoutTv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RiskAssessAdapter.ViewHolder target = this.target;
    // unbind may run once per instance. The target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssessNameTv = null;
    target.mAssessInfoTv = null;
    target.mAssessPriceTv = null;
    target.mAssessStateTv = null;
    target.mAssessLayoutTv = null;
  }
}
