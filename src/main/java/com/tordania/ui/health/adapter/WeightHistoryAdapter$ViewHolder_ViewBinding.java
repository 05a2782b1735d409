/*
 * Attaches the eight view fields of WeightHistoryAdapter.ViewHolder to child views of a row and
 * clears them on unbind. All lookups are optional, so an ID absent from the inflated layout leaves
 * its field null. WeightHistoryAdapter builds this same holder for both its header and content
 * layouts and touches only the fields each kind uses.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class WeightHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeightHistoryAdapter.ViewHolder target;

  public WeightHistoryAdapter$ViewHolder_ViewBinding(WeightHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the view by ID under source and casts it to the given class; the quoted name
    // appears only in a cast error.
    target.mDateTv = Utils.findOptionalViewAsType(source, R.id.date_tv_item, "field 'mDateTv'", TextView.class);
    target.mAvgWeightTv = Utils.findOptionalViewAsType(source, R.id.avg_weight_tv_item, "field 'mAvgWeightTv'", TextView.class);
    target.mDateLayout = Utils.findOptionalViewAsType(source, R.id.date_layout_item, "field 'mDateLayout'", LinearLayout.class);
    target.mTypeImage = Utils.findOptionalViewAsType(source, R.id.type_image_item, "field 'mTypeImage'", RoundedImageView.class);
    target.mWeightTv = Utils.findOptionalViewAsType(source, R.id.weight_tv_item, "field 'mWeightTv'", TextView.class);
    target.mFatTv = Utils.findOptionalViewAsType(source, R.id.fat_tv_item, "field 'mFatTv'", TextView.class);
    target.mTimeTv = Utils.findOptionalViewAsType(source, R.id.time_tv_item, "field 'mTimeTv'", TextView.class);
    target.mContentLayout = Utils.findOptionalViewAsType(source, R.id.content_layout_item, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeightHistoryAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mAvgWeightTv = null;
    target.mDateLayout = null;
    target.mTypeImage = null;
    target.mWeightTv = null;
    target.mFatTv = null;
    target.mTimeTv = null;
    target.mContentLayout = null;
  }
}
