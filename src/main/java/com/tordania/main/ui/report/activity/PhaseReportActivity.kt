package com.tordania.main.ui.report.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The week/month/year health reports (borrowed: only what HealthReportTypeActivity starts, for the
 * reports issue to fill).
 */
class PhaseReportActivity : AppCompatActivity()
