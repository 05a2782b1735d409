package com.tordania.health.ui.ecg

import com.tordania.common.bean.AppUserInfo
import com.tordania.common.bean.MemberBean

/**
 * A family member as the ECG report's patient: the member's name, sex, height, weight and birthday.
 */
object MemberConverter {

    @JvmStatic
    fun toUserInfo(member: MemberBean): AppUserInfo = AppUserInfo(
        avatar = member.avatar, birthday = member.birthday, age = member.age, firstLogin = false,
        height = member.height, id = member.id ?: "", idcard = member.idcard, marriage = null,
        memberArchivesId = member.memberArchivesId, mobile = null, nickname = member.username,
        organizationId = null, relation = null, sex = member.sex, type = null, username = member.username,
        weight = member.weight, workType = member.workType,
    )
}
