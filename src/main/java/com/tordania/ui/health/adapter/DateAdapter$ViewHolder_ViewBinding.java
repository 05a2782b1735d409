/*
 * Binds the date label and its clickable container in one water history date item onto a
 * DateAdapter.ViewHolder, failing at once if either id is missing. unbind clears both fields and
 * throws on a second call.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateAdapter.ViewHolder target;

  public DateAdapter$ViewHolder_ViewBinding(DateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mWaterDateTv = Utils.findRequiredViewAsType(source, R.id.water_date_tv_item, "field 'mWaterDateTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.water_date_layout_item, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaterDateTv = null;
    target.mLayout = null;
  }
}
