package com.tordania.main.ui.questionnaire.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The health self-assessment (borrowed: only what the home tab starts, for the questionnaire issue to fill).
 */
class HealthAssessmentMainActivity : AppCompatActivity()
