/*
 * Lets a doctor view and save one member's low and high heart-rate thresholds for alarm levels 1
 * to 3, with their push text. onLoadStateChanged requests the member's "heartrate" settings. The
 * reply goes to heartRateWarningSetupObserver, which is given the fragment and so can reach the
 * internal warningMap. The OK button builds six save parameters from the fields and that map, and
 * on a save result warningSaved is handed onLoadStateChanged.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentHeartRateWarningBinding
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/** 心率预警: low (metadata 1) and high (2) heart rate per alarm level 1–3, with the push text. */
@AndroidEntryPoint(BaseFragment::class)
class HeartRateWarningIndicatorFragment : Hilt_HeartRateWarningIndicatorFragment<FragmentHeartRateWarningBinding>() {

    companion object {
        fun newInstance(member: MemberBean) = HeartRateWarningIndicatorFragment().apply { arguments = bundleOf("member" to member) }
    }

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Throws on first use unless newInstance supplied the "member" argument.
     */
    private val member by lazy { requireArguments().getParcelable<MemberBean>("member")!! }
    /**
     * Keyed by metadata id then alarm level. For example, "21" is high heart rate (metadata 2) at
     * level 1 and "13" is low heart rate at level 3; missing keys pass null.
     */
    internal val warningMap = mutableMapOf<String, String?>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHeartRateWarningBinding.inflate(inflater, container, false)

    override fun FragmentHeartRateWarningBinding.initView() {
        okButton.setOnClickListener {
            // Low and high for each level share one pair of app and watch checkboxes.
            // listOfNotNull removes any entry that warningParam returns as null.
            viewModel.setHealthWarning(listOfNotNull(
                warningParam(member, 1, "1", warningMap["11"], lowValueOneEdit, lowContentOneEdit, appCheckBox, watchCheckBox),
                warningParam(member, 1, "2", warningMap["21"], highValueOneEdit, highContentOneEdit, appCheckBox, watchCheckBox),
                warningParam(member, 2, "1", warningMap["12"], lowValueTwoEdit, lowContentTwoEdit, appCheckBox, watchCheckBox),
                warningParam(member, 2, "2", warningMap["22"], highValueTwoEdit, highContentTwoEdit, appCheckBox, watchCheckBox),
                warningParam(member, 3, "1", warningMap["13"], lowValueThreeEdit, lowContentThreeEdit, appCheckBox, watchCheckBox),
                warningParam(member, 3, "2", warningMap["23"], highValueThreeEdit, highContentThreeEdit, appCheckBox, watchCheckBox),
            ))
        }
    }

    override fun initObservers() {
        viewModel.healthWarningData.observe(this, heartRateWarningSetupObserver(this))
        viewModel.setHealthWarningResult.observe(this, warningSaved { onLoadStateChanged() })
    }

    override fun onLoadStateChanged() {
        // Requests the member's settings for the "heartrate" indicator.
        viewModel.getHealthWarning(warningQuery(member, "heartrate"))
    }
}
