/*
 * Fills a read-only archive detail screen from the ArchivesInfoBean carried in the host activity's
 * intent, with no network request. When that extra is missing, initView returns before setting any
 * text, so the layout keeps its defaults.
 */
package com.tordania.main.ui.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentZhanPersonalProfileBinding
import com.tordania.main.ui.profile.bean.ArchivesInfoBean

/**
 * 档案详情：MyProfileActivity 以 "data" 传入的档案信息，只读展示
 */
class MyProfileFragment : BaseFragment<FragmentZhanPersonalProfileBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentZhanPersonalProfileBinding.inflate(inflater, container, false)

    override fun FragmentZhanPersonalProfileBinding.initView() {
        // Reads the host activity's intent, not the fragment's arguments.
        val info = requireActivity().intent.getParcelableExtra<ArchivesInfoBean>("data") ?: return
        // Only archiveType 2 gives the child label; any other value, including null, shows the
        // adult label.
        tvArchiveType.text = if (info.archiveType == 2) "儿童档案" else "成人档案"
        tvSerialNumber.text = info.code
        tvCertificateType.text = info.typeCn
        tvCertificateNum.text = info.idcard
        tvPhone.text = info.mobile
        tvContactNumber.text = info.phone
        tvEducationLevel.text = info.educationalCn
        tvProfession.text = info.occupationCn
        // The raw workType is shown when its Chinese label is null.
        tvJobType.text = info.workTypeCn ?: info.workType
        tvPayment.text = info.medicalTreatmentPayTypeCn
        tvResidentType.text = info.residentTypeCn
        tvNativePlace.text = info.birthplace
        tvRegisteredResidence.text = info.hometownAddress
        tvHomeAddress.text = info.address
        tvFatherName.text = info.fatherName
        tvMotherName.text = info.motherName
    }
}
