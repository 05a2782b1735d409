/*
 * Binds the action bar and the swipe list from the screen's layout into the two fields of
 * WeightHistoryActivity, and clears them again in unbind.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

public class WeightHistoryActivity_ViewBinding implements Unbinder {
  private WeightHistoryActivity target;

  public WeightHistoryActivity_ViewBinding(WeightHistoryActivity target) {
    // When no view is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WeightHistoryActivity_ViewBinding(WeightHistoryActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    WeightHistoryActivity target = this.target;
    // A second unbind call fails with an exception, because target is cleared to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mLv = null;
  }
}
