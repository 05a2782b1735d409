/*
 * Binds HealthEvaluationReadyActivity's seven view fields, routes start-button clicks to
 * onPysStartClick, and undoes both on unbind. The start view is kept in startTvView only so that
 * unbind can remove its listener.
 */
package com.tordania.ui.serve.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class HealthEvaluationReadyActivity_ViewBinding implements Unbinder {
  private HealthEvaluationReadyActivity target;

  private View startTvView;

  @UiThread
  public HealthEvaluationReadyActivity_ViewBinding(HealthEvaluationReadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthEvaluationReadyActivity_ViewBinding(final HealthEvaluationReadyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.psy_ready_name_tv, "field 'mNameTv'", TextView.class);
    target.mEnglishTv = Utils.findRequiredViewAsType(source, R.id.psy_ready_english_tv, "field 'mEnglishTv'", TextView.class);
    target.mPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.psy_ready_people_number, "field 'mPeopleNumberTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.psy_ready_des_tv, "field 'mDesTv'", TextView.class);
    target.mFromTv = Utils.findRequiredViewAsType(source, R.id.psy_ready_from_tv, "field 'mFromTv'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.psy_ready_image, "field 'mImage'", ImageView.class);
    // Found with findRequiredView rather than as a typed field, because only its click handler is
    // bound; the quoted text names that method in the missing-view error.
    view = Utils.findRequiredView(source, R.id.psy_ready_start_tv, "method 'onPysStartClick'");
    startTvView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after one it has just
    // handled, so a double tap does not start the question screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPysStartClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthEvaluationReadyActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mNameTv = null;
    target.mEnglishTv = null;
    target.mPeopleNumberTv = null;
    target.mDesTv = null;
    target.mFromTv = null;
    target.mImage = null;

    // The listener is detached before the reference is dropped, so the view can no longer call
    // into the released activity.
    startTvView.setOnClickListener(null);
    startTvView = null;
  }
}
