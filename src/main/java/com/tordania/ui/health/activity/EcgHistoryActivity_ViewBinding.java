/*
 * Links the ECG history activity to its layout. The constructor looks up the actionbar, calendar,
 * list and empty-state views by id under the given root, which is the window's decor view by
 * default, and stores them in the activity's fields; unbind clears them again.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tordania.R;
import com.tordania.widget.Actionbar;

public class EcgHistoryActivity_ViewBinding implements Unbinder {
  private EcgHistoryActivity target;

  public EcgHistoryActivity_ViewBinding(EcgHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgHistoryActivity_ViewBinding(EcgHistoryActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MaterialCalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empity_layout, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EcgHistoryActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
