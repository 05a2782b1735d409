/*
 * Looks up the two required TextViews of a water row by id and stores them in the ViewHolder's
 * fields. Lookup fails at bind time if either id is missing or has another type. unbind clears
 * both fields and throws if it is called a second time.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class WaterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaterAdapter.ViewHolder target;

  public WaterAdapter$ViewHolder_ViewBinding(WaterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.water_item_time_tv, "field 'mTimeTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.water_item_value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mValueTv = null;
  }
}
