/*
 * Attaches the nine view fields of SportAdapter.ViewHolder to child views found under a row's root
 * view, and clears them again on unbind. Every lookup is optional, so a row layout lacking one of
 * these IDs leaves that field null instead of failing. SportAdapter inflates two different row
 * layouts into the same holder type, so code using the holder must expect nulls for views a layout
 * does not contain.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class SportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportAdapter.ViewHolder target;

  /**
   * Each field is filled by searching source for its ID and casting the view to the declared type;
   * the quoted string only names the field in a cast error.
   */
  public SportAdapter$ViewHolder_ViewBinding(SportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDateTv = Utils.findOptionalViewAsType(source, R.id.date_tv_item, "field 'mDateTv'", TextView.class);
    target.mAvgSportTv = Utils.findOptionalViewAsType(source, R.id.avg_sport_tv_item, "field 'mAvgSportTv'", TextView.class);
    target.mDateLayout = Utils.findOptionalViewAsType(source, R.id.date_layout_item, "field 'mDateLayout'", LinearLayout.class);
    target.mTypeImage = Utils.findOptionalViewAsType(source, R.id.type_image_item, "field 'mTypeImage'", RoundedImageView.class);
    target.mSportTv = Utils.findOptionalViewAsType(source, R.id.sport_tv_item, "field 'mSportTv'", TextView.class);
    target.mSportTime = Utils.findOptionalViewAsType(source, R.id.sport_time_item, "field 'mSportTime'", TextView.class);
    target.mSportAvgTime = Utils.findOptionalViewAsType(source, R.id.sport_avg_time_item, "field 'mSportAvgTime'", TextView.class);
    target.mTimeTv = Utils.findOptionalViewAsType(source, R.id.time_tv_item, "field 'mTimeTv'", TextView.class);
    target.mContentLayout = Utils.findOptionalViewAsType(source, R.id.content_layout_item, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mAvgSportTv = null;
    target.mDateLayout = null;
    target.mTypeImage = null;
    target.mSportTv = null;
    target.mSportTime = null;
    target.mSportAvgTime = null;
    target.mTimeTv = null;
    target.mContentLayout = null;
  }
}
