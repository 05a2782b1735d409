/*
 * Binds health-education video items into rows that show a Coil-loaded thumbnail, the title and a
 * play-count label.
 */
package com.tordania.article.adatper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.article.bean.HealthEduVideoListBean
import com.tordania.article.databinding.ItemHealtthPropagandaEduVideoBinding

class HealthEduVideoAdapter : BaseQuickAdapter<HealthEduVideoListBean.Item, HealthEduVideoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: HealthEduVideoListBean.Item?) {
        // A null item skips all three assignments and leaves the row's views as they were.
        item?.apply {
            holder.binding.ivThumb.load(listImage)
            holder.binding.tvTitle.text = title
            // The view count is inserted into a fixed label string.
            holder.binding.tvViews.text = "播放${views}次"
        }
    }


    /**
     * The binding defaults to one inflated from the parent's context without being attached, so
     * the RecyclerView adds the root itself.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemHealtthPropagandaEduVideoBinding = ItemHealtthPropagandaEduVideoBinding.inflate(LayoutInflater.from(parent.context),parent,false)) : RecyclerView.ViewHolder(binding.root)

}
