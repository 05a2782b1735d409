package com.tordania.chat.bean

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.custom.CustomCallBean
import java.io.Serializable

/**
 * An IM offline push as tapped: a call invitation ("CallAVBean", the key the push's extras use) or
 * the chat it came from; type is the push's own kind.
 */
class ImPushBean : Serializable {
    var type: Int = 0

    @SerializedName("CallAVBean")
    var callBean: CustomCallBean? = null

    var chatInfo: ChatInfo? = null

    override fun toString(): String = "ImPushBean{type=$type, callBean=$callBean, chatInfo=${chatInfo?.id}}"
}
