package com.tordania.main.ui.doctor.activity

import androidx.core.view.isVisible

import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.main.ui.doctor.bean.UserSignDetailBean

import com.tordania.main.ui.doctor.widget.SexFormatter

/**
 * Fills the sign detail views of [activity] once the detail bean arrives.
 */
class UserSignDetailActivitySetupObserve1(
    private val activity: UserSignDetailActivity
) : StateObserver<UserSignDetailBean>() {

    override fun onLoading(loading: Boolean) {
        activity.updateLoadingDialog(loading)
    }

    override fun onFailed(code: Int, message: String?) {
        message?.let { activity.showDialogTip(it) }
    }

    /**
     * A null bean leaves every view unchanged and skips onDataLoaded.
     */
    override fun onSuccess(bean: UserSignDetailBean?) {
        if (bean != null) {
            activity.binding.run {
                tvName.text = bean.name
                tvSex.text = SexFormatter.format(bean.sex).also {
                    tvSex.isVisible = it.isNotEmpty()
                }
                tvAge.text = "${bean.age}岁"
                // Hidden when age is null, so the text set above, which would then read null plus
                // the unit, is never shown.
                tvAge.isVisible = bean.age != null
                tvMobile.text = bean.mobile
                tvOperationName.text = bean.operationName
                tvAddress.text = bean.address
                tvSerialNum.text = bean.serialNum
                tvOrganization.text = bean.organizationName
                // Only type 0 gets a label.
                tvType.text = if (bean.type == 0) "首次签约" else ""
                tvPackage.text = bean.packageName
                // Without a service time the field stays blank.
                tvServiceTime.text = if (bean.serviceTime != null) "${bean.serviceTime}天" else ""
                tvOrderId.text = bean.orderId
                tvPrice.text = bean.packagePrice.toString()
                tvCreateTime.text = bean.createTime
                // Maps the pay type code to its display label
                tvPayType.text = when (bean.payType) {
                    "1" -> "余额"
                    "2" -> "微信支付"
                    "3" -> "支付宝支付"
                    "4" -> "团体支付"
                    "5" -> "混合支付"
                    "6" -> "免费"
                    "7" -> "余额和微信支付"
                    "8" -> "企业币"
                    "9" -> "企业币和微信"
                    else -> ""
                }
                tvRemark.text = bean.orderRemark
                // A null remark is passed on as an empty string.
                activity.setRemark(bean.orderRemark ?: "")
                // Runs last, after every field is filled.
                activity.onDataLoaded()
            }
        }
    }

}
