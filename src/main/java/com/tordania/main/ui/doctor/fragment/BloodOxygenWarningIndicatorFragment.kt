/*
 * Edits a member's low blood oxygen thresholds (metadata 13) for alarm levels 1 to 3.
 * onLoadStateChanged queries the thresholds with "blood_oxygen". The list observer records each
 * level's thresholdId and fills that level's value and push-text fields, along with the shared app
 * and watch boxes. OK builds one warningParam per level, with the recorded thresholdId, and sends
 * those that are not null together. The save observer is given a reload of the thresholds.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentBloodOxygenWarningBinding
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/** 血氧预警: the low blood oxygen (metadata 13) per alarm level 1–3, with the push text. */
@AndroidEntryPoint(BaseFragment::class)
class BloodOxygenWarningIndicatorFragment : Hilt_BloodOxygenWarningIndicatorFragment<FragmentBloodOxygenWarningBinding>() {

    companion object {
        /**
         * The member travels as the "member" argument; member reads it back lazily.
         */
        fun newInstance(member: MemberBean) = BloodOxygenWarningIndicatorFragment().apply { arguments = bundleOf("member" to member) }
    }

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Throws on first use if the fragment has no arguments or no member, so it must be created
     * through newInstance.
     */
    private val member by lazy { requireArguments().getParcelable<MemberBean>("member")!! }
    /**
     * Keyed by alarm level; a level that never arrived reads as null.
     */
    private val thresholdIdMap = mutableMapOf<Int?, String?>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBloodOxygenWarningBinding.inflate(inflater, container, false)

    override fun FragmentBloodOxygenWarningBinding.initView() {
        okButton.setOnClickListener {
            // listOfNotNull drops any level for which warningParam returns null; all three levels
            // share the same two device boxes.
            viewModel.setHealthWarning(listOfNotNull(
                warningParam(member, 1, "13", thresholdIdMap[1], valueOneEdit, contentOneEdit, appCheckBox, watchCheckBox),
                warningParam(member, 2, "13", thresholdIdMap[2], valueTwoEdit, contentTwoEdit, appCheckBox, watchCheckBox),
                warningParam(member, 3, "13", thresholdIdMap[3], valueThreeEdit, contentThreeEdit, appCheckBox, watchCheckBox),
            ))
        }
    }

    override fun initObservers() {
        viewModel.healthWarningData.observe(this, object : ViewStateObserver<List<HealthWarningDataBean>>() {
            // An empty result still reveals the form, with blank fields.
            override fun onEmpty() {
                showContent()
            }

            override fun onDataReceived(data: List<HealthWarningDataBean>?) {
                // Only metadata 13 is used, and a null list skips straight to showContent.
                data?.filter { it.metadataId == "13" }?.forEach {
                    // Recorded before the level check, so a level outside 1 to 3 is stored but
                    // fills no field.
                    thresholdIdMap[it.alarmLevel] = it.thresholdId
                    val (value, content) = when (it.alarmLevel) {
                        1 -> binding.valueOneEdit to binding.contentOneEdit
                        2 -> binding.valueTwoEdit to binding.contentTwoEdit
                        3 -> binding.valueThreeEdit to binding.contentThreeEdit
                        else -> return@forEach
                    }
                    value.setText(it.value)
                    content.setText(it.pushedContent)
                    // The boxes are shared, so each matching item overwrites them and the last one
                    // decides; a pushedDevice containing "0" ticks app and one containing "1"
                    // ticks watch, e.g. "0,1" ticks both.
                    binding.appCheckBox.isChecked = it.pushedDevice?.contains("0") == true
                    binding.watchCheckBox.isChecked = it.pushedDevice?.contains("1") == true
                }
                showContent()
            }
        })
        // The lambda passed re-queries the thresholds through onLoadStateChanged.
        viewModel.setHealthWarningResult.observe(this, warningSaved { onLoadStateChanged() })
    }

    override fun onLoadStateChanged() {
        viewModel.getHealthWarning(warningQuery(member, "blood_oxygen"))
    }
}
