/*
 * Attaches the five views of an ECG history row to the matching fields of an
 * EcgHistoryAdapter.ViewHolder, and detaches them again. The constructor looks up each id under
 * the row's root view and casts the result to the field's type. If a view is missing, or has the
 * wrong type, ButterKnife throws. unbind forgets the holder and nulls every field, and it can run
 * only once per binding.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class EcgHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EcgHistoryAdapter.ViewHolder target;

  public EcgHistoryAdapter$ViewHolder_ViewBinding(EcgHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name serves as the description in the exception ButterKnife raises when
    // this id is absent or its view has another type.
    target.mEcgHistoryDateTv = Utils.findRequiredViewAsType(source, R.id.ecg_history_date_tv_item, "field 'mEcgHistoryDateTv'", TextView.class);
    target.mEcgHistoryHrvTv = Utils.findRequiredViewAsType(source, R.id.ecg_history_hrv_tv_item, "field 'mEcgHistoryHrvTv'", TextView.class);
    target.mEcgHistoryHrTv = Utils.findRequiredViewAsType(source, R.id.ecg_history_hr_tv_item, "field 'mEcgHistoryHrTv'", TextView.class);
    target.mEcgHistoryBrTv = Utils.findRequiredViewAsType(source, R.id.ecg_history_br_tv_item, "field 'mEcgHistoryBrTv'", TextView.class);
    target.mEcgHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ecg_history_layout_item, "field 'mEcgHistoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EcgHistoryAdapter.ViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEcgHistoryDateTv = null;
    target.mEcgHistoryHrvTv = null;
    target.mEcgHistoryHrTv = null;
    target.mEcgHistoryBrTv = null;
    target.mEcgHistoryLayout = null;
  }
}
