/*
 * Fills a BloodPresureAdapter.ViewHolder from one inflated list row and clears those fields again
 * on unbind. Every lookup is optional, so a field stays null when the row's layout lacks that id.
 * This lets one holder type serve both the date-header layout and the reading layout that the
 * adapter inflates.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class BloodPresureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BloodPresureAdapter.ViewHolder target;

  public BloodPresureAdapter$ViewHolder_ViewBinding(BloodPresureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // getView reads the header fields (date, the two averages, date layout) only for view type 0
    // and the reading fields (time, high, low, content layout) only for type 1, so the nulls in
    // the other group are never touched.
    target.mDateTv = Utils.findOptionalViewAsType(source, R.id.date_tv_item, "field 'mDateTv'", TextView.class);
    target.mAvgGyTv = Utils.findOptionalViewAsType(source, R.id.avg_gy_tv_item, "field 'mAvgGyTv'", TextView.class);
    target.mAvgDyTv = Utils.findOptionalViewAsType(source, R.id.avg_dy_tv_item, "field 'mAvgDyTv'", TextView.class);
    target.mDateLayout = Utils.findOptionalViewAsType(source, R.id.date_layout_item, "field 'mDateLayout'", LinearLayout.class);
    target.mTypeImage = Utils.findOptionalViewAsType(source, R.id.type_image_item, "field 'mTypeImage'", RoundedImageView.class);
    target.mTimeTv = Utils.findOptionalViewAsType(source, R.id.time_tv_item, "field 'mTimeTv'", TextView.class);
    target.mGyTv = Utils.findOptionalViewAsType(source, R.id.gy_tv_item, "field 'mGyTv'", TextView.class);
    target.mDyTv = Utils.findOptionalViewAsType(source, R.id.dy_tv_item, "field 'mDyTv'", TextView.class);
    target.mContentLayout = Utils.findOptionalViewAsType(source, R.id.content_layout_item, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BloodPresureAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mAvgGyTv = null;
    target.mAvgDyTv = null;
    target.mDateLayout = null;
    target.mTypeImage = null;
    target.mTimeTv = null;
    target.mGyTv = null;
    target.mDyTv = null;
    target.mContentLayout = null;
  }
}
