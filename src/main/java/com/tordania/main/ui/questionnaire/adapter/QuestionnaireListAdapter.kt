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
import unnamed.ViewExtensions

/**
 * 问卷 - 列表
 *
 */
class QuestionnaireListAdapter : BaseQuickAdapter<QuestionnaireBean, QuestionnaireListAdapter.ViewHolder>() {

    override fun N(holder: ViewHolder, i: Int, item: QuestionnaireBean?) {
        // A null item binds nothing.
        item?:return

        holder.binding.name.text = item.nameValue
        holder.binding.testCount.text = context.getString(R.string.people_tested_s, item.userFinishNumValue.toString())
        ViewExtensions.setVisible(holder.binding.ivHotFlag,item.hotValue)
        // Both branches set the visibility, so a recycled row never keeps the tested line from an
        // earlier item.
        if (item.finishTimeValue.isNullOrEmpty()) {
            ViewExtensions.setVisible(holder.binding.llTested, false)
        }else {
            ViewExtensions.setVisible(holder.binding.llTested, true)
            holder.binding.tested.text = context.getString(R.string.tested_s, item.finishTimeValue)
        }
        holder.binding.quesCount.text = context.getString(R.string.ques_count_d, item.questionNumValue)
        holder.binding.time.text = context.getString(R.string.minute_d, item.needTimeValue)
        // pictureUrlValue is appended to ServerConfig.getBaseUrl(). Nothing is loaded when it is
        // null or empty.
        if (!item.pictureUrlValue.isNullOrEmpty()) {
            holder.binding.ivBg.load(ServerConfig.getBaseUrl() + item.pictureUrlValue)
        }
    }

    override fun P(context: Context, parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemQnrListBinding = ItemQnrListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
