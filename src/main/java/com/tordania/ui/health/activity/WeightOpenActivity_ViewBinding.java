/*
 * Binds the action bar and the people-count text view of WeightOpenActivity and wires the
 * weight_open_btn button to its onClick method. The button is kept in a field so that unbind can
 * detach its listener. After unbind clears the fields, a second call throws an
 * IllegalStateException.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class WeightOpenActivity_ViewBinding implements Unbinder {
  private WeightOpenActivity target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View weightOpenBtnView;

  public WeightOpenActivity_ViewBinding(WeightOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeightOpenActivity_ViewBinding(final WeightOpenActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mWeightOpenPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.weight_open_people_number_tv, "field 'mWeightOpenPeopleNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_open_btn, "method 'onClick'");
    weightOpenBtnView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores a second tap arriving right
    // after the first, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WeightOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mWeightOpenPeopleNumberTv = null;

    // The listener is removed before the field is cleared, so the button no longer holds a
    // reference to the activity.
    weightOpenBtnView.setOnClickListener(null);
    weightOpenBtnView = null;
  }
}
