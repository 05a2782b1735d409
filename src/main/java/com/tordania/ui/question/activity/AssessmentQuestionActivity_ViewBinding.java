/*
 * Binds the assessment question activity's views and click handlers, then undoes that in unbind.
 * Each constructor looks up every required view by id under a root view and assigns it to the
 * activity's field. For the previous, next and commit buttons it also keeps the view in a field,
 * so unbind can remove the listener it attached. unbind may be called at most once, and afterwards
 * the activity's view fields are null.
 */
package com.tordania.ui.question.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.NoScrollViewPager;
import com.tordania.widget.HorizontalProgressBar;

public class AssessmentQuestionActivity_ViewBinding implements Unbinder {
  private AssessmentQuestionActivity target;

  private View view7f0803e1;

  private View view7f0803dd;

  private View view7f0803d6;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; the content view must already be set or the required lookups below fail.
   */
  public AssessmentQuestionActivity_ViewBinding(AssessmentQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentQuestionActivity_ViewBinding(final AssessmentQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view is not of the given class, so a layout mismatch surfaces at bind time.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mCurrentIndexTv = Utils.findRequiredViewAsType(source, R.id.question_current_index_tv, "field 'mCurrentIndexTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.question_count_tv, "field 'mCountTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.assessment_question_progress_bar, "field 'mProgressBar'", HorizontalProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.question_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.question_previous_btn, "field 'mPreviousBtn' and method 'onPreviousClick'");
    target.mPreviousBtn = Utils.castView(view, R.id.question_previous_btn, "field 'mPreviousBtn'", Button.class);
    view7f0803e1 = view;
    // The debouncing listener ignores clicks until a re-enable posted to the main thread after the
    // previous accepted click has run, so a quick double tap calls onPreviousClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_next_btn, "field 'mNextBtn' and method 'onNextClick'");
    target.mNextBtn = Utils.castView(view, R.id.question_next_btn, "field 'mNextBtn'", Button.class);
    view7f0803dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_commit_btn, "field 'mCommitBtn' and method 'onCommitClick'");
    target.mCommitBtn = Utils.castView(view, R.id.question_commit_btn, "field 'mCommitBtn'", Button.class);
    view7f0803d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommitClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssessmentQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mCurrentIndexTv = null;
    target.mCountTv = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.mPreviousBtn = null;
    target.mNextBtn = null;
    target.mCommitBtn = null;

    // Each anonymous listener captured the final target, so detaching the listeners is what stops
    // the buttons from keeping the activity reachable.
    view7f0803e1.setOnClickListener(null);
    view7f0803e1 = null;
    view7f0803dd.setOnClickListener(null);
    view7f0803dd = null;
    view7f0803d6.setOnClickListener(null);
    view7f0803d6 = null;
  }
}
