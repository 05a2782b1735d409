/*
 * Binds MedicalReportActivity's action bar field to the view with id actionbar, found under the
 * given source view or the window's decor view. unbind clears the field and the target, and a
 * second call throws IllegalStateException because the target is already null.
 */
package com.tordania.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class MedicalReportActivity_ViewBinding implements Unbinder {
  private MedicalReportActivity target;

  public MedicalReportActivity_ViewBinding(MedicalReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalReportActivity_ViewBinding(MedicalReportActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
  }

  @Override
  public void unbind() {
    MedicalReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
  }
}
