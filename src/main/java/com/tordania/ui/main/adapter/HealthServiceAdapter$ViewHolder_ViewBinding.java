/*
 * Connects a HealthServiceAdapter.ViewHolder to its row's four views. The constructor finds the
 * left and right vertical lines and the two LinearLayouts by id in source and stores them in the
 * holder. unbind nulls those fields and the target, so the holder no longer references the views.
 */
package com.tordania.ui.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class HealthServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthServiceAdapter.ViewHolder target;

  public HealthServiceAdapter$ViewHolder_ViewBinding(HealthServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mVerticalLeftLine = Utils.findRequiredView(source, R.id.vertical_left_line, "field 'mVerticalLeftLine'");
    target.mHealthServiceLayout = Utils.findRequiredViewAsType(source, R.id.health_service_layout, "field 'mHealthServiceLayout'", LinearLayout.class);
    target.mVerticalRightLine = Utils.findRequiredView(source, R.id.vertical_right_line, "field 'mVerticalRightLine'");
    target.mHealthServiceContentLayout = Utils.findRequiredViewAsType(source, R.id.health_service_content_layout, "field 'mHealthServiceContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthServiceAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here because the target is already cleared, rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalLeftLine = null;
    target.mHealthServiceLayout = null;
    target.mVerticalRightLine = null;
    target.mHealthServiceContentLayout = null;
  }
}
