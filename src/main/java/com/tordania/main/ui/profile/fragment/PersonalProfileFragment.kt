/*
 * Loads one archive by the id passed as "archives_id" and shows its personal data read-only.
 * onLoadStateChanged requests it through ProfileViewModel. The observer registered in
 * initObservers receives the bean, and show fills the avatar and text fields before the content is
 * revealed. Null data leaves the content hidden.
 */
package com.tordania.main.ui.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import coil.load
import com.tordania.common.config.ServerConfig
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentPersonalProfileBinding
import com.tordania.main.ui.profile.bean.ArchivesInfoBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 档案个人信息（只读）：按档案 id 取档案信息展示
 */
@AndroidEntryPoint(BaseFragment::class)
class PersonalProfileFragment : Hilt_PersonalProfileFragment<FragmentPersonalProfileBinding>() {

    companion object {
        fun newInstance(archivesId: String) = PersonalProfileFragment().apply {
            arguments = bundleOf("archives_id" to archivesId)
        }
    }

    private val profileViewModel: ProfileViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPersonalProfileBinding.inflate(inflater, container, false)

    override fun onLoadStateChanged() {
        // A missing id is sent as an empty string rather than failing here.
        profileViewModel.getArchivesInfo(requireArguments().getString("archives_id") ?: "")
    }

    override fun initObservers() {
        profileViewModel.archivesInfo.observe(this, object : ViewStateObserver<ArchivesInfoBean>() {
            override fun onDataReceived(data: ArchivesInfoBean?) {
                // Null data returns before showContent.
                data ?: return
                binding.show(data)
                showContent()
            }
        })
    }

    private fun FragmentPersonalProfileBinding.show(info: ArchivesInfoBean) {
        // With no avatar path, a default drawable is picked by sex: 0 gives the girl picture, and
        // any other value gives the boy picture.
        if (info.avatarUri.isNullOrEmpty()) {
            avatar.setImageResource(if (info.sex == 0) com.tordania.common.R.drawable.common_ic_default_girl_avatar else com.tordania.common.R.drawable.common_ic_default_boy_avatar)
        } else {
            // The stored path is concatenated directly to the image base URL, so any separator
            // between them must already be in one of the two parts.
            avatar.load(ServerConfig.imageBaseUrl() + info.avatarUri)
        }
        name.text = info.name
        sex.text = info.sexCn
        birth.text = info.birthday
        // A height of 170 shows as "170cm"; a null height clears the text instead of showing
        // "nullcm". Weight and waistline follow the same rule.
        height.text = info.height?.let { "${it}cm" }
        weight.text = info.weight?.let { "${it}kg" }
        waistline.text = info.waistline?.let { "${it}cm" }
        bloodType.text = info.bloodTypeCn
        nation.text = info.nation
        marriages.text = info.marriageCn
        certificateType.text = info.typeCn
        certificateNumber.text = info.idcard
        // The mobile number is preferred, with the contact phone as fallback.
        phone.text = info.mobile ?: info.phone
        educationLevel.text = info.educationalCn
        profession.text = info.occupationCn
        // The raw workType is shown when its Chinese label is null.
        jobType.text = info.workTypeCn ?: info.workType
        payment.text = info.medicalTreatmentPayTypeCn
        residentType.text = info.residentTypeCn
    }
}
