package com.tordania.main.ui.home.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tordania.base.ktx.fitStatusBar
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentZhanHomeBinding
import com.tordania.main.ui.management.activity.HealthManagementActivity

/**
 * The home tab of the other edition (HEALTH_E_ZHAN): the institution's name and the entry to
 * health management. This build is the health edition, so MainActivity never shows it.
 */
class ZhanHomeFragment : BaseFragment<FragmentZhanHomeBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentZhanHomeBinding.inflate(inflater, container, false)

    override fun FragmentZhanHomeBinding.initView() {
        topFlag.fitStatusBar()
        tvTitle.text = TimeProvider.getInstitutionName()
        layoutManagement.setOnClickListener {
            startActivity(Intent(requireContext(), HealthManagementActivity::class.java))
        }
    }
}
