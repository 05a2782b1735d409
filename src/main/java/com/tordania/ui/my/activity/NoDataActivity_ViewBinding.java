/*
 * Binds NoDataActivity's action bar field to the view with id actionbar under the given source
 * view or the decor view. unbind nulls the field and the target, and throws if bindings were
 * already cleared.
 */
package com.tordania.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class NoDataActivity_ViewBinding implements Unbinder {
  private NoDataActivity target;

  public NoDataActivity_ViewBinding(NoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoDataActivity_ViewBinding(NoDataActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
  }

  @Override
  public void unbind() {
    NoDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
  }
}
