/*
 * Attaches the single name TextView of a FoodSearchResultAdapter row to its holder, throwing if
 * the id is absent or not a TextView. unbind nulls the field and throws when called again.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class FoodSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodSearchResultAdapter.ViewHolder target;

  public FoodSearchResultAdapter$ViewHolder_ViewBinding(FoodSearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.search_result_name_tv_item, "field 'mNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodSearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
