package com.tordania.main.ui.doctor.fragment

import androidx.fragment.app.Fragment

/**
 * The doctor's workbench tab (borrowed: only what MainActivity calls, for the doctor-side issue to fill).
 */
class DoctorHomeFragment : Fragment()
