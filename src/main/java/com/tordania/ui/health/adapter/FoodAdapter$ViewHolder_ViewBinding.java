/*
 * Attaches the eight views a FoodAdapter row may contain to one shared ViewHolder class, and
 * clears them again. Every lookup is optional: a missing id leaves its field null instead of
 * throwing. This lets the same holder be bound against either of the two row layouts FoodAdapter
 * inflates, with null in whichever fields that layout has no id for. unbind nulls all eight fields
 * and fails on a second call.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class FoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodAdapter.ViewHolder target;

  public FoodAdapter$ViewHolder_ViewBinding(FoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null only when the id is absent. A view that exists but is
    // not a TextView still causes an exception.
    target.mFoodTitleNameTv = Utils.findOptionalViewAsType(source, R.id.food_title_name_tv_item, "field 'mFoodTitleNameTv'", TextView.class);
    target.mFoodTitleValueTv = Utils.findOptionalViewAsType(source, R.id.food_title_value_tv_item, "field 'mFoodTitleValueTv'", TextView.class);
    target.mFoodContentImage = Utils.findOptionalViewAsType(source, R.id.food_content_image_item, "field 'mFoodContentImage'", RoundedImageView.class);
    target.mFoodContentNameTv = Utils.findOptionalViewAsType(source, R.id.food_content_name_tv_item, "field 'mFoodContentNameTv'", TextView.class);
    target.mFoodContentWeightTv = Utils.findOptionalViewAsType(source, R.id.food_content_weight_tv_item, "field 'mFoodContentWeightTv'", TextView.class);
    target.mFoodContentValueTv = Utils.findOptionalViewAsType(source, R.id.food_content_value_tv_item, "field 'mFoodContentValueTv'", TextView.class);
    // The two layout fields tell the row kinds apart. FoodAdapter touches mFoodTitleLayout only on
    // header rows and mFoodContentLayout only on item rows.
    target.mFoodTitleLayout = Utils.findOptionalViewAsType(source, R.id.food_title_layout_item, "field 'mFoodTitleLayout'", LinearLayout.class);
    target.mFoodContentLayout = Utils.findOptionalViewAsType(source, R.id.food_content_layout_item, "field 'mFoodContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoodAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodTitleNameTv = null;
    target.mFoodTitleValueTv = null;
    target.mFoodContentImage = null;
    target.mFoodContentNameTv = null;
    target.mFoodContentWeightTv = null;
    target.mFoodContentValueTv = null;
    target.mFoodTitleLayout = null;
    target.mFoodContentLayout = null;
  }
}
