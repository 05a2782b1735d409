/*
 * Binds HealthEvaluationResultActivity's four view fields and connects the retake and more buttons
 * to onAgainClick and onMoreClick. Each button view is kept in its own field, so unbind can detach
 * its listener. The local view is reused for both button lookups.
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

public class HealthEvaluationResultActivity_ViewBinding implements Unbinder {
  private HealthEvaluationResultActivity target;

  private View againBtnView;

  private View moreBtnView;

  @UiThread
  public HealthEvaluationResultActivity_ViewBinding(HealthEvaluationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthEvaluationResultActivity_ViewBinding(final HealthEvaluationResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.psy_result_image, "field 'mImage'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.psy_result_tv, "field 'mResultTv'", TextView.class);
    target.mResultDetailsTv = Utils.findRequiredViewAsType(source, R.id.psy_result_details_tv, "field 'mResultDetailsTv'", TextView.class);
    // The quoted text names the handler method in the error raised when the button is absent.
    view = Utils.findRequiredView(source, R.id.psy_result_again_btn, "method 'onAgainClick'");
    againBtnView = view;
    // Debounced: a quick second tap is dropped, so only one next screen opens and finish runs once
    // per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_result_more_btn, "method 'onMoreClick'");
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthEvaluationResultActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mImage = null;
    target.mResultTv = null;
    target.mResultDetailsTv = null;

    // Both listeners are removed before their references are dropped, so a late click cannot reach
    // the released activity.
    againBtnView.setOnClickListener(null);
    againBtnView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
  }
}
