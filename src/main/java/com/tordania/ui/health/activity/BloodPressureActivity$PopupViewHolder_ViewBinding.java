/*
 * Binds the two text items of BloodPressureActivity.PopupViewHolder's popup menu to the holder's
 * fields and routes taps on both to the holder's single onClick, which tells them apart by view
 * id. The constructor does all lookups and listener setup; unbind undoes them and may run only
 * once.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class BloodPressureActivity$PopupViewHolder_ViewBinding implements Unbinder {
  private BloodPressureActivity.PopupViewHolder target;

  private View weightPopupRecordView;

  private View weightPopupHistoryView;

  public BloodPressureActivity$PopupViewHolder_ViewBinding(final BloodPressureActivity.PopupViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source and names the field and method in
    // its message, so a layout without this item fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.weight_popup_record_tv, "field 'mWeightPopupRecordTv' and method 'onClick'");
    target.mWeightPopupRecordTv = Utils.castView(view, R.id.weight_popup_record_tv, "field 'mWeightPopupRecordTv'", TextView.class);
    weightPopupRecordView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_popup_history_tv, "field 'mWeightPopupHistoryTv' and method 'onClick'");
    target.mWeightPopupHistoryTv = Utils.castView(view, R.id.weight_popup_history_tv, "field 'mWeightPopupHistoryTv'", TextView.class);
    weightPopupHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureActivity.PopupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeightPopupRecordTv = null;
    target.mWeightPopupHistoryTv = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target and would otherwise keep the holder reachable from its views.
    weightPopupRecordView.setOnClickListener(null);
    weightPopupRecordView = null;
    weightPopupHistoryView.setOnClickListener(null);
    weightPopupHistoryView = null;
  }
}
