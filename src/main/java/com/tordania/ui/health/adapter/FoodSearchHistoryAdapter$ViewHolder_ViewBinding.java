/*
 * Attaches the name text, delete icon and row layout of a search-history row to a
 * FoodSearchHistoryAdapter.ViewHolder. Each lookup is required, so a missing id or a wrong view
 * type makes ButterKnife throw. unbind forgets the holder and nulls the three fields, and it works
 * once per binding.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class FoodSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodSearchHistoryAdapter.ViewHolder target;

  public FoodSearchHistoryAdapter$ViewHolder_ViewBinding(
      FoodSearchHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.search_history_name_tv_item, "field 'mNameTv'", TextView.class);
    target.mDeleteImage = Utils.findRequiredViewAsType(source, R.id.search_history_delete_image_item, "field 'mDeleteImage'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout_item, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoodSearchHistoryAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mDeleteImage = null;
    target.mLayout = null;
  }
}
