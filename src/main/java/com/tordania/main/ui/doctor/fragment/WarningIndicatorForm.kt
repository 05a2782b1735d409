package com.tordania.main.ui.doctor.fragment

import android.widget.CheckBox
import android.widget.EditText
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.main.ui.doctor.bean.GetHealthWarningParam
import com.tordania.main.ui.doctor.bean.HealthWarningDataParam

/**
 * What the seven warning-indicator pages share: the query for one member's thresholds of a type,
 * one threshold of the form as a parameter (none when its value is blank), the push targets
 * ("0" the app, "1" the watch) and the answer to saving.
 */
internal fun warningQuery(member: MemberBean, type: String) =
    GetHealthWarningParam(member.memberArchivesId, member.memberId, TimeProvider.getUserInfo()?.organizationId, type)

internal fun warningParam(
    member: MemberBean, level: Int?, metadataId: String, thresholdId: String?,
    value: EditText, content: EditText, app: CheckBox, watch: CheckBox
): HealthWarningDataParam? {
    val text = value.text.toString().trim()
    if (text.isEmpty()) return null
    val device = listOfNotNull("0".takeIf { app.isChecked }, "1".takeIf { watch.isChecked }).joinToString(",")
    return HealthWarningDataParam(level, metadataId, content.text.toString().trim(), device, thresholdId, text,
        TimeProvider.getUserInfo()?.organizationId, null, member.memberId, member.memberArchivesId)
}

internal fun warningSaved(reload: () -> Unit) = object : StateObserver<Boolean>() {
    override fun onLoading(loading: Boolean) {}

    override fun onSuccess(data: Boolean?) {
        showToast("保存成功")
        reload()
    }

    override fun onFailed(code: Int, message: String?) {
        message?.let { showToast(it) }
    }
}
