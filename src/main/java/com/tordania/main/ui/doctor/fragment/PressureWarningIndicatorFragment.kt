/*
 * Lets a doctor view and save one member's stress threshold for alarm levels 1 to 3, with its push
 * text. onLoadStateChanged requests the member's "stress" settings. The observer keeps only rows
 * with metadata id "15", fills each level's value and content fields and the shared push
 * checkboxes, and stores each threshold id by level. Confirming builds the save list from those
 * fields and ids, and a save result reloads the form through onLoadStateChanged.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentPressureWarningBinding
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/** 压力预警: the stress threshold (metadata 15) per alarm level 1–3, with the push text. */
@AndroidEntryPoint(BaseFragment::class)
class PressureWarningIndicatorFragment : Hilt_PressureWarningIndicatorFragment<FragmentPressureWarningBinding>() {

    companion object {
        fun newInstance(member: MemberBean) = PressureWarningIndicatorFragment().apply { arguments = bundleOf("member" to member) }
    }

    private val viewModel: DoctorViewModel by viewModels()
    private val member by lazy { requireArguments().getParcelable<MemberBean>("member")!! }
    /**
     * Alarm level to server threshold id. It is written by the observer and read for levels 1 to 3
     * when confirming.
     */
    private val thresholdIdMap = mutableMapOf<Int?, String?>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPressureWarningBinding.inflate(inflater, container, false)

    override fun FragmentPressureWarningBinding.initView() {
        confirmButton.setOnClickListener {
            // A level that never received a threshold sends a null id. listOfNotNull drops any
            // entry that warningParam returns as null.
            viewModel.setHealthWarning(listOfNotNull(
                warningParam(member, 1, "15", thresholdIdMap[1], valueOne, contentOne, appCheckBox, watchCheckBox),
                warningParam(member, 2, "15", thresholdIdMap[2], valueTwo, contentTwo, appCheckBox, watchCheckBox),
                warningParam(member, 3, "15", thresholdIdMap[3], valueThree, contentThree, appCheckBox, watchCheckBox),
            ))
        }
    }

    override fun initObservers() {
        viewModel.healthWarningData.observe(this, object : ViewStateObserver<List<HealthWarningDataBean>>() {
            override fun onEmpty() {
                // With no settings yet, the empty form is still shown so that values can be
                // entered.
                showContent()
            }

            override fun onDataReceived(data: List<HealthWarningDataBean>?) {
                // Only stress rows (metadata "15") are applied. A null list skips straight to
                // showContent.
                data?.filter { it.metadataId == "15" }?.forEach {
                    // Stored before the level check, so a row with an unexpected level still adds
                    // a map entry.
                    thresholdIdMap[it.alarmLevel] = it.thresholdId
                    // A level outside 1 to 3 leaves the fields alone and moves on to the next row.
                    val (value, content) = when (it.alarmLevel) {
                        1 -> binding.valueOne to binding.contentOne
                        2 -> binding.valueTwo to binding.contentTwo
                        3 -> binding.valueThree to binding.contentThree
                        else -> return@forEach
                    }
                    value.setText(it.value)
                    content.setText(it.pushedContent)
                    // "0" in pushedDevice checks the app box and "1" checks the watch box. Because
                    // both boxes are shared, the last matching row wins.
                    binding.appCheckBox.isChecked = it.pushedDevice?.contains("0") == true
                    binding.watchCheckBox.isChecked = it.pushedDevice?.contains("1") == true
                }
                showContent()
            }
        })
        viewModel.setHealthWarningResult.observe(this, warningSaved { onLoadStateChanged() })
    }

    override fun onLoadStateChanged() {
        // Requests the member's settings for the "stress" indicator.
        viewModel.getHealthWarning(warningQuery(member, "stress"))
    }
}
