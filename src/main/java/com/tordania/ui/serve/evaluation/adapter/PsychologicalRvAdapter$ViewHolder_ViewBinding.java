/*
 * Looks up each view of one list row by its resource id and stores it in the matching field of a
 * PsychologicalRvAdapter ViewHolder, then clears those fields again in unbind. The constructor
 * must run before any holder field is read, and unbind may run only once after it.
 */
package com.tordania.ui.serve.evaluation.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class PsychologicalRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologicalRvAdapter.ViewHolder target;

  public PsychologicalRvAdapter$ViewHolder_ViewBinding(PsychologicalRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // row layout or the view is not of the given class, so the layout and the field types must
    // stay in step.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.psy_name_tv_item, "field 'mNameTv'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.psy_layout_image_item, "field 'mImage'", RoundedImageView.class);
    target.mPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.psy_people_number_tv_item, "field 'mPeopleNumberTv'", TextView.class);
    target.mQuestionNumberTv = Utils.findRequiredViewAsType(source, R.id.psy_question_number_tv_item, "field 'mQuestionNumberTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.psy_time_tv_item, "field 'mTimeTv'", TextView.class);
    target.mGoAnswerTv = Utils.findRequiredViewAsType(source, R.id.psy_go_answer_tv_item, "field 'mGoAnswerTv'", TextView.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.psy_hot_tv_item, "field 'mHotTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.psy_layout_item, "field 'mLayout'", RelativeLayout.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    PsychologicalRvAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mImage = null;
    target.mPeopleNumberTv = null;
    target.mQuestionNumberTv = null;
    target.mTimeTv = null;
    target.mGoAnswerTv = null;
    target.mHotTv = null;
    target.mLayout = null;
    target.mViewBottomLine = null;
  }
}
