/*
 * Attaches the four view fields of WeightTargetStateAdapter.ViewHolder to child views of a target
 * row and clears them on unbind. Lookups are required, so a row layout missing any of these IDs,
 * or holding a view of the wrong type, throws as soon as the holder is constructed.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class WeightTargetStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeightTargetStateAdapter.ViewHolder target;

  public WeightTargetStateAdapter$ViewHolder_ViewBinding(WeightTargetStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup writes the holder field directly, so those fields must stay visible to this
    // class rather than private.
    target.mTargetBox = Utils.findRequiredViewAsType(source, R.id.target_box_item, "field 'mTargetBox'", CheckBox.class);
    target.mTargetImage = Utils.findRequiredViewAsType(source, R.id.target_image_item, "field 'mTargetImage'", RoundedImageView.class);
    target.mTargetNameTv = Utils.findRequiredViewAsType(source, R.id.target_name_tv_item, "field 'mTargetNameTv'", TextView.class);
    target.mTargetLayout = Utils.findRequiredViewAsType(source, R.id.target_layout_item, "field 'mTargetLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeightTargetStateAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTargetBox = null;
    target.mTargetImage = null;
    target.mTargetNameTv = null;
    target.mTargetLayout = null;
  }
}
