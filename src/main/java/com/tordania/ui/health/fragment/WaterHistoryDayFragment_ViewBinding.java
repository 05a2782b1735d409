/*
 * Binds WaterHistoryDayFragment's cup progress view from its root view into cupView and fails if
 * the id is missing. unbind clears the field and throws on a repeated call.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.CupProgressView;

public class WaterHistoryDayFragment_ViewBinding implements Unbinder {
  private WaterHistoryDayFragment target;

  public WaterHistoryDayFragment_ViewBinding(WaterHistoryDayFragment target, View source) {
    this.target = target;

    target.cupView = Utils.findRequiredViewAsType(source, R.id.cup_progress_view, "field 'cupView'", CupProgressView.class);
  }

  @Override
  public void unbind() {
    WaterHistoryDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cupView = null;
  }
}
