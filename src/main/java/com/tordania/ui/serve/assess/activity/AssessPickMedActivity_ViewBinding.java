/*
 * Binds AssessPickMedActivity's action bar, recycler view and confirm button from a root view, and
 * routes button clicks to the activity's onClick through a DebouncingOnClickListener. unbind
 * clears those fields and the click listener, and can succeed only once.
 */
package com.tordania.ui.serve.assess.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class AssessPickMedActivity_ViewBinding implements Unbinder {
  private AssessPickMedActivity target;

  private View view7f080060;

  public AssessPickMedActivity_ViewBinding(AssessPickMedActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AssessPickMedActivity_ViewBinding(final AssessPickMedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.assess_pick_med_confirm_btn, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AssessPickMedActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mRecyclerView = null;

    view7f080060.setOnClickListener(null);
    view7f080060 = null;
  }
}
