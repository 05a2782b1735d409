/*
 * Binds the activity's action bar and swipe list fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's whole decor view, and
 * unbind may run only once because a second call throws.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

public class BloodPressureHistoryActivity_ViewBinding implements Unbinder {
  private BloodPressureHistoryActivity target;

  public BloodPressureHistoryActivity_ViewBinding(BloodPressureHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureHistoryActivity_ViewBinding(BloodPressureHistoryActivity target,
      View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mSwipLv = Utils.findRequiredViewAsType(source, R.id.swip_lv, "field 'mSwipLv'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    BloodPressureHistoryActivity target = this.target;
    // The target reference is nulled right after this check, so any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mSwipLv = null;
  }
}
