/*
 * Binds HealthMedicalRepActivity's action bar and content container through ButterKnife lookups
 * and clears both again on unbind.
 */
package com.tordania.ui.report.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class HealthMedicalRepActivity_ViewBinding implements Unbinder {
  private HealthMedicalRepActivity target;

  public HealthMedicalRepActivity_ViewBinding(HealthMedicalRepActivity target) {
    // Looks views up under the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public HealthMedicalRepActivity_ViewBinding(HealthMedicalRepActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    // Fails at bind time if content_layout is missing or is not a FrameLayout, so the field is not
    // silently left null.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HealthMedicalRepActivity target = this.target;
    // Throws on a second unbind, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mContentLayout = null;
  }
}
