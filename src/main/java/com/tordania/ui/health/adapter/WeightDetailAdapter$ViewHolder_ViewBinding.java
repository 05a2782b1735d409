/*
 * Attaches the five view fields of WeightDetailAdapter.ViewHolder to child views of an inflated
 * row and clears them on unbind. Lookups are required: a row layout missing any of these IDs, or
 * holding a view of another type, throws when the holder is built.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class WeightDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeightDetailAdapter.ViewHolder target;

  public WeightDetailAdapter$ViewHolder_ViewBinding(WeightDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv_item, "field 'mNameTv'", TextView.class);
    target.mRangeTv = Utils.findRequiredViewAsType(source, R.id.range_tv_item, "field 'mRangeTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv_item, "field 'mValueTv'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv_item, "field 'mUnitTv'", TextView.class);
    target.mArrowsImage = Utils.findRequiredViewAsType(source, R.id.arrows_image_item, "field 'mArrowsImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeightDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mRangeTv = null;
    target.mValueTv = null;
    target.mUnitTv = null;
    target.mArrowsImage = null;
  }
}
