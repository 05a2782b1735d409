package com.tordania.main.ui.doctor.fragment

import androidx.fragment.app.Fragment

/**
 * The doctor's signed-users tab (borrowed: only what MainActivity calls, for the doctor-side issue to fill).
 */
class DoctorUserListFragment : Fragment()
