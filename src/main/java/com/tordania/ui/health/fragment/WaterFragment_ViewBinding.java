/*
 * Binds WaterFragment's swipe list view from the fragment's root view into mSwipLv. unbind clears
 * that field and, because it nulls the target first, throws if called a second time.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

public class WaterFragment_ViewBinding implements Unbinder {
  private WaterFragment target;

  public WaterFragment_ViewBinding(WaterFragment target, View source) {
    this.target = target;

    target.mSwipLv = Utils.findRequiredViewAsType(source, R.id.swip_lv, "field 'mSwipLv'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    WaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipLv = null;
  }
}
