package com.tordania.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.chat.bean.SignMemberBean
import com.tordania.chat.databinding.ItemDoctorMessageBinding
import com.tordania.common.R
import com.tordania.base.utils.DateUtils
import com.tordania.common.config.ServerConfig

class DoctorMessageAdapter : BaseQuickAdapter<SignMemberBean, DoctorMessageAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: SignMemberBean?) {
        bean ?: return
        holder.binding.apply {
            nameText.text = bean.memberName
            if (bean.avatar.isNullOrEmpty()) {
                avatar.load(
                    if (bean.sex == 0) {
                        R.drawable.common_ic_default_girl_avatar
                    } else {
                        R.drawable.common_ic_default_boy_avatar
                    }
                )
            } else {
                avatar.load(ServerConfig.imageBaseUrl() + bean.avatar)
            }
            badgeMsgCount.setMsgCount(bean.unreadCount)
            messageText.text = bean.lastMessage
            if (bean.lastMessageTimestamp != null) {
                timeText.text = DateUtils.format(bean.lastMessageTimestamp!! * 1000, "yyyy-MM-dd HH:mm:ss")
            } else {
                timeText.text = ""
            }
            root.setBackgroundColor(
                context.resources.getColor(if (bean.isTopTalk == true) R.color.background else R.color.white)
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder(parent: ViewGroup, val binding: ItemDoctorMessageBinding = ItemDoctorMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
