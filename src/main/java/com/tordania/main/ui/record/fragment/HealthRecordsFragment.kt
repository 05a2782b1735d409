/*
 * Reads an ID card string from the fragment arguments and wires two layouts to open the
 * physical-exam report screen and the medical record screen for that ID. Create it through
 * newInstance, because initView reads the value from arguments under ID_CARD.
 */
package com.tordania.main.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentHealthRecordsBinding
import com.tordania.main.ui.record.activity.MedicalRecordActivity
import com.tordania.main.ui.record.activity.PhysicalRecordActivity

class HealthRecordsFragment : BaseFragment<FragmentHealthRecordsBinding>() {
    companion object Factory {
        /**
         * This Bundle key is shared by newInstance and initView, so changing one without the other
         * leaves idCard empty.
         */
        const val ID_CARD = "idCard"
        fun newInstance(idCard: String): HealthRecordsFragment {
            val fragment = HealthRecordsFragment()
            val args = Bundle()
            args.putString(ID_CARD, idCard)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only inside initView when arguments exist, so reading it before then, or when the
     * fragment had no arguments, throws UninitializedPropertyAccessException.
     */
    lateinit var idCard: String

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHealthRecordsBinding {
        return FragmentHealthRecordsBinding.inflate(inflater, container, false)
    }

    override fun FragmentHealthRecordsBinding.initView() {
        arguments?.let {
            idCard = it.getString(ID_CARD,"")
            // With an empty ID the click listeners are never set, so both layouts stay inert.
            if (idCard.isNotEmpty()){
                physicalRecordLayout.setOnClickListener {
                    // 跳转体检报告页
                    PhysicalRecordActivity.start(requireContext(),idCard)
                }
                medicalRecordLayout.setOnClickListener {
                    // 跳转诊疗记录页
                    MedicalRecordActivity.start(requireContext(),idCard)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }
}
