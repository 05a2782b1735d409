/*
 * Shows one health warning or SOS record, which is handed over whole as a parcelable extra, so
 * nothing is loaded from the server here. initData reads the record and type, and initView fills
 * every view from them once and wires up the dial and save buttons. Saving sends the opinion
 * through DoctorViewModel.dealWarning. A true result posts an AlarmDealEvent with the record id
 * and the opinion text, then closes the screen.
 */
package com.tordania.main.ui.doctor.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityEarlyWarningSosDetailBinding
import com.tordania.main.ui.doctor.bean.DealWarningParam
import com.tordania.main.ui.doctor.bean.WarningRecordBean
import com.tordania.main.ui.doctor.event.AlarmDealEvent
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import com.tordania.main.ui.doctor.widget.SexFormatter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 预警 / SOS 详情: the member, the alarm and, while it is pending, a box for the handling opinion;
 * saving it handles the alarm, tells the list (AlarmDealEvent) and closes. Calling dials the member.
 */
@AndroidEntryPoint(BaseActivity::class)
class HealthWarningSosDetailActivity : Hilt_HealthWarningSosDetailActivity<ActivityEarlyWarningSosDetailBinding>() {

    companion object {
        /** type 1 is a health warning, 2 an SOS call. */
        fun start(context: Context, item: WarningRecordBean, type: Int) {
            // The record travels as the "item" parcelable and the type as an int; initData reads
            // both back.
            context.startActivity(
                Intent(context, HealthWarningSosDetailActivity::class.java)
                    .putExtra("item", item)
                    .putExtra("type", type)
            )
        }
    }

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Set in initData and read by initView and by the save observer; it throws if read before
     * initData has run.
     */
    private lateinit var item: WarningRecordBean
    /**
     * Any value other than 2, including the default 1, gets the warning title.
     */
    private var type = 1

    override fun createBinding(): ActivityEarlyWarningSosDetailBinding {
        return ActivityEarlyWarningSosDetailBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra throws here, so the screen must be opened through start.
        item = intent.getParcelableExtra("item")!!
        type = intent.getIntExtra("type", 1)
    }

    override fun ActivityEarlyWarningSosDetailBinding.initView() {
        title = if (type == 2) "SOS详情" else "预警详情"
        tvName.text = item.memberName
        tvSex.text = SexFormatter.format(item.sex)
        tvAge.text = item.age?.let { "${it}岁" } ?: ""
        tvMobile.text = item.phoneNumber
        tvTitle.text = item.label
        // The level shows only on warnings with level 1 to 3, e.g. "2级"; the text is still set
        // when it is hidden.
        tvLevel.setVisible(type == 1 && item.alarmLevel in 1..3)
        tvLevel.text = "${item.alarmLevel}级"
        // Only status 1 counts as handled; any other value, null included, reads as pending.
        tvStatus.text = if (item.status == 1) "已处理" else "待处理"
        tvContent.text = item.alarmContent
        tvTime.text = item.createTime
        tvLocation.text = item.locationDesc
        tvDeviceId.text = item.deviceId
        // A handled record hides the save bar and locks the field, but the field still shows its
        // saved dealContent.
        layoutOpt.setVisible(item.status != 1)
        etSuggestions.setText(item.dealContent)
        etSuggestions.isEnabled = item.status != 1
        layoutCall.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // a null phone number gives a bare "tel:".
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (item.phoneNumber ?: ""))))
        }
        btnSave.setOnClickListener {
            // Sends the text exactly as typed, and an empty opinion is sent as well.
            viewModel.dealWarning(DealWarningParam(etSuggestions.text.toString(), item.id))
        }
    }

    override fun initObservers() {
        viewModel.dealWarningResult.observe(this, object : StateObserver<Boolean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: Boolean?) {
                // Only a true result closes the screen; false or null leaves it open without a
                // message.
                if (data == true) {
                    // The event carries the field's text as it stands when the result arrives.
                    postEvent(AlarmDealEvent(item.id, binding.etSuggestions.text.toString()))
                    finish()
                }
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showDialogTip(it) }
            }
        })
    }
}
