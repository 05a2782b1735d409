/*
 * Binds the question fragment's views under a given root and routes taps on the input layout to
 * onInputClick. It keeps that layout view so unbind can detach the listener.
 */
package com.tordania.ui.question.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.CustomListView;

public class AssessmentQuestionFragment_ViewBinding implements Unbinder {
  private AssessmentQuestionFragment target;

  private View view7f0803da;

  /**
   * Every lookup is required, so the layout must contain all seven ids; a missing id or a wrong
   * view class throws IllegalStateException naming the field.
   */
  public AssessmentQuestionFragment_ViewBinding(final AssessmentQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mOptionSubjectTv = Utils.findRequiredViewAsType(source, R.id.question_option_subject_tv, "field 'mOptionSubjectTv'", TextView.class);
    target.mOptionLv = Utils.findRequiredViewAsType(source, R.id.question_option_lv, "field 'mOptionLv'", CustomListView.class);
    target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.question_option_layout, "field 'mOptionLayout'", LinearLayout.class);
    target.mInputSubjectTv = Utils.findRequiredViewAsType(source, R.id.question_input_subject_tv, "field 'mInputSubjectTv'", TextView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.question_input_edit, "field 'mInputEdit'", EditText.class);
    target.mInputUnitTv = Utils.findRequiredViewAsType(source, R.id.question_input_unit_tv, "field 'mInputUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_input_layout, "field 'mInputLayout' and method 'onInputClick'");
    target.mInputLayout = Utils.castView(view, R.id.question_input_layout, "field 'mInputLayout'", LinearLayout.class);
    view7f0803da = view;
    // Debounced, so a second tap that comes before the main thread re-enables clicks after the
    // first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInputClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssessmentQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionSubjectTv = null;
    target.mOptionLv = null;
    target.mOptionLayout = null;
    target.mInputSubjectTv = null;
    target.mInputEdit = null;
    target.mInputUnitTv = null;
    target.mInputLayout = null;

    // Detaching the listener drops the anonymous class's reference to target; a second unbind
    // throws because target is already null.
    view7f0803da.setOnClickListener(null);
    view7f0803da = null;
  }
}
