/*
 * Binds HealthCardEditActivity's action bar and RecyclerView fields from a root view; the
 * one-argument constructor takes that root from the window's decor view. unbind sets both fields
 * to null and throws IllegalStateException on a second call. No click handlers are bound here.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class HealthCardEditActivity_ViewBinding implements Unbinder {
  private HealthCardEditActivity target;

  public HealthCardEditActivity_ViewBinding(HealthCardEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthCardEditActivity_ViewBinding(HealthCardEditActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthCardEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.mActionbar = null;
    target.mRv = null;
  }
}
