/*
 * Lets a doctor view and save one member's fasting and after-meal blood-sugar alarm thresholds and
 * their push text. onLoadStateChanged asks DoctorViewModel for the member's "blood_sugar"
 * settings, and the fragment itself is handed to BloodSugarWarningSetupObserver, which gets the
 * reply. The OK button builds one parameter for each metadata id from 5 to 8, using any threshold
 * ids held in the internal thresholdIdMap. The save-result observer gets onLoadStateChanged as its
 * callback.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentBloodSugarWarningBinding
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 血糖预警: fasting (FPG, metadata 5 low, 6 high) and after-meal (PPG, 7 low, 8 high) blood sugar,
 * one level, with the push text.
 */
@AndroidEntryPoint(BaseFragment::class)
class BloodSugarWarningIndicatorFragment : Hilt_BloodSugarWarningIndicatorFragment<FragmentBloodSugarWarningBinding>() {

    companion object {
        /**
         * The member is passed as a bundle entry under "member", the key the lazy member property
         * reads back.
         */
        fun newInstance(member: MemberBean) = BloodSugarWarningIndicatorFragment().apply { arguments = bundleOf("member" to member) }
    }

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Throws if the arguments or the "member" entry are missing, so create the fragment only
     * through newInstance.
     */
    private val member by lazy { requireArguments().getParcelable<MemberBean>("member")!! }
    /**
     * Keyed by metadata id as a string, "5" to "8". A missing key gives null, and that null is
     * passed to warningParam as the threshold id.
     */
    internal val thresholdIdMap = mutableMapOf<String, String?>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBloodSugarWarningBinding.inflate(inflater, container, false)

    override fun FragmentBloodSugarWarningBinding.initView() {
        btnOk.setOnClickListener {
            // The alarm level is null for all four entries, unlike the level-based warning pages.
            // listOfNotNull drops any entry that warningParam returns as null, so fewer than four
            // may be sent.
            viewModel.setHealthWarning(listOfNotNull(
                warningParam(member, null, "5", thresholdIdMap["5"], etFpgValueLow, etFpgContentLow, cbApp, cbWatch),
                warningParam(member, null, "6", thresholdIdMap["6"], etFpgValueHigh, etFpgContentHigh, cbApp, cbWatch),
                warningParam(member, null, "7", thresholdIdMap["7"], etPpgValueLow, etPpgContentLow, cbApp, cbWatch),
                warningParam(member, null, "8", thresholdIdMap["8"], etPpgValueHigh, etPpgContentHigh, cbApp, cbWatch),
            ))
        }
    }

    override fun initObservers() {
        viewModel.healthWarningData.observe(this, BloodSugarWarningSetupObserver(this))
        viewModel.setHealthWarningResult.observe(this, warningSaved { onLoadStateChanged() })
    }

    override fun onLoadStateChanged() {
        // Reloads the member's settings for the "blood_sugar" indicator.
        viewModel.getHealthWarning(warningQuery(member, "blood_sugar"))
    }
}
