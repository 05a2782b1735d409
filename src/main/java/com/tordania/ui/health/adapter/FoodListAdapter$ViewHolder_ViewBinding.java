/*
 * Attaches the one name TextView of a FoodListAdapter row to its holder, throwing if the id is
 * missing or not a TextView. unbind clears the field, and a second unbind throws because the
 * target is already null.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class FoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodListAdapter.ViewHolder target;

  public FoodListAdapter$ViewHolder_ViewBinding(FoodListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mFoodNameTv = Utils.findRequiredViewAsType(source, R.id.food_name_tv_item, "field 'mFoodNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodNameTv = null;
  }
}
