/*
 * Connects HealthRemindActivity's three view fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the activity's whole window; unbind nulls the
 * fields and may run only once per binding.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tordania.R;
import com.tordania.widget.Actionbar;

public class HealthRemindActivity_ViewBinding implements Unbinder {
  private HealthRemindActivity target;

  @UiThread
  public HealthRemindActivity_ViewBinding(HealthRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRemindActivity_ViewBinding(HealthRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent or the view has
    // another type.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MaterialCalendarView.class);
    target.mRemindRv = Utils.findRequiredViewAsType(source, R.id.remind_rv, "field 'mRemindRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRemindActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mCalendarView = null;
    target.mRemindRv = null;
  }
}
