/*
 * Shows one signing's detail, loaded by the serviceId it was opened with, and lets the doctor edit
 * its order remark. onLoadStateChanged starts the query, and the nested SignDetailObserver fills
 * the views, stores the remark and then calls onDataLoaded. The edit dialog opens on the stored
 * remark. Its result is kept in editedRemark until the save result arrives, and on success it
 * replaces both the stored remark and the shown text without fetching the detail again.
 */
package com.tordania.main.ui.doctor.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityUserSignDetailBinding
import com.tordania.main.ui.doctor.bean.EditSignRemarkParam
import com.tordania.main.ui.doctor.bean.UserSignDetailBean
import com.tordania.main.ui.doctor.dialog.DialogEditSignRemark
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import com.tordania.main.ui.doctor.widget.SexFormatter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 签约详情: a signed user's package, order and payment; the order remark can be edited.
 */
@AndroidEntryPoint(BaseActivity::class)
class UserSignDetailActivity : Hilt_UserSignDetailActivity<ActivityUserSignDetailBinding>() {

    companion object {
        fun start(context: Context, serviceId: String) {
            context.startActivity(Intent(context, UserSignDetailActivity::class.java).putExtra("serviceId", serviceId))
        }
    }

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Empty when the extra is missing; that empty id is then used for the query and the remark
     * edit.
     */
    private var serviceId = ""
    /**
     * The last known remark, which seeds the edit dialog; it is set by the loaded detail and again
     * after a successful edit.
     */
    private var remark = ""
    /**
     * Holds the text sent for saving, because the save result carries no usable data and onSuccess
     * takes the new remark from here.
     */
    private var editedRemark = ""

    override fun createBinding(): ActivityUserSignDetailBinding {
        return ActivityUserSignDetailBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        serviceId = intent.getStringExtra("serviceId") ?: ""
    }

    override fun ActivityUserSignDetailBinding.initView() {
        title = "签约详情"
        ivEditRemark.setOnClickListener {
            // The dialog starts with the stored remark and calls back only when saved.
            DialogEditSignRemark(this@UserSignDetailActivity, remark) {
                editedRemark = it
                viewModel.editSignRemark(EditSignRemarkParam(serviceId, it))
            }.show()
        }
    }

    /**
     * Called by SignDetailObserver, so it cannot be private to the activity's own code paths.
     */
    fun setRemark(remark: String) {
        this.remark = remark
    }

    /**
     * Reveals the content; SignDetailObserver calls it only after every field is filled.
     */
    fun onDataLoaded() {
        showContent()
    }

    /**
     * Fetches the detail for serviceId; a successful remark edit does not call this again.
     */
    override fun onLoadStateChanged() {
        viewModel.getSignDetail(serviceId)
    }

    override fun initObservers() {
        // The observer holds this activity and writes straight into its binding.
        viewModel.signDetail.observe(this, SignDetailObserver(this))
        viewModel.editSignRemarkResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            // Updates the stored remark and the shown text from editedRemark, with no reload of
            // the detail.
            override fun onSuccess(data: Any?) {
                setRemark(editedRemark)
                binding.tvRemark.text = editedRemark
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showDialogTip(it) }
            }
        })
    }

    /**
     * Fills the sign detail views of [activity] once the detail bean arrives.
     */
    private class SignDetailObserver(
        private val activity: UserSignDetailActivity
    ) : StateObserver<UserSignDetailBean>() {

        /**
         * Forwards the loading state to the activity's loading dialog.
         */
        override fun onLoading(loading: Boolean) {
            activity.updateLoadingDialog(loading)
        }

        /**
         * A failure with a null message shows nothing.
         */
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
                    // SexFormatter's result is both shown and used to hide the field when it is
                    // empty.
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
                    // A null remark is shown as no text here.
                    tvRemark.text = bean.orderRemark
                    // A null remark is passed on as an empty string.
                    activity.setRemark(bean.orderRemark ?: "")
                    // Runs last, after every field is filled.
                    activity.onDataLoaded()
                }
            }
        }

    }
}
