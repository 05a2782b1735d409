/*
 * Looks up the water screen's action bar and bottom navigation bar by id and stores them in a
 * WaterActivity; unbind sets both fields back to null. If either id is missing or of the wrong
 * type, construction fails with an exception that names the field.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.BottomNavigationView;

public class WaterActivity_ViewBinding implements Unbinder {
  private WaterActivity target;

  public WaterActivity_ViewBinding(WaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterActivity_ViewBinding(WaterActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    WaterActivity target = this.target;
    // After the first unbind, target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mBottomView = null;
  }
}
