/*
 * Binds each archive record to one item row showing the name, a child or adult tag, personal
 * details, an avatar, and either a self tag or a delete control. onCreateViewHolder inflates a new
 * binding for each holder. onBindViewHolder rewrites every one of these views from the current
 * item, so a recycled row keeps nothing from its previous record. Whether the row is the current
 * user's own archive is decided by comparing memberArchivesId with the id from
 * TimeProvider.getUserInfo(), read again on every bind.
 */
package com.tordania.main.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemArchivesBinding
import com.tordania.main.ui.profile.bean.ArchivesBean
import com.tordania.common.config.ServerConfig
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.setVisible

/**
 *  档案信息列表 的适配器
 **/
class ArchivesListAdapter : BaseQuickAdapter<ArchivesBean, ArchivesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * A null item skips all binding and leaves the holder's views as they are.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ArchivesBean?) {
        item?.let {
            holder.binding.tvName.text = it.name
            // Only archiveType 2 gets the child tag and icon. Every other value, including
            // unexpected ones, falls through to the adult style.
            when(it.archiveType) {
                2 -> {
                    // The newline puts one character on each line, so the tag reads vertically.
                    holder.binding.tvAgeTag.text = "儿\n童"
                    // The arguments are left, top, right, bottom, so the icon is drawn above the
                    // tag text.
                    holder.binding.tvAgeTag.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        context.resources.getDrawable(R.drawable.ic_zhan_archive_child),
                        null,
                        null
                    )
                }

                else -> {
                    holder.binding.tvAgeTag.text = "成\n人"
                    holder.binding.tvAgeTag.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        context.resources.getDrawable(R.drawable.ic_zhan_archive_adult),
                        null,
                        null
                    )
                }
            }
            holder.binding.tvSex.text = it.sexCn
            holder.binding.tvNation.text = it.nation
            holder.binding.tvMarriage.text = it.marriageCn
            holder.binding.tvNationality.text = it.nationality
            // Birthday and mobile are appended to their labels unformatted, exactly as the bean
            // holds them.
            holder.binding.tvBirth.text = "出生日期：${it.birthday}"
            holder.binding.tvPhone.text = "手机号码：${it.mobile}"

            val avatar = it.avatarUri

            // A null or empty avatarUri falls back to a bundled default: sex 0 loads the girl
            // avatar, and any other sex value loads the boy avatar.
            if(avatar.isNullOrEmpty()) {
                holder.binding.avatar.load(if(it.sex == 0) com.tordania.common.R.drawable.common_ic_default_girl_avatar else com.tordania.common.R.drawable.common_ic_default_boy_avatar)
            } else {
                (ServerConfig.imageBaseUrl() + it.avatarUri).let { url ->
                    holder.binding.avatar.load(url)
                }
            }

            // 除了本人以外才可以编辑信息
            holder.binding.layoutDelete.setVisible(it.memberArchivesId != TimeProvider.getUserInfo()?.memberArchivesId)
            // This uses the same comparison as the line above, inverted, so each row shows exactly
            // one of the delete layout and the self tag. With no user info, the comparison is
            // against null, so every record with a non-null id shows delete.
            holder.binding.tvSelfTag.setVisible(it.memberArchivesId == TimeProvider.getUserInfo()?.memberArchivesId)
        }
    }

    /**
     * The binding defaults to a fresh inflation with attachToRoot false; the parent only supplies
     * layout params, and RecyclerView attaches the view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemArchivesBinding = ItemArchivesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
