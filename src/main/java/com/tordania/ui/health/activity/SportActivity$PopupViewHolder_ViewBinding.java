/*
 * Binds the two text items of the sport screen's drop-down menu to a PopupViewHolder. Clicks on
 * both items go to its single onClick, which tells them apart by view id. The clicked views are
 * kept in fields so that unbind can remove their listeners.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class SportActivity$PopupViewHolder_ViewBinding implements Unbinder {
  private SportActivity.PopupViewHolder target;

  /**
   * Held only so unbind can detach the click listener; the holder's own TextView field is nulled
   * separately.
   */
  private View recordView;

  private View historyView;

  public SportActivity$PopupViewHolder_ViewBinding(final SportActivity.PopupViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.weight_popup_record_tv, "field 'mWeightPopupRecordTv' and method 'onClick'");
    target.mWeightPopupRecordTv = Utils.castView(view, R.id.weight_popup_record_tv, "field 'mWeightPopupRecordTv'", TextView.class);
    recordView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable step it posts. A quick double tap therefore starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_popup_history_tv, "field 'mWeightPopupHistoryTv' and method 'onClick'");
    target.mWeightPopupHistoryTv = Utils.castView(view, R.id.weight_popup_history_tv, "field 'mWeightPopupHistoryTv'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls both holder fields and removes both listeners, so
   * the views no longer reference the holder.
   */
  @Override
  public void unbind() {
    SportActivity.PopupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeightPopupRecordTv = null;
    target.mWeightPopupHistoryTv = null;

    recordView.setOnClickListener(null);
    recordView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
