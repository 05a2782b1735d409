/*
 * Edits a member's blood pressure thresholds, low and high diastolic and systolic, for alarm
 * levels 1 to 3. onLoadStateChanged queries them with "blood_pressure", and warningListObserver
 * handles the list result. OK builds twelve warningParams, one per metadata and level, reads each
 * thresholdId from thresholdIdMap and sends the ones that are not null together. The save observer
 * is given a reload of the thresholds.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentBloodPressureWarningBinding
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 血压预警: diastolic (metadata 9 low, 10 high) and systolic (11 low, 12 high) pressure per alarm
 * level 1–3, with the push text.
 */
@AndroidEntryPoint(BaseFragment::class)
class BloodPressureWarningIndicatorFragment : Hilt_BloodPressureWarningIndicatorFragment<FragmentBloodPressureWarningBinding>() {

    companion object {
        /**
         * The member travels as the "member" argument; member reads it back lazily.
         */
        fun newInstance(member: MemberBean) = BloodPressureWarningIndicatorFragment().apply { arguments = bundleOf("member" to member) }
    }

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Throws on first use if the fragment has no arguments or no member, so it must be created
     * through newInstance.
     */
    private val member by lazy { requireArguments().getParcelable<MemberBean>("member")!! }
    /**
     * Read with the metadata id followed by the level as key, e.g. metadata 10 at level 2 is
     * "102"; a missing key reads as null. It is internal and is not written in this class.
     */
    internal val thresholdIdMap = mutableMapOf<String, String?>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBloodPressureWarningBinding.inflate(inflater, container, false)

    override fun FragmentBloodPressureWarningBinding.initView() {
        btnOk.setOnClickListener {
            // listOfNotNull drops any entry for which warningParam returns null; all twelve share
            // the same app and watch boxes.
            viewModel.setHealthWarning(listOfNotNull(
                warningParam(member, 1, "9", thresholdIdMap["91"], etDbpValueLowOne, etDbpContentLowOne, cbApp, cbWatch),
                warningParam(member, 1, "10", thresholdIdMap["101"], etDbpValueHighOne, etDbpContentHighOne, cbApp, cbWatch),
                warningParam(member, 1, "11", thresholdIdMap["111"], etSbpValueLowOne, etSbpContentLowOne, cbApp, cbWatch),
                warningParam(member, 1, "12", thresholdIdMap["121"], etSbpValueHighOne, etSbpContentHighOne, cbApp, cbWatch),
                warningParam(member, 2, "9", thresholdIdMap["92"], etDbpValueLowTwo, etDbpContentLowTwo, cbApp, cbWatch),
                warningParam(member, 2, "10", thresholdIdMap["102"], etDbpValueHighTwo, etDbpContentHighTwo, cbApp, cbWatch),
                warningParam(member, 2, "11", thresholdIdMap["112"], etSbpValueLowTwo, etSbpContentLowTwo, cbApp, cbWatch),
                warningParam(member, 2, "12", thresholdIdMap["122"], etSbpValueHighTwo, etSbpContentHighTwo, cbApp, cbWatch),
                warningParam(member, 3, "9", thresholdIdMap["93"], etDbpValueLowThree, etDbpContentLowThree, cbApp, cbWatch),
                warningParam(member, 3, "10", thresholdIdMap["103"], etDbpValueHighThree, etDbpContentHighThree, cbApp, cbWatch),
                warningParam(member, 3, "11", thresholdIdMap["113"], etSbpValueLowThree, etSbpContentLowThree, cbApp, cbWatch),
                warningParam(member, 3, "12", thresholdIdMap["123"], etSbpValueHighThree, etSbpContentHighThree, cbApp, cbWatch),
            ))
        }
    }

    override fun initObservers() {
        // The list observer comes from warningListObserver().
        viewModel.healthWarningData.observe(this, warningListObserver())
        // The lambda passed re-queries the thresholds through onLoadStateChanged.
        viewModel.setHealthWarningResult.observe(this, warningSaved { onLoadStateChanged() })
    }

    /**
     * The same query as the blood oxygen page, but with the "blood_pressure" type.
     */
    override fun onLoadStateChanged() {
        viewModel.getHealthWarning(warningQuery(member, "blood_pressure"))
    }
}
