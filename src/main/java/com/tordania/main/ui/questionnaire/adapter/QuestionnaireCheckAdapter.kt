/*
 * Shows each questionnaire question with its answer control and keeps the answers in a list
 * parallel to the question list. submitList rebuilds answers with one empty entry per question id,
 * so answers[position] belongs to the item bound at that position. Binding picks the control from
 * answerType: 1 builds radio buttons, 2 builds check boxes, and any other value shows a text
 * input. Each control writes its answer back into answers as the user changes it. Multi-choice
 * answers are stored as option names joined by commas.
 */
package com.tordania.main.ui.questionnaire.adapter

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
import com.tordania.main.ui.questionnaire.bean.QuestionnaireDetailsBean
import com.tordania.main.ui.questionnaire.bean.SubmitQuestionnaireParam
import com.tordania.base.ktx.setVisible

/**
 * 问卷 - 详情
 *
 */
class QuestionnaireCheckAdapter : BaseQuickAdapter<QuestionnaireDetailsBean.Question, QuestionnaireCheckAdapter.ViewHolder>()  {

    // 答案 - 数据集合
    val answers = mutableListOf<SubmitQuestionnaireParam.Question>()

    // 所有问题都已作答时为 true
    val isAllEmpty: Boolean
        get() {
            // Stops at the first question whose value is still empty. With no questions at all it
            // returns true.
            for (value in answers) {
                if (value.value.isEmpty()) return false
            }
            return true
        }

    override fun submitList(list: List<QuestionnaireDetailsBean.Question>?) {
        // Cleared first so answers from a previous list never carry over. A null list leaves
        // answers empty.
        answers.clear()
        list?.forEach {
            answers.add(SubmitQuestionnaireParam.Question(it.id, ""))
        }
        super.submitList(list)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: QuestionnaireDetailsBean.Question?) {
        item ?: return
        holder.binding.tvQuestion.text = item.name
        // The holder may be recycled from another question. Its old option views are dropped, and
        // the input is hidden and unhooked from its previous watcher, before this item's controls
        // are built.
        holder.binding.rbAnswer.removeAllViews()
        holder.binding.etInput.setVisible(false)
        (holder.binding.etInput.tag as? TextWatcher)?.let { holder.binding.etInput.removeTextChangedListener(it) }

        when (item.answerType) {
            1 -> { // 单选
                if (!item.options.isNullOrEmpty()) {
                    item.options?.forEach {
                        val radioButton = LayoutInflater.from(context)
                            .inflate(R.layout.widget_qnr_single_check, holder.binding.rbAnswer, false) as RadioButton
                        radioButton.text = it.name
                        radioButton.tag = it
                        holder.binding.rbAnswer.addView(radioButton)
                    }
                    holder.binding.rbAnswer.setOnCheckedChangeListener { group, checkId ->
                        (group.findViewById<RadioButton>(checkId).tag as QuestionnaireDetailsBean.Question.Option).apply {
                            answers[position].value = name
                        }
                    }
                }
            }
            2 -> { // 多选
                item.options?.forEach {
                    val checkBtn = LayoutInflater.from(context)
                        .inflate(R.layout.widget_qnr_multi_check, holder.binding.rbAnswer, false) as CheckBox
                    checkBtn.text = it.name
                    checkBtn.tag = it
                    // Restores the check state from the stored answer before the listener is
                    // attached, so binding itself does not rewrite the answer. For example, the
                    // value "A,C" checks options A and C.
                    checkBtn.isChecked = answers[position].value.split(",").contains(it.name)
                    checkBtn.setOnCheckedChangeListener { buttonView, check ->
                        val editable = answers[position].value
                        val current = editable.isEmpty()
                        (buttonView.tag as QuestionnaireDetailsBean.Question.Option).apply {
                            // Checking appends the name: an empty value becomes "B", and "A"
                            // becomes "A,B".
                            if (check) {
                                when (current) {
                                    true -> answers[position].value = name
                                    else -> answers[position].value = answers[position].value + "," + name
                                }
                            } else {
                                // Unchecking rebuilds the value without this name, adding commas
                                // only between kept items. "A,B,C" minus B gives "A,C", and "B"
                                // minus B gives an empty string.
                                if (!current) {
                                    val s = StringBuilder()
                                    editable.split(",").forEach {
                                        if (name != it) {
                                            if (s.toString().isNotEmpty()) { s.append(",") }
                                            s.append(it)
                                        }
                                    }
                                    answers[position].value = s.toString()
                                }
                            }
                        }
                    }
                    holder.binding.rbAnswer.addView(checkBtn)
                }
            }
            else -> { // 输入框  文本
                holder.binding.etInput.setVisible(true)
                // The text is set before the watcher is added, so filling in the stored answer
                // does not write it back again.
                holder.binding.etInput.setText(answers[position].value)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        answers[position].value = s.toString()
                    }
                }
                holder.binding.etInput.addTextChangedListener(watcher)
                // The watcher is kept in the tag so the next bind of this holder can remove it.
                holder.binding.etInput.tag = watcher
            }
        }
    }


    /**
     * Inflates the item binding without attaching it to the parent, since RecyclerView adds the
     * view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemQuestionnaireCheckTypeBinding = ItemQuestionnaireCheckTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
