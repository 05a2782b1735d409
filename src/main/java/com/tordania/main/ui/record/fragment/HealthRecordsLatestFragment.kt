/*
 * Shows the latest physical exam, outpatient and inpatient records for one identity card, each in
 * its own section with a More link to the full list. The card is read from the arguments under
 * HealthRecordsFragment.ID_CARD. When the card is empty, no click listener is set and no request
 * is made. Otherwise onLoadStateChanged requests the latest records, and the observer fills each
 * section and hides any section whose record is missing. The View links open the PDF report or
 * MedicalRecordDetailsActivity for that record.
 */
package com.tordania.main.ui.record.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.base.ktx.setVisible
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentHealthRecordsLatestBinding
import com.tordania.main.ui.record.activity.MedicalRecordActivity
import com.tordania.main.ui.record.activity.MedicalRecordDetailsActivity
import com.tordania.main.ui.record.activity.PhysicalRecordActivity
import com.tordania.main.ui.record.activity.PhysicalReportPdfActivity
import com.tordania.main.ui.record.bean.HealthRecordLatestBean
import com.tordania.main.ui.record.viewmodel.HealthRecordViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 最近一次的体检、门诊和住院记录；“更多”进入对应列表。身份证号为空时各入口不响应
 */
@AndroidEntryPoint(BaseFragment::class)
class HealthRecordsLatestFragment : Hilt_HealthRecordsLatestFragment<FragmentHealthRecordsLatestBinding>() {

    companion object {
        fun newInstance(idCard: String) = HealthRecordsLatestFragment().apply {
            // The key constant is declared on HealthRecordsFragment, and idCard reads the value
            // back under that same key.
            arguments = bundleOf(HealthRecordsFragment.ID_CARD to idCard)
        }
    }

    private val recordViewModel: HealthRecordViewModel by viewModels()

    /**
     * Read from the arguments on every access. A missing argument counts as no card.
     */
    private val idCard: String get() = arguments?.getString(HealthRecordsFragment.ID_CARD) ?: ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHealthRecordsLatestBinding.inflate(inflater, container, false)

    override fun FragmentHealthRecordsLatestBinding.initView() {
        // With no card, the More links do nothing, and the sections are never filled because no
        // request is made.
        if (idCard.isEmpty()) return
        checkupMoreText.setOnClickListener { PhysicalRecordActivity.start(requireContext(), idCard) }
        outpatientMoreText.setOnClickListener { MedicalRecordActivity.start(requireContext(), idCard) }
        // The outpatient and inpatient More links open the same MedicalRecordActivity, which lists
        // both kinds of record.
        hospitalizationMoreText.setOnClickListener { MedicalRecordActivity.start(requireContext(), idCard) }
    }

    override fun onLoadStateChanged() {
        if (idCard.isNotEmpty()) recordViewModel.getLatestHealthRecord(idCard)
    }

    override fun initObservers() {
        recordViewModel.latestRecordLiveData.observe(this, object : ViewStateObserver<HealthRecordLatestBean>() {
            override fun onDataReceived(data: HealthRecordLatestBean?) {
                // A null body leaves every section as it was.
                data ?: return
                binding.show(data)
                showContent()
            }
        })
    }

    private fun FragmentHealthRecordsLatestBinding.show(data: HealthRecordLatestBean) {
        // Each section's visibility is set again on every update, so a record that is missing
        // after a reload hides its section.
        checkupLayout.setVisible(data.checkupRecord != null)
        data.checkupRecord?.let { record ->
            checkupNameText.text = record.bodycheckPackageName ?: record.name
            checkupTimeText.text = record.bodycheckTimeStr ?: record.bodycheckTime
            // When there is no report path, the tap does nothing.
            checkupViewText.setOnClickListener { record.reportPath?.let { PhysicalReportPdfActivity.start(requireContext(), it) } }
        }
        outpatientLayout.setVisible(data.outpatientRecord != null)
        data.outpatientRecord?.let { record ->
            outpatientDepartmentText.text = record.departmentName
            outpatientTimeText.text = record.visitTime
            outpatientViewText.setOnClickListener { MedicalRecordDetailsActivity.start(requireContext(), record) }
        }
        hospitalizationLayout.setVisible(data.hospitalizationRecord != null)
        data.hospitalizationRecord?.let { record ->
            hospitalizationDepartmentText.text = record.departmentName
            // A record without hospitalizedTime shows its visitTime instead.
            hospitalizationTimeText.text = record.hospitalizedTime ?: record.visitTime
            hospitalizationViewText.setOnClickListener { MedicalRecordDetailsActivity.start(requireContext(), record) }
        }
    }
}
