/*
 * Lets a doctor view and save one member's low and high body-temperature thresholds for alarm
 * levels 1 to 3, with their push text. onLoadStateChanged requests the member's "temperature"
 * settings, and setupObserveObserver supplies the observer for the reply. The OK button turns the
 * six value and content field pairs into save parameters, taking threshold ids from valueMap. On a
 * save result, warningSaved is given onLoadStateChanged as its callback.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentBodyTempWarningBinding
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/** 体温预警: low (metadata 3) and high (4) temperature per alarm level 1–3, with the push text. */
@AndroidEntryPoint(BaseFragment::class)
class BodyTempWarningIndicatorFragment : Hilt_BodyTempWarningIndicatorFragment<FragmentBodyTempWarningBinding>() {

    companion object {
        fun newInstance(member: MemberBean) = BodyTempWarningIndicatorFragment().apply { arguments = bundleOf("member" to member) }
    }

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Fails at first access if the fragment was not built by newInstance.
     */
    private val member by lazy { requireArguments().getParcelable<MemberBean>("member")!! }
    /**
     * Keyed by metadata id followed by alarm level. For example, "41" is high temperature
     * (metadata 4) at level 1 and "32" is low temperature at level 2.
     */
    internal val valueMap = mutableMapOf<String, String?>()
    /**
     * Gives code elsewhere in this module read access to the binding through an internal property.
     */
    internal val bindingOf get() = binding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBodyTempWarningBinding.inflate(inflater, container, false)

    override fun FragmentBodyTempWarningBinding.initView() {
        btnOk.setOnClickListener {
            // Six entries in level order, low then high for each level, all sharing the same app
            // and watch checkboxes. listOfNotNull removes any entry that warningParam returns as
            // null.
            viewModel.setHealthWarning(listOfNotNull(
                warningParam(member, 1, "3", valueMap["31"], etValueLowOne, etContentLowOne, cbApp, cbWatch),
                warningParam(member, 1, "4", valueMap["41"], etValueHighOne, etContentHighOne, cbApp, cbWatch),
                warningParam(member, 2, "3", valueMap["32"], etValueLowTwo, etContentLowTwo, cbApp, cbWatch),
                warningParam(member, 2, "4", valueMap["42"], etValueHighTwo, etContentHighTwo, cbApp, cbWatch),
                warningParam(member, 3, "3", valueMap["33"], etValueLowThree, etContentLowThree, cbApp, cbWatch),
                warningParam(member, 3, "4", valueMap["43"], etValueHighThree, etContentHighThree, cbApp, cbWatch),
            ))
        }
    }

    override fun initObservers() {
        viewModel.healthWarningData.observe(this, setupObserveObserver())
        viewModel.setHealthWarningResult.observe(this, warningSaved { onLoadStateChanged() })
    }

    override fun onLoadStateChanged() {
        // Fetches the member's "temperature" settings again.
        viewModel.getHealthWarning(warningQuery(member, "temperature"))
    }
}
