package com.tordania.main.ui.doctor.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The doctor's profile (borrowed: only what DoctorMyFragment starts, for the doctor-side issue to fill).
 */
class DoctorProfileActivity : AppCompatActivity()
