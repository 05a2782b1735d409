/*
 * Binds the service grid view inside the header view holder of ServiceFragment to its layout view,
 * and clears that field again on unbind.
 */
package com.tordania.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.CustomGridView;

public class ServiceFragment$ViewHolder_ViewBinding implements Unbinder {
  private ServiceFragment.ViewHolder target;

  public ServiceFragment$ViewHolder_ViewBinding(ServiceFragment.ViewHolder target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.service_grid_view, "field 'mGridView'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
