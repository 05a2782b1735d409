/*
 * Attaches the image and the two text views of a health reminder row to a
 * HealthRemindAdapter.ViewHolder. Each lookup is required, so ButterKnife throws if an id is
 * missing or its view has another type. unbind drops the holder and nulls all three fields, and it
 * can be called only once.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class HealthRemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthRemindAdapter.ViewHolder target;

  public HealthRemindAdapter$ViewHolder_ViewBinding(HealthRemindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHealthRemindImage = Utils.findRequiredViewAsType(source, R.id.health_remind_image_item, "field 'mHealthRemindImage'", ImageView.class);
    target.mHealthRemindNameTv = Utils.findRequiredViewAsType(source, R.id.health_remind_name_tv_item, "field 'mHealthRemindNameTv'", TextView.class);
    target.mHealthRemindTimeTv = Utils.findRequiredViewAsType(source, R.id.health_remind_time_tv_item, "field 'mHealthRemindTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthRemindAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any further call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthRemindImage = null;
    target.mHealthRemindNameTv = null;
    target.mHealthRemindTimeTv = null;
  }
}
