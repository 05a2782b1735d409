package com.tordania.main.ui.record.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The physical-exam records of an ID card (borrowed: only what HealthReportTypeActivity calls, for
 * the records issue to fill).
 */
class PhysicalRecordActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, idCard: String) {
            context.startActivity(Intent(context, PhysicalRecordActivity::class.java).putExtra("idCard", idCard))
        }
    }
}
