/*
 * Binds the fragment's progress bar field to the view with id food_progress_bar and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.DKCircleDashesProgressBar;

public class FoodHistoryDayFragment_ViewBinding implements Unbinder {
  private FoodHistoryDayFragment target;

  public FoodHistoryDayFragment_ViewBinding(FoodHistoryDayFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.food_progress_bar, "field 'mProgressBar'", DKCircleDashesProgressBar.class);
  }

  @Override
  public void unbind() {
    FoodHistoryDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
