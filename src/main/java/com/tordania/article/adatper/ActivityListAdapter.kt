/*
 * Binds article list items into rows that show the title, source, date and a rounded thumbnail
 * loaded with Coil, with a divider under every row except the last.
 */
package com.tordania.article.adatper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.article.bean.ArticleListBean
import com.tordania.article.databinding.ItemArticleListBinding
import com.tordania.base.utils.DpConverter
import com.tordania.base.ktx.setVisible

class ActivityListAdapter : BaseQuickAdapter<ArticleListBean.Item, ActivityListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ArticleListBean.Item?) {
        holder.binding.tvTitle.text = item?.title
        // A missing source shows a fixed placeholder label instead of an empty field.
        holder.binding.tvAuthor.text = item?.source ?: "未知来源"
        holder.binding.tvDate.text = item?.publishDate
        holder.binding.ivImg.load(item?.listImage) {
            // The corner radius is 7dp, converted to pixels with the adapter's context.
            transformations(RoundedCornersTransformation(DpConverter.dpToPx(this@ActivityListAdapter.context, 7f).toFloat()))
        }
        // With itemCount 5, position 4 hides the divider and positions 0 to 3 show it.
        holder.binding.viewDivider.setVisible(position != itemCount - 1)

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder(parent: ViewGroup, val binding: ItemArticleListBinding = ItemArticleListBinding.inflate(
        LayoutInflater.from(parent.context),parent,false)) : RecyclerView.ViewHolder(binding.root)

}
