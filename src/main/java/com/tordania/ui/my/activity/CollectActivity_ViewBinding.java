/*
 * Binds CollectActivity's action bar and swipe list fields to views found by id under a source
 * view, which defaults to the window's decor view, and clears them again on unbind. Each lookup is
 * given the field name for its error message. Calling unbind a second time throws, because target
 * is already null by then.
 */
package com.tordania.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.xlistview.XSwipeListView;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mXLv = Utils.findRequiredViewAsType(source, R.id.collect_lv, "field 'mXLv'", XSwipeListView.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mXLv = null;
  }
}
