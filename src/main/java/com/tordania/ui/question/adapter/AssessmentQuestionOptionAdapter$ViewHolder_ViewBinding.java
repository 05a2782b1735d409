/*
 * Fills a ViewHolder of the option adapter from one inflated row and clears it again in unbind.
 * Every lookup is optional, so a row inflated from the radio layout leaves the box fields null and
 * a box row leaves the radio fields null. Callers must read only the set that matches the row.
 */
package com.tordania.ui.question.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class AssessmentQuestionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssessmentQuestionOptionAdapter.ViewHolder target;

  public AssessmentQuestionOptionAdapter$ViewHolder_ViewBinding(AssessmentQuestionOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRadio = Utils.findOptionalViewAsType(source, R.id.assessment_question_option_radio_item, "field 'mRadio'", RadioButton.class);
    target.mRadioTv = Utils.findOptionalViewAsType(source, R.id.assessment_question_option_radio_tv_item, "field 'mRadioTv'", TextView.class);
    target.mRadioLayout = Utils.findOptionalViewAsType(source, R.id.assessment_question_option_radio_layout_item, "field 'mRadioLayout'", LinearLayout.class);
    // The bottom-line views are looked up untyped with findViewById, which returns null when the
    // id is not present in this row.
    target.mRadioBottomLine = source.findViewById(R.id.view_bottom_line_1);
    target.mBox = Utils.findOptionalViewAsType(source, R.id.assessment_question_option_box_item, "field 'mBox'", CheckBox.class);
    target.mBoxTv = Utils.findOptionalViewAsType(source, R.id.assessment_question_option_box_tv_item, "field 'mBoxTv'", TextView.class);
    target.mBoxLayout = Utils.findOptionalViewAsType(source, R.id.assessment_question_option_box_layout_item, "field 'mBoxLayout'", LinearLayout.class);
    target.mBoxBottomLine = source.findViewById(R.id.view_bottom_line_2);
  }

  @Override
  public void unbind() {
    AssessmentQuestionOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes any repeated unbind throw instead of clearing twice.
    this.target = null;

    target.mRadio = null;
    target.mRadioTv = null;
    target.mRadioLayout = null;
    target.mRadioBottomLine = null;
    target.mBox = null;
    target.mBoxTv = null;
    target.mBoxLayout = null;
    target.mBoxBottomLine = null;
  }
}
