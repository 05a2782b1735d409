/*
 * Binds HealthEvaluationActivity's three view fields from a root view and clears them on unbind.
 * The one-argument constructor uses the window's decor view as that root. Each lookup resolves an
 * id and casts the view to the field's type, and the quoted text names the field in the error
 * raised when the view is absent.
 */
package com.tordania.ui.serve.evaluation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class HealthEvaluationActivity_ViewBinding implements Unbinder {
  private HealthEvaluationActivity target;

  @UiThread
  public HealthEvaluationActivity_ViewBinding(HealthEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthEvaluationActivity_ViewBinding(HealthEvaluationActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.psy_rv, "field 'mRv'", RecyclerView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.psy_tag_tv, "field 'mTagTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthEvaluationActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mRv = null;
    target.mTagTv = null;
  }
}
