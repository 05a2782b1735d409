/*
 * Renders a questionnaire as a list of questions and collects the replies in answers. Each
 * question is shown as radio buttons when answerType is 1, as checkboxes when it is 2, and as an
 * editable text field for any other type. submitList rebuilds answers one-to-one with the
 * submitted questions, so answers[position] always belongs to the question at that position, and
 * the listeners added during binding write into that entry. Multi-choice replies are stored as
 * names joined by commas. Callers read answers and isAllAnswersEmpty after the user has filled in
 * the list.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemQuestionnaireCheckTypeBinding
import com.tordania.main.ui.management.bean.ScaleQnrAnswerBean
import com.tordania.main.ui.management.bean.ScaleQnrBean
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.setEditable

/**
 * id is copied into doctorQuestionnaireId of every answer that submitList creates.
 */
class ScaleQnrAdapter(val id: String) :
    BaseQuickAdapter<ScaleQnrBean, ScaleQnrAdapter.ViewHolder>() {

    /**
     * This list is index-aligned with the submitted questions and is cleared and refilled on each
     * submitList.
     */
    val answers = mutableListOf<ScaleQnrAnswerBean>()

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemQuestionnaireCheckTypeBinding = ItemQuestionnaireCheckTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: ScaleQnrBean?) {
        bean ?: return
        holder.binding.run {
            tvQuestion.text = bean.question
            // The option views from a previous question shown in this recycled holder are removed
            // before the new ones are added.
            rbAnswer.removeAllViews()
            // The text field stays read-only unless the text branch below enables it.
            etInput.setEditable(false)
            (etInput.tag as? TextWatcher)?.let { etInput.removeTextChangedListener(it) }
            // The old watcher captured an earlier position, so it is removed before the field is
            // refilled; otherwise it would write this row's text into another question's answer.
            etInput.tag = null
            when (bean.answerType) {
                1 -> { // 单选
                    bean.questionItems?.let { list ->
                        if (list.isNotEmpty()) {
                            list.forEach { answer ->
                                (LayoutInflater.from(context)
                                    .inflate(R.layout.widget_qnr_single_check, rbAnswer, false) as RadioButton).apply {
                                    text = answer.name
                                    // The tag carries the QuestionItem so that the checked-change
                                    // listener can read its name back from the view.
                                    tag = answer
                                }.let { rbAnswer.addView(it) }
                            }
                            // The listener captures this bind's position. Picking an option
                            // replaces the whole answerValue with that option's name, or with an
                            // empty string when the name is null.
                            rbAnswer.setOnCheckedChangeListener { group, checkedId ->
                                group.findViewById<RadioButton>(checkedId).tag.let {
                                    val item = it as ScaleQnrBean.QuestionItem
                                    answers[position].answerValue = item.name ?: ""
                                }
                            }
                        }
                    }
                }
                2 -> { //多选
                    bean.questionItems?.let { list ->
                        if (list.isNotEmpty()) {
                            list.forEach { answer ->
                                (LayoutInflater.from(context)
                                    .inflate(R.layout.widget_qnr_multi_check, rbAnswer, false) as CheckBox).apply {
                                    text = answer.name
                                    tag = answer
                                    // Checked state is restored by splitting the stored string, so
                                    // "A,C" checks A and C. It is set before the listener is
                                    // attached, so restoring it does not write back into answers.
                                    isChecked = answers[position].answerValue.split(",").contains(answer.name)
                                }.also {
                                    it.setOnCheckedChangeListener { buttonView, isChecked ->
                                        val value = answers[position].answerValue
                                        // isEmpty reflects the value read before this click, and
                                        // it decides whether a comma is needed.
                                        val isEmpty = value.isEmpty()
                                        (buttonView.tag as ScaleQnrBean.QuestionItem).let { item ->
                                            val name = item.name
                                            // 放入列表
                                            if (isChecked) {
                                                // The first checked name is stored alone, and later
                                                // names are appended after a comma: "A" becomes
                                                // "A,C" when C is checked.
                                                if (isEmpty) {
                                                    answers[position].answerValue = name ?: ""
                                                } else {
                                                    answers[position].answerValue =
                                                        "${answers[position].answerValue},$name"
                                                }
                                            } else if (!isEmpty) {
                                                // 从列表移除
                                                val answerSb = StringBuilder()
                                                // Unchecking rebuilds the string from every part
                                                // that differs from the name, so "A,B,C" becomes
                                                // "A,C" when B is unchecked. Every repeated copy of
                                                // that name is dropped as well.
                                                value.split(",").forEach {
                                                    if (name != it) {
                                                        // A comma is written only before the second and
                                                        // later kept parts, so the result has no leading
                                                        // comma.
                                                        if (answerSb.toString()
                                                                .isNotEmpty()
                                                        ) answerSb.append(",")
                                                        answerSb.append(it)
                                                    }
                                                }
                                                answers[position].answerValue =
                                                    answerSb.toString()
                                            }
                                        }
                                    }
                                }.let { rbAnswer.addView(it) }
                            }
                        }
                    }
                }
                else -> { // 文本
                    etInput.setEditable(true)
                    // The stored text is set before the new watcher is attached, so restoring it
                    // does not trigger a write.
                    etInput.setText(answers[position].answerValue)
                    // The watcher is kept in the view's tag so that the next bind of this holder
                    // can find it and remove it.
                    etInput.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Each edit replaces the answer with the field's full current text.
                            answers[position].answerValue = s.toString()
                        }
                    }.also { etInput.addTextChangedListener(it) }
                }
            }
        }
    }

    /**
     * True only when every answer has a value.
     */
    val isAllAnswersEmpty: Boolean
        get() {
            // The loop returns false at the first null or empty value. It returns true when every
            // value has content, and also when answers is empty, for example after
            // submitList(null).
            answers.forEach {
                it.answerValue.let { answerValue ->
                    if (answerValue.isNullOrEmpty()) return false
                }
            }
            return true
        }

    override fun submitList(list: List<ScaleQnrBean>?) {
        // The old answers are dropped even when list is null, which leaves answers empty.
        answers.clear()
        // User info is read once for all answers. When it is null, memberArchivesId and memberId
        // stay null.
        val user = TimeProvider.getUserInfo()
        list?.forEach {
            // Each answer names the scale, the question and the member; its value starts empty.
            val answer = ScaleQnrAnswerBean(
                answerValue = "",
                doctorQuestionnaireId = id,
                memberArchivesId = user?.memberArchivesId,
                memberId = user?.id,
                questionnaireId = it.questionnaireId,
                questionnaireQuestionId = it.id,
                questionnaireType = it.questionnaireType,
            )
            answers.add(answer)
        }
        // The answers are built before the list is handed to the base adapter, so any row bound as
        // a result already finds its entry at the same index.
        super.submitList(list)
    }
}
