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

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ArchivesBean?) {
        item?.let {
            holder.binding.name.text = it.name
            // Only archiveTypeValue 2 gets the child tag and icon. Every other value, including
            // unexpected ones, falls through to the adult style.
            when(it.archiveTypeValue) {
                2 -> {
                    // The newline stacks the two characters vertically inside the narrow tag.
                    holder.binding.ageTag.text = "儿\n童"
                    // The icon goes in the top slot. Text and icon are set on every bind so a
                    // recycled holder never keeps another row's tag.
                    holder.binding.ageTag.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        context.resources.getDrawable(R.drawable.ic_zhan_archive_child),
                        null,
                        null
                    )
                }

                else -> {
                    holder.binding.ageTag.text = "成\n人"
                    holder.binding.ageTag.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        context.resources.getDrawable(R.drawable.ic_zhan_archive_adult),
                        null,
                        null
                    )
                }
            }
            holder.binding.sex.text = it.sexCn
            holder.binding.nation.text = it.nation
            holder.binding.marriage.text = it.marriageCnValue
            holder.binding.nationality.text = it.nationality
            holder.binding.birth.text = "出生日期：${it.birthdayValue}"
            holder.binding.phone.text = "手机号码：${it.mobileValue}"

            val avatar = it.avatarUriValue

            // A null or empty path falls back to a default avatar: sex 0 gets the girl image and
            // any other value the boy image. Otherwise the stored path is appended to the server
            // base URL.
            if(avatar.isNullOrEmpty()) {
                holder.binding.ivAvatar.load(if(it.sex == 0) com.tordania.common.R.drawable.common_ic_default_girl_avatar else com.tordania.common.R.drawable.common_ic_default_boy_avatar)
            } else {
                (ServerConfig.getBaseUrl() + it.avatarUriValue).let { url ->
                    holder.binding.ivAvatar.load(url)
                }
            }

            // 除了本人以外才可以编辑信息
            holder.binding.layoutDelete.setVisible(it.memberArchivesIdValue != TimeProvider.userInfo().userId)
            // Both views use the same id comparison with opposite results, so a row shows either
            // the delete control or the self tag, never both.
            holder.binding.tvSelfTag.setVisible(it.memberArchivesIdValue == TimeProvider.userInfo().userId)
        }
    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemArchivesBinding = ItemArchivesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
