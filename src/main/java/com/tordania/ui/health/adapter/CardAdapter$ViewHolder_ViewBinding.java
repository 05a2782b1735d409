/*
 * Looks up the name label, show/hide switch, card layout and drag handle in one health card edit
 * row and stores them on a CardAdapter.ViewHolder. unbind clears them once and throws if called a
 * second time.
 */
package com.tordania.ui.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.device.widget.DKSwitchButton;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw while binding when the row layout lacks an id, so a layout change
    // fails at once rather than at first use.
    target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mCardNameTv'", TextView.class);
    target.mSwBtn = Utils.findRequiredViewAsType(source, R.id.sw_btn, "field 'mSwBtn'", DKSwitchButton.class);
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mCardLayout'", LinearLayout.class);
    target.mDragImage = Utils.findRequiredViewAsType(source, R.id.card_drag_image, "field 'mDragImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNameTv = null;
    target.mSwBtn = null;
    target.mCardLayout = null;
    target.mDragImage = null;
  }
}
