/*
 * Binds each questionnaire summary into a list card. The card shows the name, how many users
 * finished it, a hot flag, the user's own finish time, the question count, the expected minutes
 * and a background image loaded with Coil.
 */
package com.tordania.main.ui.questionnaire.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemQnrListBinding
import com.tordania.main.ui.questionnaire.bean.QuestionnaireBean
import com.tordania.common.config.ServerConfig
import com.tordania.base.ktx.setVisible

/**
 * 问卷 - 列表
 *
 */
class QuestionnaireListAdapter : BaseQuickAdapter<QuestionnaireBean, QuestionnaireListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, i: Int, item: QuestionnaireBean?) {
        item?:return

        holder.binding.name.text = item.name
        // userFinishNum is converted to text before it is passed to the format string.
        holder.binding.testCount.text = context.getString(R.string.people_tested_s, item.userFinishNum.toString())
        holder.binding.hotFlag.setVisible(item.hot)
        // Both branches set visibility because a recycled card may still show the finished row of
        // another questionnaire.
        if (item.finishTime.isNullOrEmpty()) {
            holder.binding.testedLayout.setVisible(false)
        }else {
            holder.binding.testedLayout.setVisible(true)
            holder.binding.tested.text = context.getString(R.string.tested_s, item.finishTime)
        }
        holder.binding.quesCount.text = context.getString(R.string.ques_count_d, item.questionNum)
        holder.binding.time.text = context.getString(R.string.minute_d, item.needTime)
        // pictureUrl is appended to ServerConfig.getBaseUrl(). The image is cleared when it is
        // null or empty.
        if (!item.pictureUrl.isNullOrEmpty()) {
            holder.binding.background.load(ServerConfig.getBaseUrl() + item.pictureUrl)
        } else {
            holder.binding.background.load(null as String?)
        }
    }

    /**
     * Every row uses the same layout, so the view type and the given context are not used.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemQnrListBinding = ItemQnrListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
