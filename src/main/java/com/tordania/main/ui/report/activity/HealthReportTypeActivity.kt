/*
 * Lets the user pick a report type: the phaseReport view opens PhaseReportActivity, and the
 * medicalReport view opens PhysicalRecordActivity for the ID card number taken from
 * TimeProvider.getUserInfo(). createBinding inflates the layout, and initView attaches the two
 * click listeners to that binding.
 */
package com.tordania.main.ui.report.activity

import android.content.Intent
import android.view.View
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityHealthReportTypeBinding
import com.tordania.main.ui.record.activity.PhysicalRecordActivity
import com.tordania.common.manager.TimeProvider

class HealthReportTypeActivity : BaseActivity<ActivityHealthReportTypeBinding>() {

    override fun ActivityHealthReportTypeBinding.initView() {
        phaseReport.setOnClickListener{openPhaseReport(it)}
        medicalReport.setOnClickListener{openPhysicalRecord(it)}
    }

    private fun openPhysicalRecord(it: View?) {
        // Nothing opens if the user has no ID card number, so the record screen is never
        // opened without one.
        val idcard = TimeProvider.getUserInfo()?.idcard ?: return
        PhysicalRecordActivity.start(this, idcard)
    }

    private fun openPhaseReport(it: View?) {
       // Starts with a bare Intent and no extras, so this path needs no user data.
       startActivity(Intent(this,PhaseReportActivity::class.java))
    }

    override fun createBinding(): ActivityHealthReportTypeBinding {
        return ActivityHealthReportTypeBinding.inflate(layoutInflater)
    }
}
